/*
 * Wraps a platform ProgressBar in an AlertDialog built with the terms theme. The dialog has no
 * title, message or buttons.
 */
package jp.co.norvitra.termsofservice.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.ProgressBar;
import jp.co.norvitra.termsofservice.TermsManager;

/**
 * A spinning progress indicator; the back key closes it.
 */
public class LoadingDialog extends BaseDialog {

    public LoadingDialog(Activity activity, int headerImageId, int[] bg_imgs) {
        super(activity, headerImageId, bg_imgs);
        View content = new ProgressBar(activity);
        setupButtons(content);
        initDialog(content);
    }

    @Override
    protected void createDialog(View layout) {
        // No buttons are set and there is no onCancel override here, so closing this dialog tells
        // no listener.
        dialog = new AlertDialog.Builder(activity, TermsManager.themeResId).setView(layout).create();
    }
}
