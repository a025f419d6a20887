package jp.co.norvitra.termsofservice;

import android.app.Activity;

import jp.co.norvitra.termsofservice.events.TermsDownloadListener;

/**
 * 生日输入表单监听器。
 * Birthday input form listener.
 */
final class BirthdayListener implements TermsDownloadListener {

    final Activity activity;

    BirthdayListener(Activity activity) {
        this.activity = activity;
    }

    /**
     * This restarts the whole check, so a stored birthday leads straight to the purchase dialog.
     */
    @Override
    public void onStart() {
        // start birthday check
        TermsManager.startBirthdayCheck(activity);
    }

    @Override
    public void onComplete(String year, String month, String day) {
        // 如果日期有效，显示生日确认对话;如果无效，显示消息对话;
        // If date is valid, show the birthday confirmation; show the message dialog if not valid;
        if (TermsManager.isValidDate(year, month, day)) {
            TermsManager.showBirthdayConfirmDialog(activity, year, month, day);
        } else {
            // Every invalid date, including a future or pre-1900 one, shows this same message
            // dialog. That dialog then leads back to birthday input.
            TermsManager.showInvalidDateDialog(activity);
        }
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onFinish() {
    }

}
