package jp.co.norvitra.termsofservice;

import android.app.Activity;

import java.util.Calendar;

import jp.co.norvitra.termsofservice.dialog.BirthdayConfirmDialog;
import jp.co.norvitra.termsofservice.dialog.BirthdayInputDialog;
import jp.co.norvitra.termsofservice.dialog.BirthdayIntroDialog;
import jp.co.norvitra.termsofservice.dialog.LoadingDialog;
import jp.co.norvitra.termsofservice.dialog.MessageDialog;
import jp.co.norvitra.termsofservice.dialog.PurchaseDialog;
import jp.co.norvitra.termsofservice.dialog.TermsDialog;
import jp.co.norvitra.termsofservice.dialog.TermsWebDialog;
import jp.co.norvitra.termsofservice.events.PurchaseAvailabilityListener;
import jp.co.norvitra.termsofservice.events.TermsAgreementListener;

/**
 * 利用規約ライブラリ用のコアクラスです。
 * Core class for the Terms of Service library
 */
public class TermsManager {

    public final static int STATE_NONE = 0;
    public final static int STATE_LOADING = 1;
    public final static int STATE_ERROR = 2;
    /**
     * MODE_LIGHTは、ライトテーマの色のモードです。
     * MODE_LIGHT is the color mode for light themes.
     */
    public final static int MODE_LIGHT = 0;
    /**
     * MODE_DARKは、ダークテーマのカラーモードです。
     * MODE_DARK is the color mode for dark themes.
     */
    public final static int MODE_DARK = 1;
    /**
     * ERROR_PAGE_URLは、エラーページのURLです。
     * ERROR_PAGE_URL is the URL of the local error page.
     */
    public static final String ERROR_PAGE_URL
            = "file:///android_asset/error.html";
    /**
     * All state here is static, so only one flow per process is tracked. A later call replaces the
     * listener that earlier dialogs will report to.
     */
    public static TermsAgreementListener agreeCallback;
    public static PurchaseAvailabilityListener purchaseCallback;
    public static String termsUrl;
    /**
     * 0 means no override. Any other value is a yyyyMMdd number such as 20140621. Only getAge
     * reads it.
     */
    public static long currentDateOverride = 0;
    /**
     * This is opaque white in ARGB, the same value that setTextColorMode gives for MODE_LIGHT.
     */
    public static int textColor = 0xffffffff;
    /**
     * カスタム画像が設定されたときに1になります。
     * Set to 1 when custom images have been set.
     */
    public static int customThemeFlag = 0;
    /**
     * This theme stays in effect until setTheme replaces it.
     */
    public static int themeResId = android.R.style.Theme_Dialog;
    // default theme mode
    public static int themeMode = TermsManager.MODE_LIGHT;
    /**
     * These stay 0 and null until setImages runs, and every dialog is given them either way.
     */
    static int headerImageId;
    static int[] imageIds;

    /**
     * resetStateは、状態をリセットします。
     * resetState resets the state.
     */
    public static void resetState() {
        // Only the flag is cleared. Images, theme, text color and callbacks keep their values.
        customThemeFlag = 0;
    }

    /**
     * setTextColorModeは、テキストの色を設定します。
     * * <code> MODE_LIGHT </ code> - 白
     * * <code> MODE_DARK </ code> - 黒
     * <p>
     * setTextColorMode sets the text color
     * * <code>MODE_LIGHT</code> - white
     * * <code>MODE_DARK</code> - black
     * </p>
     *
     * @param mode is the mode for the light/dark themes
     */
    public static void setTextColorMode(int mode) {
        // Any other mode leaves textColor unchanged.
        switch (mode) {
            case MODE_LIGHT:
                textColor = 0xffffffff;
                break;
            case MODE_DARK:
                textColor = 0xff000000;
                break;
        }
    }

    /**
     * clearConsentは、保存された設定をすべてクリアします。
     * clearConsent clears all stored preferences.
     *
     * @param activity calling activity
     */
    public static void clearConsent(Activity activity) {
        // This clears every stored key, including the birthday and all versions, not only consent.
        TermsPreferences.clearAll(activity.getApplicationContext());
    }

    /**
     * showWebPageは、ポップアップWebページを開きます
     * showWebPage opens the popup Web page
     *
     * @param activity calling activity
     * @param url      url to open as Web page
     */
    public static void showWebPage(Activity activity, String url) {
        // open Web dialog
        new TermsWebDialog(activity, null, headerImageId, imageIds, url).show();
    }

