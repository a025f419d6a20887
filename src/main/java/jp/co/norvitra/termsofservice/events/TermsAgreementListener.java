/*
 * Callback contract reporting whether the user agreed to or cancelled the terms.
 */
package jp.co.norvitra.termsofservice.events;

import java.util.EventListener;

public interface TermsAgreementListener extends EventListener {
    void onAgreeToTerms();
    void onCancelToTerms();
}
