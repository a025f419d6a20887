/*
 * Tests SubViewActivity's overlay views as the engine drives them. Text fields and labels are made
 * by CreateTextView, and web views by CreateWebView or CreateWebView_Data, each placed in
 * mMyLayout by left and top margins and a size. The @Before method builds the group, takes its
 * SubViewActivity child and starts recording, so each test sees only the engine calls that follow.
 * field() makes an editable text view at 10,20 sized 200x40 with a 5-character limit; web()
 * fetches a view by id; place() reads back margins and size.
 */
package com.galnetra.tolink_www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galnetra.tolink_www.network.HTTPConnectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** SubViewActivity's overlay views, driven as the engine drives them. */
@RunWith(RobolectricTestRunner.class)
public class OverlayViewsTest {
    ActivityController<ActivityGroupActivity> group;
    SubViewActivity sub;

    @Before
    public void launch() {
        group = Robolectric.buildActivity(ActivityGroupActivity.class).setup();
        sub = (SubViewActivity) group.get().getLocalActivityManager().getActivity("TOS_SubViewActivity");
        EngineLog.record();
    }

    EditText field(int id) {
        // Of these arguments, the test relies on the id, the rectangle 10, 20, 200, 40 and the
        // limit of 5 characters, which cuts "abcdefgh" to "abcde".
        sub.CreateTextView(id, 0, 1, 1, 10, 20, 200, 40, "", "name", null, 5, true);
        return (EditText) sub.mMyLayout.findViewById(id);
    }

    WebView web(int id) {
        // SerchViewItem returns the record kept for the id, and its mView is the view itself.
        return (WebView) sub.SerchViewItem(id).mView;
    }

    static List<Integer> place(View view) {
        // The cast relies on every overlay view sitting in a FrameLayout.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
        return Arrays.asList(lp.leftMargin, lp.topMargin, lp.width, lp.height);
    }

    @Test
    public void textFieldShowsAtItsPlaceAndReportsEditsAndEnter() {
        EditText field = field(3);
        assertEquals(Arrays.asList(10, 20, 200, 40), place(field));
        assertEquals(InputType.TYPE_CLASS_TEXT, field.getInputType());
        assertEquals(Gravity.LEFT, field.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        assertTrue(field.getBackground() instanceof GradientDrawable);

        // The text is cut to 5 characters, and the cut text is what is reported to the engine.
        field.setText("abcdefgh");
        assertEquals("abcde", field.getText().toString());
        assertTrue(EngineLog.saw("TextViewEdit(3, \"abcde\", true)"));
        // Recording starts again, so only the Enter key's report is compared: one TextViewEdit for
        // the down/up pair.
        EngineLog.record();
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals(Arrays.asList("TextViewEdit(3, \"abcde\", true)"), EngineLog.lines());
    }

    @Test
    public void anAtSignShowsTheMessageAndIsTakenBack() {
        EditText field = field(3);
        field.setText("ab");
        // An '@' is rejected: the text goes back to "ab" and an alert with the message is shown.
        field.append("@");
        assertEquals("ab", field.getText().toString());
        assertEquals("The character \"@\" cannot be used.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void textIsSetReadAndRemoved() {
        EditText field = field(3);
        // A label with id 4 and text "label", made through the same method.
        sub.CreateTextView(4, 0, 3, 0, 0, 0, 100, 20, "label", "", null, 0, false);
        TextView label = (TextView) sub.mMyLayout.findViewById(4);
        sub.SetTextViewString(3, "xy");
        assertEquals("xy", sub.GetTextViewString(3));
        // The no-argument form also returns field 3's text here.
        assertEquals("xy", sub.GetTextViewString());
        assertEquals("label", label.getText().toString());
        // Id 99 matches no view, and the text goes to every text view, both the field and the
        // label.
        sub.SetTextViewString(99, "all");
        assertEquals("all", field.getText().toString());
        assertEquals("all", label.getText().toString());

        sub.RemoveTextView(3);
        assertNull(field.getParent());
        assertNull(sub.mMyLayout.findViewById(3));
        // The no-argument form removes the remaining text views, here the label.
        sub.RemoveTextView();
        assertNull(label.getParent());
    }

    @Test
    public void aTouchOutsideHidesTheKeyboard() {
        EditText field = field(3);
        InputMethodManager ime = sub.getSystemService(InputMethodManager.class);
        // The keyboard is shown first, so hiding it can be observed.
        ime.showSoftInput(field, 0);
        assertTrue(shadowOf(ime).isSoftInputVisible());
        // 300,300 lies outside the field, whose right edge is 210 and bottom edge 60, so the group
        // hides the keyboard.
        group.get().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 300, 0));
        assertFalse(shadowOf(ime).isSoftInputVisible());
    }

    @Test
    public void webViewLoadsThePageWithTheHeaders() {
        // The static Authoriz value is sent once as the Authorization header, then cleared to
        // null.
        HTTPConnectActivity.Authoriz = "Bearer t";
        // Extra headers arrive as name and value joined by "#,#", so "X-Key#,#v" becomes X-Key: v.
        sub.CreateWebView(5, "http://127.0.0.1/page", 10, 20, 300, 200, "X-Key#,#v", false);
        assertEquals("http://127.0.0.1/page", shadowOf(web(5)).getLastLoadedUrl());
        assertEquals(Map.of("Authorization", "Bearer t", "X-Key", "v"), shadowOf(web(5)).getLastAdditionalHttpHeaders());
        assertNull(HTTPConnectActivity.Authoriz);
        assertEquals(Arrays.asList(10, 20, 300, 200), place(web(5)));
        // A progress dialog is shown while an http page loads.
        assertNotNull(sub.m_ProgressDlg);

        sub.CreateWebView(6, "font/hiragino_sans_gb_w6.otf", 0, 0, 10, 10, null, false);
        assertEquals("file:///android_asset/Data/font/hiragino_sans_gb_w6.otf", shadowOf(web(6)).getLastLoadedUrl());
        assertEquals(Map.of(), shadowOf(web(6)).getLastAdditionalHttpHeaders());
        sub.CreateWebView(7, "page.html", 0, 0, 10, 10, null, false);
        assertEquals(MainActivity.LocalData_Path + "/_Data/page.html", shadowOf(web(7)).getLastLoadedUrl());

        sub.CreateWebView_Data(8, "<p>hi</p>", 0, 0, 10, 10);
        ShadowWebView.LoadDataWithBaseURL data = shadowOf(web(8)).getLastLoadDataWithBaseURL();
        assertEquals("file://" + MainActivity.LocalDocuments_Path + "/html/", data.baseUrl);
        assertEquals("<p>hi</p>", data.data);
    }

