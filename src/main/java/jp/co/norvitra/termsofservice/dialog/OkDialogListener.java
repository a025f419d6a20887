/*
 * OK button handler for the AlertDialog birthday-confirm form; it only runs the agree path and
 * relies on the AlertDialog to close itself.
 */
package jp.co.norvitra.termsofservice.dialog;

import android.content.DialogInterface;

class OkDialogListener implements DialogInterface.OnClickListener {
    final BirthdayConfirmDialog owner;
    OkDialogListener(BirthdayConfirmDialog owner) {
        this.owner = owner;
    }
    public void onClick(DialogInterface dialog, int which) {
        owner.onAgree();
    }
}
