/*
 * A dialog subclass fills the dialog field in createDialog, setupButtons then builds it so that
 * its views exist, and initDialog wires cancellation, the header image, text colours and
 * fullscreen. Resource ids are looked up by name at run time through TermsUtil in the application
 * context. Theme and background drawables are fixed when the object is constructed.
 */
package jp.co.norvitra.termsofservice.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import jp.co.norvitra.termsofservice.TermsManager;
import jp.co.norvitra.termsofservice.TermsUtil;

/**
 * Base of the library's dialogs. Callers pass TermsManager.headerImageId for the header; the layout
 * set (0 = dialog_*, 1 = cdialog_*) comes from TermsManager.customThemeFlag, which setImages sets.
 */
public abstract class BaseDialog {

    public Activity activity;
    public Dialog dialog;
    /**
     * Copied at construction, so a later change to customThemeFlag does not affect dialogs that
     * already exist.
     */
    public int themeType;
    /**
     * null when bg_imgs is null or its entry is 0.
     */
    public Drawable positiveBackground;
    public Drawable negativeBackground;
    int headerImageId;
    int[] bg_imgs;

    public BaseDialog(Activity activity, int headerImageId, int[] bg_imgs) {
        this.activity = activity;
        this.headerImageId = headerImageId;
        this.bg_imgs = bg_imgs;
        this.themeType = TermsManager.customThemeFlag;
        // bg_imgs[0] is the back image, bg_imgs[1] the next image; 0 means none.
        if (bg_imgs != null) {
            // A non-null bg_imgs must have at least two entries.
            negativeBackground = bg_imgs[0] != 0 ? activity.getResources().getDrawable(bg_imgs[0]) : null;
            positiveBackground = bg_imgs[1] != 0 ? activity.getResources().getDrawable(bg_imgs[1]) : null;
        }
    }

    /**
     * Back key or touch outside.
     */
    protected void onCancel() {
    }

    /**
     * Creates the dialog, so that dialog.findViewById finds the layout's buttons on return.
     */
    protected void setupButtons(View layout) {
        // createDialog must assign the dialog field, because dialog.create() is called right after
        // it.
        createDialog(layout);
        dialog.create();
    }

    protected abstract void createDialog(View layout);

    protected void initDialog(View content) {
        // Only cancellation (Back or a touch outside) reaches onCancel; dismissing through a
        // button does not.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface d) {
                BaseDialog.this.onCancel();
            }
        });
        View header = content.findViewById(getViewId("imgHeader"));
        // Optional: layouts without imgHeader simply have no header image.
        if (header != null) {
            ((ImageView) header).setImageResource(headerImageId);
        }
        setTextColor(content);
        // The fullscreen flag is copied so the dialog's window matches a fullscreen activity.
        if (TermsUtil.isFullscreen(activity)) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Colours the dialog's text (labels, messages, links); input fields and buttons, TextViews
     * too, keep the theme's own colours.
     */
    private void setTextColor(View view) {
        // Button and EditText extend TextView, so they are excluded explicitly; CheckBox and
        // RadioButton are Buttons too and keep their colour. The recursion is depth-first through
        // every ViewGroup.
        if (view instanceof TextView && !(view instanceof EditText || view instanceof Button)) {
            ((TextView) view).setTextColor(TermsManager.textColor);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setTextColor(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    protected int getViewId(String name) {
        return TermsUtil.getResourceId(activity.getApplicationContext(), "id", name);
    }

    protected int getLayoutId(String name) {
        return TermsUtil.getResourceId(activity.getApplicationContext(), "layout", name);
    }

    protected String getMessage(String name) {
        return activity.getString(TermsUtil.getResourceId(activity.getApplicationContext(), "string", name));
    }

    /**
     * Button labels come from the same string resources as messages.
     */
    protected String getButtonLabel(String name) {
        return getMessage(name);
    }

    public void show() {
        dialog.show();
    }

    /**
     * Opens the terms page given to TermsManager.checkAgreement.
     */
    void openTerms() {
        // Each call builds a new TermsWebDialog with the same header and backgrounds.
        new TermsWebDialog(activity, null, headerImageId, bg_imgs, TermsManager.termsUrl).show();
    }
}
