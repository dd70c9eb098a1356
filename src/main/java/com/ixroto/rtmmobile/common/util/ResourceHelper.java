/*
 * Resolves string and drawable resource IDs through the application context, so callers need no
 * Context of their own.
 */
package com.ixroto.rtmmobile.common.util;

import android.graphics.drawable.Drawable;

import com.ixroto.rtmmobile.common.RTMApplication;

public class ResourceHelper {

    public static String getResourceString(int resId) {
        return RTMApplication.getAppContext().getString(resId);
    }
    public static Drawable getResourceDrawable(int resId) {
        return  RTMApplication.getAppContext().getResources().getDrawable(resId);
    }

}
