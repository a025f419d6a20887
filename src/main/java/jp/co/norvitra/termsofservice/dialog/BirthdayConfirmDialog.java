/*
 * Shows the entered birthday back to the user for confirmation and reports the answer through a
 * TermsPageListener. The constructor stores the birthday text and time, and buildContent then
 * inflates the theme's layout, wires the buttons and shows the text. Confirming saves both values
 * with TermsPreferences and then calls onPageLoaded. Declining, cancelling or the negative button
 * calls onPageError without saving anything.
 */
package jp.co.norvitra.termsofservice.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import jp.co.norvitra.termsofservice.TermsManager;
import jp.co.norvitra.termsofservice.TermsPreferences;
import jp.co.norvitra.termsofservice.TermsUtil;
import jp.co.norvitra.termsofservice.events.TermsPageListener;

/**
 * 誕生日確認ダイアログ
 */
public class BirthdayConfirmDialog extends BaseDialog{
    public TermsPageListener listener;

    public String birthText;
    /**
     * birthTime is saved together with birthText on confirmation, and this class never derives one
     * from the other, so the caller must keep them consistent.
     */
    public long birthTime;
    /**
     * @param activity 表示元のActivity
     * @param headerImageId ヘッダー画像のID
     * @param bg_imgs 背景
     * @param birthText 誕生日文字列
     * @param birthTime 誕生日
     * @param listener 取り扱いイベント
     */
    public BirthdayConfirmDialog(Activity activity,int headerImageId, int[] bg_imgs, String birthText, long birthTime, TermsPageListener listener) {
        super(activity,headerImageId, bg_imgs);
        this.listener = listener;
        this.birthText = birthText;
        this.birthTime = birthTime;
        // Runs last because buildContent reads birthText when it fills the text view.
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
        // The buttons are found through dialog, not through layout, so dialog must already exist
        // when this runs.
        View btnYes = dialog.findViewById(getViewId("btnPositive"));
        btnYes.setBackgroundDrawable(positiveBackground);
        btnYes.setOnClickListener(new OkClickListener(this));
        View btnNo = dialog.findViewById(getViewId("btnNegative"));
        btnNo.setBackgroundDrawable(negativeBackground);
        btnNo.setOnClickListener(new CancelClickListener(this));
    }

    @Override
    protected void createDialog(View layout) {
        dialog = new AlertDialog.Builder(activity, TermsManager.themeResId)
                .setTitle(activity.getString(TermsUtil.getResourceId(activity.getApplicationContext(), "string", "com_nbgi_bngterms_ib3_title")))
                .setPositiveButton(TermsUtil.getResourceId(activity.getApplicationContext(), "string", "com_nbgi_bngterms_ib3_ok"),
                        new OkDialogListener(this)
                )
                .setNegativeButton(TermsUtil.getResourceId(activity.getApplicationContext(), "string", "com_nbgi_bngterms_ib3_cancel"),
                        new CancelDialogListener(this)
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
                content = (ViewGroup) activity.getLayoutInflater().inflate(TermsUtil.getResourceId(activity.getApplicationContext(), "layout", "cdialog_input_birthday_3"), null);
                break;
            case 0:
                content = (ViewGroup) activity.getLayoutInflater().inflate(TermsUtil.getResourceId(activity.getApplicationContext(), "layout", "dialog_input_birthday_3"), null);
                break;
        }
        setupButtons(content);

        TextView txtBirth =(TextView)content.findViewById(getViewId("textInputBirthDay"));
        txtBirth.setText(birthText);
        initDialog(content);
    }

    protected void onAgree() {
        // Saving happens before the listener call, so the birthday is stored by the time
        // onPageLoaded runs.
        TermsPreferences.saveBirthday(activity.getApplicationContext(),birthText, birthTime);
        listener.onPageLoaded();
    }

    protected void onDecline() {
        listener.onPageError();
    }
}
