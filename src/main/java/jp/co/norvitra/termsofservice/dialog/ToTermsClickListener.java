/*
 * Opens the terms from the birthday-intro dialog's terms button without dismissing or answering
 * the intro dialog.
 */
package jp.co.norvitra.termsofservice.dialog;

import android.view.View;

class ToTermsClickListener implements View.OnClickListener {
    final BirthdayIntroDialog owner;
    ToTermsClickListener(BirthdayIntroDialog owner) {
        this.owner = owner;
    }
    public void onClick(View v) {
        owner.openTerms();
    }
}
