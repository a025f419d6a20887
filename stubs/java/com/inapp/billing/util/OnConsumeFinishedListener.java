/* Stand-in for a billing helper callback (see BillingHelper). */
package com.inapp.billing.util;

public interface OnConsumeFinishedListener {
    void onConsumeFinished(Purchase purchase, BillingResult result);
}
