/* Stand-in for a billing helper callback (see BillingHelper). */
package com.inapp.billing.util;

public interface OnSetupFinishedListener {
    void onIabSetupFinished(BillingResult result);
}
