/*
 * VwHstryTask calls VwHstryOnException both for thrown errors and for API answers it rejects.
 */
package com.evtato.bgn.sdk.vod.api.listener;

import com.evtato.bgn.sdk.vod.api.response.VwHstryResponseBean;

/**
 * Receives the result of VwHstryTask.
 */
public interface VwHstryTaskListener {

    /**
     * Called only with a bean whose returnCode is 0 and whose data is non-null.
     */
    void VwHstryOnResponse(VwHstryResponseBean bean);

    void VwHstryOnException(Exception e);
}
