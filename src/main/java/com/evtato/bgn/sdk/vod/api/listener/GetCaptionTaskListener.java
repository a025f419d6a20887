/*
 * A callback pair that gets the caption response on success, or the exception that ended the
 * request.
 */
package com.evtato.bgn.sdk.vod.api.listener;

import com.evtato.bgn.sdk.vod.api.response.CaptionResponseBean;

/**
 * Receives the result of GetCaptionTask.
 */
public interface GetCaptionTaskListener {

    void getCaptionTaskOnResponse(CaptionResponseBean bean);

    void getCaptionTaskOnException(Exception e);
}
