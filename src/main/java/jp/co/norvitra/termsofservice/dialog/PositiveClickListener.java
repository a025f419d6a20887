/*
 * Positive button handler for the custom birthday-intro layout: runs the owner's agree path, then
 * dismisses the dialog explicitly.
 */
package jp.co.norvitra.termsofservice.dialog;

import android.view.View;

class PositiveClickListener implements View.OnClickListener {
    final BirthdayIntroDialog owner;
    PositiveClickListener(BirthdayIntroDialog owner) {
        this.owner = owner;
    }
    public void onClick(View v) {
        owner.onAgree();
        owner.dialog.dismiss();
    }
}
