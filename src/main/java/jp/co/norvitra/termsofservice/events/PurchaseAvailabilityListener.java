/*
 * Callback contract for being told a purchase is now possible or was cancelled.
 */
package jp.co.norvitra.termsofservice.events;

import java.util.EventListener;

public interface PurchaseAvailabilityListener extends EventListener {
    void onAvailableForPurchase();
    void onCancel();
}
