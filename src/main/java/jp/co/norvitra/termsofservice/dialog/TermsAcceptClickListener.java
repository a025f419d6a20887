/*
 * Handles the agree button that sits inside the terms dialog's own layout.
 */
package jp.co.norvitra.termsofservice.dialog;

import android.view.View;

/**
 * Layout agree button: stores consent and notifies, then dismisses the dialog itself.
 */
class TermsAcceptClickListener implements View.OnClickListener {
    final TermsDialog owner;

    TermsAcceptClickListener(TermsDialog owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        owner.onAgree();
        // Views in the layout, unlike AlertDialog buttons, don't close the dialog, hence this
        // dismiss.
        owner.dialog.dismiss();
    }
}
