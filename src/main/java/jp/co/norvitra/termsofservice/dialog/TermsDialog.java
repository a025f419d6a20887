/*
 * Shows the terms-of-service consent dialog with terms and privacy links and reports the decision
 * to a TermsAgreementListener. buildContent loads the terms message, inflates the theme's layout,
 * wires the accept button and both links, then hands the layout to initDialog. Accepting stores
 * the consent flag as true and then calls onAgreeToTerms. Cancelling or declining calls
 * onCancelToTerms.
 */
package jp.co.norvitra.termsofservice.dialog;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import jp.co.norvitra.termsofservice.TermsManager;
import jp.co.norvitra.termsofservice.TermsPreferences;
import jp.co.norvitra.termsofservice.TermsUtil;
import jp.co.norvitra.termsofservice.events.TermsAgreementListener;

/**
 * 利用規約ダイアログ
 */
public class TermsDialog extends BaseDialog {


    /**
     * Set from the com_nbgi_bngterms_tos message in buildContent. createDialog passes it to the
     * builder, so it must be assigned before createDialog runs.
     */
    public String termsText;

    public TermsAgreementListener listener;
    public long version;

    public TermsDialog(Activity activity, int headerImageId, int[] bg_imgs, long version, TermsAgreementListener listener) {
        super(activity,headerImageId, bg_imgs);
        this.listener = listener;
        this.version = version;
        buildContent();
    }

    @Override
    protected void onCancel() {
        // Calls the listener directly, the same call onDecline makes; only theme 1 also dismisses
        // here.
        listener.onCancelToTerms();
        if(this.themeType == 1){
            dialog.dismiss();
        }
    }

    @Override
    protected void setupButtons(View layout) {
        super.setupButtons(layout);
        // Unlike the birthday dialogs, only a positive button is wired in the custom layout.
        View btnOk = dialog.findViewById(getViewId("btnPositive"));
        btnOk.setBackgroundDrawable(positiveBackground);
        btnOk.setOnClickListener(new TermsAcceptClickListener(this));
    }

    @Override
    protected void createDialog(View layout) {
        dialog = new CustomDialogBuilder(activity, TermsManager.themeResId).create(
                activity.getApplicationContext(),
                termsText,
                -1,
                -1,
                layout,
                getButtonLabel("com_nbgi_bngterms_tos_ok"),
                getButtonLabel("com_nbgi_bngterms_tos_cancel"),
                new TermsOkListener(this)
        );
    }

    public void buildContent(){
        termsText = getMessage("com_nbgi_bngterms_tos");
        ViewGroup content = null;
        switch (themeType)
        {
            case 1:
                content = (ViewGroup) activity.getLayoutInflater().inflate(getLayoutId("cdialog_launch_terms"), null);
                break;
            case 0:
                content = (ViewGroup) activity.getLayoutInflater().inflate(getLayoutId("dialog_launch_terms"), null);
                break;
        }
        setupButtons(content);

        TextView txtTerms = (TextView) content.findViewById(TermsUtil.getResourceId(activity.getApplicationContext(), "id", "btnLaunchTerms"));
        // Wrapping the label in an anchor with href '#' only makes it render as a link; the
        // listener set next handles the click.
        txtTerms.setText(Html.fromHtml("<a href='#'>" + getMessage("com_nbgi_bngterms_tos") + "</a>"));
        txtTerms.setOnClickListener(new TermsLinkClickListener(this));
        // txtTerms is reused for the privacy link.
        txtTerms = (TextView) content.findViewById(TermsUtil.getResourceId(activity.getApplicationContext(), "id", "btnLaunchPrivacy"));
        txtTerms.setText(Html.fromHtml("<a href='#'>" + getMessage("com_nbgi_bngterms_privacy") + "</a>"));
        txtTerms.setOnClickListener(new PrivacyLinkClickListener(this));
        initDialog(content);
    }


    protected void onAgree() {
        // The flag is written before the listener is told, so consent is stored by the time
        // onAgreeToTerms runs.
        TermsPreferences.setConsentFlag(activity.getApplicationContext(),true);
        listener.onAgreeToTerms();
    }

    protected void onDecline() {
        listener.onCancelToTerms();
    }
}
