/*
 * Stand-in for the Facebook SDK (a sign-in service that can't be had here): its set-up. The other parts
 * of this stand-in refuse to work before it, as the SDK does.
 */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static Context applicationContext;

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static synchronized void checkInitialized() {
        if (applicationContext == null) {
            // Base type here; the SDK throws FacebookSdkNotInitializedException, its subclass.
            throw new FacebookException("The SDK has not been initialized.");
        }
    }
}
