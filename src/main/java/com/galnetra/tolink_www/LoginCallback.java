/*
 * Turns the login result into a profile request or a failure report. Success starts an
 * asynchronous "me" Graph request whose callback receives this object.
 */
package com.galnetra.tolink_www;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;

/**
 * Result of Login. A signed-in user's profile ("me") is asked for next, and ProfileCallback reports
 * to native code; a cancelled or failed login reports failure with the same loginInvokeKlass.
 */
class LoginCallback implements FacebookCallback<LoginResult> {
    @Override
    public void onSuccess(LoginResult result) {
        // executeAsync returns at once; ProfileCallback finishes the flow later.
        GraphRequest.newMeRequest(result.getAccessToken(), new ProfileCallback(this)).executeAsync();
    }

    @Override
    public void onCancel() {
        // Cancelling reports false, the same as an error, so native code cannot tell the two
        // apart.
        FacebookManager.FacebookLoginCallback(false, FacebookManager.loginInvokeKlass);
    }

    @Override
    public void onError(FacebookException error) {
        // The FacebookException is not passed on; only false is reported.
        FacebookManager.FacebookLoginCallback(false, FacebookManager.loginInvokeKlass);
    }
}
