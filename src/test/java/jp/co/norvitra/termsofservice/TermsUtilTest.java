/*
 * Checks the date arithmetic of TermsUtil on yyyyMMdd numbers: ages in whole years, the minor
 * limit of 20, and calendar validation.
 */
package jp.co.norvitra.termsofservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TermsUtilTest {

    @Test
    public void ageIsCountedInWholeYearsFromTheStoredBirthday() {
        // One day short of the 20th anniversary still counts 19; the anniversary itself counts 20.
        assertEquals(19, TermsUtil.yearsBetween(20140621L, 19940622L));
        assertEquals(20, TermsUtil.yearsBetween(20140622L, 19940622L));

        Context context = RuntimeEnvironment.getApplication();
        long twentyYearsAgo = TermsUtil.getCurrentDate() - 200000L;
        TermsPreferences.saveBirthday(context, "birthday", twentyYearsAgo);
        assertEquals(20, TermsUtil.getAge(context));
        assertFalse(TermsUtil.isMinor(context));

        // A birthday one day later than exactly 20 years back gives 19, so a minor.
        TermsPreferences.saveBirthday(context, "birthday", twentyYearsAgo + 1);
        assertTrue(TermsUtil.isMinor(context));
    }

    @Test
    public void onlyRealCalendarDatesAreValid() {
        assertTrue(TermsUtil.isValidDate(2000, 2, 29));
        assertFalse(TermsUtil.isValidDate(2001, 2, 29));
        assertFalse(TermsUtil.isValidDate(2001, 13, 1));
        // Year, month and day are packed as year*10000 + month*100 + day.
        assertEquals(20010203L, TermsUtil.toDateLong(2001, 2, 3));
    }
}
