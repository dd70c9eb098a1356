/*
 * Eager singleton whose report writes the exception at error level under the tag
 * ExceptionReporter, with its toString as the message and its stack trace attached.
 */
package com.ixroto.rtmmobile.common.util.log;

import android.util.Log;

/**
 * Reports exceptions outside debug builds by writing them to the Android log.
 */
public class ExceptionReporter {

	private static final String TAG = "ExceptionReporter";

	private static final ExceptionReporter INSTANCE = new ExceptionReporter();

	public static ExceptionReporter getInstance() {
		return INSTANCE;
	}

	public void report(Exception e) {
		Log.e(TAG, "" + e, e);
	}
}
