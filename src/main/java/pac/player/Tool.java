/*
 * isSoftware delegates to isSoftware4, which needs usePacMediaPlayer to pick AlMediaPlayer before
 * it scans codecs. With the back end fixed at 1, that scan is never reached. contextPath and
 * contentCode are process-wide statics that stay null until their setters run. The other helpers
 * stand alone: root and signature checks, a connectivity probe, an HLS playlist probe, and device
 * tests by maker, chip, ABI or SDK level.
 */
package pac.player;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import com.evtato.bgn.sdk.vod.config.VodConfig;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The player's static helpers: back-end choice, licence and integrity checks, device tests.
 */
public class Tool {

	/** Product variants of the player (another licence server, no DVR); this app is neither. */
	public static final boolean isPacific = false;
	public static final boolean isBch = false;

	private static String contextPath = null;
	private static String contentCode = null;

	/**
	 * Digest (SHA-1, Base64) of the release signing certificate. The project does not hold it, so
	 * no signature matches.
	 */
	private static final String RELEASE_SIGNATURE = null;

	public static void setContextPath(String path) {
		contextPath = path;
	}

	/** The app's files folder, where the native engines' libraries are looked for. */
	public static String getContextPath() {
		return contextPath;
	}

	public static void setContentCode(String code) {
		contentCode = code;
	}

	/**
	 * The back end: 0 the pac engine (PlayerBridge), 1 the platform player (SystemMediaPlayer),
	 * 2 AlMediaPlayer. Neither native engine's library ships with this app, so it is always 1.
	 */
	public static int usePacMediaPlayer() {
		return 1;
	}

	/**
	 * Asks the player's licence server whether the player may play for host. That server is not
	 * in the project and can't be reached: standing in for it, every request is refused.
	 */
	public static boolean Authentication(String host) {
		return false;
	}

	/** Authentication against the Pacific variant's licence server; refused as above. */
	public static boolean Authentication2(String host) {
		return false;
	}

	/** True when no su binary is found on the PATH or in the usual root locations. */
	public static boolean checkRoot() {
		// The fixed root-tool folders come first. Each PATH entry is then appended, duplicates
		// included, which only repeats a check.
		List<String> dirs = new ArrayList<String>(Arrays.asList("/system/bin", "/system/xbin",
				"/sbin", "/system/sd/xbin", "/system/bin/failsafe", "/data/local", "/data/local/bin",
				"/data/local/xbin"));
		String path = System.getenv("PATH");
		if (path != null) {
			// File.pathSeparator is ':' on Android, so a PATH of /sbin:/system/bin adds two more
			// folders to test.
			dirs.addAll(Arrays.asList(path.split(File.pathSeparator)));
		}
		for (String dir : dirs) {
			if (new File(dir, "su").exists()) {
				return false;
			}
		}
		return true;
	}

