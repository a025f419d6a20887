/*
 * Cancel button handler for the custom birthday-confirm layout: runs the owner's decline path,
 * then dismisses the dialog explicitly.
 */
package jp.co.norvitra.termsofservice.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final BirthdayConfirmDialog owner;
    CancelClickListener(BirthdayConfirmDialog owner) {
        this.owner = owner;
    }
    public void onClick(View v) {
        owner.onDecline();
        owner.dialog.dismiss();
    }
}
