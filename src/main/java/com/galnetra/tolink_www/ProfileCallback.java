/*
 * Finishes a Facebook login when the profile request returns. The response's name field goes into
 * FacebookManager.userName, and success is reported to native code with the stored login handle.
 */
package com.galnetra.tolink_www;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONException;
import org.json.JSONObject;

class ProfileCallback implements GraphRequest.GraphJSONObjectCallback {
    final LoginCallback loginCallback;

    ProfileCallback(LoginCallback callback){
        loginCallback = callback;
    }

    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        try {
            JSONObject res = response.getJSONObject();
            // A null JSON body, or a missing name that makes getString throw, reports failure with
            // the same handle.
            if (res != null) {
                FacebookManager.userName = res.getString("name");
                FacebookManager.FacebookLoginCallback(true, FacebookManager.loginInvokeKlass);
            } else {
                FacebookManager.FacebookLoginCallback(false, FacebookManager.loginInvokeKlass);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            FacebookManager.FacebookLoginCallback(false, FacebookManager.loginInvokeKlass);
        }
    }
}
