/*
 * Stand-in for the Facebook SDK's access token (see FacebookSdk): the signed-in user's token. Nobody is
 * signed in unless a login signed in the account that a test set (LoginManager.setAccount).
 */
package com.facebook;

public final class AccessToken {
    private static AccessToken current;

    private final String token;
    private final String userId;

    /**
     * The SDK's constructor also needs an app id and permissions; this needs neither.
     */
    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    /** null while nobody is signed in. */
    public static synchronized AccessToken getCurrentAccessToken() {
        return current;
    }

    public static synchronized void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
