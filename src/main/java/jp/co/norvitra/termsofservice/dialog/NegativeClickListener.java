/*
 * Negative button handler for the custom birthday-intro layout: runs the owner's decline path
 * first, then dismisses the dialog.
 */
package jp.co.norvitra.termsofservice.dialog;

import android.view.View;

class NegativeClickListener implements View.OnClickListener {
    final BirthdayIntroDialog owner;
    NegativeClickListener(BirthdayIntroDialog owner) {
        this.owner = owner;
    }
    public void onClick(View v) {
        owner.onDecline();
        owner.dialog.dismiss();
    }
}
