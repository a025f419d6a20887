/*
 * Collects a birthday as separate year, month and day text fields and forwards the raw strings to
 * a TermsDownloadListener. The constructor stores the listener, and buildContent then inflates the
 * theme's layout, wires the next and back buttons and looks up the three EditTexts. Next calls
 * onComplete with the field text. Back, cancel or the AlertDialog negative button calls onStart
 * instead. Both paths hide the soft keyboard first, which needs the fields already found.
 */
package jp.co.norvitra.termsofservice.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import jp.co.norvitra.termsofservice.TermsManager;
import jp.co.norvitra.termsofservice.TermsUtil;
import jp.co.norvitra.termsofservice.events.TermsDownloadListener;

/**
 * 誕生日入力ダイアログ
 */
public class BirthdayInputDialog extends BaseDialog {

    public TermsDownloadListener listener;
    /**
     * The three inputs are null until buildContent looks them up, and hideKeyboard and onAgree
     * read them without a null check.
     */
    public EditText yearInput;
    public EditText monthInput;
    public EditText dayInput;

    private int reserved;

    public BirthdayInputDialog(Activity activity, int headerImageId,int[] bg_imgs, TermsDownloadListener listener) {
        super(activity,headerImageId, bg_imgs);
        this.listener = listener;
        buildContent();
    }

    /**
     * isFocusable asks whether a field can take focus, not whether it has it, so this picks the
     * first focusable field just for its window token. If no field is focusable, the keyboard is
     * left alone.
     */
    private void hideKeyboard() {
        View editText = null;
        if (yearInput.isFocusable()) {
            editText = yearInput;
        } else if (monthInput.isFocusable()) {
            editText = monthInput;
        } else if (dayInput.isFocusable()) {
            editText = dayInput;
        }
        if (editText != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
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
        // Buttons are looked up through dialog, so dialog must already exist when this runs.
        View btnYes = dialog.findViewById(getViewId("btnPositive"));
        btnYes.setBackgroundDrawable(positiveBackground);
        btnYes.setOnClickListener(new NextClickListener(this));
        View btnNo = dialog.findViewById(getViewId("btnNegative"));
        btnNo.setBackgroundDrawable(negativeBackground);
        btnNo.setOnClickListener(new BackClickListener(this));
    }

    @Override
    protected void createDialog(View layout) {
        dialog = new AlertDialog.Builder(activity, TermsManager.themeResId)
                .setTitle(activity.getString(TermsUtil.getResourceId(activity.getApplicationContext(), "string", "com_nbgi_bngterms_ib2_title")))
                .setPositiveButton(TermsUtil.getResourceId(activity.getApplicationContext(), "string", "com_nbgi_bngterms_next"),
                        new NextDialogListener(this)
                )
                .setNegativeButton(TermsUtil.getResourceId(activity.getApplicationContext(), "string", "com_nbgi_bngterms_back"),
                        new BackDialogListener(this)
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
                content = (ViewGroup) activity.getLayoutInflater().inflate(TermsUtil.getResourceId(activity.getApplicationContext(), "layout", "cdialog_input_birthday_2"), null);
                break;
            case 0:
                content = (ViewGroup) activity.getLayoutInflater().inflate(TermsUtil.getResourceId(activity.getApplicationContext(), "layout", "dialog_input_birthday_2"), null);
                break;
        }
        setupButtons(content);
        yearInput = (EditText) content.findViewById(TermsUtil.getResourceId(activity.getApplicationContext(), "id", "editYear"));
        monthInput = (EditText) content.findViewById(TermsUtil.getResourceId(activity.getApplicationContext(), "id", "editMonth"));
        dayInput = (EditText) content.findViewById(TermsUtil.getResourceId(activity.getApplicationContext(), "id", "editDay"));
        initDialog(content);

    }

    protected void onAgree() {
        hideKeyboard();
        // Text goes out unparsed, and an empty field arrives as an empty string. For example, year
        // 1990, a blank month and day 5 give onComplete("1990", "", "5").
        listener.onComplete(yearInput.getText().toString(), monthInput.getText().toString(), dayInput.getText().toString());
    }

    protected void onDecline() {
        hideKeyboard();
        listener.onStart();
    }
}
