/*
 * Callback contract for terms page events: loaded, error, closed, and a request to retry.
 */
package jp.co.norvitra.termsofservice.events;

import java.util.EventListener;

public interface TermsPageListener extends EventListener {
    void onPageLoaded();
    void onPageError();
    void onPageClosed();

    void onPageRetry();
}
