/*
 * Has no fields of its own; ThumbnailTask builds it directly, so its rcd stays null.
 */
package com.evtato.bgn.sdk.vod.api.response;

/**
 * Result of one seek-bar thumbnail stored in the cache.
 */
public class ThumbnailResponseBean extends BaseResponseBean {
    private static final long serialVersionUID = 8266805832103172903L;
}
