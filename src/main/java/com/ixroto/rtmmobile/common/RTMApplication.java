/*
 * Registers the running application as a static context in onCreate and lazily creates one
 * analytics tracker from the global_tracker XML config. getAppContext returns null until onCreate
 * has run.
 */
package com.ixroto.rtmmobile.common;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.ixroto.rtmmobile.R;

public class RTMApplication  extends Application {

    private static Context appContext;


    // Fetch the tracker object
    private Tracker tracker;

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Synchronized so two threads calling it first cannot each create a tracker.
     */
    synchronized public Tracker getTracker() {
        if (tracker == null) {

            // Get Analytics instance associated with Application
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            // Instantiate tracker
            tracker = analytics.newTracker(R.xml.global_tracker);
        }
        return tracker;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
    }
}
