/*
 * Stand-in for the Facebook SDK's Graph request methods (see FacebookSdk).
 */
package com.facebook;

/**
 * Only GET and DELETE here; the SDK's HttpMethod also has POST.
 */
public enum HttpMethod {
    GET,
    DELETE
}
