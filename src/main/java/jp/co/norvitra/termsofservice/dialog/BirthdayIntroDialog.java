/*
 * Opens the age check, offering to continue and a side button that opens the terms. The
 * constructor stores the TermsPageListener and builds the theme's layout, wiring the positive,
 * negative and terms buttons. Continuing calls onPageLoaded. Closing, the negative button or
 * cancelling calls onPageError. The terms button only calls openTerms, which leaves this dialog
 * open and unanswered.
 */
package jp.co.norvitra.termsofservice.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import jp.co.norvitra.termsofservice.TermsManager;
import jp.co.norvitra.termsofservice.TermsUtil;
import jp.co.norvitra.termsofservice.events.TermsPageListener;

/**
 * 年齢確認ダイアログ
 */
public class BirthdayIntroDialog extends BaseDialog {
    public TermsPageListener listener;

    public BirthdayIntroDialog(Activity activity,TermsPageListener listener,int headerImageId, int[] bg_imgs) {
        super(activity,headerImageId, bg_imgs);
        this.listener = listener;
        buildContent();
    }

    @Override
    protected void onCancel() {
        onDecline();
        // Only theme 1 dismisses here; under theme 0 this method only reports the decline.
        if(this.themeType == 1){
            dialog.dismiss();
        }
    }

    @Override
    protected void setupButtons(View layout) {
        super.setupButtons(layout);
        // Both answer buttons are found through dialog, so dialog must already exist before
        // buildContent calls this.
        View btnYes = dialog.findViewById(getViewId("btnPositive"));
        btnYes.setBackgroundDrawable(positiveBackground);
        btnYes.setOnClickListener(new PositiveClickListener(this));
        View btnNo = dialog.findViewById(getViewId("btnNegative"));
        btnNo.setBackgroundDrawable(negativeBackground);
        btnNo.setOnClickListener(new NegativeClickListener(this));
    }

    @Override
    protected void createDialog(View layout) {
        dialog = new AlertDialog.Builder(activity, TermsManager.themeResId)
                .setTitle(activity.getString(TermsUtil.getResourceId(activity.getApplicationContext(), "string", "com_nbgi_bngterms_ib1_title")))
                .setPositiveButton(TermsUtil.getResourceId(activity.getApplicationContext(), "string", "com_nbgi_bngterms_next"),
                        new PositiveDialogListener(this)
                )
                .setNegativeButton(TermsUtil.getResourceId(activity.getApplicationContext(), "string", "com_nbgi_bngterms_close"),
                        new CloseDialogListener(this)
                )
                .setView(layout)
                .create();
    }

    public void buildContent(){
        ViewGroup content = null;
        // Only themes 0 and 1 select a layout; theme 1 uses the cdialog_ variant.
        switch (themeType)
        {
            case 1:
                content = (ViewGroup) activity.getLayoutInflater().inflate(TermsUtil.getResourceId(activity.getApplicationContext(), "layout", "cdialog_input_birthday_1"), null);
                break;
            case 0:
                content = (ViewGroup) activity.getLayoutInflater().inflate(TermsUtil.getResourceId(activity.getApplicationContext(), "layout", "dialog_input_birthday_1"), null);
                break;
        }
        setupButtons(content);
        Button termsButton =(Button)content.findViewById(TermsUtil.getResourceId(activity.getApplicationContext(),"id","btnToTerms"));
        // The terms button is looked up in content, not through dialog as the two answer buttons
        // are.
        termsButton.setOnClickListener(new ToTermsClickListener(this));
        initDialog(content);
    }
    protected void onAgree() {
        // Continuing is reported as onPageLoaded and declining as onPageError, the same pair
        // BirthdayConfirmDialog uses.
        listener.onPageLoaded();
    }

    protected void onDecline() {
        listener.onPageError();
    }
}
