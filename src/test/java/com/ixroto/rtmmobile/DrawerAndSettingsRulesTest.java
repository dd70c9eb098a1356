/*
 * Checks three rules in isolation: AppUtils.getRelativeTime for message and news dates, the
 * six-digit counter from AppPrefs.generateNextSatn, and the checks of the change-password form.
 * The relative-time inputs are built from the current clock in the server's ISO format, so each
 * branch is hit at a known distance from now. The counter tests read and write the stored "satn"
 * string directly. The form test drives the real settings screen and counts its toasts.
 */
package com.ixroto.rtmmobile;

import com.ixroto.rtmmobile.common.util.AppPrefs;
import com.ixroto.rtmmobile.common.util.AppUtils;
import com.ixroto.rtmmobile.settings.controller.viewcontroller.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import static com.ixroto.rtmmobile.AppTestSupport.storeLogin;
import static com.ixroto.rtmmobile.DrawerAndSettingsTest.type;
import static org.junit.Assert.assertEquals;

/**
 * The rules jobs 19-21 rest on: the relative dates of messages and news, the six-digit request
 * counter every request carries, and the checks of the change-password form.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerAndSettingsRulesTest extends AppTestSupport {

    /** The ISO time (as the server writes it) that lies the given millis before now. */
    private static String isoAgo(long millis) throws InterruptedException {
        // Start early in a second, so that truncating to whole seconds cannot tip a count over.
        long now = System.currentTimeMillis();
        // If more than 300 ms of the current second have passed, sleeps until the next second
        // begins. For example, at 1.7 s past a second it sleeps 300 ms.
        if (now % 1000 > 300) {
            Thread.sleep(1000 - now % 1000);
        }
        // Formats in UTC with a numeric zone such as +0000, the same shape as the fixed string
        // parsed below.
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        // A negative argument gives a time in the future.
        return iso.format(new Date(System.currentTimeMillis() - millis));
    }

    @Test
    public void relativeTimeBranches() throws Exception {
        // A time one minute ahead reads as "now".
        assertEquals("now", AppUtils.getRelativeTime(isoAgo(-60000)));
        assertEquals("20 seconds ago", AppUtils.getRelativeTime(isoAgo(20000)));
        // 119 s is still reported as 1 minute, because minutes are truncated, and the text keeps
        // the plural.
        assertEquals("1 minutes ago", AppUtils.getRelativeTime(isoAgo(119000)));
        // 2 h 59 min is truncated to 2 hours.
        assertEquals("2 hours ago", AppUtils.getRelativeTime(isoAgo(2 * 3600000 + 59 * 60000)));
        TimeZone zone = TimeZone.getDefault();
        // The absolute format follows the default zone, so the zone is set to UTC for this assert
        // and restored in finally for the tests that follow.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            // Older times fall back to an absolute date and a 12-hour time.
            assertEquals("03/12/2024 09:15 AM", AppUtils.getRelativeTime("2024-12-03T09:15:00+0000"));
        } finally {
            TimeZone.setDefault(zone);
        }
        // A string that does not match the ISO pattern gives an empty result instead of throwing.
        assertEquals("", AppUtils.getRelativeTime("2024-12-03 09:15"));
    }

    @Test
    public void satnCounterIncrementsPadsAndWraps() {
        // Each call stores the value it returns, as the read of satn afterward shows.
        assertEquals("000002", AppPrefs.generateNextSatn());
        assertEquals("000003", AppPrefs.generateNextSatn());
        assertEquals("000003", AppPrefs.getString("satn"));

        AppPrefs.putString("satn", "000099");
        // Increments keep six digits with zero padding.
        assertEquals("000100", AppPrefs.generateNextSatn());
        AppPrefs.putString("satn", "123455");
        assertEquals("123456", AppPrefs.generateNextSatn());

        AppPrefs.putString("satn", "999998");
        // From 999998 the counter wraps to 000000, and counting restarts from there.
        assertEquals("000000", AppPrefs.generateNextSatn());
        assertEquals("000001", AppPrefs.generateNextSatn());
    }

    @Test
    public void changePasswordChecksEachMessageOnce() {
        storeLogin(DrawerAndSettingsTest.COKE_ID, DrawerAndSettingsTest.EMAIL);
        SettingsActivity screen = launch(SettingsActivity.class).get();
        screen.findViewById(R.id.settings_change_password_text_view).performClick();
        idle();

        // Each case fails exactly one check: a wrong old password, a new password under six
        // characters, a confirmation that differs, and a new password equal to the old one.
        String[][] cases = {
                {"Welcome124", "Sunrise2024", "Sunrise2024", string(R.string.incorrect_input)},
                {"Welcome123", "Sun2024", "Sun2024", string(R.string.password_should_be_six_characters)},
                {"Welcome123", "Sunrise2024", "Sunrise2025", string(R.string.password_mismatch)},
                {"Welcome123", "Welcome123", "Welcome123", string(R.string.same_password)},
        };
        for (String[] c : cases) {
            // Resetting the toast record makes each case's count start from zero.
            ShadowToast.reset();
            type(screen, R.id.fragment_change_old_password_edit_text, c[0]);
            type(screen, R.id.fragment_change_new_password_edit_text, c[1]);
            type(screen, R.id.fragment_change_password_again_edit_text, c[2]);
            screen.findViewById(R.id.fragment_change_password_button).performClick();
            idle();
            // Exactly one toast per case: the form reports only one message per press.
            assertEquals(1, ShadowToast.shownToastCount());
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // None of the failed attempts changed the stored password.
        assertEquals(DrawerAndSettingsTest.PASSWORD, AppPrefs.getString("password"));
    }
}
