/*
 * Describes a POST request with seven string fields, each sent as a parameter of the same name;
 * any field left unset goes out as an empty string, since the base class maps null to empty.
 */
package com.evtato.bgn.sdk.vod.api.request;

public class InitRequestBean extends BaseRequestBean {

    private static final long serialVersionUID = 3235646411377045802L;

    // フィールド名はそのままリクエストパラメータ名になります。
    private String a;
    /**
     * Being a String, this value is sent exactly as set and never meets the Integer.MIN_VALUE
     * check applied to numbers.
     */
    private String bw_value;
    private String c;
    private String d;
    private String e;
    private String o;
    private String s;

    /**
     * コンストラクター.
     * @param requestURI   リクエストURI
     */
    public InitRequestBean(String requestURI) {
        // The URI is kept apart from the parameters.
        setRequestURI(requestURI);
    }

    public String getA() {
        return a;
    }

    public String getBw_value() {
        return bw_value;
    }

    public String getC() {
        return c;
    }

    public String getD() {
        return d;
    }

    public String getE() {
        return e;
    }

    public String getO() {
        return o;
    }

    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_POST;
    }

    public String getS() {
        return s;
    }

    public void setA(String a) {
        this.a = a;
    }

    public void setBw_value(String bw_value) {
        this.bw_value = bw_value;
    }

    public void setC(String c) {
        this.c = c;
    }

    public void setD(String d) {
        this.d = d;
    }

    public void setE(String e) {
        this.e = e;
    }

    public void setO(String o) {
        this.o = o;
    }

    public void setS(String s) {
        this.s = s;
    }
}
