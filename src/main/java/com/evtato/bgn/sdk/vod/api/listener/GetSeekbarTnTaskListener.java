/*
 * Gets the seek-bar thumbnail response bean on success; any failure arrives through
 * getSeekbarTnOnException instead.
 */
package com.evtato.bgn.sdk.vod.api.listener;

import com.evtato.bgn.sdk.vod.api.response.GetSeekbarTnResponseBean;

/**
 * Receives the result of GetSeekbarTnTask.
 */
public interface GetSeekbarTnTaskListener {

    void getSeekbarTnOnResponse(GetSeekbarTnResponseBean bean);

    void getSeekbarTnOnException(Exception e);
}
