package com.evtato.bgn.sdk.vod.config;

import android.content.Context;
import android.os.Build;

/**
 * VodConfig
 * 
 * 
 */
public class VodConfig extends ContextHolder {

	private static final int connectTimeout = 30000;
	private static final int readTimeout = 30000;
	private static final int retryCount = 2;
	/** "scheme://host[:port]" that the service's fixed addresses go to instead of their own; null keeps them. */
	private static String serviceHost = null;

	/**
	 * コンストラクタ
	 */
	private VodConfig() {
	}

	/**
	 * UserAgent文字列を取得する。
	 */
	public static String getUserAgent() {
		// Each placeholder is swapped for its value in turn, giving "BgnPlayer/AndroidSdkVod
		// 2.0/(<Build.MODEL>/<Build.PRODUCT>/<SDK_INT>)".
		String defaultUA = "BgnPlayer/{plfmOrChannelName} {sppVerOrImlntnVer}/({deviceName}/{osName}/{osVer})";
		String userAgent = defaultUA;
		String plfmOrChannelName = "AndroidSdkVod";
		String sppVerOrImlntnVer = "2.0";
		String deviceName = Build.MODEL;
		// The osName slot is filled from Build.PRODUCT, not from an OS name.
		String osName = Build.PRODUCT;
		String osVer = String.valueOf(Build.VERSION.SDK_INT);

		userAgent = userAgent.replace("{plfmOrChannelName}", plfmOrChannelName);
		userAgent = userAgent.replace("{sppVerOrImlntnVer}", sppVerOrImlntnVer);
		userAgent = userAgent.replace("{deviceName}", deviceName);
		userAgent = userAgent.replace("{osName}", osName);
		userAgent = userAgent.replace("{osVer}", osVer);

		return userAgent;
	}

	/**
	 * Contextを設定する。
	 *
	 */
	public static void setContext(Context context) {
		// Writes the field inherited from ContextHolder; each call replaces the previous value.
		ContextHolder.context = context;
	}

	public static int getConnectTimeout() {
		return connectTimeout;
	}

	public static int getReadTimeout() {
		return readTimeout;
	}

	public static int getRetryCount() {
		return retryCount;
	}

	public static void setServiceHost(String host) {
		serviceHost = host;
	}

	/** The fixed address url, pointed at the service host when one is set (path and query kept). */
	public static String getServiceUrl(String url) {
		return serviceHost == null ? url : url.replaceFirst("^https?://[^/]+", serviceHost);
	}

}
