/*
 * Robolectric tests of app start. The first follows the real launch intent through the splash to
 * the login screen and checks the build's environment. The second checks that pausing and resuming
 * the splash neither repeats nor loses the move to login, and that a destroyed splash starts
 * nothing. Both advance the main looper by hand, so delayed work runs only when a test idles it.
 */
package com.ixroto.rtmmobile;

import android.app.Activity;
import android.content.Intent;

import com.ixroto.rtmmobile.common.config.EnvironmentConfig;
import com.ixroto.rtmmobile.loginscreen.controller.viewcontroller.LoginScreenActivity;
import com.ixroto.rtmmobile.splashscreen.controller.viewcontroller.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 1, and the README's start command: launches the manifest's launcher activity and prints
 * which screen shows after the splash.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTestSupport {

    @Test
    public void launcherShowsLoginAfterSplash() throws Exception {
        // The launcher is resolved from the manifest rather than named, so the test follows
        // whatever activity the manifest launches.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Showing: " + splash.getClass().getSimpleName());

        // 2900 ms and then 100 more: nothing may start before 2.9 s, and startNext fails unless
        // something has started by 3.0 s.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        // peek leaves the intent queued, unlike getNextStartedActivity, so startNext can still
        // take it.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        LoginScreenActivity login = startNext(splash, LoginScreenActivity.class);
        assertNotNull(login.findViewById(R.id.login_button));
        System.out.println("Showing after the splash: " + login.getClass().getSimpleName());
        // This build targets production, the server that base_url_production names.
        assertTrue(EnvironmentConfig.isProductionEnv());
    }

    /** Back to the splash within its delay opens Login once; leaving it by Back opens nothing. */
    @Test
    public void splashResumedOpensLoginOnceAndLeftOpensNothing() {
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        splash.pause().stop().restart().start().resume();
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        // Taken at 4000 ms, past the delay even if it restarted on resume; the second call
        // returning null shows that only one start was queued.
        assertNotNull(shadowOf(splash.get()).getNextStartedActivity());
        assertNull(shadowOf(splash.get()).getNextStartedActivity());

        ActivityController<SplashScreenActivity> left = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        left.pause().stop().destroy();
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }
}
