/*
 * Stand-in for the Facebook SDK's Graph API response (see FacebookSdk).
 */
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {
    private final JSONObject object;
    private final FacebookException error;

    GraphResponse(JSONObject object, FacebookException error) {
        this.object = object;
        this.error = error;
    }

    /** null when the request failed. */
    public JSONObject getJSONObject() {
        return object;
    }

    /** null when the request succeeded. */
    public FacebookException getError() {
        return error;
    }
}
