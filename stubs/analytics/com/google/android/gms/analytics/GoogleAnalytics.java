/*
 * Stand-in for the analytics service library, which no registry serves: just the members the app
 * calls, so that its screens run. It sends nothing anywhere.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    /**
     * The context is ignored here; the real library sets itself up from it.
     */
    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** The resource id names the tracker's configuration file; the stand-in does not read it. */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
