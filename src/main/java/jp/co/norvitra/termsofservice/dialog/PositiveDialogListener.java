/*
 * Positive button handler for the AlertDialog birthday-intro form; it only runs the agree path,
 * since AlertDialog buttons close the dialog automatically.
 */
package jp.co.norvitra.termsofservice.dialog;

import android.content.DialogInterface;

class PositiveDialogListener implements DialogInterface.OnClickListener {
    final BirthdayIntroDialog owner;
    PositiveDialogListener(BirthdayIntroDialog owner) {
        this.owner = owner;
    }
    public void onClick(DialogInterface dialog, int which) {
        owner.onAgree();
    }
}
