/*
 * Installs MultiDex as soon as the base context is attached, and starts the Flurry analytics agent
 * with its logging enabled when the application is created.
 */
package com.galnetra.tolink_www;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.flurry.android.FlurryAgent;

public class MainApplication extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        new FlurryAgent.Builder().withLogEnabled(true)
                .build(this, "FLURRY_API_KEY");
    }
}
