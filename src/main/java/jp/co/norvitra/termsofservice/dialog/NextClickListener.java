/*
 * Next button handler for the custom birthday-input layout: runs the agree path, which reads the
 * fields, before dismissing the dialog.
 */
package jp.co.norvitra.termsofservice.dialog;

import android.view.View;

class NextClickListener implements View.OnClickListener {
    final BirthdayInputDialog owner;
    NextClickListener(BirthdayInputDialog owner) {
        this.owner = owner;
    }
    public void onClick(View v) {
        owner.onAgree();
        owner.dialog.dismiss();
    }
}
