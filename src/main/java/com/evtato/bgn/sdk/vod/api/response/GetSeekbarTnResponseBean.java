/*
 * Holds a body whose map links string keys to entries that each carry one URL string. It only
 * stores references, so the body, the map and each URL stay null until set.
 */
package com.evtato.bgn.sdk.vod.api.response;

import java.util.Map;

/**
 * シークサムネイルの情報を取得.
 */
public class GetSeekbarTnResponseBean extends BaseResponseBean {
    private static final long serialVersionUID = 8266805832103172901L;

    public static class SqnscnsAttr {

        private String sqnscn_url;

        public String getSqnscn_url() {
            return sqnscn_url;
        }

        public void setSqnscn_url(String sqnscn_url) {
            this.sqnscn_url = sqnscn_url;
        }
    }

    public static class BodyAttr {
        /**
         * No rule is placed on the key format; lookups must use keys exactly as they were stored.
         */
        private Map<String, SqnscnsAttr> sqnscns;

        /**
         * getter.
         * 
         * @return thumbnail url
         */
        public Map<String, SqnscnsAttr> getSqnscns() {
            return sqnscns;
        }

        /**
         * setter.
         * 
         * @param sqnscns thumbnail url
         */
        public void setSqnscns(Map<String, SqnscnsAttr> sqnscns) {
            this.sqnscns = sqnscns;
        }
    }

    private BodyAttr body;

    /**
     * getter.
     * 
     * @return body代表変数
     */
    public BodyAttr getBody() {
        return body;
    }

    /**
     * setter.
     * 
     * @param body body代表変数
     */
    public void setBody(BodyAttr body) {
        this.body = body;
    }
}
