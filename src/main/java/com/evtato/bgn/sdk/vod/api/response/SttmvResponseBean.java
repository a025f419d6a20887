/*
 * Holds the two strings of the sttmv response, err_msg and ssrcd, each null until its setter runs;
 * nothing here interprets them.
 */
package com.evtato.bgn.sdk.vod.api.response;

public class SttmvResponseBean extends BaseResponseBean {
    private static final long serialVersionUID = 8266805832103172900L;

    private String err_msg;
    private String ssrcd;

    public String getErr_msg() {
        return err_msg;
    }

    public String getSsrcd() {
        return ssrcd;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }

    public void setSsrcd(String ssrcd) {
        this.ssrcd = ssrcd;
    }
}
