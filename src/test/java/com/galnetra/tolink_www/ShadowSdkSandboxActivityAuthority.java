/*
 * A Robolectric shadow of the hidden SdkSandboxActivityAuthority class that answers false for
 * every intent, so child activities start on the ordinary path.
 */
package com.galnetra.tolink_www;

import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part: under Robolectric at SDK 35, ActivityThread asks this class with a null
 * context whenever LocalActivityManager starts a child activity. No intent here is for an SDK sandbox.
 */
@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
public class ShadowSdkSandboxActivityAuthority {

    @Implementation
    protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
        // Reads neither argument, so a null context does no harm.
        return false;
    }
}
