/*
 * Describes a POST request carrying the single parameter s, sent as an empty string when never
 * set, with the target URI passed to the constructor.
 */
package com.evtato.bgn.sdk.vod.api.request;

public class SttmvRequestBean extends BaseRequestBean {

    private static final long serialVersionUID = 3235646411377045802L;

    // フィールド名はそのままリクエストパラメータ名になります。
    private String s;

    /**
     * コンストラクター.
     * @param requestURI   リクエストURI
     */
    public SttmvRequestBean(String requestURI) {
        setRequestURI(requestURI);
    }

    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_POST;
    }

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }

}
