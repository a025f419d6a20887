/*
 * ThumbnailTask calls exactly one of these three per run, and only when a listener is set; a
 * stored thumbnail's bean carries no data.
 */
package com.evtato.bgn.sdk.vod.api.listener;

import com.evtato.bgn.sdk.vod.api.response.ThumbnailResponseBean;

/**
 * Receives the outcome of each thumbnail of ThumbnailTask; thumbnailOn404 when one is not found.
 */
public interface ThumbnailTaskListener {

    void thumbnailOnResponse(ThumbnailResponseBean bean);

    void thumbnailOnException(Exception e);

    void thumbnailOn404();
}