    /**
     * checkAgreementは、同意ダイアログの表示が必要かどうかを確認します。
     * <p>
     * checkAgreement checks whether the consent dialog needs to be shown.
     * </p>
     *
     * @param activity calling activity
     * @param url      url to check and show as terms text
     * @param listener terms agreement listener
     */
    public static void checkAgreement(Activity activity, String url, TermsAgreementListener listener) {
        // set the terms URL
        termsUrl = url;
        // set the callback
        agreeCallback = listener;

        // get consent status
        boolean agreed = TermsPreferences.getConsentFlag(activity.getApplicationContext());

        // get update flag
        boolean update = TermsPreferences.getUpdateFlag(activity.getApplicationContext());

        // if consented and not updated since --> notify agreement
        if (agreed && !update) {
            // 同意コールバック
            // consent callback
            agreeCallback.onAgreeToTerms();
        }
        // -> execute consent dialog
        else {
            // show agreement dialog
            showAgreeDialog(activity);
        }
    }

    /**
     * checkAgeForPurchaseは、誕生日のチェックと購入の準備を行います。
     * <p>
     * checkAgeForPurchase checks the birthday and prepares for purchase.
     * </p>
     *
     * @param activity calling activity
     * @param listener the purchase availability listener
     */
    public static void checkAgeForPurchase(Activity activity, PurchaseAvailabilityListener listener) {
        // The callback is stored before branching because the birthday and purchase dialogs report
        // through it later.
        purchaseCallback = listener;

        // checks the age
        int age = getAge(activity);

        // age limit of 20 years
        if (age < 20) {
            // When no birthday is stored, getBirthdayTime gives 99999999. The age then comes out
            // negative, e.g. (20140621 - 99999999) / 10000 = -7985, so this branch is taken.
            startBirthdayCheck(activity);
        } else {
            // inform that available for purchase
            listener.onAvailableForPurchase();
        }
    }

    /**
     * setImagesは、TermsOfServiceライブラリで使用するイメージリソースを設定します。
     * <p>
     * setImages sets image resources to use in TermsOfService library.
     * </p>
     *
     * @param activity The calling activity.
     * @param imageNames The image names list: header, back button and next button images.
     */
    public static void setImages(Activity activity, String[] imageNames) {
        // set the flag for theme mapping
        customThemeFlag = 1;

        // ヘッダー画像の設定
        // set header image
        headerImageId = TermsUtil.getResourceId(activity.getApplicationContext(), "drawable", imageNames[0]);

        // ボタンのアイコン画像の設定
        // set button icon images
        imageIds = new int[2];
        // imageNames needs at least three entries: header, back button, next button. A name that
        // is not found gives 0.
        imageIds[0] = TermsUtil.getResourceId(activity.getApplicationContext(), "drawable", imageNames[1]);
        imageIds[1] = TermsUtil.getResourceId(activity.getApplicationContext(), "drawable", imageNames[2]);
    }

    /**
     * setThemeは、ライブラリに予め定義されたテーマを設定します。現在、ダークテーマとライトテーマの2つのオプションがあります。
     * <p>
     * setTheme sets the predefined theme into the library. Currently there are two options: dark or light theme
     * </p>
     *
     * @param activity  is the calling activity
     * @param themeMode is the theme: dark or light
     */
    public static void setTheme(Activity activity, int themeMode) {
        // 色モードを変更
        // set theme mode
        TermsManager.themeMode = themeMode;

        // load resources and set theme
        switch (themeMode) {
            // themeMode is stored before the switch, so a value other than the two modes still
            // changes it but leaves the theme and color as they were. If a named resource is
            // missing, getColor receives 0 and throws Resources.NotFoundException.
            case TermsManager.MODE_LIGHT:
                themeResId = TermsUtil.getResourceId(activity.getApplicationContext(), "style", "TermsTheme");
                textColor = activity.getResources().getColor(TermsUtil.getResourceId(activity.getApplicationContext(), "drawable", "TermsTheme_InnerTextColor"));
                break;
            case TermsManager.MODE_DARK:
                themeResId = TermsUtil.getResourceId(activity.getApplicationContext(), "style", "TermsThemeBlack");
                textColor = activity.getResources().getColor(TermsUtil.getResourceId(activity.getApplicationContext(), "drawable", "TermsThemeBlack_InnerTextColor"));
                break;
        }
    }

