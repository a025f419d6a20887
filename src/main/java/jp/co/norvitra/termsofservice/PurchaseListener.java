package jp.co.norvitra.termsofservice;

import jp.co.norvitra.termsofservice.events.PurchaseAvailabilityListener;

/**
 * purchaseCallback is read at call time, so a later checkAgeForPurchase redirects these calls.
 */
final class PurchaseListener implements PurchaseAvailabilityListener {

    @Override
    public void onAvailableForPurchase() {
        // inform that available for purchase
        // NOTE: this is the method inside the crossroad dialog content
        TermsManager.purchaseCallback.onAvailableForPurchase();
    }

    @Override
    public void onCancel() {
        // send cancel callback
        // NOTE: this is the method inside the crossroad dialog content
        TermsManager.purchaseCallback.onCancel();
    }

}
