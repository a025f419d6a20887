package com.evtato.bgn.sdk.vod.api;

import java.io.Serializable;

/**
 * Common type of the request and response beans.
 */
public interface BaseBean extends Serializable {
}
