/*
 * Calls checkAgreement from onCreate, so building this activity either shows the consent dialog
 * or, with consent already stored, calls onAgreeToTerms at once; agreed is the flag the tests
 * read.
 */
package jp.co.norvitra.termsofservice;

import android.app.Activity;
import android.os.Bundle;

import jp.co.norvitra.termsofservice.events.TermsAgreementListener;

/**
 * The library's example: a host activity that asks for consent to the terms when it starts.
 */
public class TermsHostActivity extends Activity implements TermsAgreementListener {

    static final String TERMS_URL = "https://example.com/terms.html";
    boolean agreed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TermsManager.checkAgreement(this, TERMS_URL, this);
    }

    @Override
    public void onAgreeToTerms() {
        agreed = true; // go on into the app
    }

    @Override
    public void onCancelToTerms() {
        // Declining or cancelling the consent dialog closes the host.
        finish();
    }
}
