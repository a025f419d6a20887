/*
 * Maps the AlertDialog button index to the owner's agree or decline handler.
 */
package jp.co.norvitra.termsofservice.dialog;

import android.content.DialogInterface;

/**
 * Built-in agree/decline buttons of the terms dialog; the dialog closes itself.
 */
class TermsOkListener implements DialogInterface.OnClickListener {
    final TermsDialog owner;

    TermsOkListener(TermsDialog owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Every button other than BUTTON_POSITIVE, including a neutral one if set, counts as
        // declining.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            owner.onAgree();
        } else {
            owner.onDecline();
        }
    }
}
