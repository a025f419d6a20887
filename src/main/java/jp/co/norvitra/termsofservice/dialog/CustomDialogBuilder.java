/*
 * Wraps AlertDialog.Builder with one listener for both buttons and a fixed window size.
 */
package jp.co.norvitra.termsofservice.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * Builds the terms dialog: a title, the content and agree/decline buttons that both report to
 * one TermsOkListener.
 */
public class CustomDialogBuilder {

    final Context context;
    final int theme;

    public CustomDialogBuilder(Context context, int theme) {
        this.context = context;
        this.theme = theme;
    }

    /**
     * width and height are window layout sizes (-1 = MATCH_PARENT). The window is made from the
     * builder's own context; appContext is only the caller's.
     */
    public Dialog create(Context appContext, String title, int width, int height, View content,
                         String positiveLabel, String negativeLabel, TermsOkListener listener) {
        // TermsOkListener is passed as a DialogInterface.OnClickListener, so it tells the buttons
        // apart by the which argument.
        Dialog dialog = new AlertDialog.Builder(context, theme)
                .setTitle(title)
                .setView(content)
                .setPositiveButton(positiveLabel, listener)
                .setNegativeButton(negativeLabel, listener)
                .create();
        // Applied after create(), so the window exists; -2 means WRAP_CONTENT.
        dialog.getWindow().setLayout(width, height);
        return dialog;
    }
}
