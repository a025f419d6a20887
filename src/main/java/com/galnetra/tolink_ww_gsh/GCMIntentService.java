/*
 * Turns incoming GCM push messages into one notification and only logs registration,
 * unregistration and errors through DebugLog. onMessage builds the notification from the title,
 * subtitle and ticker extras at maximum priority, and tapping it opens SplashActivity.
 */
package com.galnetra.tolink_ww_gsh;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.galnetra.tolink_www.DebugLog;
import com.galnetra.tolink_www.SplashActivity;
import com.google.android.gcm.GCMBaseIntentService;

public class GCMIntentService extends GCMBaseIntentService {
	private static final String TAG = "GCMIntentService";
	/**
	 * Each notification is posted under this one id, so a new message replaces the one still
	 * showing instead of stacking.
	 */
	private static final int NOTIFICATION_ID = 123456789;

	public GCMIntentService() {
		super("SENDER_ID");
	}

	@Override
	protected void onError(Context context, String errorId) {
		DebugLog.e(TAG, "onError errorId:" + errorId);
	}

	@Override
	protected void onMessage(Context context, Intent intent) {
		Bundle extras = intent.getExtras();
		if (extras == null) {
			return;
		}
		String from = extras.getString("from");
		// Messages from google.com/iid are dropped without any notification.
		if (from.equals("google.com/iid")) {
			return;
		}
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(NOTIFICATION_SERVICE);
		Intent contentIntent = new Intent(this, SplashActivity.class);
		contentIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// FLAG_UPDATE_CURRENT reuses a matching pending intent but replaces its extras. The
		// SINGLE_TOP flag above stops a SplashActivity already on top from being launched a second
		// time.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
				contentIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		notificationManager
				.notify(
						NOTIFICATION_ID,
						new NotificationCompat.Builder(context)
								.setContentTitle(extras.getString("title"))
								.setContentText(extras.getString("subtitle"))
								.setTicker(extras.getString("ticker"))
								.setPriority(Notification.PRIORITY_MAX).setContentIntent(pendingIntent).setAutoCancel(true).build());
	}

	@Override
	protected void onRegistered(Context context, String registrationId) {
		DebugLog.i(TAG, "onRegisted registrationId:" + registrationId);
	}

	@Override
	protected void onUnregistered(Context context, String registrationId) {
		DebugLog.i(TAG, "onUnregistered registrationId:" + registrationId);
	}
}
