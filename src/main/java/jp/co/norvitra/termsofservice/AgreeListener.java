package jp.co.norvitra.termsofservice;

import android.app.Activity;

import jp.co.norvitra.termsofservice.events.TermsAgreementListener;

/**
 * 同意リスナー用のクラスです。TermsDialogに与えるinterfaceの実装クラスです。
 * TermsDialogからの同意を受け取ったり、キャンセルが選択された場合の処理を行います。
 * Agree callback
 */
final class AgreeListener implements TermsAgreementListener {

    /**
     * The host callback is told first. After that the consent version takes the server version and
     * the update flag is cleared. The consent flag is not written here.
     */
    final Activity activity;

    AgreeListener(Activity activity) {
        this.activity = activity;
    }

    // NOTE: the below overriden methods will be triggered by the TermsDialog.

    @Override
    public void onAgreeToTerms() {
        // 同意時に呼ばれます。
        // Called when the user agrees to the terms.
        TermsManager.agreeCallback.onAgreeToTerms();

        // サーバーバージョンをキャッシュに反映
        // reflect server version to cache
        long version = TermsPreferences.getServerVersion(activity.getApplicationContext());

        // キャッシュバージョンをサーバーバージョンとして設定
        // set the cache version as the server version.
        TermsPreferences.setConsentVersion(activity.getApplicationContext(), version);

        // 更新フラグをfalseに設定
        // set the update flag to false.
        TermsPreferences.setUpdateFlag(activity.getApplicationContext(), false);
    }

    /**
     * Cancel writes no preference, so the consent version and update flag stay as they were.
     */
    @Override
    public void onCancelToTerms() {
        // キャンセル時に呼ばれます。
        // Called when the user cancels the terms.
        TermsManager.agreeCallback.onCancelToTerms();
    }

}
