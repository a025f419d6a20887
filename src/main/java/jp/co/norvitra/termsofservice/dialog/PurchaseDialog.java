/*
 * Asks the user to confirm a purchase and reports the choice to a PurchaseAvailabilityListener.
 * Its title, text and both button labels are taken from string resources by name.
 */
package jp.co.norvitra.termsofservice.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import jp.co.norvitra.termsofservice.TermsManager;
import jp.co.norvitra.termsofservice.events.PurchaseAvailabilityListener;

/**
 * The minors' notice before a purchase: go on (onAvailableForPurchase) or cancel (onCancel).
 */
public class PurchaseDialog extends BaseDialog {

    public PurchaseAvailabilityListener listener;

    public PurchaseDialog(Activity activity, int headerImageId, int[] bg_imgs, PurchaseAvailabilityListener listener) {
        super(activity, headerImageId, bg_imgs);
        this.listener = listener;
        // Reuses the dialog_message layout of MessageDialog and fills its textMessage view with
        // the fixed notice rather than a caller's text.
        View content = activity.getLayoutInflater().inflate(getLayoutId("dialog_message"), null);
        ((TextView) content.findViewById(getViewId("textMessage"))).setText(getMessage("com_nbgi_bngterms_ib4_mes"));
        setupButtons(content);
        initDialog(content);
    }

    @Override
    protected void onCancel() {
        // listener is called without a null check, so callers must pass one.
        listener.onCancel();
    }

    @Override
    protected void createDialog(View layout) {
        dialog = new AlertDialog.Builder(activity, TermsManager.themeResId)
                .setTitle(getMessage("com_nbgi_bngterms_ib4_title"))
                .setView(layout)
                .setPositiveButton(getButtonLabel("com_nbgi_bngterms_ib4_ok"), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int which) {
                        listener.onAvailableForPurchase();
                    }
                })
                .setNegativeButton(getButtonLabel("com_nbgi_bngterms_ib4_cancel"), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int which) {
                        // The cancel button goes through the same onCancel override as cancelling
                        // the dialog, so both paths report listener.onCancel from one place.
                        onCancel();
                    }
                })
                .create();
    }
}
