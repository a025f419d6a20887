/*
 * Adds the play log's error message to the shared rcd.
 */
package com.evtato.bgn.sdk.vod.api.response;

/**
 * Response of the play log (putvl).
 */
public class PutvlResponseBean extends BaseResponseBean {
    private static final long serialVersionUID = 8266805832103172902L;

    /**
     * The snake_case name matches the JSON key, so Gson binds it without any mapping.
     */
    private String err_msg;

    public String getErr_msg() {
        return err_msg;
    }
}
