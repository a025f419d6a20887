/*
 * Exercises how UtilPurchaseActivity restores an unfinished purchase, with the activity taken as a
 * child of an ActivityGroupActivity built fresh for each test. BillingHelper supplies the owned
 * purchases and the setup and query outcomes, and EngineLog records the engine calls that follow.
 * A run of getInventry either sends the remaining receipt to the game server or ends the check
 * with checkUtilRemainReceiptEnd(), and ended() requires the recorded log to hold exactly that one
 * call.
 */
package com.galnetra.tolink_www.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import com.appsflyer.AppsFlyerLib;
import com.galnetra.tolink_www.ActivityGroupActivity;
import com.galnetra.tolink_www.EngineLog;
import com.galnetra.tolink_www.MainActivity;
import com.inapp.billing.util.BillingHelper;
import com.inapp.billing.util.Purchase;
import com.inapp.billing.util.SkuDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

/** The engine's restore of an unfinished purchase, through the child the start brings up. */
@RunWith(RobolectricTestRunner.class)
public class UtilPurchaseActivityTest {
    private static final String END = "checkUtilRemainReceiptEnd()";
    private static final String JSON = "{\"orderId\":\"GPA.1\",\"productId\":\"gem_100\"}";
    private UtilPurchaseActivity upa;

    @Before
    public void start() {
        // Reset comes before the group is set up, so no owned purchase or failure setting from an
        // earlier test reaches this one.
        BillingHelper.reset();
        ActivityGroupActivity group = Robolectric.buildActivity(ActivityGroupActivity.class).setup().get();
        upa = (UtilPurchaseActivity) group.getLocalActivityManager().getActivity("TOS_UtilPurchaseActivity");
        // Recording starts only after setup, so whatever the group's start sent to the engine is
        // not in the log that ended() checks.
        EngineLog.record();
    }

    private void own() throws Exception {
        // The price 1990000 comes back as "1.99" in the sent receipt and as revenue 1.99f, so it
        // is read as millionths of the currency unit.
        BillingHelper.addOwnedPurchase(new Purchase("inapp", JSON, "sig"), new SkuDetails(1990000, "USD"));
    }

    /** The run ended in exactly this one engine call. */
    private static void ended(String call) {
        // The list prints as "[a]" for one entry; a second call would give "[a, b]" and fail the
        // match.
        assertEquals("[" + call + "]", EngineLog.lines().toString());
    }

    @Test
    public void ownedPurchaseIsConsumedAndSentUntilDeleted() throws Exception {
        own();
        upa.execute("getInventry", 0);
        String sent = "sendRemainReceiptToGameserver(\"" + JSON + "\", \"GPA.1\", \"1.99\", \"USD\", \""
                + MainActivity.getInstance().getCountryCode() + "\", \"sig\")";
        ended(sent);
        assertFalse(BillingHelper.isOwned("gem_100"));

        // The purchase is no longer owned, yet the saved receipt is sent again on the next check.
        EngineLog.record();
        upa.getInventry();
        ended(sent);

        // The saved receipt is kept until the engine asks for it to be deleted; only then does the
        // check end with nothing sent.
        upa.execute("deleteReceipt", 0);
        EngineLog.record();
        upa.getInventry();
        ended(END);
    }

    @Test
    public void appsFlyerGetsTheSavedPriceAndCurrency() throws Exception {
        own();
        upa.getInventry();
        upa.sendAppsflyer();
        // The event of interest is the last one AppsFlyer recorded.
        Map<String, Object> e = AppsFlyerLib.getInstance().events.get(AppsFlyerLib.getInstance().events.size() - 1);
        assertEquals("af_purchase", e.get("eventName"));
        assertEquals(1.99f, e.get("af_revenue"));
        assertEquals("USD", e.get("af_currency"));
        assertEquals("gem_100", e.get("af_content_id"));
    }

    @Test
    public void nothingOwnedSetupUnavailableOrFailedQueryEndTheCheck() {
        upa.getInventry();
        ended(END);

        // With setup answering 3, the check ends at once, just as when nothing is owned.
        BillingHelper.setSetupResponse(3);
        EngineLog.record();
        upa.getInventry();
        ended(END);

        // The reset clears the setup answer, so this case tests only the failed query.
        BillingHelper.reset();
        BillingHelper.setQueryFails(true);
        EngineLog.record();
        upa.getInventry();
        shadowOf(Looper.getMainLooper()).idle();
        // A failed query shows a dialog first and tells the engine nothing until that dialog is
        // dismissed.
        assertTrue(EngineLog.lines().isEmpty());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ended(END);
    }
}
