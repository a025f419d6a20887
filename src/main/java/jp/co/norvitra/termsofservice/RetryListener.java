/*
 * Handles the birthday confirmation dialog: a loaded page moves on to the purchase step, which
 * shows the purchase dialog for a minor and otherwise reports that purchase is available, and a
 * page error reopens birthday input.
 */
package jp.co.norvitra.termsofservice;

import android.app.Activity;

import jp.co.norvitra.termsofservice.events.TermsPageListener;

/**
 * 重试对话侦听器。
 * Retry dialog listeners.
 */
final class RetryListener implements TermsPageListener {

    final Activity activity;

    RetryListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageLoaded() {
        // 重定向到Crossroad;
        // redirect to crossroad;
        TermsManager.showPurchaseDialog(activity);
    }

    @Override
    public void onPageError() {
        // redirect to birthday input
        TermsManager.showBirthdayInputDialog(activity);
    }

    @Override
    public void onPageRetry() {
    }

    @Override
    public void onPageClosed() {
    }

}