    @Test
    public void webViewIsMovedFadedHiddenTurnedBackAndRemoved() {
        sub.CreateWebView(5, "http://127.0.0.1/gps/index", 10, 20, 300, 200, null, false);
        WebView web = web(5);
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://127.0.0.1/gps/index"); // idle() never ends under the spinner
        // Moving sets the same margins and size as creation does.
        sub.MoveWebView(5, 1, 2, 30, 40);
        assertEquals(Arrays.asList(1, 2, 30, 40), place(web));
        sub.SetViewAlpha(5, 0.5f);
        assertEquals(0.5f, web.getAlpha(), 0);
        sub.SetVisible(5, false);
        assertEquals(View.INVISIBLE, web.getVisibility());
        // Id -1 acts on the whole layout instead of one view.
        sub.SetVisible(-1, false);
        assertEquals(View.INVISIBLE, sub.mMyLayout.getVisibility());

        // On a page other than entry_gash_point, going back sends ("leaveshop", "leaveshop") to
        // the engine; idle runs the posted call.
        sub.BackPrevPage(5);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(EngineLog.saw("sendGashResponse(\"leaveshop\", \"leaveshop\")"));
        // On entry_gash_point, going back instead runs script that replaces the location with
        // "/gps/".
        web.loadUrl("http://127.0.0.1/gps/entry_gash_point");
        sub.BackPrevPage(5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript: window.location.replace(\"/gps/\");", shadowOf(web).getLastLoadedUrl());

        // A dialog is made first to show that RemoveWebView also dismisses it and sets
        // m_ProgressDlg to null.
        sub.CreateLoadingDialog();
        sub.RemoveWebView(5);
        assertNull(web.getParent());
        assertNull(sub.m_ProgressDlg);
    }

    @Test
    public void linksAndPageLoadsGoThroughTheClient() {
        sub.CreateWebView(5, "http://127.0.0.1/shop", 0, 0, 300, 200, null, false);
        WebView web = web(5);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Finishing a page clears the dialog, and starting the next one makes a new one.
        client.onPageFinished(web, "http://127.0.0.1/shop");
        assertNull(sub.m_ProgressDlg);
        client.onPageStarted(web, "https://127.0.0.1/next", null);
        assertNotNull(sub.m_ProgressDlg);

        // An ordinary link is left to the WebView, which gets false, after the engine is told
        // through WebViewSelectLink.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://127.0.0.1/next"));
        assertTrue(EngineLog.saw("WebViewSelectLink(\"https://127.0.0.1/next\", true)"));
        assertFalse(client.shouldOverrideUrlLoading(web, "gash://result=ok&item=3&close"));
        assertTrue(EngineLog.saw("sendGashResponse(\"result\", \"ok\")"));
        assertTrue(EngineLog.saw("sendGashResponse(\"item\", \"3\")"));
        assertTrue(EngineLog.saw("sendGashResponse(\"close\", \"\")"));
        assertNull(web.getParent());
    }

    @Test
    public void paymentLinksAreLoadedOnceWithTheHeadersOnlyOnThePagesHost() {
        sub.CreateWebView(5, "http://127.0.0.1/shop", 0, 0, 300, 200, "X-Key#,#v", false);
        WebView web = web(5);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A URL containing CP_Module on the page's own host is loaded by the client with the
        // page's extra headers, and true stops the WebView from loading it a second time.
        assertTrue(client.shouldOverrideUrlLoading(web, "http://127.0.0.1/CP_Module/pay"));
        assertEquals("http://127.0.0.1/CP_Module/pay", shadowOf(web).getLastLoadedUrl());
        assertEquals(Map.of("X-Key", "v"), shadowOf(web).getLastAdditionalHttpHeaders());
        // On another host the client returns false and loads nothing, so the last loaded URL stays
        // the same.
        assertFalse(client.shouldOverrideUrlLoading(web, "http://other.example/?CP_Module"));
        assertEquals("http://127.0.0.1/CP_Module/pay", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aFieldMadeAgainReportsEachEditOnce() {
        EditText field = field(3);
        // Making field 3 again must not add a second report for the same edit: exactly one
        // TextViewEdit line is expected.
        field(4);
        field(3);
        EngineLog.record();
        field.setText("ab");
        assertEquals(Arrays.asList("TextViewEdit(3, \"ab\", true)"), EngineLog.lines());
    }

    @Test
    public void resumePutsEveryViewBackInItsPlace() {
        EditText field = field(3);
        // Breaks the layout to 1x1, so the check after pause and resume shows the recorded 10, 20,
        // 200, 40 being put back.
        field.setLayoutParams(new FrameLayout.LayoutParams(1, 1));
        group.pause().resume();
        assertEquals(Arrays.asList(10, 20, 200, 40), place(field));
    }
}
