/*
 * Shows a caller-given title and message in the dialog_message layout and reports the user's
 * answer through a TermsPageListener. The one confirm button calls onPageLoaded, and the cancel
 * path calls onPageClosed.
 */
package jp.co.norvitra.termsofservice.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import jp.co.norvitra.termsofservice.TermsManager;
import jp.co.norvitra.termsofservice.events.TermsPageListener;

/**
 * A title and a message with one confirm button (onPageLoaded); closing it gives onPageClosed.
 */
public class MessageDialog extends BaseDialog {

    public TermsPageListener listener;
    public String title;

    public MessageDialog(Activity activity, String title, String message, int headerImageId, int[] bg_imgs, TermsPageListener listener) {
        super(activity, headerImageId, bg_imgs);
        this.listener = listener;
        // title must be set before initDialog runs, since createDialog reads it to title the
        // AlertDialog.
        this.title = title;
        View content = activity.getLayoutInflater().inflate(getLayoutId("dialog_message"), null);
        ((TextView) content.findViewById(getViewId("textMessage"))).setText(message);
        setupButtons(content);
        initDialog(content);
    }

    @Override
    protected void onCancel() {
        // listener is used without a null check, so callers must pass one.
        listener.onPageClosed();
    }

    @Override
    protected void createDialog(View layout) {
        dialog = new AlertDialog.Builder(activity, TermsManager.themeResId)
                .setTitle(title)
                .setView(layout)
                .setPositiveButton(getButtonLabel("com_nbgi_bngterms_ok"), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int which) {
                        // A positive AlertDialog button also dismisses the dialog, so confirming
                        // ends it without a separate dismiss call.
                        listener.onPageLoaded();
                    }
                })
                .create();
    }
}
