/*
 * Tests push handling by starting GCMIntentService with c2dm RECEIVE or REGISTRATION intents, then
 * checking the posted notification or the debug log. deliver() first checks that the manifest
 * declares the service, then starts it and idles every looper, so work handed to any looper
 * finishes before the assertions. A message with extras posts notification 123456789, which opens
 * SplashActivity; messages from the instance-id sender or without extras post nothing.
 */
package com.galnetra.tolink_www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GCMIntentServiceTest {
    /**
     * Action names of the GCM intents the service is started with.
     */
    private static final String RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    private static final String REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications =
            (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /** Starts the declared push service with the intent, as GCM would, and waits until it is handled. */
    private void deliver(Intent intent) {
        // An explicit component makes resolveService check the manifest declaration rather than
        // any action filter.
        intent.setClassName(app, GCMIntentService.class.getName());
        assertNotNull("the push service is not declared", app.getPackageManager().resolveService(intent, 0));
        // Start flags 0 and start id 1.
        Robolectric.buildService(GCMIntentService.class, intent).create().startCommand(0, 1);
        // Every looper is idled, not just the main one, since the handling may be posted to a
        // different looper.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
    }

    @Test
    public void messagePostsNotificationThatOpensTheGame() {
        deliver(new Intent(RECEIVE).putExtra("from", "1234").putExtra("title", "Event")
                .putExtra("subtitle", "Starts now").putExtra("ticker", "New event"));

        // The service posts under the fixed id 123456789.
        Notification notification = shadowOf(notifications).getNotification(123456789);
        assertEquals("Event", shadowOf(notification).getContentTitle());
        assertEquals("Starts now", shadowOf(notification).getContentText());
        assertEquals("New event", notification.tickerText);
        // The icon is looked up by name; checking it is not 0 stops a missing resource from
        // passing as 0 equals 0.
        int icon = app.getResources().getIdentifier("ic_launcher_white", "mipmap", app.getPackageName());
        assertNotEquals(0, icon);
        assertEquals(icon, notification.getSmallIcon().getResId());
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // The content intent's saved intent targets SplashActivity, so tapping the notification
        // starts the game from its launcher.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void messageFromInstanceIdOrWithoutExtrasPostsNothing() {
        // A message from "google.com/iid" is ignored even with a title, and so is one with no
        // extras at all.
        deliver(new Intent(RECEIVE).putExtra("from", "google.com/iid").putExtra("title", "Event"));
        deliver(new Intent(RECEIVE));
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void registrationResultsAreLoggedInADebuggableBuild() {
        // isDebug is set directly instead of through LogInit, and the finally block turns it off
        // even when a delivery throws.
        DebugLog.isDebug = true;
        try {
            deliver(new Intent(REGISTRATION).putExtra("registration_id", "reg-1"));
            deliver(new Intent(REGISTRATION).putExtra("unregistered", "reg-1"));
            deliver(new Intent(REGISTRATION).putExtra("error", "ACCOUNT_MISSING"));
        } finally {
            DebugLog.isDebug = false;
        }
        List<String> logged = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GCMIntentService")) {
            logged.add(item.msg);
        }
        // The three registration outcomes are logged under the GCMIntentService tag, in the order
        // delivered.
        assertEquals(List.of("onRegisted registrationId:reg-1", "onUnregistered registrationId:reg-1",
                "onError errorId:ACCOUNT_MISSING"), logged);
    }
}
