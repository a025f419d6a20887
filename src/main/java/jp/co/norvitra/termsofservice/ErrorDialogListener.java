/*
 * Sends the user back to birthday entry from the invalid-date message dialog: a loaded page and a
 * closed page both reopen the birthday input dialog, while error and retry do nothing.
 */
package jp.co.norvitra.termsofservice;

import android.app.Activity;

import jp.co.norvitra.termsofservice.events.TermsPageListener;

/**
 * error dialog panel listener
 */
final class ErrorDialogListener implements TermsPageListener {

    final Activity activity;

    ErrorDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageLoaded() {
        TermsManager.showBirthdayInputDialog(activity);
    }

    @Override
    public void onPageError() {

    }

    @Override
    public void onPageRetry() {

    }

    @Override
    public void onPageClosed() {
        TermsManager.showBirthdayInputDialog(activity);
    }

}
