/*
 * Base for the app's activities. It sets a toolbar title from a string resource, reports a Google
 * Analytics screen view each time the activity resumes, and shows toast messages on the main
 * thread. postMessage does nothing until onCreate has created the Handler, and onDestroy removes
 * the pending message task. Subclasses supply only the screen name.
 */
package com.ixroto.rtmmobile.common.controller.viewcontroller;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import com.google.android.gms.analytics.Tracker;
import com.ixroto.rtmmobile.common.RTMApplication;
import com.ixroto.rtmmobile.common.util.AppUtils;
import com.ixroto.rtmmobile.common.util.log.AppLog;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Created in onCreate on the main thread, so the no-argument constructor ties it to the main
     * Looper and posted tasks run there.
     */
    private Handler handler = null;
    private MessageRunnable messageTask = null;

    /**
     * A missing title resource is logged instead of thrown, so the toolbar is installed but has no
     * title.
     */
    protected void setupToolbar(Toolbar toolbar, int titleId){
        try {
            setSupportActionBar(toolbar);
            android.support.v7.app.ActionBar actionBar = getSupportActionBar();
            assert actionBar != null;
            actionBar.setTitle(getString(titleId));
        }catch(Resources.NotFoundException resourceNotFoundEx){
            AppLog.logException(resourceNotFoundEx);
        }
    }

    /**
     * Drops the message when called before onCreate or when the message is null or empty. Callers
     * may be on any thread.
     */
    public void postMessage(String message) {
        if(handler != null && !TextUtils.isEmpty(message)) {
            messageTask = new MessageRunnable(message);
            handler.post(messageTask);
        }
    }

    public abstract String getScreenName();

    /**
     * Skips sending when the application or its tracker is null. The screen name is set on the
     * tracker before the hit is built.
     */
    protected void trackScreen() {
        RTMApplication application = (RTMApplication) getApplication();
        if (application != null) {
            Tracker tracker = application.getTracker();
            if (tracker != null) {
                tracker.setScreenName(getScreenName());
                tracker.send(
                        new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder()
                                .build());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a message still waiting in the queue, so its toast does not fire after the
        // activity is gone.
        if (handler != null && messageTask != null) {
            handler.removeCallbacks(messageTask);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        trackScreen();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private class MessageRunnable implements Runnable {

        private String message;

        MessageRunnable(String message) {
            this.message = message;
        }

        @Override
        public void run() {
            AppUtils.showToast(message);
        }
    }
}
