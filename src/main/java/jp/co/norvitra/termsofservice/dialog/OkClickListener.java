/*
 * OK button handler for the custom birthday-confirm layout: runs the agree path, which saves the
 * birthday, then dismisses the dialog.
 */
package jp.co.norvitra.termsofservice.dialog;

import android.view.View;

class OkClickListener implements View.OnClickListener {
    final BirthdayConfirmDialog owner;
    OkClickListener(BirthdayConfirmDialog owner) {
        this.owner = owner;
    }
    public void onClick(View v) {
        owner.onAgree();
        owner.dialog.dismiss();
    }
}
