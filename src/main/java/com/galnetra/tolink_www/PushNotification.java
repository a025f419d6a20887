/*
 * Another GCM intent service, whose callbacks only write a log line under the "GCMIntentService"
 * tag; incoming messages are logged but neither shown nor processed.
 */
package com.galnetra.tolink_www;

import android.content.Context;
import android.content.Intent;

import com.google.android.gcm.GCMBaseIntentService;

/**
 * PushNotification.java
 */
public class PushNotification extends GCMBaseIntentService {

    private static final String TAG = "GCMIntentService";

    /**
     * コンストラクタ
     */
    public PushNotification() {
        super("SENDER_ID");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onDeletedMessages(Context context, int total) {
        // The count of deleted messages is not written to the log.
        DebugLog.i(TAG, "Received deleted messages notification");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onError(Context context, String errorId) {
        DebugLog.i(TAG, "Received error: " + errorId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onMessage(Context context, Intent intent) {
        DebugLog.i(TAG, "Received message");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean onRecoverableError(Context context, String errorId) {
        DebugLog.i(TAG, "Received recoverable error: " + errorId);
        // After logging, the retry decision is left to the base class by returning its result.
        return super.onRecoverableError(context, errorId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onRegistered(Context context, String registrationId) {
        // The registration id is logged in full.
        DebugLog.i(TAG, "Device registered: regId = "+registrationId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onUnregistered(Context context, String registrationId) {
        DebugLog.i(TAG, "Device unregistered");
    }

}
