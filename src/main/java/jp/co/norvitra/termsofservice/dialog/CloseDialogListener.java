/*
 * Close button handler for the AlertDialog birthday-intro form; it only runs the decline path and
 * leaves dismissal to the AlertDialog's own button handling.
 */
package jp.co.norvitra.termsofservice.dialog;

import android.content.DialogInterface;

class CloseDialogListener implements DialogInterface.OnClickListener {
    final BirthdayIntroDialog owner;
    CloseDialogListener(BirthdayIntroDialog owner) {
        this.owner = owner;
    }
    public void onClick(DialogInterface dialog, int which) {
        owner.onDecline();
    }
}
