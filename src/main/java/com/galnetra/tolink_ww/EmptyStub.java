/*
 * A final class with no fields, methods or declared constructor.
 */
package com.galnetra.tolink_ww;

public final class EmptyStub {
}
