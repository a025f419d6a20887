package jp.co.norvitra.termsofservice;

import android.app.Activity;

import jp.co.norvitra.termsofservice.events.TermsPageListener;

/**
 * 第一级别的对话侦听器。
 * 第一次生日检查;
 * First level dialog listeners. For the first birthday check.
 */
final class BirthdayIntroListener implements TermsPageListener {

    final Activity activity;

    BirthdayIntroListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageLoaded() {
        // open the birthday dialog
        TermsManager.showBirthdayInputDialog(activity);
    }

    /**
     * Both an error and closing the dialog end the flow through onCancel. purchaseCallback must be
     * set.
     */
    @Override
    public void onPageError() {
        // notify purchaseCallback if error occurs or dialog is cancelled
        TermsManager.purchaseCallback.onCancel();
    }

    /**
     * Retry has no action in this dialog.
     */
    @Override
    public void onPageRetry() {
    }

    @Override
    public void onPageClosed() {
        // notify purchaseCallback if error occurs or dialog is cancelled
        TermsManager.purchaseCallback.onCancel();
    }

}
