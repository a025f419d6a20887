/*
 * Builds a POST request in which five string fields become parameters of the same name and an
 * optional map carries one X-API-KEY header, handed out through the getRequestHeader override.
 */
package com.evtato.bgn.sdk.vod.api.request;

import java.util.HashMap;

/**
 * 再生履歴API パラメータデータクラス.
 */
public class VwHstryRequestBean extends BaseRequestBean {

    private static final long serialVersionUID = 3235646411377045812L;

    private String mv_id;
    private String count;
    private String sort_date;
    private String user_id;
    private String ss_id;

    /**
     * The name must stay requestHeader: a HashMap is neither a Collection nor an array, so under
     * any other name serializeObject would send its toString as a parameter.
     */
    private HashMap<String, String> requestHeader;

    /**
     * コンストラクター.
     * @param requestURI   リクエストURI
     * @param apiKey       X-API-KEY ヘッダの値（nullの場合はヘッダなし）
     */
    public VwHstryRequestBean(String requestURI, String apiKey) {
        setRequestURI(requestURI);

        // With a null key the map stays null, matching the base default of no headers.
        if (apiKey != null) {
            requestHeader = new HashMap<String, String>();
            requestHeader.put("X-API-KEY", apiKey);
        }
    }

    public String getCount() {
        return count;
    }

    public String getMv_id() {
        return mv_id;
    }

    public HashMap<String, String> getRequestHeader() {
        return requestHeader;
    }

    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_POST;
    }

    public String getSort_date() {
        return sort_date;
    }

    public String getSs_id() {
        return ss_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setMv_id(String mv_id) {
        this.mv_id = mv_id;
    }

    public void setSort_date(String sort_date) {
        this.sort_date = sort_date;
    }

    public void setSs_id(String ss_id) {
        this.ss_id = ss_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