    /**
     * 年齢計算に使う現在の日付を上書きします。
     * 形式：<b> yyyyMMdd </ b>、例：<b> 20140621 </ b>
     * <p>
     * Overrides the current date used for the age calculation.
     * Format: yyyyMMdd, e.g. 20140621.
     * </p>
     *
     * @param activity is the activity used for calling setting the current date
     * @param date     is the date for overriding
     */
    public static void setCurrentDate(Activity activity, long date) {
        // The activity is not used. A value of 0 or below turns the override off, because getAge
        // checks for > 0. isMinor and isValidDate still use the system date.
        currentDateOverride = date;
    }

    /**
     * showPurchaseDialogは、未成年の場合は購入ダイアログを表示します。そうでない場合は購入可能を通知します。
     * <p>
     * showPurchaseDialog displays the purchase dialog if the user is a minor, otherwise reports that purchase is available.
     * </p>
     *
     * @param activity is the activity on which the dialog will be shown
     */
    public static void showPurchaseDialog(Activity activity) {
        // check age
        if (TermsUtil.isMinor(activity.getApplicationContext())) {
            // check age and show purchase dialog (Crossroad Dialog)
            new PurchaseDialog(activity, headerImageId, imageIds, new PurchaseListener()).show();
        } else {
            // purchaseCallback must already be set, which checkAgeForPurchase does.
            purchaseCallback.onAvailableForPurchase();
        }
    }

    /**
     * fetchServerVersionは、利用規約の更新を検出するためにサーバーのバージョンチェックを非同期で実行します。
     * <p>
     * fetchServerVersion will perform server version check asynchonously in order to detect the updates of the Terms of Service.
     * </p>
     *
     * @param activity calling activity
     * @param tosUrl   接続先利用規約のURL string pointing to the terms of service version url
     */
    public static void fetchServerVersion(Activity activity, String tosUrl) {
        // load cache version
        long version = TermsPreferences.getConsentVersion(activity.getApplicationContext());

        // try to download the server version and compare with cache
        new ServerVersionTask(version, activity).execute(tosUrl);
    }

    /**
     * showBirthdayConfirmDialogは、生年月日の確認ダイアログを表示します。
     * showBirthdayConfirmDialog shows the birthday confirmation dialog
     *
     * @param activity calling activity
     * @param year     year
     * @param month    month
     * @param day      day
     */
    static void showBirthdayConfirmDialog(Activity activity, String year, String month, String day) {
        // format date properly
        int iyear = Integer.parseInt(year);
        // parseInt throws on text that is not a number. Callers pass values that have already
        // passed isValidDate.
        int imonth = Integer.parseInt(month);
        // The year is used as typed, and month and day are zero-padded: "2000", "3", "7" gives
        // 2000/03/07 and 20000307.
        int iday = Integer.parseInt(day);

        // format birthday as yyyy/MM/dd
        String date = year + "/" + String.format("%1$02d", imonth) + "/" + String.format("%1$02d", iday);
        // get birthday time as number long
        long time = TermsUtil.toDateLong(iyear, imonth, iday);

        // show birthday confirm dialog and attach listener
        new BirthdayConfirmDialog(activity, headerImageId, imageIds, date, time, new RetryListener(activity)).show();
    }

    /**
     * isValidDateは、指定された値が有効かどうかを確認します。
     * isValidDate checks if the given date is valid.
     *
     * @param year  year
     * @param month month (1 for January)
     * @param day   day
     */
    static boolean isValidDate(String year, String month, String day) {
        // validity flag
        boolean valid = false;

        // Only emptiness is checked here. A null argument throws, and parseInt below throws on
        // text that is not a number.
        if (year.length() > 0 && month.length() > 0 && day.length() > 0) {
            // format date properly
            int iyear = Integer.parseInt(year);
            int imonth = Integer.parseInt(month);
            int iday = Integer.parseInt(day);

            // get birthday time as number long
            long time = TermsUtil.toDateLong(iyear, imonth, iday);

            // validate
            if (TermsUtil.isValidDate(iyear, imonth, iday)
                    && time >= 19000101
                    && time <= TermsUtil.getCurrentDate()) {
                // The date must exist on the calendar, be no earlier than 19000101 and be no later
                // than today. For example, 2000/02/30 fails the calendar check.
                valid = true;
            }
        }

        return valid;
    }

