/*
 * Wraps android.util.Log and drops every call while isDebug is false. The one-argument overloads
 * log under m_DefaultTag. LogInit reads FLAG_DEBUGGABLE from the package's ApplicationInfo, so it
 * must run before any output can appear.
 */
package com.galnetra.tolink_www;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class DebugLog {
	// isDebugはLogInitでアプリのdebuggable設定から決まり、falseの間はログを一切出力しない
	public static String m_DefaultTag = "Arms";
	public static boolean isDebug = false;

	public static void i(String Str) {
		if(isDebug) {
			Log.i(m_DefaultTag, Str);
		}
	}
	public static void i(String tag, String Str) {
		if(isDebug) {
			Log.i(tag, Str);
		}
	}
	public static void d(String Str) {
		if(isDebug) {
			Log.d(m_DefaultTag, Str);
		}
	}
	public static void d(String tag, String Str) {
		if(isDebug) {
			Log.d(tag, Str);
		}
	}
	public static void v(String Str) {
		if(isDebug) {
			Log.v(m_DefaultTag, Str);
		}
	}
	public static void v(String tag, String Str) {
		if(isDebug) {
			Log.v(tag, Str);
		}
	}
	public static void e(String Str) {
		if(isDebug) {
			Log.e(m_DefaultTag, Str);
		}
	}
	public static void e(String tag, String Str) {
		if(isDebug) {
			Log.e(tag, Str);
		}
	}
	public static void w(String Str) {
		if(isDebug) {
			Log.w(m_DefaultTag, Str);
		}
	}
	public static void w(String tag, String Str) {
		if(isDebug) {
			Log.w(tag, Str);
		}
	}

	public static void LogInit(Context context) {
		// アプリケーションの設定を取得
		PackageManager pm = context.getPackageManager();
		ApplicationInfo app_info;
		try {
			app_info = pm.getApplicationInfo(
				context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			// If the package lookup fails, isDebug keeps its previous value, and this stack trace
			// prints even while logging is off.
			e.printStackTrace();
			return;
		}

		boolean debuggable =
			(app_info.flags & ApplicationInfo.FLAG_DEBUGGABLE) == ApplicationInfo.FLAG_DEBUGGABLE;

		if (debuggable) {
			isDebug = true;
		} else {
			isDebug = false;
		}
	}
}
