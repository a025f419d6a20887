/*
 * Stand-in for the Facebook SDK's app-events logger (analytics; see com.facebook.FacebookSdk): records and
 * sends nothing.
 */
package com.facebook.appevents;

import android.app.Application;

import com.facebook.FacebookSdk;

public class AppEventsLogger {
    public static void activateApp(Application application) {
        FacebookSdk.checkInitialized();
    }
}