    /**
     * Show a loading dialog.
     *
     * @param activity The parent activity.
     */
    public static void showLoadingDialog(Activity activity) {
        //show the loading dialog
        new LoadingDialog(activity, headerImageId, imageIds).show();
    }
	
	/*
	 * To get the age, compare the current date to the birthdate. And get the difference in term of years
	 * */

    /**
     * getAgeは、保存された生年月日から年齢を返します。
     * getAge returns the age in years based on the stored birthday.
     *
     * @param activity calling activity
     */
    public static int getAge(Activity activity) {
        // 年齢を取得することは、誕生日を現在の日付と比較することを意味します。
        // To get the age, compare the current date to the birthdate. And get the difference in term of years
        Calendar c = Calendar.getInstance();
        // Current date
        long today = TermsUtil.toDateLong(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        // Calculate the difference TermsUtil.yearsBetween(today, birthday)
        return TermsUtil.yearsBetween((currentDateOverride > 0) ? currentDateOverride : today,
                TermsPreferences.getBirthdayTime(activity.getApplicationContext()).longValue());
    }

    /**
     * 誕生日をクリアします。
     * Clear the birthday
     *
     * @param activity calling activity
     */
    public static void clearBirthday(Activity activity) {
        // 誕生日をクリア
        // Clear the birthday
        TermsPreferences.clearBirthday(activity.getApplicationContext());
    }

    /**
     * 利用規約の最新バージョンがあるかどうかを確認します。
     * Checks if the read Terms of Service is the latest version or not.
     *
     * @param activity calling activity
     * @return boolean whether if version is up to date or not
     */
    public static boolean isTosUpToDate(Activity activity) {
        // 利用規約の読み取りバージョンを読み込む
        // load the read Terms of Service version
        long readVersion = TermsPreferences.getReadVersion(activity.getApplicationContext());
        // The Terms count as up to date when the server version is not above the read version.
        // Both default to 0, so before any fetch the result is true.
        return TermsPreferences.getServerVersion(activity.getApplicationContext()) <= readVersion;
    }

    /**
     * 利用規約を既読にします。
     * Marks the Terms of Service as read.
     *
     * @param activity calling activity
     */
    public static void markTosRead(Activity activity) {
        // 読み取りバージョンをサーバーバージョンに設定
        // set the read version to server version
        long version = TermsPreferences.getServerVersion(activity.getApplicationContext());

        // サーバーのバージョンを読み取りバージョンとして設定
        // set server version as read version
        TermsPreferences.setReadVersion(activity.getApplicationContext(), version);
    }

    /**
     * 同意ダイアログを表示します。
     * Show consent dialog
     *
     * @param activity calling activity
     */
    private static void showAgreeDialog(Activity activity) {
        // 利用規約の同意を促すダイアログを開く
        // open the consent dialog and attach consent listener
        new TermsDialog(activity, headerImageId, imageIds, 0, new AgreeListener(activity)).show();
    }

	/*
	 * Birthday input control
	 * */

    static void startBirthdayCheck(Activity activity) {
        // 生年月日がまだ保存されていない場合
        // if birthday is not saved yet
        if (TermsPreferences.getBirthday(activity.getApplicationContext()) == null) {
            // 生年月日確認ダイアログを開く
            // open birthday intro dialog
            new BirthdayIntroDialog(activity, new BirthdayIntroListener(activity), headerImageId, imageIds).show();
        } else {
            // 生年月日が保存されている場合
            // go to crossroad
            showPurchaseDialog(activity);
        }
    }

    /**
     * This opens the birthday input dialog. BirthdayIntroListener, RetryListener and
     * ErrorDialogListener all return here.
     */
    static void showBirthdayInputDialog(Activity activity) {
        // 生年月日を入力するダイアログを開く
        // open birthday input dialog
        new BirthdayInputDialog(activity, headerImageId, imageIds, new BirthdayListener(activity)).show();
    }

    static void showInvalidDateDialog(Activity activity) {
        // Title and message are looked up by name. A missing name gives id 0, and getString
        // throws. Either way out of this dialog leads back to birthday input.
        new MessageDialog(activity,
                activity.getString(TermsUtil.getResourceId(activity.getApplicationContext(), "string", "com_nbgi_bngterms_ib2m_title")),
                activity.getString(TermsUtil.getResourceId(activity.getApplicationContext(), "string", "com_nbgi_bngterms_ib2m_mes")),
                headerImageId, imageIds, new ErrorDialogListener(activity)).show();
    }

}
