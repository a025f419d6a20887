/*
 * Gets the init response bean on success, or the exception raised while initialising.
 */
package com.evtato.bgn.sdk.vod.api.listener;

import com.evtato.bgn.sdk.vod.api.response.InitResponseBean;

/**
 * Receives the result of InitTask.
 */
public interface InitTaskListener {

    void initOnResponse(InitResponseBean bean);

    void initOnException(Exception e);
}
