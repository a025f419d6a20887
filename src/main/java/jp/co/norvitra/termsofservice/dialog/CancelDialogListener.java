/*
 * Cancel button handler for the AlertDialog birthday-confirm form; it only declines, because the
 * AlertDialog closes itself after a builder button is pressed.
 */
package jp.co.norvitra.termsofservice.dialog;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final BirthdayConfirmDialog owner;
    CancelDialogListener(BirthdayConfirmDialog owner) {
        this.owner = owner;
    }
    public void onClick(DialogInterface dialog, int which) {
        owner.onDecline();
    }
}
