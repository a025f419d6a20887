/*
 * Defines a GET request whose only parameter is init_id; the constructor stores the target URI,
 * which is never sent as a parameter, and an unset init_id goes out as an empty string.
 */
package com.evtato.bgn.sdk.vod.api.request;

public class GetSeekbarTnRequestBean extends BaseRequestBean {

    private static final long serialVersionUID = 3235646411377045802L;

    private String init_id;

    /**
     * コンストラクター.
     * @param requestURI   リクエストURI
     */
    public GetSeekbarTnRequestBean(String requestURI) {
        setRequestURI(requestURI);
    }

    public String getInit_id() {
        return init_id;
    }

    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_GET;
    }

    public void setInit_id(String init_id) {
        this.init_id = init_id;
    }
}
