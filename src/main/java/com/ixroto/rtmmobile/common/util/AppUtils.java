package com.ixroto.rtmmobile.common.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.ixroto.rtmmobile.R;
import com.ixroto.rtmmobile.activationscreen.modal.verifyotp.response.ConsumerDetails;
import com.ixroto.rtmmobile.common.ErrorInfo;
import com.ixroto.rtmmobile.common.RTMApplication;
import com.ixroto.rtmmobile.common.controller.viewcontroller.BaseActivity;
import com.ixroto.rtmmobile.common.controller.viewcontroller.CustomDialogFragment;
import com.ixroto.rtmmobile.common.util.log.AppLog;
import com.ixroto.rtmmobile.loginscreen.controller.viewcontroller.LoginScreenActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class AppUtils {

    /**
     * Null or empty input returns false before the pattern runs.
     */
    public static boolean isValidEmail(final String target) {
        return !TextUtils.isEmpty(target) &&
                Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Displays the progress dialog and returns the object of progress dialog. The caller is responsible for
     * dismissing it.
     *
     * @param context Used to decide Activity/Fragment for which progress dialog should be displayed.
     * @return {@link ProgressDialog} object.
     */
    public static ProgressDialog showProgressDialog(final Context context) {
        // The dialog is not cancelable, so back presses and outside taps cannot dismiss it; it
        // stays up until the caller dismisses it.
        ProgressDialog progressDialog;
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();
        return progressDialog;
    }

    /**
     * Returns MetaData Bundle for Custom DialogFragment.
     *
     * @param title                Dialog Title (May be NULL), message, positve button text
     * @param message              Dialog message, A meaningful description of the error.
     * @param positiveButtonString Positive button text, an appropriate word is positive button text, NOT EMPTY
     * @return Bundle used to show dialog.
     */
    private static Bundle buildDialogBundle(final String title, final String message, final String positiveButtonString) {
        // The title may be null and is stored as given. showDialogWithNegative adds
        // "dialog_negative_button_text" to this same bundle, so these keys must stay in step.
        Bundle metaData = new Bundle();
        metaData.putString("dialog_title", title);
        metaData.putString("dialog_message", message);
        metaData.putString("dialog_positive_button_text", positiveButtonString);
        return metaData;
    }

    /**
     * Formats given arguments to build address string.
     *
     * @param consumerDetails Address
     * @return Formatted address.
     */
    public static String formatAddress(final ConsumerDetails consumerDetails) {
        // Null parts are skipped and the rest joined with commas and no spaces: "A", null, "C",
        // "S", "P" gives "A,C,S,P". Empty strings are not null and leave adjacent commas; all null
        // gives "". consumerDetails itself must be non-null.
        final StringBuffer buffer = new StringBuffer();

        final String[] address = {
                consumerDetails.getAddress(),
                consumerDetails.getAddress2(),
                consumerDetails.getCity(),
                consumerDetails.getState(),
                consumerDetails.getPostcode()
        };

        appendNonNull(buffer, address);

        return buffer.toString();
    }

    /**
     * Displays a toast with the string value which match the given string resource id.
     *
     * @param contentId String resource id.
     */
    public static void showToastResource(final int contentId) {
        // Resolves through the application context, so it works without an activity but throws
        // NullPointerException before the application's onCreate.
        showToast(RTMApplication.getAppContext().getString(contentId));
    }

    /**
     * A method to handle logout. Sets the logout_done flag to true and returns to the login screen.
     *
     * @param activity - Activity
     */
    public static void logout(Activity activity) {
        AppPrefs.putBoolean("logout_done", true);
        // finishAffinity closes this activity and those below it with the same affinity, so back
        // cannot return to them; the login screen is then started from the finishing activity.
        activity.finishAffinity();
        final Intent intent = new Intent();
        intent.setClass(activity, LoginScreenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * Shows a error/info dialog.
     *
     * @param context         Context from which this method is called.
     * @param title           Dialog Title (May be NULL), message, positve button text
     * @param message         Dialog message, A meaningful description of the error.
     * @param positiveButton  Positive button text, an appropriate word is positive button text, NOT EMPTY
     * @param dialogTag       Tag used to differentiate one dialog from another.
     * @param positiveBtnEvnt Listener for Postive button click.
     */
    public static void showDialog(final Context context, final String title, final String message, final String positiveButton, final String dialogTag, DialogInterface.OnClickListener positiveBtnEvnt) {

        // The dialog is shown only when context is a BaseActivity; any other Context builds the
        // fragment and returns without showing or reporting anything.
        final CustomDialogFragment customDialogFragment = CustomDialogFragment.newInstance();
        customDialogFragment.setArguments(AppUtils.buildDialogBundle(title, message, positiveButton));
        customDialogFragment.setPositiveListener(positiveBtnEvnt);

        if (context instanceof BaseActivity) {
            customDialogFragment.show(((BaseActivity) context).getSupportFragmentManager(), dialogTag);
        }

    }

    /**
     * Shows a error/info dialog.
     *
     * @param context         Context from which this method is called.
     * @param title           Dialog Title (May be NULL), message, positve button text
     * @param message         Dialog message, A meaningful description of the error.
     * @param positiveButton  Positive button text, an appropriate word is positive button text, NOT EMPTY
     * @param negativeButton  Negative button text, an appropriate word is positive button text, NOT EMPTY
     * @param dialogTag       Tag used to differentiate one dialog from another.
     * @param positiveBtnEvnt Listener for Postive button click.
     * @param negativeBtnEvnt Listener for Negative button click.
     */
    public static void showDialogWithNegative(final Context context, final String title, final String message, final String positiveButton,
                                              final String negativeButton, final String dialogTag, DialogInterface.OnClickListener positiveBtnEvnt,
                                              DialogInterface.OnClickListener negativeBtnEvnt) {

        final CustomDialogFragment customDialogFragment = CustomDialogFragment.newInstance();

        final Bundle metaData = AppUtils.buildDialogBundle(title, message, positiveButton);
        // Negative text is added on top of the shared bundle; the same BaseActivity-only rule
        // applies.
        metaData.putString("dialog_negative_button_text", negativeButton);

        customDialogFragment.setArguments(metaData);
        customDialogFragment.setNegativeListener(negativeBtnEvnt);
        customDialogFragment.setPositiveListener(positiveBtnEvnt);

        if (context instanceof BaseActivity) {
            customDialogFragment.show(((BaseActivity) context).getSupportFragmentManager(), dialogTag);
        }

    }


    public static void replaceFragment(final Fragment fragment,
                                       final FragmentManager fragmentManager,
                                       final int containerId,
                                       final Boolean addToBackStack,
                                       final Boolean replace) {
        try {
            // The fragment's simple class name is passed as the tag and, when addToBackStack is
            // true, again on its own, so two instances of one class share that name.
            final FragmentTransaction transaction = fragmentManager.beginTransaction().setCustomAnimations(R.anim.right_left, R.anim.left_right);
            final String fragmentName = fragment.getClass().getSimpleName();
            // replace and addToBackStack are boxed Booleans; passing null throws
            // NullPointerException on unboxing.
            if (replace) {
                transaction.replace(containerId, fragment, fragmentName);
            } else {
                transaction.add(containerId, fragment, fragmentName);
            }
            if (addToBackStack) {
                transaction.addToBackStack(fragmentName);
            }
            transaction.commit();
        } catch (IllegalStateException ex) {
            AppLog.logException(ex);
            // isDebugMode always returns false, so IllegalStateException is only logged and the
            // method returns normally.
            if (AppUtils.isDebugMode()) {
                throw ex;
            }
        }
    }


    public static void replaceFragmentWithArgs(final Fragment fragment,
                                               final FragmentManager fragmentManager,
                                               final int containerId,
                                               final Boolean addToBackStack,
                                               final Boolean replace,
                                               final Bundle bundle) {

        // Unlike replaceFragment there is no catch, so IllegalStateException reaches the caller.
        // Null Boolean arguments throw on unboxing.
        final FragmentTransaction transaction = fragmentManager.beginTransaction().setCustomAnimations(R.anim.right_left, R.anim.left_right);
        final String fragmentName = fragment.getClass().getSimpleName();
        if (replace) {
            transaction.replace(containerId, fragment, fragmentName);
        } else {
            transaction.add(containerId, fragment, fragmentName);
        }
        if (addToBackStack) {
            transaction.addToBackStack(fragmentName);
        }

        // A null bundle leaves the fragment's arguments untouched; otherwise the bundle is handed
        // over before the final transaction call.
        if (bundle != null) {
            fragment.setArguments(bundle);
        }

        transaction.commit();

    }


    public static void hideKeyboard(final EditText editText) {
        // A null editText is a no-op; errors are logged and, since isDebugMode is false, never
        // rethrown.
        if (editText != null) {
            try {
                final InputMethodManager imm = (InputMethodManager) RTMApplication.getAppContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            } catch (Exception ex) {
                AppLog.logException(ex);
                if (AppUtils.isDebugMode()) {
                    throw ex;
                }
            }

        }
    }

    /**
     * Show given server error string
     *
     * @param errorInfo Error object which holds the error to be displayed.
     */
    public static void showError(final ErrorInfo errorInfo) {
        // A null errorInfo is accepted and the generic message is shown.
        showToast(buildErrorMessage(errorInfo));
    }

    /**
     * Displays the given string.
     *
     * @param message String to be displayed.
     */
    public static void showToast(final String message) {
        // Null or empty messages show nothing. Uses the application context, so non-activity code
        // can call it once the application has started.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(RTMApplication.getAppContext(), message, Toast.LENGTH_SHORT).show();
        }
    }


    public static boolean isDebugMode() {
        // Hard-coded, so the rethrow branches guarded by this never run.
        return false;
    }

    /**
     * Discards its argument.
     */
    public static void logDebug(final String logMessage) {
    }

    public static boolean isNetworkAvailableOrNotify() {
        // Shows the no-internet toast itself, so callers need not notify again on false.
        if (!isNetworkConnected()) {
            showToast(RTMApplication.getAppContext().getString(R.string.no_internet));
            return false;
        }
        return true;
    }

    /*
     * Generates Device Identifier using Secure.Android_ID
     */
    public static String getDeviceIdentifier() {
        // ANDROID_ID can be null; string concatenation then yields "null" followed by the suffix
        // rather than throwing. getBytes uses the platform default charset.
        String androidId = Settings.Secure.getString(
                RTMApplication.getAppContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // Encode the android id together with the version suffix
        String androidIdEncoded = androidId + "~1.36";
        String deviceIdentifier;
        byte[] encodedAID = org.apache.commons.codec.binary.Base64.encodeBase64(androidIdEncoded.getBytes());
        deviceIdentifier = new String(encodedAID);
        AppLog.logError("ConfigUtils", "Security deviceIdentifier generated ---- 1.36");
        return deviceIdentifier;
    }

    /**
     * Returns relative time from given time in iso string format
     *
     * @param isoFormatData Date in iso format
     * @return Relative time in string format
     */
    public static String getRelativeTime(final String isoFormatData) {

        // Pattern "Z" expects a numeric offset such as +0000; any input that fails to parse
        // returns "".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String relativeTime = "";
        Date parsedDate;
        try {
            parsedDate = sdf.parse(isoFormatData);
        } catch (Exception e) {
            e.printStackTrace();
            return relativeTime;
        }

        long givenTime = parsedDate.getTime();


        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("UTC"));

        long currentTime = c.getTimeInMillis();

        // Integer division truncates each unit: 90 minutes ago gives "1 hours ago" and 59 seconds
        // gives "59 seconds ago". A future time gives non-positive diffs and "now". A day or more
        // shows the absolute date via DateUtils.
        long diff = currentTime - givenTime;
        long diffSecs = diff / 1000;
        long diffMins = diffSecs / 60;
        long diffHours = diffMins / 60;
        long diffDays = diffHours / 24;


        if ((int) diffDays > 0) {
            relativeTime = DateUtils.reformatIsoDate(isoFormatData, "dd/MM/yyyy hh:mm a");
        } else if ((int) diffHours > 0) {
            relativeTime = (int) diffHours + " hours ago";
        } else if ((int) diffMins > 0) {
            relativeTime = (int) diffMins + " minutes ago";
        } else if ((int) diffSecs > 0) {
            relativeTime = (int) diffSecs + " seconds ago";
        } else {
            relativeTime = "now";
        }
        return relativeTime;
    }

    public static float getOrderStatusTextSize(String statusId) {
        // confirmed, failed and inQueue get 16; null, "new" and anything else get 14. Matching is
        // case-sensitive.
        if (statusId == null) {
            return 14;
        }
        float textSize;
        switch (statusId) {
            case "confirmed":
                textSize = 16;
                break;
            case "failed":
                textSize = 16;
                break;
            case "inQueue":
                textSize = 16;
                break;
            default:
                textSize = 14;
        }
        return textSize;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }


    public static String getOrderStatusText(String statusId) {
        // Null, "new" and unknown statuses all read as awaiting delivery.
        if (statusId == null) {
            return ResourceHelper.getResourceString(R.string.awaiting_delivery);
        }
        String statusText;
        switch (statusId) {
            case "confirmed":
                statusText = ResourceHelper.getResourceString(R.string.confirmed);
                break;
            case "failed":
                statusText = ResourceHelper.getResourceString(R.string.order_failed);
                break;
            case "new":
                statusText = ResourceHelper.getResourceString(R.string.awaiting_delivery);
                break;
            case "inQueue":
                statusText = ResourceHelper.getResourceString(R.string.queued);
                break;
            default:
                statusText = ResourceHelper.getResourceString(R.string.awaiting_delivery);
        }
        return statusText;
    }

    public static Drawable getOrderStatusBackground(String statusId) {
        // Only failed gets red and inQueue its own drawable; null, new and unknown all fall back
        // to green.
        if (statusId == null) {
            return ResourceHelper.getResourceDrawable(R.drawable.green_rectangle_background);
        }
        Drawable background;
        switch (statusId) {
            case "confirmed":
                background = ResourceHelper.getResourceDrawable(R.drawable.green_rectangle_background);
                break;
            case "failed":
                background = ResourceHelper.getResourceDrawable(R.drawable.red_rectangular_shape_bg);
                break;
            case "new":
                background = ResourceHelper.getResourceDrawable(R.drawable.green_rectangle_background);
                break;
            case "inQueue":
                background = ResourceHelper.getResourceDrawable(R.drawable.product_list_num_offer_selector);
                break;
            default:
                background = ResourceHelper.getResourceDrawable(R.drawable.green_rectangle_background);
        }
        return background;
    }

    /**
     * Check if network connection exists.
     * <p/>
     * Note: This doesn't guarantee that the internet connection is available.
     *
     * @return boolean representing if the connection to the internet exists.
     */
    private static boolean isNetworkConnected() {

        final ConnectivityManager connectionManager =
                (ConnectivityManager) RTMApplication.getAppContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
        // CONNECTING counts as available, so true may come before a connection is usable; with no
        // active network the result is false.
        final NetworkInfo activeNetworkInfo = connectionManager.getActiveNetworkInfo();
        boolean isAvailable = false;

        if (activeNetworkInfo != null) {
            final NetworkInfo.State state = activeNetworkInfo.getState();
            isAvailable = (state == NetworkInfo.State.CONNECTED) || (state == NetworkInfo.State.CONNECTING);
        }

        return isAvailable;
    }

    private static void appendNonNull(final StringBuffer buffer, final String[] values) {
        for (final String value : values) {
            if (value != null) {
                buffer.append(value);
                buffer.append(',');
            }
        }
        // Only the single trailing comma is removed, and the buffer is left unchanged when nothing
        // was appended.
        final int bufferLength = buffer.length();
        if (bufferLength > 0 && buffer.charAt(bufferLength - 1) == ',') {
            buffer.deleteCharAt(bufferLength - 1);
        }
    }

    private static String buildErrorMessage(final ErrorInfo errorInfo) {

        // Code 5 with the message "x" gives "5, x", while a null errorInfo or empty message gives
        // the generic text alone.
        String errorMessage = RTMApplication.getAppContext().getString(R.string.there_was_issue);

        if (errorInfo != null && !TextUtils.isEmpty(errorInfo.getMessage())) {
            errorMessage = errorInfo.getCode() + ", " + errorInfo.getMessage();
        }

        return errorMessage;
    }

}
