package com.ixroto.rtmmobile.common.util.log;

import android.util.Log;

import com.ixroto.rtmmobile.common.util.AppUtils;

public class AppLog {

	public static void logException(Exception e){
			
		// In debug builds the trace goes to the console. Otherwise the exception is handed to
		// ExceptionReporter.
		if(AppUtils.isDebugMode())
			e.printStackTrace();
		else ExceptionReporter.getInstance().report(e);
	}
	
	/**
	 * Writes a verbose message to the device log, only in debug mode.
	 * 
	 * @param tag the source of the log message.
	 * @param msg the message to log.
	 */
	public static void logVerbose(String tag, String msg){
        if (AppUtils.isDebugMode()){
            Log.v(tag, "" + msg);
        }
	}

    public static void logError(String tag, String msg){
        if (AppUtils.isDebugMode()){
            // Prefixing "" turns a null msg into the text "null".
            Log.e(tag, "" + msg);
        }
    }

    public static void logDebug(String tag, String msg){
        if (AppUtils.isDebugMode()){
            Log.d(tag, "" + msg);
        }
    }
}
