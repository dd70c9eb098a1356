/*
 * Each test gets a new StubServer before it runs, stopped after it, listening on the port of
 * base_url_production so that the app's real requests reach it. The helpers drive Robolectric by
 * hand: idle and idleUntil run queued main-thread work, startNext turns a recorded start into a
 * live activity, and storeLogin and tap replace steps a user would take.
 */
package com.ixroto.rtmmobile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.ixroto.rtmmobile.common.RTMApplication;
import com.ixroto.rtmmobile.common.util.AppPrefs;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: each test gets the stand-in server, fresh from its data file, on the port
 * that base_url_production names, and helpers to drive the real screens.
 */
public abstract class AppTestSupport {

    protected StubServer server;

    @Before
    public void startServer() {
        String baseUrl = RuntimeEnvironment.getApplication().getString(R.string.base_url_production);
        // Only the port is taken from the URL.
        server = StubServer.start(Uri.parse(baseUrl).getPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs the main looper until the condition holds, so that the server's answers, which arrive
     * on other threads, reach the screens; fails after ten seconds.
     */
    protected static void idleUntil(Callable<Boolean> condition) {
        // The condition is checked first, then after each main-looper idle plus a 20 ms sleep; the
        // deadline is wall-clock time, not Robolectric's clock.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("condition not met in time");
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // Exceptions from the condition or an interrupted sleep become AssertionError, so the
            // test fails rather than errors; fail's own AssertionError is an Error and passes
            // through untouched.
            throw new AssertionError(e);
        }
    }

    /** Idles until a toast with exactly this text has been shown. */
    protected static void awaitToast(final String text) {
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Matches the whole toast text, so the caller must pass the exact formatted
                // string, for example from string().
                return ShadowToast.showedToast(text);
            }
        });
    }

    /** Starts the activity the given one started last, as the system would. */
    protected static <T extends Activity> T startNext(Activity from, Class<T> expected) {
        // Takes the intent off the queue, so a second startNext sees the next start or fails.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(expected.getName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        // Built through its full setup with the recorded intent, so its extras reach the new
        // activity.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }

    protected static String string(int id, Object... args) {
        return RTMApplication.getAppContext().getString(id, args);
    }

    protected static <T extends Activity> ActivityController<T> launch(Class<T> activity) {
        return Robolectric.buildActivity(activity).setup();
    }

    /** Stores what LoginScreenActivity stores when the registered retailer logs in. */
    protected static void storeLogin(String cokeId, String email) {
        // Writes straight to AppPrefs, so no login request to the server is needed.
        AppPrefs.putBoolean("logout_done", false);
        AppPrefs.putString("coke_id", cokeId);
        AppPrefs.putString("email_id", email);
        AppPrefs.putString("password", "Welcome123");
        AppPrefs.putString("merchant_name", "Aung Family Store");
        AppPrefs.putString("merchant_address", "12 Bogyoke Road,Ward 4,Yangon,Yangon Region,11181");
        AppPrefs.putString("discount_rate", "2");
    }

    /** A finger tap on a list row: down and up at its centre, as RecyclerTouchListener reads it. */
    protected static void tap(RecyclerView list, int position) {
        // The row must be laid out; findViewByPosition gives null for rows that are not attached.
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down event, at the same point.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idled afterwards, so the click's effects run before the test checks them.
        idle();
    }
}
