/*
 * Holds one permission-name string whose prefix matches BuildConfig.APPLICATION_ID.
 */
package com.galnetra.tolink_ww;

public final class GcmPermissions {

    public static final String C2D_MESSAGE_PERMISSION = "com.galnetra.tolink_ww.permission.C2D_MESSAGE";

    public GcmPermissions() {
    }

}
