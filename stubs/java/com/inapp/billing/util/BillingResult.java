/* Stand-in for the billing helper's result (see BillingHelper). */
package com.inapp.billing.util;

public class BillingResult {
    public static final int OK = 0;
    public static final int BILLING_UNAVAILABLE = 3;
    public static final int ERROR = 6;
    public static final int ITEM_NOT_OWNED = 8;

    private final int response;
    private final String message;

    public BillingResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public int getResponse() {
        return response;
    }

    public boolean isFailure() {
        return response != OK;
    }

    @Override
    public String toString() {
        return "BillingResult: " + message + " (response: " + response + ")";
    }
}
