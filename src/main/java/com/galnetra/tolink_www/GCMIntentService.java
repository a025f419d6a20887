/*
 * Shows each incoming GCM push message as a system notification. The title, text and ticker come
 * from the message extras, and tapping the notification opens SplashActivity. The icon name comes
 * from getNotificationIcon and is resolved through TermsUtil. Errors, registration and
 * unregistration are only logged.
 */
package com.galnetra.tolink_www;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.google.android.gcm.GCMBaseIntentService;

import jp.co.norvitra.termsofservice.TermsUtil;

/**
 * GCMIntentService.java
 */
public class GCMIntentService extends GCMBaseIntentService {
    private static final String TAG = "GCMIntentService";
    /**
     * Every notification is posted under this one id, so a newer message replaces the one still
     * showing instead of stacking.
     */
    private static final int notifId = 123456789;

    /**
     * コンストラクタ.
     */
    public GCMIntentService() {
        super("SENDER_ID");
    }

    /**
     * 通知アイコンのリソース名を取得する.
     *
     * @return リソース名
     */
    /* package */ String getNotificationIcon() {
        // Lollipop and later use the white icon variant, and older releases use the plain launcher
        // icon; onMessage looks the name up among the mipmap resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return "ic_launcher_white";
        } else {
            return "ic_launcher";
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onError(Context context, String errorId) {
        DebugLog.e(TAG, "onError errorId:" + errorId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onMessage(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        // A message without extras posts nothing.
        if (extras != null) {
            // Messages whose "from" extra is "google.com/iid" end here without a notification.
            if (extras.getString("from").equals("google.com/iid")) {
                return;
            }
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Intent appIntent = new Intent(this, SplashActivity.class);
            // SINGLE_TOP reuses SplashActivity when it is already on top rather than starting
            // another copy.
            appIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Request code 0 with FLAG_UPDATE_CURRENT keeps one PendingIntent and refreshes its
            // intent on each message.
            PendingIntent pIntent = PendingIntent.getActivity(context, 0, appIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            Notification notification = new NotificationCompat.Builder(context)
                    .setSmallIcon(TermsUtil.getResourceId(context, "mipmap", getNotificationIcon()))
                    .setContentTitle(extras.getString("title"))
                    .setContentText(extras.getString("subtitle"))
                    .setTicker(extras.getString("ticker"))
                    .setPriority(Notification.PRIORITY_MAX)
                    .setContentIntent(pIntent)
                    .setAutoCancel(true)
                    .build();
            notificationManager.notify(notifId, notification);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onRegistered(Context context, String registrationId) {
        DebugLog.i(TAG, "onRegisted registrationId:" + registrationId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onUnregistered(Context context, String registrationId) {
        DebugLog.i(TAG, "onUnregistered registrationId:" + registrationId);
    }
}
