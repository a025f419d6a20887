/*
 * Static bridge between native code and the Facebook SDK. Login and RevokeAllPermissions store the
 * native handle they are given and start the SDK operation asynchronously. The result handlers
 * read that stored handle back when the response arrives, as ProfileCallback does for login.
 */
package com.galnetra.tolink_www;

import android.app.Application;
import android.content.Context;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;

import java.util.Arrays;

public class FacebookManager {
    private static CallbackManager callbackManager;

    /**
     * Only the latest handle is kept, so a second Login before the first completes overwrites it.
     */
    static long loginInvokeKlass;
    static long revokeInvokeKlass;

    static String userName = "";

    public static void Initialize(Application mainApplication, Context mainContext) {
        FacebookSdk.sdkInitialize(mainContext);
        AppEventsLogger.activateApp(mainApplication);
    }

    public static boolean IsAvailable() {
        return true;
    }

    /**
     * These getters read the SDK's current access token, so they need a completed login.
     */
    public static String GetAccountId() {
        return AccessToken.getCurrentAccessToken().getUserId();
    }

    public static String GetCurrentAccessToken() {
        return AccessToken.getCurrentAccessToken().getToken();
    }

    public static String GetUserName() {
        return userName;
    }

    /**
     * SetCallbackManager must be called first, because the login callback is registered on that
     * manager. Any existing session is logged out before public_profile is requested, so each
     * login starts fresh.
     */
    public static void Login(long i_InvokeKlass) {
        loginInvokeKlass = i_InvokeKlass;

        LoginManager.getInstance().registerCallback(callbackManager, new LoginCallback());

        Logout();

        LoginManager.getInstance().logInWithReadPermissions(MainActivity.getInstance(), Arrays.asList("public_profile"));
    }

    public static void Logout() {
        LoginManager.getInstance().logOut();
    }

    public static void RevokeAllPermissions(long i_InvokeKlass) {
        revokeInvokeKlass = i_InvokeKlass;

        GraphRequest request = new GraphRequest(
                AccessToken.getCurrentAccessToken(),
                "/me/permissions",
                null,
                HttpMethod.DELETE,
                new RevokeCallback());

        request.executeAsync();
    }

    public static void SetCallbackManager(CallbackManager manager) {
        callbackManager = manager;
    }

    static native void FacebookLoginCallback(boolean succeeded, long invokeKlass);
    static native void FacebookRevokeCallback(boolean succeeded, long invokeKlass);
}
