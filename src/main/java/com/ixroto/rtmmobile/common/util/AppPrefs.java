/*
 * Wraps the app's default SharedPreferences, reached through the application context, in static
 * getters and setters, and builds three things on them: a persisted six-digit SATN counter,
 * onboarding status flags, and day-old checks that blank cached product and offer responses. Every
 * write calls commit(), so the value is on disk when the setter returns. Readers fall back to
 * fixed defaults ("" for strings, 0 for longs, false for booleans), and the status checks treat
 * those defaults as "not yet done".
 */
package com.ixroto.rtmmobile.common.util;

import android.preference.PreferenceManager;

import com.ixroto.rtmmobile.common.RTMApplication;
import com.ixroto.rtmmobile.common.config.EnvironmentStub;
import com.ixroto.rtmmobile.common.util.log.AppLog;

public class AppPrefs extends EnvironmentStub {

    private static final String TAG = AppPrefs.class.getSimpleName();

	// Increments the stored six-digit SATN, wrapping to zero at 999999, and stores the result.
	public static String generateNextSatn() {

        // Stays 0 if the stored text is not a number, so a corrupt value restarts the sequence at
        // 000001.
        long prevNumber = 0;
        // With nothing stored yet, the default 000001 makes the first SATN handed out 000002.
        String prevSatn = getStringWithDefault("satn", "000001");
        AppLog.logError(TAG,"last used satn"+prevSatn);

        try {
            prevNumber = Long.parseLong(prevSatn);
        } catch (NumberFormatException e) {
            AppLog.logException(e);
        }

        AppLog.logError(TAG, "last used satn number" + prevNumber);
        long nextNumber = prevNumber + 1;

        AppLog.logError(TAG, "next satn to use" + nextNumber);

        // Example: a stored 999998 gives 999999 here, which is replaced by 0 and stored as 000000;
        // the next call then yields 000001.
        if (nextNumber == 999999) {
            nextNumber = 0;
        }

        String strNextNumber = String.valueOf(nextNumber);

        AppLog.logError(TAG, "next satn to use string" + prevSatn);
        strNextNumber = padWithZeros(strNextNumber);
        AppLog.logError(TAG, "next satn to use string after zero" + strNextNumber);
        // Saving the padded value before returning lets the next call count on from it.
        AppPrefs.putString("satn", strNextNumber);
        return strNextNumber;
    }

	public static String getString(final String key) {
	    return PreferenceManager.getDefaultSharedPreferences(RTMApplication.getAppContext())
	            .getString(key, "");
	}

	public static void putLong(final String key, final long value) {
	    PreferenceManager.getDefaultSharedPreferences(RTMApplication.getAppContext())
	    .edit().putLong(key, value).commit();
	}

	public static void putString(final String key, final String value) {
	    PreferenceManager.getDefaultSharedPreferences(RTMApplication.getAppContext())
	    .edit().putString(key, value).commit();
	}

    public static void putBoolean(final String key, final boolean value) {
        PreferenceManager.getDefaultSharedPreferences(RTMApplication.getAppContext())
                .edit().putBoolean(key, value).commit();
    }

    public static void setOpenMessageScreen(boolean value){
        putBoolean("open_message_screen",value);
    }

    /**
     * Returns 0 for a missing key, and the fetch-timestamp getters below pass that 0 on for data
     * never fetched.
     */
    public static long getLong(final String key) {
        return PreferenceManager.getDefaultSharedPreferences(RTMApplication.getAppContext())
                .getLong(key, 0);
    }

    public static String getStringWithDefault(final String key, final String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(RTMApplication.getAppContext())
                .getString(key, defaultValue);
    }

    public static boolean isPasswordDone(){
	    return getBoolean("password_done");
    }

    public static boolean isRegistrationDone(){
        return getBoolean("registration_done");
    }


    public static boolean getBoolean(final String key) {
        return PreferenceManager.getDefaultSharedPreferences(RTMApplication.getAppContext())
                .getBoolean(key, false);
    }

    // Left-pads the number with zeros to six digits.
    private static String padWithZeros(String strNextNumber) {
        AppLog.logError("satn", "satn 000000");
        // Example: "42" becomes "00000042", and dropping as many leading characters as the input
        // has (two) leaves "000042".
        String satn = "000000" + strNextNumber;
        return satn.substring(strNextNumber.length());
    }

    public static boolean isCokeAndEmailSet() {
        // getString turns a missing key into "", so an unset ID fails the isEmpty test just like a
        // blank one.
        final String cokeId = AppPrefs.getString("coke_id");
        final String emailId = AppPrefs.getString("email_id");
        return !cokeId.isEmpty() && !emailId.isEmpty();
    }

    public static boolean isOtpDone() {
        return getBoolean("otp_done");
    }

    public static boolean isSecurityQuestionDone() {
        return getBoolean("security_question_done");
    }

    public static void updateProductFetchTimestamp(){
        // Records now as the fetch time, which restarts the one-day window that clearStaleProducts
        // checks.
        AppPrefs.putLong("product_api_response_last_fetched_timestamp",DateUtils.currentTimeMillis());
    }

    public static long getProductFetchTimestamp() {
        return AppPrefs.getLong("product_api_response_last_fetched_timestamp");
    }

    public static long getOffersFetchTimestamp() {
        return AppPrefs.getLong("offers_api_response_last_fetched_timestamp");
    }

    public static void clearStaleProducts(){
        // A never-set timestamp reads as 0, which is far more than a day old, so the first call
        // with network clears the cache. Both conditions must hold, so without network the old
        // data is kept.
        if (AppUtils.isNetworkAvailableOrNotify() && DateUtils.isAtLeastOneDayOld(AppPrefs.getProductFetchTimestamp())) {
            AppLog.logError("productRefresh", "Is More than one day::" + DateUtils.isAtLeastOneDayOld(AppPrefs.getProductFetchTimestamp()));
            // Writes an empty string rather than removing the key, so the key stays present with
            // an empty value.
            AppPrefs.putString("products_api_response", "");
        }
    }

    public static void updateOffersFetchTimestamp(){
        AppPrefs.putLong("offers_api_response_last_fetched_timestamp",DateUtils.currentTimeMillis());
    }

    public static void clearStaleOffers(){
        // Same rule as clearStaleProducts, applied to the offers response and its own timestamp.
        if (AppUtils.isNetworkAvailableOrNotify() && DateUtils.isAtLeastOneDayOld(getOffersFetchTimestamp())) {
            AppLog.logError("productRefresh", "Is More than one day::" + DateUtils.isAtLeastOneDayOld(AppPrefs.getOffersFetchTimestamp()));
            AppPrefs.putString("offers_api_response", "");
        }
    }
}
