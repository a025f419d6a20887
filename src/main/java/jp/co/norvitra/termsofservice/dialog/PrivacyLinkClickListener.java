/*
 * Opens a second web dialog over the terms dialog when the privacy link is tapped.
 */
package jp.co.norvitra.termsofservice.dialog;

import android.view.View;

/**
 * Opens the privacy page, whose URL is the string com_nbgi_bngterms_privacy_url, without answering
 * or closing the dialog.
 */
class PrivacyLinkClickListener implements View.OnClickListener {
    final TermsDialog owner;

    PrivacyLinkClickListener(TermsDialog owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        // Passing null as the listener means the web dialog's load, error and close events reach
        // no one.
        new TermsWebDialog(owner.activity, null, owner.headerImageId, owner.bg_imgs,
                owner.getMessage("com_nbgi_bngterms_privacy_url")).show();
    }
}
