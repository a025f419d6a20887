/*
 * An error with rcd and API name that is raised after the HTTP exchange itself succeeded.
 */
package com.evtato.bgn.sdk.vod.exception;

/**
 * An API answered with a result code other than SUCCESS_RCD.
 */
public class ApiErrorException extends VodException {
    private static final long serialVersionUID = 1L;

    /**
     * Compared as a string, so "00" and "0" differ.
     */
    public static final String SUCCESS_RCD = "00";

    /**
     * The API name comes first in the message: ("12", "init") gives "init: rcd 12".
     */
    public ApiErrorException(String rcd, String api) {
        super(String.format("%s: rcd %s", api, rcd));
    }
}
