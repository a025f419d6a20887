/*
 * The success callback passes isResume together with the response bean; failures arrive only
 * through sttmvOnException.
 */
package com.evtato.bgn.sdk.vod.api.listener;

import com.evtato.bgn.sdk.vod.api.response.SttmvResponseBean;

/**
 * Receives the result of SttmvTask.
 */
public interface SttmvTaskListener {

    void sttmvOnResponse(SttmvResponseBean bean, boolean isResume);

    void sttmvOnException(Exception e);
}
