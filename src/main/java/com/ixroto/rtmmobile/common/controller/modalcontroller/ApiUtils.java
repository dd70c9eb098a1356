/*
 * Static helpers for signing and describing API requests: hex-encoded HMAC-SHA1 and SHA-1 digests,
 * a raw MD5 digest, a pair of UTC timestamp strings, and a readable message taken from a server
 * error body. The hex digests share toHex. hmacSha1Hex passes its checked exceptions to the
 * caller, while md5Digest and sha1Hex log failures and return null.
 */
package com.ixroto.rtmmobile.common.controller.modalcontroller;

import com.google.gson.Gson;
import com.ixroto.rtmmobile.R;
import com.ixroto.rtmmobile.common.RTMApplication;
import com.ixroto.rtmmobile.common.modal.rdnexception.ServerException;
import com.ixroto.rtmmobile.common.util.log.AppLog;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class ApiUtils {
    /**
     * Lowercase digit table indexed by a 4-bit value in toHex.
     */
    private final static char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
    private static final String TAG = ApiUtils.class.getSimpleName();

    /**
     * Key and value are encoded with the platform default charset, unlike sha1Hex, which uses
     * UTF-8; the 20-byte MAC becomes a 40-character lowercase hex string.
     */
    public static String hmacSha1Hex(String value, String key)
            throws NoSuchAlgorithmException, InvalidKeyException {
        SecretKeySpec signingKey = new SecretKeySpec(key.getBytes(),
                "HmacSHA1");
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(signingKey);
        byte[] rawHmac = mac.doFinal(value.getBytes());
        return toHex(rawHmac);
    }

    private static String toHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking turns a signed byte into 0..255 so both shifted parts are valid table
            // indexes; e.g. byte -81 becomes 175 (0xAF), giving 'a' from 175>>>4=10 and 'f' from
            // 175&0x0F=15.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_DIGITS[v >>> 4];
            hexChars[j * 2 + 1] = HEX_DIGITS[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Returns the 16-byte digest, or null if MD5 is unavailable, so callers must handle null.
     */
    public static byte[] md5Digest(String contents) {
        byte[] array = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            array = md5.digest(contents.getBytes());
        } catch (NoSuchAlgorithmException e) {
            AppLog.logException(e);
            AppLog.logError(TAG, "Error in calculating MD5 " + e.getMessage());
        }
        return array;
    }

    /**
     * Formats one instant twice in UTC: element 0 is the day-name form ending in a +0000 offset,
     * and element 1 is the ISO-8601 form, whose offset gets a colon by splitting off the last two
     * characters.
     */
    public static String[] getDateHeaders() {
        Date date = new Date();
        final SimpleDateFormat sdf1 = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);
        sdf1.setTimeZone(TimeZone.getTimeZone("UTC"));

        String currentDateTime = sdf1.format(date);
        // Turns the zone offset "+hhmm" into "+hh:mm"
        currentDateTime = currentDateTime.substring(0,
                currentDateTime.length() - 2)
                + ":"
                + currentDateTime.substring(currentDateTime.length() - 2,
                currentDateTime.length());
        final SimpleDateFormat sdf2 = new SimpleDateFormat(
                "EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH);
        sdf2.setTimeZone(TimeZone.getTimeZone("UTC"));
        String currentDateTimeHeader = sdf2.format(date);
        AppLog.logError(TAG, "date header information :: " + currentDateTimeHeader + " --- " + currentDateTime);
        return new String[]{currentDateTimeHeader, currentDateTime};
    }

    public static String sha1Hex(String text) {
        String sha1 = null;
        try {
            MessageDigest crypt = MessageDigest.getInstance("SHA-1");
            byte[] buffer = text.getBytes("UTF-8");
            crypt.update(buffer, 0, buffer.length);
            sha1 = toHex(crypt.digest());
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            AppLog.logException(e);
        }
        return sha1;
    }

    /**
     * Reads errorText from the nested exception object in the JSON. Malformed JSON or a missing
     * level throws into the catch, and a null text in either case falls back to the localized
     * server_error string.
     */
    public static String parseServerError(String errorJson) {
        String errorText = null;
        try {
            ServerException serverException = new Gson().fromJson(errorJson, ServerException.class);
            errorText = serverException.getRDNException().getErrorText();
            AppLog.logException(new Exception(errorJson));
        } catch (Exception e) {
            AppLog.logException(e);
        }
        if (errorText == null)
            errorText = RTMApplication.getAppContext().getString(R.string.server_error);
        return errorText;
    }
}
