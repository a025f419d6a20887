/*
 * Three separate outcomes per thumbnail: a stored image, a failure with its exception, or an image
 * that was not found, which carries no argument.
 */
package com.evtato.bgn.sdk.vod.api.listener;

import com.evtato.bgn.sdk.vod.api.response.ThumbnailResponseBean;

/**
 * Receives the outcome of each thumbnail of ThumbnailCacheManager; thumbnailOn404 when one is not found.
 */
public interface ThumbnailCacheManagerListener {

    void thumbnailOnResponse(ThumbnailResponseBean bean);

    void thumbnailOnException(Exception e);

    void thumbnailOn404();
}
