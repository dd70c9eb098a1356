/*
 * Stand-in for the analytics service library's tracker: keeps the screen name and writes each hit
 * to the Android log instead of sending it.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

    private String screenName;

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Log.d("Tracker", screenName + " " + hit);
    }
}
