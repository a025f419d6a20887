/*
 * Gets the play-log response bean, which may carry err_msg, or the exception on failure.
 */
package com.evtato.bgn.sdk.vod.api.listener;

import com.evtato.bgn.sdk.vod.api.response.PutvlResponseBean;

/**
 * Receives the result of PutvlTask.
 */
public interface PutvlTaskListener {

    void putvlOnResponse(PutvlResponseBean bean);

    void putvlOnException(Exception e);
}
