/*
 * Stores the library's consent, version and birthday state in one private SharedPreferences file,
 * with a static getter or setter per key. Each call opens the file afresh from the given Context,
 * and each setter writes with commit(), which completes the write before returning, so a later
 * getter sees the new value. Three version numbers work together: the server version is the last
 * one downloaded, the consent version the one agreed to, and the read version the one marked read;
 * the update flag records that the server moved past consent. Birthday text and time are kept
 * Base64-encoded.
 */
package jp.co.norvitra.termsofservice;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

/**
 * TermsPreferencesは、ライブラリ内部で使用される設定を管理します。
 * 同意フラグ、バージョン、生年月日を保存します。
 * TermsPreferences handles the settings used inside the library. It stores the consent flag, versions and birthday.
 */
public class TermsPreferences {
    /**
     * Every key lives in the file named by PREFS_NAME, so clearAll wipes all of them, consent and
     * birthday alike.
     */
    private static final String PREFS_NAME = "tos";
    private static final String KEY_CONSENT_FLAG = "consent_flag";
    private static final String KEY_CONSENT_VERSION = "consent_version";
    private static final String KEY_TOS_READ_VERSION = "tos_read_version";
    /**
     * Values under both birthday keys are Base64 strings, so they must be read with getString and
     * decoded, as getBirthday and getBirthdayTime do.
     */
    private static final String KEY_BIRTHDAY = "birthday2";
    private static final String KEY_BIRTHDAY_TIME = "birthday_time2";
    private static final String KEY_TOS_SERVER_VERSION = "tos_server_version";
    private static final String KEY_TOS_UPDATE_FLAG = "tos_update_flag";


	/*
     * 既読バージョンを取得する
	 * Gets the read version.
     */

    public static long getReadVersion(Context context) {
        // SharedPreferencesを取得
        // get shared preferences
        SharedPreferences p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        // Defaults to 0 when nothing has been stored, so a fresh install reports read version 0.
        return p.getLong(KEY_TOS_READ_VERSION, 0);
    }


    /*
     * 既読バージョン設定
	 * Sets read version.
	 */

    public static void setReadVersion(Context context, long version) {
        // SharedPreferencesを取得
        // get shared preferences
        SharedPreferences p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor e = p.edit();
        e.putLong(KEY_TOS_READ_VERSION, version);
        e.commit();
    }


	/*
     * 生年月日設定する
	 * Sets birthday.
	 */

    public static void saveBirthday(Context context, String date, long time) {
        // SharedPreferencesを取得
        // get shared preferences
        SharedPreferences p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor e = p.edit();
        e.putString(KEY_BIRTHDAY, Base64.encodeToString(date.getBytes(), Base64.DEFAULT));
        // The time is turned into its decimal digits as text before encoding, and getBirthdayTime
        // reverses both steps to rebuild the long.
        e.putString(KEY_BIRTHDAY_TIME, Base64.encodeToString(Long.toString(time).getBytes(), Base64.DEFAULT));
        e.commit();
    }


	/*
     * 同意フラグを設定する
     * Sets consent flag.
	 */

    public static void setConsentFlag(Context context, boolean flag) {
        // SharedPreferencesを取得
        // get shared preferences
        SharedPreferences p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor e = p.edit();
        e.putBoolean(KEY_CONSENT_FLAG, flag);
        e.commit();
    }


    // --- Methods for handling with dynamic terms of service update --- //

    public static void setConsentVersion(Context context, long version) {
        // SharedPreferencesを取得
        // get shared preferences
        SharedPreferences p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor e = p.edit();
        e.putLong(KEY_CONSENT_VERSION, version);
        e.commit();
    }

    public static void setUpdateFlag(Context context, boolean flag) {
        // SharedPreferencesを取得
        // get shared preferences
        SharedPreferences p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor e = p.edit();
        e.putBoolean(KEY_TOS_UPDATE_FLAG, flag);
        e.commit();
    }

    public static boolean getConsentFlag(Context context) {
        // SharedPreferencesを取得
        // get shared preferences
        SharedPreferences p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        // Defaults to false, so a user with no stored record counts as not having consented.
        return p.getBoolean(KEY_CONSENT_FLAG, false);
    }

    public static long getConsentVersion(Context context) {
        // SharedPreferencesを取得
        // get shared preferences
        SharedPreferences p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        // A result of 0 means no consent version was ever stored, which ServerVersionTask treats
        // as having no cached version and so seeds all three versions.
        return p.getLong(KEY_CONSENT_VERSION, 0);
    }

    public static void setServerVersion(Context context, long version) {
        // SharedPreferencesを取得
        // get shared preferences
        SharedPreferences p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor e = p.edit();
        e.putLong(KEY_TOS_SERVER_VERSION, version);
        e.commit();
    }

    public static void clearBirthday(Context context) {
        // SharedPreferencesを取得
        // get shared preferences
        SharedPreferences p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor e = p.edit();
        // Both birthday keys are removed in one commit, so getBirthday then returns null and
        // getBirthdayTime falls back to its default, never a mix of old and new.
        e.remove(KEY_BIRTHDAY);
        e.remove(KEY_BIRTHDAY_TIME);
        e.commit();
    }

    public static String getBirthday(Context context) {
        // SharedPreferencesを取得
        // get shared preferences
        SharedPreferences p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        // Null means no birthday was saved, and it is passed straight through without decoding.
        String birthday = p.getString(KEY_BIRTHDAY, null);

        // base64解読
        return (birthday != null) ? new String(Base64.decode(birthday, Base64.DEFAULT)) : null;
    }

    public static Long getBirthdayTime(Context context) {
        // SharedPreferencesを取得
        // get shared preferences
        SharedPreferences p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        String time = p.getString(KEY_BIRTHDAY_TIME, null);

        // With no stored time the result is 99999999, so the year difference from any 8-digit
        // yyyyMMdd date is negative and the age check treats the user as under the limit; a stored
        // value that is not a number makes Long.valueOf throw NumberFormatException.
        return (time == null) ? Long.valueOf(99999999)
                : Long.valueOf(Long.valueOf(new String(Base64.decode(time, Base64.DEFAULT))).longValue());
    }

    public static long getServerVersion(Context context) {
        // SharedPreferencesを取得
        // get shared preferences
        SharedPreferences p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        // Defaults to 0, so with nothing downloaded the server version never counts as newer than
        // any non-negative read version.
        return p.getLong(KEY_TOS_SERVER_VERSION, 0);
    }

    public static boolean getUpdateFlag(Context context) {
        // SharedPreferencesを取得
        // get shared preferences
        SharedPreferences p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        // Defaults to false, so no update is reported until a setter stores true.
        return p.getBoolean(KEY_TOS_UPDATE_FLAG, false);
    }

    // --- Clear all consent preferences --- //

    public static void clearAll(Context context) {
        // SharedPreferencesを取得
        // get shared preferences
        SharedPreferences p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor e = p.edit();
        // clear() removes every key in this file, birthday included, and commit then writes the
        // empty state.
        e.clear();
        e.commit();
    }

}
