/*
 * Stand-in for the app's in-app billing helper (a billing service that can't be had here). No store is
 * reached: setup answers OK and nothing is owned, so every purchase check answers unpaid. Only a test's
 * own call to the static test methods below may change that; main code never calls them.
 */
package com.inapp.billing.util;

import android.content.Context;
import android.content.Intent;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillingHelper {
    private static int setupResponse = BillingResult.OK;
    private static boolean queryFails = false;
    private static final Map<String, Purchase> owned = new LinkedHashMap<String, Purchase>();
    private static final Map<String, SkuDetails> skuDetails = new LinkedHashMap<String, SkuDetails>();

    /** Test only: the response code the next setups answer with (3: billing unavailable). */
    public static void setSetupResponse(int response) {
        setupResponse = response;
    }

    /** Test only: make inventory queries fail. */
    public static void setQueryFails(boolean fails) {
        queryFails = fails;
    }

    /** Test only: the store reports this purchase as owned, with its SKU details. */
    public static void addOwnedPurchase(Purchase purchase, SkuDetails details) {
        owned.put(purchase.getSku(), purchase);
        skuDetails.put(purchase.getSku(), details);
    }

    /** Test only: back to the defaults (setup OK, nothing owned). */
    public static void reset() {
        setupResponse = BillingResult.OK;
        queryFails = false;
        owned.clear();
        skuDetails.clear();
    }

    /** Test only: whether the store still reports this SKU as owned. */
    public static boolean isOwned(String sku) {
        return owned.containsKey(sku);
    }

    /** No store connection to open and no signature to check with the key: nothing is kept. */
    public BillingHelper(Context context, String base64PublicKey) {
    }

    /** The stand-in logs nothing either way. */
    public void enableDebugLogging(boolean enable) {
    }

    public void startSetup(OnSetupFinishedListener listener) {
        listener.onIabSetupFinished(new BillingResult(setupResponse, "Setup finished."));
    }

    public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus, OnQueryInventoryFinishedListener listener) {
        if (queryFails) {
            listener.onQueryInventoryFinished(new BillingResult(BillingResult.ERROR, "Error refreshing inventory."), null);
            return;
        }
        Inventory inventory = new Inventory();
        for (Purchase p : owned.values()) {
            inventory.addPurchase(p);
        }
        if (querySkuDetails) {
            for (Map.Entry<String, SkuDetails> e : skuDetails.entrySet()) {
                if (owned.containsKey(e.getKey()) || (moreSkus != null && moreSkus.contains(e.getKey()))) {
                    inventory.addSkuDetails(e.getKey(), e.getValue());
                }
            }
        }
        listener.onQueryInventoryFinished(new BillingResult(BillingResult.OK, "Inventory refresh successful."), inventory);
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        if (owned.remove(purchase.getSku()) != null) {
            listener.onConsumeFinished(purchase, new BillingResult(BillingResult.OK, "Successful consume of sku " + purchase.getSku()));
        } else {
            listener.onConsumeFinished(purchase, new BillingResult(BillingResult.ITEM_NOT_OWNED, "Item not owned: " + purchase.getSku()));
        }
    }

    /** No purchase flow is ever started here, so no activity result belongs to one. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
