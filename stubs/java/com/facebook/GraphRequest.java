/*
 * Stand-in for the Facebook SDK's Graph API request (see FacebookSdk). No server is reached: it answers
 * from the account that a test set (LoginManager.setAccount), and only to that account's token:
 * GET "me" gives its id and name, DELETE "me/permissions" succeeds. Anything else is an error.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.login.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private final HttpMethod httpMethod;
    private final Callback callback;

    /**
     * The parameters bundle is dropped in this stub, unlike the Facebook SDK, which sends it with
     * the request, so a "fields" parameter changes nothing here.
     */
    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod,
            Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.httpMethod = httpMethod;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, final GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, "me", null, HttpMethod.GET, new Callback() {
            @Override
            public void onCompleted(GraphResponse response) {
                callback.onCompleted(response.getJSONObject(), response);
            }
        });
    }

    /** The callback gets the response on the main thread, after this call returns. */
    public void executeAsync() {
        FacebookSdk.checkInitialized();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                GraphResponse response = answer();
                if (callback != null) {
                    callback.onCompleted(response);
                }
            }
        });
    }

    private GraphResponse answer() {
        String name = LoginManager.accountName(accessToken);
        if (name == null) {
            return new GraphResponse(null, new FacebookException("An active access token must be used."));
        }
        String path = graphPath.startsWith("/") ? graphPath.substring(1) : graphPath;
        try {
            if (path.equals("me") && httpMethod == HttpMethod.GET) {
                return new GraphResponse(new JSONObject().put("id", accessToken.getUserId()).put("name", name), null);
            }
            if (path.equals("me/permissions") && httpMethod == HttpMethod.DELETE) {
                return new GraphResponse(new JSONObject().put("success", true), null);
            }
        } catch (JSONException e) {
            return new GraphResponse(null, new FacebookException(e.toString()));
        }
        return new GraphResponse(null, new FacebookException("Unknown path: " + httpMethod + " /" + path));
    }
}
