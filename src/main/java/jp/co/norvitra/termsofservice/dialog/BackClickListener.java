/*
 * Back button handler for the custom birthday-input layout: runs the owner's decline path, then
 * dismisses the dialog itself.
 */
package jp.co.norvitra.termsofservice.dialog;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final BirthdayInputDialog owner;
    BackClickListener(BirthdayInputDialog owner) {
        this.owner = owner;
    }
    public void onClick(View v) {
        owner.onDecline();
        owner.dialog.dismiss();
    }
}
