/*
 * Callback contract for a terms download: start, success with body, URL and language, failure,
 * then finish.
 */
package jp.co.norvitra.termsofservice.events;

import java.util.EventListener;

public interface TermsDownloadListener extends EventListener {
    void onStart();
    void onComplete(String body, String url, String lang);
    void onFailure();
    void onFinish();
}
