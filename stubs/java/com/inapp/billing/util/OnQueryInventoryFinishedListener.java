/* Stand-in for a billing helper callback (see BillingHelper). */
package com.inapp.billing.util;

public interface OnQueryInventoryFinishedListener {
    void onQueryInventoryFinished(BillingResult result, Inventory inventory);
}
