package com.ixroto.rtmmobile.common.util;

import android.app.Activity;
import android.content.Intent;

public class ActivityNavigator {
    /**
     * Starts new activity for the given {@link Intent} and  finishes the current Activity.
     *
     * @param activity Activity which is calling this method.
     * @param intent   {@link Intent} of Activity which needs to be started.
     */

    public static void startActivityAndFinish(Activity activity, Intent intent) {
        // Starting first and then finishing keeps the current activity off the back stack once the
        // new one appears.
        activity.startActivity(intent);
        activity.finish();

    }
}
