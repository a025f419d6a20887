/*
 * Stand-in for the asset-storage library (com.app.asset.storage), which is not in the project: it
 * names the folder that holds the game's assets for users of the newer asset layout. This one
 * gives the app's external files folder, or its internal files folder when there is no external
 * storage.
 */
package com.app.asset.storage;

import android.content.Context;

import java.io.File;

public class StorageUtil {

    public static File getStorageDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }
}
