package jp.co.norvitra.termsofservice;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.WindowManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Calendar;

/**
 * TermUtilは、このライブラリのユーティリティセットです。
 * 再利用やコードのモジュール化のためのヘルパーメソッドが含まれています。
 * TermUtil is an utility set for this library. It contains the helper methods for re-use
 * and code modularization.
 */
public class TermsUtil {
    /*
     * タグ for debug logging.
     * TAG for debug logging.
	 */
    public static final String TAG = "TOS";


    /*
     * ２つの日付（yyyyMMdd）の差を年数で取得します。
     * Gets the difference in years between two yyyyMMdd dates.
	 */
    public static int yearsBetween(long dateA, long dateB) {
        // This works by digit arithmetic on yyyyMMdd. 20140621 - 19940622 = 199999, which gives
        // 19. 20140622 - 19940622 = 200000, which gives 20. Division truncates toward zero.
        long diffYears = (dateA - dateB) / 10000;
        return (int) diffYears;
    }


	/*
     * 指定する名前（identifier）からリソースのIDを取得する。
	 * Gets a resource ID from passed name (identifier).
	 */

    public static int getResourceId(Context context, String defType, String name) {
        int id = 0;
        try {
            // getIdentifier returns 0 for an unknown name without throwing, so 0 is the value
            // callers must expect.
            id = context.getResources().getIdentifier(name, defType, context.getPackageName());
        } catch (Exception e) {
            Log.d("Terms", "Error! GetID:" + e);
        }
        return id;
    }


	/*
     * 現在の日付を取得する
	 * Gets the current date.
	 */

    public static long getCurrentDate() {
        // システムの現在の日付を読み込む
        // load current date from the system
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH starts at 0, hence the +1.
        return TermsUtil.toDateLong(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }


	/*
     * 年月日をyyyyMMdd形式の数値に変換します。
     * Converts year, month and day into a yyyyMMdd number.
	 */

    public static long toDateLong(int year, int month, int date) {
        // create an 8-digit number representation of the date (yyyyMMdd)
        String value = year + String.format("%1$02d", month) + String.format("%1$02d", date);

        // This returns 0 when the text does not parse. For example, month -1 builds "2000-101". A
        // year above 9999 gives more than 8 digits.
        long longValue = 0L;
        try {
            // return it as long

            longValue = Long.parseLong(value);
        } catch (Exception e) {
        }
        return longValue;
    }


	/*
     * 指定するrawリソースの内容を読み込む
     * Reads the whole text content of the passed raw resource
	 */

    public static String readRawResource(Context context, int id) {
        int bufferSize = 1024;
        byte[] buf = new byte[bufferSize];

        // An empty string is returned when the resource cannot be opened or read.
        String content = "";

        try (InputStream in = context.getResources().openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();

            // The loop stops when read returns 0 or -1.
            for (int length; (length = in.read(buf)) > 0; ) {
                out.write(buf, 0, length);
            }

            content = new String(out.toByteArray());
        } catch (Exception e) {

        }

        return content;
    }

    public static void logPageView(Activity activity, String pageName) {
    }

    public static void logMessage(String message) {
    }

    /**
     * Check if the activity is fullscreen or not
     *
     * @param activity the activity to check
     * @return the result whether the current activity or dialog is fullscreen or not
     */
    public static boolean isFullscreen(Activity activity) {
        WindowManager.LayoutParams wlp = activity.getWindow().getAttributes();
        // This is true when the window has FLAG_FULLSCREEN set.
        return (wlp.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) > 0;
    }


	/*
     *年齢制限以下 return true, 以上false
     * checks age limit, return true if underage,otherwise false
	 */

    /**
     * isMinor checks if the user is Minor or an adult.
     *
     * @param context the library context
     * @return result whether minor or adult
     */
    public static boolean isMinor(Context context) {
        // 現在の日付を取得
        // Get current date
        Calendar c = Calendar.getInstance();
        // Calculate the difference
        int diff = yearsBetween(toDateLong(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)),
                TermsPreferences.getBirthdayTime(context).longValue());

        // age limit check
        return (diff < 20);
    }


	/*
     * 年齢を取得する
	 * Gets the age.
	 */

    /**
     * getAge gets the age of the user with the stored birth date.
     *
     * @return the age in number format.
     */
    public static int getAge(Context context) {
        // 現在の日付を取得
        // Get current date
        Calendar c = Calendar.getInstance();
        // Calculate the difference
        int diff = TermsUtil.yearsBetween(toDateLong(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)),
                TermsPreferences.getBirthdayTime(context).longValue());

        // Unlike TermsManager.getAge, this ignores currentDateOverride.
        return diff;
    }

    /**
     * Check if the date is valid or not
     *
     * @param year  the year value
     * @param month the month value (1 for January)
     * @param date  the date value
     * @return the result of the validity check operation
     */
    public static boolean isValidDate(int year, int month, int date) {

        boolean valid = false;

        // 今日の日付を取得
        // Get current date
        Calendar c = Calendar.getInstance();
        // 有効日時設定チェック
        // Set check for valid date
        c.set(year, month - 1, date);
        // レニエントフラグを明示的に無効にする
        // Explicitly disable leniency flag
        c.setLenient(false);

        // Leniency is off, so getTime throws for out-of-range fields such as 2001/02/29 instead of
        // rolling over to 03/01.
        try {
            // 非レニエントモードを使用して計算
            // Compute using non-lenient mode
            c.getTime();
            valid = true;
        } catch (IllegalArgumentException iae) {

        }

        return valid;
    }
}
