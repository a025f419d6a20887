/*
 * An unchecked exception, so HttpController can throw it through any caller without declarations,
 * and the tasks catch it as a plain Exception.
 */
package com.evtato.bgn.sdk.vod.exception;

/**
 * Failure of a VOD SDK call (network, HTTP status, response that cannot be read).
 */
public class VodException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public VodException(String message) {
        super(message);
    }

    /**
     * Keeps the original failure as the cause, which the tasks log through AppLog.
     */
    public VodException(String message, Throwable cause) {
        super(message, cause);
    }
}
