/*
 * Drives the age check that TermsManager runs before a purchase, reusing the click, shown and view
 * helpers of TermsManagerTest. Each test starts from those defaults and the real date, calls
 * checkAgeForPurchase with a listener that appends its answers to a string, then walks the intro,
 * birthday input, confirmation, error and minors' dialogs and checks what was stored and which
 * answers came. Birthdays and the current date are yyyyMMdd numbers, so subtracting 10000 moves
 * one year back to the same day.
 */
package jp.co.norvitra.termsofservice;

import static jp.co.norvitra.termsofservice.TermsManagerTest.click;
import static jp.co.norvitra.termsofservice.TermsManagerTest.shown;
import static jp.co.norvitra.termsofservice.TermsManagerTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import jp.co.norvitra.termsofservice.events.PurchaseAvailabilityListener;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;

@RunWith(RobolectricTestRunner.class)
public class AgeCheckTest {

    /**
     * Each listener call appends a word and a space, so the order and count of answers compare as
     * one string; an empty string means no answer came.
     */
    final StringBuilder answers = new StringBuilder();
    final PurchaseAvailabilityListener listener = new PurchaseAvailabilityListener() {
        public void onAvailableForPurchase() {
            answers.append("available ");
        }

        public void onCancel() {
            answers.append("cancel ");
        }
    };
    Activity activity;
    final long today = TermsUtil.getCurrentDate();

    @Before
    public void setUp() {
        // TermsManager keeps its settings in statics, so the other test class's defaults are
        // reapplied before each test, and the date override is zeroed so the real date counts.
        new TermsManagerTest().defaults();
        TermsManager.currentDateOverride = 0;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Only fills the three fields of the dialog now showing; the caller presses the button that
     * submits them.
     */
    void enter(String year, String month, String day) {
        Dialog input = shown();
        ((EditText) view(input, "editYear")).setText(year);
        ((EditText) view(input, "editMonth")).setText(month);
        ((EditText) view(input, "editDay")).setText(day);
    }

    @Test
    public void anAdultsStoredBirthdayPassesAtOnce() {
        // today - 300000 is the same day 30 years back, so the age is exactly 30 and the purchase
        // is allowed with no dialog.
        TermsPreferences.saveBirthday(activity, "", today - 300000);
        assertEquals(30, TermsManager.getAge(activity));
        TermsManager.checkAgeForPurchase(activity, listener);
        assertEquals("available ", answers.toString());
        assertNull(ShadowDialog.getLatestDialog());

        // Moving the current date 11 years back makes the same birthday give 30 - 11 = 19.
        TermsManager.setCurrentDate(activity, today - 110000);
        assertEquals(19, TermsManager.getAge(activity));
        TermsManager.setCurrentDate(activity, 0);
        TermsManager.clearBirthday(activity);
        assertTrue(TermsManager.getAge(activity) < 0);
        // With no birthday the listener is not called again, as the unchanged string shows; the
        // intro dialog opens instead.
        TermsManager.checkAgeForPurchase(activity, listener);
        assertEquals("available ", answers.toString());
        assertNotNull(view(shown(), "btnToTerms"));
    }

    @Test
    public void aNewBirthdayIsEnteredConfirmedAndSaved() {
        TermsManager.setImages(activity, new String[]{"none", "none", "none"});
        TermsManager.checkAgeForPurchase(activity, listener);
        // The intro's positive button opens the input, whose positive button opens the
        // confirmation.
        click(view(shown(), "btnPositive"));
        enter("1990", "3", "7");
        click(view(shown(), "btnPositive"));
        Dialog confirm = shown();
        // Month and day typed without a leading zero are shown zero-padded.
        assertEquals("1990/03/07", ((TextView) view(confirm, "textInputBirthDay")).getText().toString());
        assertNull(TermsPreferences.getBirthday(activity));
        click(view(confirm, "btnPositive"));
        assertEquals("1990/03/07", TermsPreferences.getBirthday(activity));
        assertEquals(19900307L, TermsPreferences.getBirthdayTime(activity).longValue());
        assertEquals("available ", answers.toString());
        assertFalse(confirm.isShowing());
    }

    @Test
    public void aMinorChoosesAtTheMinorsNotice() {
        // 190000 back is an age of 19, under the adult age of 20 that TermsUtilTest pins, so the
        // minors' notice appears.
        TermsPreferences.saveBirthday(activity, "", today - 190000);
        TermsManager.checkAgeForPurchase(activity, listener);
        click(shown(), BUTTON_NEGATIVE);
        assertEquals("cancel ", answers.toString());
        // The choice is not remembered: a second check shows the notice again, and its positive
        // button allows the purchase.
        TermsManager.checkAgeForPurchase(activity, listener);
        click(shown(), BUTTON_POSITIVE);
        assertEquals("cancel available ", answers.toString());
    }

    @Test
    public void anInvalidDateLeadsBackToTheInput() {
        TermsManager.checkAgeForPurchase(activity, listener);
        click(shown(), BUTTON_POSITIVE);
        // 2001 is not a leap year, so this day is rejected once the input is submitted.
        enter("2001", "2", "29");
        EditText year = view(shown(), "editYear");
        // typed digits keep the theme's colour for input fields, not textColor
        assertEquals(new EditText(year.getContext()).getCurrentTextColor(), year.getCurrentTextColor());
        click(shown(), BUTTON_POSITIVE);
        Dialog message = shown();
        // Dismissing the error message returns to the input, and the input's negative button
        // returns to the intro.
        click(message, BUTTON_POSITIVE);
        assertNotNull(view(shown(), "editYear"));
        click(shown(), BUTTON_NEGATIVE);
        Button toTerms = view(shown(), "btnToTerms");
        assertEquals(new Button(toTerms.getContext()).getCurrentTextColor(), toTerms.getCurrentTextColor());
        TextView label = (TextView) ((ViewGroup) toTerms.getParent()).getChildAt(0);
        // Only the label takes TermsManager.textColor; the button keeps the theme's default
        // colour.
        assertEquals(TermsManager.textColor, label.getCurrentTextColor());
        assertNull(TermsPreferences.getBirthday(activity));
        assertEquals("", answers.toString());
    }

    @Test
    public void closingTheIntroCancels() {
        TermsManager.termsUrl = "https://example.com/terms.html";
        TermsManager.checkAgeForPurchase(activity, listener);
        Dialog intro = shown();
        // The terms page opens in a dialog of its own on top; the intro stays open beneath, and
        // only its negative button sends cancel.
        click(view(intro, "btnToTerms"));
        assertNotNull(view(shown(), "webView"));
        assertTrue(intro.isShowing());
        click(intro, BUTTON_NEGATIVE);
        assertEquals("cancel ", answers.toString());
    }

    @Test
    public void onlyRealPastDatesFrom1900AreBirthdays() {
        assertTrue(TermsManager.isValidDate("1900", "1", "1"));
        assertFalse(TermsManager.isValidDate("1899", "12", "31"));
        assertFalse(TermsManager.isValidDate("2001", "2", "29"));
        // BASIC_ISO_DATE gives yyyyMMdd, split here into year, month and day strings.
        String t = LocalDate.now().plusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE);
        assertFalse(TermsManager.isValidDate(t.substring(0, 4), t.substring(4, 6), t.substring(6)));
        assertFalse(TermsManager.isValidDate("", "1", "1"));
    }
}
