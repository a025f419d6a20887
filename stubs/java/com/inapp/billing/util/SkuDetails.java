/* Stand-in for the billing helper's SKU details: price in micro-units and currency (see BillingHelper). */
package com.inapp.billing.util;

public class SkuDetails {
    private final long priceAmountMicros;
    private final String priceCurrencyCode;

    public SkuDetails(long priceAmountMicros, String priceCurrencyCode) {
        this.priceAmountMicros = priceAmountMicros;
        this.priceCurrencyCode = priceCurrencyCode;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }
}
