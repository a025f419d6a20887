/*
 * Reports whether permission revocation succeeded to the native side.
 */
package com.galnetra.tolink_www;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

/**
 * Result of RevokeAllPermissions: success when the DELETE /me/permissions response has no error.
 */
class RevokeCallback implements GraphRequest.Callback {
    @Override
    public void onCompleted(GraphResponse response) {
        // revokeInvokeKlass is read when the response arrives, not when the request was made.
        FacebookManager.FacebookRevokeCallback(response.getError() == null, FacebookManager.revokeInvokeKlass);
    }
}
