/*
 * Next button handler for the AlertDialog birthday-input form; it only calls the agree path, which
 * reads the fields, and the AlertDialog handles dismissal.
 */
package jp.co.norvitra.termsofservice.dialog;

import android.content.DialogInterface;

class NextDialogListener implements DialogInterface.OnClickListener {
    final BirthdayInputDialog owner;
    NextDialogListener(BirthdayInputDialog owner) {
        this.owner = owner;
    }
    public void onClick(DialogInterface dialog, int which) {
        owner.onAgree();
    }
}
