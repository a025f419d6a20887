/*
 * Back button handler for the AlertDialog birthday-input form; it only runs the decline path,
 * since AlertDialog closes itself after its own buttons are pressed.
 */
package jp.co.norvitra.termsofservice.dialog;

import android.content.DialogInterface;

class BackDialogListener implements DialogInterface.OnClickListener {
    final BirthdayInputDialog owner;
    BackDialogListener(BirthdayInputDialog owner) {
        this.owner = owner;
    }
    public void onClick(DialogInterface dialog, int which) {
        owner.onDecline();
    }
}
