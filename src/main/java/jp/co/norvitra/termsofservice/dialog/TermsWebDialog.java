/*
 * Shows url in a WebView inside a themed dialog with a close button, and reports load, error and
 * close to an optional TermsPageListener. state goes from STATE_LOADING when the load starts to
 * STATE_NONE on a finished load, or to STATE_ERROR on a failure. The WebViewClient reads state so
 * that onPageLoaded is reported only for a load that did not fail first.
 */
package jp.co.norvitra.termsofservice.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import jp.co.norvitra.termsofservice.TermsManager;
import jp.co.norvitra.termsofservice.events.TermsPageListener;

/**
 * Web page dialog: loads url, shows the local error page when it fails, and closes with one button.
 * The listener may be null.
 */
public class TermsWebDialog extends BaseDialog {

    public TermsPageListener listener;
    public int state = TermsManager.STATE_NONE;

    public TermsWebDialog(Activity activity, TermsPageListener listener, int headerImageId, int[] bg_imgs, String url) {
        super(activity, headerImageId, bg_imgs);
        this.listener = listener;
        View content = activity.getLayoutInflater().inflate(getLayoutId("dialog_web"), null);
        setupButtons(content);
        WebView webView = (WebView) content.findViewById(getViewId("webView"));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Only a load still in STATE_LOADING counts. After an error, the finish of the
                // failed page or of the error page loaded below gives no onPageLoaded, and a
                // repeat finish after success is dropped because state is then STATE_NONE.
                if (state == TermsManager.STATE_LOADING) {
                    state = TermsManager.STATE_NONE;
                    if (TermsWebDialog.this.listener != null) {
                        TermsWebDialog.this.listener.onPageLoaded();
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                state = TermsManager.STATE_ERROR;
                view.loadUrl(TermsManager.ERROR_PAGE_URL);
                if (TermsWebDialog.this.listener != null) {
                    TermsWebDialog.this.listener.onPageError();
                }
            }
        });
        // state is set before loadUrl so that the first finish of this load is counted.
        state = TermsManager.STATE_LOADING;
        webView.loadUrl(url);
        initDialog(content);
    }

    @Override
    protected void onCancel() {
        // The null check lets PrivacyLinkClickListener open this dialog with no listener.
        if (listener != null) {
            listener.onPageClosed();
        }
    }

    @Override
    protected void createDialog(View layout) {
        dialog = new AlertDialog.Builder(activity, TermsManager.themeResId)
                .setView(layout)
                .setNegativeButton(getButtonLabel("com_nbgi_bngterms_close"), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int which) {
                        onCancel();
                    }
                })
                .create();
    }
}
