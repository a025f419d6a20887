/*
 * Runs the consent dialog of TermsManager through TermsHostActivity, so building a host is what
 * brings the dialog up. The static helpers, shared with AgeCheckTest, fetch the newest dialog,
 * find views by resource name, and click then drain the main looper so dismissals and callbacks
 * have run before each assertion. Tests cover consent stored against a server version, declining,
 * refetching that version from a local HTTP server, the web pages, and theme, images and text
 * colour.
 */
package jp.co.norvitra.termsofservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class TermsManagerTest {

    /**
     * The settings are statics that outlive a test, so every test here and in AgeCheckTest starts
     * from light mode, the plain dialog theme and no images.
     */
    @Before
    public void defaults() {
        TermsManager.resetState();
        TermsManager.setTextColorMode(TermsManager.MODE_LIGHT);
        TermsManager.themeResId = android.R.style.Theme_Dialog;
        TermsManager.headerImageId = 0;
        TermsManager.imageIds = null;
    }

    static TermsHostActivity host() {
        // setup() runs onCreate: the dialog shows, or with consent stored onAgreeToTerms is called
        // at once.
        return Robolectric.buildActivity(TermsHostActivity.class).setup().get();
    }

    static Dialog shown() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Fails if the newest dialog was already dismissed; with no dialog ever shown, d is null
        // and this throws.
        assertTrue(d.isShowing());
        return d;
    }

    static void click(View v) {
        v.performClick();
        // Clicks can post work to the main looper; idling runs it before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Dialog d, int which) {
        // Only for AlertDialogs; which is one of the DialogInterface button constants.
        click(((AlertDialog) d).getButton(which));
    }

    static <T extends View> T view(Dialog d, String name) {
        // Ids are resolved by name at run time, and the unchecked cast lets callers assign the
        // result to any View type.
        return d.findViewById(TermsUtil.getResourceId(d.getContext(), "id", name));
    }

    @Test
    public void agreeingStoresConsentAndLaterChecksPassAtOnce() {
        // Agreeing records the server version known at that moment, here 5.
        TermsPreferences.setServerVersion(RuntimeEnvironment.getApplication(), 5);
        TermsHostActivity first = host();
        Dialog terms = shown();
        assertFalse(first.agreed);
        click(terms, DialogInterface.BUTTON_POSITIVE);
        assertTrue(first.agreed);
        assertFalse(terms.isShowing());
        assertTrue(TermsPreferences.getConsentFlag(first));
        assertEquals(5, TermsPreferences.getConsentVersion(first));

        TermsHostActivity second = host();
        assertTrue(second.agreed);
        // No dialog was built for the second host: the newest is still the first one.
        assertSame(terms, ShadowDialog.getLatestDialog());

        TermsManager.clearConsent(second);
        assertFalse(host().agreed);
        assertNotSame(terms, shown());
    }

    @Test
    public void decliningOrBackingOutStoresNothing() {
        TermsHostActivity declining = host();
        click(shown(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(declining.isFinishing());

        TermsHostActivity backing = host();
        shown().cancel();
        // Cancelling posts its callback, so the looper is idled before checking the host.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(backing.isFinishing());
        assertFalse(TermsPreferences.getConsentFlag(backing));
    }

    @Test
    public void aHigherServerVersionAsksForConsentAgain() throws Exception {
        // A one-element array so the handler lambda can serve a new body between fetches.
        String[] body = {"2"};
        // Port 0 takes any free port; the URL below reads the chosen one back.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/tos/version", ex -> {
            byte[] b = body[0].getBytes();
            ex.sendResponseHeaders(200, b.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(b);
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/tos/version";
            Activity activity = host();
            click(shown(), DialogInterface.BUTTON_POSITIVE);

            TermsManager.fetchServerVersion(activity, url);
            waitFor(() -> TermsPreferences.getServerVersion(activity) == 2);
            // After the version becomes 2 the test expects the consent version to follow it and a
            // new host to pass with no dialog.
            assertEquals(2, TermsPreferences.getConsentVersion(activity));
            assertTrue(TermsManager.isTosUpToDate(activity));
            assertTrue(host().agreed);

            body[0] = "3";
            // A higher version sets the update flag; markTosRead makes isTosUpToDate true again,
            // yet a new host must still agree, after which the consent version is 3 and the flag
            // clear.
            TermsManager.fetchServerVersion(activity, url);
            waitFor(() -> TermsPreferences.getUpdateFlag(activity));
            assertEquals(3, TermsPreferences.getServerVersion(activity));
            assertFalse(TermsManager.isTosUpToDate(activity));
            TermsManager.markTosRead(activity);
            assertTrue(TermsManager.isTosUpToDate(activity));

            TermsHostActivity again = host();
            assertFalse(again.agreed);
            click(shown(), DialogInterface.BUTTON_POSITIVE);
            assertEquals(3, TermsPreferences.getConsentVersion(activity));
            assertFalse(TermsPreferences.getUpdateFlag(activity));
        } finally {
            server.stop(0);
        }
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds of 50 ms, about five seconds, idling the main looper each round so
        // results posted there land; the last assert fails on timeout.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void theLinksOpenTheTermsAndPrivacyPages() {
        host();
        Dialog terms = shown();
        // Each link opens a web view dialog on top, and the terms dialog stays open beneath.
        click(view(terms, "btnLaunchTerms"));
        assertEquals(TermsHostActivity.TERMS_URL, shadowOf((WebView) view(shown(), "webView")).getLastLoadedUrl());

        click(view(terms, "btnLaunchPrivacy"));
        // The privacy address is a string resource looked up by name.
        assertEquals(terms.getContext().getString(TermsUtil.getResourceId(terms.getContext(), "string", "com_nbgi_bngterms_privacy_url")),
                shadowOf((WebView) view(shown(), "webView")).getLastLoadedUrl());
        assertTrue(terms.isShowing());
    }

    @Test
    public void aWebPageThatFailsShowsTheErrorPage() {
        Activity activity = host();
        TermsManager.showWebPage(activity, "https://example.com/missing.html");
        Dialog page = shown();
        WebView web = view(page, "webView");
        assertEquals("https://example.com/missing.html", shadowOf(web).getLastLoadedUrl());

        // The failure is raised by calling the client directly; it then loads ERROR_PAGE_URL in
        // the same web view.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "unreachable", "https://example.com/missing.html");
        assertEquals(TermsManager.ERROR_PAGE_URL, shadowOf(web).getLastLoadedUrl());
        click(page, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(page.isShowing());
    }

    @Test
    public void theLoadingDialogShowsProgress() {
        TermsManager.showLoadingDialog(host());
        // android.R.id.custom is the AlertDialog frame holding a custom view; its first child must
        // be the progress bar.
        assertTrue(((ViewGroup) shown().findViewById(android.R.id.custom)).getChildAt(0) instanceof ProgressBar);
    }

    @Test
    public void themeImagesAndTextColourReachTheDialog() {
        Activity activity = host();
        TermsManager.setTheme(activity, TermsManager.MODE_DARK);
        assertEquals(TermsUtil.getResourceId(activity, "style", "TermsThemeBlack"), TermsManager.themeResId);
        // Colour values declared as drawables stand in for the host's images.
        TermsManager.setImages(activity, new String[]{"TermsTheme_InnerTextColor", "TermsTheme_InnerTextColor", "TermsThemeBlack_InnerTextColor"});
        TermsHostActivity custom = host();
        Dialog terms = shown();
        // The given drawables appear as the header image and as the agree view's background.
        assertTrue(((ImageView) view(terms, "imgHeader")).getDrawable() instanceof ColorDrawable);
        // After setTheme(MODE_DARK) the link text is opaque black; after resetState and MODE_LIGHT
        // below, opaque white.
        assertEquals(0xff000000, ((TextView) view(terms, "btnLaunchTerms")).getCurrentTextColor());
        View agree = view(terms, "btnPositive");
        assertEquals(0xff000000, ((ColorDrawable) agree.getBackground()).getColor());
        click(agree);
        assertTrue(custom.agreed);
        assertFalse(terms.isShowing());

        TermsManager.clearConsent(activity);
        TermsManager.resetState();
        TermsManager.setTextColorMode(TermsManager.MODE_LIGHT);
        host();
        // Without images the agree view is hidden, leaving the dialog's own positive button, as in
        // the other tests.
        assertEquals(View.GONE, view(shown(), "btnPositive").getVisibility());
        assertEquals(0xffffffff, ((TextView) view(shown(), "btnLaunchTerms")).getCurrentTextColor());
    }
}
