/*
 * Receives push callbacks from the GCM base service. Registration, unregistration and errors are
 * only logged. A message that has extras, unless it was sent from google.com/iid, becomes a
 * notification that opens SplashActivity when tapped. onMessage copies the title, subtitle and
 * ticker strings from the extras into the notification and posts it under one fixed id, so a newer
 * message replaces the one still showing.
 */
package com.galnetra.tolink_ww;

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

    private static final String LOG_TAG = "GCMIntentService";
    /**
     * Reusing this one id makes notify() replace any earlier notification from this service
     * instead of adding another.
     */
    private static final int NOTIFICATION_ID = 123456789;

    public GCMIntentService() {
        super("SENDER_ID");
    }

    /**
     * GCMサーバー登録時に呼び出される
     */
    @Override
    protected void onRegistered(Context context, String registrationId) {
        DebugLog.i(LOG_TAG, "onRegisted registrationId:" + registrationId);
    }

    /**
     * GCMサーバーから登録を外す時に呼び出される
     */
    @Override
    protected void onUnregistered(Context context, String registrationId) {
        DebugLog.i(LOG_TAG, "onUnregistered registrationId:" + registrationId);
    }

    /**
     * 通知を追加
     */
    @Override
    protected void onMessage(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // サーバー用のIDは受信拒否
            String serverId = bundle.getString("from");
            // Messages sent from google.com/iid are dropped here, before any notification is
            // built.
            if (serverId.equals("google.com/iid")) {
                return;
            }

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // 指定したActivityを開く
            Intent launchIntent = new Intent(this, SplashActivity.class);
            // フラグの設定。
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Request code 0 together with FLAG_UPDATE_CURRENT means every message reuses the same
            // PendingIntent rather than creating a new one.
            PendingIntent pendingIntent =
                    PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // 通知センターでの表示設定
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            // If a key is missing, getString gives null and that text is left unset.
            builder.setContentTitle(bundle.getString("title"));
            builder.setContentText(bundle.getString("subtitle"));
            builder.setTicker(bundle.getString("ticker"));
            builder.setPriority(Notification.PRIORITY_MAX);
            builder.setContentIntent(pendingIntent);
            // Tapping the notification also dismisses it.
            builder.setAutoCancel(true);
            Notification notification = builder.build();
            // 通知センターに作成した通知を表示させる。
            notificationManager.notify(NOTIFICATION_ID, notification);
        }
    }

    @Override
    protected void onError(Context context, String errorId) {
        DebugLog.e(LOG_TAG, "onError errorId:" + errorId);
    }

}
