/*
 * Holds its TermsDialog and forwards each tap to openTerms, leaving the answer buttons untouched.
 */
package jp.co.norvitra.termsofservice.dialog;

import android.view.View;

/**
 * Opens the terms page without answering or closing the dialog.
 */
class TermsLinkClickListener implements View.OnClickListener {
    final TermsDialog owner;

    TermsLinkClickListener(TermsDialog owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        owner.openTerms();
    }
}
