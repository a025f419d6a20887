/*
 * Holds the fields shared by every response bean that HttpController fills through Gson.
 */
package com.evtato.bgn.sdk.vod.api.response;

import com.evtato.bgn.sdk.vod.api.BaseBean;

/**
 * Base of the response beans: the result code rcd that every API of the service returns.
 */
public class BaseResponseBean implements BaseBean {
    private static final long serialVersionUID = 8266805832103172899L;

    /**
     * Set by Gson through reflection from the JSON key "rcd"; there is no setter, and it stays
     * null when the answer lacks the key.
     */
    private String rcd;

    public String getRcd() {
        return rcd;
    }
}
