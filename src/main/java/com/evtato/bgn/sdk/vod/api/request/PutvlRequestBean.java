/*
 * Describes a POST request with one int, two long and one string parameter. The numbers are boxed
 * during serialization, so fields left at zero are sent as "0", while a value equal to
 * Integer.MIN_VALUE is left out of the map.
 */
package com.evtato.bgn.sdk.vod.api.request;

public class PutvlRequestBean extends BaseRequestBean {
    private static final long serialVersionUID = 3235646411377045802L;

    // フィールド名はそのままリクエストパラメータ名になります。
    private int    c;
    private long   k;
    private long   p;
    private String s;

    /**
     * コンストラクター.
     * @param requestURI   リクエストURI
     */
    public PutvlRequestBean(String requestURI) {
        setRequestURI(requestURI);
    }

    public int getC() {
        return c;
    }

    public long getK() {
        return k;
    }

    public long getP() {
        return p;
    }

    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_POST;
    }

    public String getS() {
        return s;
    }

    public void setC(int c) {
        this.c = c;
    }

    public void setK(long k) {
        this.k = k;
    }

    public void setP(long p) {
        this.p = p;
    }

    public void setS(String s) {
        this.s = s;
    }
}
