/*
 * Converts between epoch milliseconds and text dates with SimpleDateFormat, and counts the whole
 * days since a timestamp. Each formatter is created per call with Locale.ENGLISH, so month names
 * come out in English whatever the device locale. The formatting methods return an empty string on
 * blank input or a parse failure, after logging the exception, instead of throwing.
 */
package com.ixroto.rtmmobile.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import com.ixroto.rtmmobile.common.util.log.AppLog;

public class DateUtils {

	public static long currentTimeMillis() {
		// Wall-clock milliseconds since the epoch, the same base the stored fetch timestamps use.
		return Calendar.getInstance().getTimeInMillis();
	}

	public static String formatMillis(long millis, String format){

		String output = "";
		// An invalid pattern throws IllegalArgumentException and a null one NullPointerException;
		// both are caught, so the caller gets "".
		try {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.ENGLISH);
			Date date = new Date(millis);
			output = simpleDateFormat.format(date);
			AppLog.logVerbose("TAG","Formatted date from millis : " + output + " " + " and millis were : " + millis);
		}catch (IllegalArgumentException | NullPointerException e){
			AppLog.logException(e);
		}

		return output;
	}

	public static String formatDateByStyle(String date, int dateStyle) {
		String formattedDate = "";
		if (date != null && date.trim().length() > 0) {

			SimpleDateFormat inputDateTimeFormat = null;
			// LLLL is the full month name, so the output is month name, two-digit day, a comma and
			// a four-digit year.
			SimpleDateFormat outputDateTimeFormat = new SimpleDateFormat("LLLL dd, yyyy", Locale.ENGLISH);

			// Any style outside 0 to 3 leaves inputDateTimeFormat null; the parse below then
			// throws NullPointerException, which is caught, so the method returns "".
			switch (dateStyle) {
			case 0:
				inputDateTimeFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
				break;
			case 1:
				inputDateTimeFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH);
				break;
			case 2:
				inputDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);
				break;
			case 3:
				inputDateTimeFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH);
				break;
			}
			
			try {
				Date dateObject = inputDateTimeFormat.parse(date);
				formattedDate = outputDateTimeFormat.format(dateObject);
				AppLog.logError("Date", "Formatted date is : " + formattedDate);
			} catch (ParseException | NullPointerException e) {
				AppLog.logException(e);
			}

		}

		return formattedDate;
	}

	public static String reformatIsoDate(String date, String outputFormat) {

		String formattedDate = "";

		if (date != null && date.trim().length() > 0) {

			SimpleDateFormat inputDateTimeFormat = null;
			SimpleDateFormat outputDateTimeFormat = new SimpleDateFormat(
					outputFormat, Locale.ENGLISH);

			// Z matches a numeric offset such as +0530; input that does not fit this pattern fails
			// to parse and yields "".
			inputDateTimeFormat = new SimpleDateFormat(
					"yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);
			try {
				Date dateObject = inputDateTimeFormat.parse(date);
				formattedDate = outputDateTimeFormat.format(dateObject);
				AppLog.logError("Date", "Formatted date is : " + formattedDate);
			} catch (ParseException e) {
				AppLog.logException(e);
			}

		}
		return formattedDate;
	}

    public static boolean isAtLeastOneDayOld(long timestamp){
        // daysSince truncates, so 23 hours ago counts as 0 days (false) and 25 hours ago as 1
        // (true); a timestamp in the future gives a negative count and false.
        long daysBetween = daysSince(timestamp);
        AppLog.logError("productRefresh", "Difference in terms of days ::" + daysBetween);
        return daysBetween >= 1;
    }

    private static long daysSince(long timestamp) {
        return millisToDays(currentTimeMillis() - timestamp);
    }

	public static String reformatDateTime(String dateValue, String outputFormat) {

		String formattedDate = "";

		if (dateValue != null && dateValue.trim().length() > 0) {

			SimpleDateFormat inputDateTimeFormat = null;
			SimpleDateFormat outputDateTimeFormat = new SimpleDateFormat(
					outputFormat, Locale.ENGLISH);

			// Same input layout as dateStyle 1 in formatDateByStyle; only the output pattern is
			// chosen by the caller.
			inputDateTimeFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH);
			try {
				Date dateObject = inputDateTimeFormat.parse(dateValue);
				formattedDate = outputDateTimeFormat.format(dateObject);
				AppLog.logError("Date", "Formatted date is : " + formattedDate);
			} catch (ParseException e) {
				AppLog.logException(e);
			}

		}
		return formattedDate;
	}

    private static long millisToDays(final long millis) {
        // The trailing L makes the last multiply a long one: 3,600,000 × 24 = 86,400,000 ms per
        // day.
        final long millisecondsInADay = 1000 * 60 * 60 * 24L;
        // Integer division drops any partial day.
        return millis / millisecondsInADay;
    }
}