	/** True when the app is signed with the release certificate, i.e. not tampered with. */
	@SuppressWarnings("deprecation")
	public static boolean Tamper(Context context) {
		// Any exception, such as a missing package or no SHA-1 provider, is swallowed and leads to
		// false.
		try {
			Signature[] signatures = context.getPackageManager().getPackageInfo(
					context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
			MessageDigest md = MessageDigest.getInstance("SHA-1");
			for (Signature signature : signatures) {
				// digest(byte[]) resets md afterwards, so each certificate is hashed afresh.
				// NO_WRAP keeps a newline out of the Base64 text compared below.
				String digest = Base64.encodeToString(md.digest(signature.toByteArray()), Base64.NO_WRAP);
				if (digest.equals(RELEASE_SIGNATURE)) {
					return true;
				}
			}
		} catch (Exception e) {
		}
		return false;
	}

	/** The type of the active network (ConnectivityManager.TYPE_*), or -1 with none connected. */
	@SuppressWarnings("deprecation")
	public static int getSelectNetworkConnect(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// A network that exists but is not connected also gives -1, as does having no active
		// network.
		return (info != null && info.isConnected()) ? info.getType() : -1;
	}

	/** The player keeps no error log and no log server is named in the project: nothing to send. */
	public static void checkErrorLogSend() {
	}

	/** As checkErrorLogSend. */
	public static void sendLog() {
	}

	public static void sleep(long ms) {
		try {
			// An interrupt ends the sleep early. The exception is dropped, and the thread's
			// interrupt flag stays cleared.
			Thread.sleep(ms);
		} catch (InterruptedException e) {
		}
	}

	/** Whether the back end decodes and draws in software (NORMAL surface, longer reset). */
	public static boolean isSoftware() {
		return isSoftware4();
	}

	/**
	 * Only AlMediaPlayer decodes in software, with its ffmpeg library, on a device without a
	 * hardware H.264 decoder.
	 */
	@SuppressWarnings("deprecation")
	public static boolean isSoftware4() {
		// usePacMediaPlayer returns 1, so this returns false here and the codec scan below never
		// runs.
		if (usePacMediaPlayer() != 2) {
			return false;
		}
		for (int i = 0; i < MediaCodecList.getCodecCount(); i++) {
			MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
			String name = info.getName();
			// Encoders and the platform's own software codecs, named OMX.google.* or c2.android.*,
			// are skipped so that only vendor decoders count.
			if (info.isEncoder() || name.startsWith("OMX.google.") || name.startsWith("c2.android.")) {
				continue;
			}
			for (String type : info.getSupportedTypes()) {
				// One vendor decoder for video/avc is enough; this returns true only when no such
				// decoder exists.
				if (type.equalsIgnoreCase("video/avc")) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Whether the playlist at path offers audio-only variants: it lists variants and none of them
	 * has a picture size.
	 */
	public static boolean checkAudioOnlyM3u8(String path) {
		DownloadThread download = new DownloadThread();
		download.setReqestPath(path);
		// run is called directly rather than on a thread of its own, and the response is read as
		// soon as it returns.
		download.run();
		boolean variants = false;
		// For example, a master playlist whose #EXT-X-STREAM-INF lines carry only BANDWIDTH gives
		// true. A single such line with RESOLUTION= gives false at once, and a media playlist with
		// no such lines gives false.
		for (String line : download.getResponse().split("\n")) {
			if (line.startsWith("#EXT-X-STREAM-INF")) {
				if (line.contains("RESOLUTION=")) {
					return false;
				}
				variants = true;
			}
		}
		return variants;
	}

	public static void print(String msg) {
		Log.d("PacPlayer", msg);
	}

	/** A Fujitsu ARROWS phone on an NVIDIA Tegra chip. */
	public static boolean isTegra3Arrows() {
		// Build.HARDWARE is lowercased in Locale.US so the match does not depend on the device's
		// language.
		return "FUJITSU".equalsIgnoreCase(Build.MANUFACTURER)
				&& Build.HARDWARE.toLowerCase(Locale.US).contains("tegra");
	}

	/** 1 on an x86 (Intel) device, else 0. */
	@SuppressWarnings("deprecation")
	public static int isIntelAndroid() {
		// The prefix match counts both x86 and x86_64 ABIs.
		return Build.CPU_ABI.startsWith("x86") ? 1 : 0;
	}

	/** The local server's download rate limit: 0, none. */
	public static int rateLimitMode() {
		return 0;
	}

	/** The same user agent as the VOD SDK's requests. */
	public static String getUserAgent() {
		return VodConfig.getUserAgent();
	}

	public static boolean isFroyo() {
		// The <= test covers Froyo and every earlier SDK level.
		return Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO;
	}

	/** A TI OMAP 3 chip (OMAP 3xxx). */
	public static boolean isOmap3000() {
		// Board and hardware are joined so that a match in either field counts; lowercasing lets
		// OMAP3 and omap3 both match.
		return (Build.BOARD + " " + Build.HARDWARE).toLowerCase(Locale.US).contains("omap3");
	}
}
