/*
 * Delivers the country code as a plain string, or the exception that prevented fetching it.
 */
package com.evtato.bgn.sdk.vod.api.listener;

/**
 * Receives the result of GetCntryCdTask.
 */
public interface GetCntryCdTaskListener {

    void getCntryCdOnResponse(String cntryCd);

    void getCntryCdOnException(Exception e);
}
