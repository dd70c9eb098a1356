/*
 * Builds a non-cancelable alert dialog from its arguments bundle: a title, a body that is either a
 * text message or an inflated layout, and up to two buttons, which onStart then restyles. Callers
 * create it with newInstance, set the arguments and chain the listener setters before showing it.
 * contentTextSize carries a value from onCreateDialog to onStart, so the place-order body can
 * enlarge the positive button text.
 */
package com.ixroto.rtmmobile.common.controller.viewcontroller;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixroto.rtmmobile.R;
import com.ixroto.rtmmobile.common.util.OrderCalculator;

@SuppressLint("ValidFragment")
public class CustomDialogFragment extends DialogFragment {

    /**
     * Stays 0 unless the place-order layout is shown, where it becomes 22. onStart uses it only
     * when it exceeds 16.
     */
    private int contentTextSize;

    public  static CustomDialogFragment newInstance() {
        return new CustomDialogFragment();
    }

    /**
     * Returns this so the setters can be chained after newInstance.
     */
    public CustomDialogFragment setPositiveListener(DialogInterface.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
        return this;
    }

    public CustomDialogFragment setNegativeListener(DialogInterface.OnClickListener negativeListener) {
        this.negativeListener = negativeListener;
        return this;
    }

    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;

    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        this.setRetainInstance(true);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View layout = inflater.inflate(R.layout.dialog_base_layout, null);

        // Arguments must be set before the dialog is created, because the keys are read without a
        // null check. getInt yields 0 for a missing layout id, which means no body layout.
        Bundle args = this.getArguments();
        String title = args.getString("dialog_title");
        String message = args.getString("dialog_message");
        int layoutId = args.getInt("dialog_layout_res_id");
        String positiveText = args.getString("dialog_positive_button_text");
        String negativeText = args.getString("dialog_negative_button_text");


        ((TextView) layout.findViewById(R.id.dialog_title)).setText(title);

        LinearLayout mContent = (LinearLayout) layout.findViewById(R.id.dialog_content);
        // A message takes precedence, and the layout id is then ignored.
        if(message != null){
            // Only a title equal to the about, terms and conditions or confirm string makes the
            // message parse as HTML. Any other title shows the message text as it is.
            TextView mMessage = new TextView(getActivity());
            //Show StyledMessage
            if(getString(R.string.about).equals(title) || getString(R.string.terms_and_conditions).equals(title) || getString(R.string.confirm).equals(title)){
                mMessage.setText(Html.fromHtml(message));
            }else{
                mMessage.setText(message);
            }
            mContent.addView(mMessage);
        }else {
            if(layoutId != 0) {
                View contentView = inflater.inflate(layoutId, null);
                switch (layoutId) {
                    // Only the place-order layout gets extra setup. Its amount-due view shows
                    // element 1 of the computed order totals in the currency format, and the
                    // positive button text grows to 22.
                    case R.layout.content_place_order:
                        ((TextView) contentView.findViewById(R.id.amount_due_tv)).setText(getString(R.string.currency_code_format, OrderCalculator.calculateOrderTotals()[1] + ""));
                        contentTextSize = 22;
                        break;
                    default:
                        break;
                }
                mContent.addView(contentView);
            }
        }
        // Add action buttons
        if (positiveText != null && positiveListener != null) {
            builder.setPositiveButton(positiveText, positiveListener);

        }
        if (negativeText != null && negativeListener != null) {
            builder.setNegativeButton(negativeText, negativeListener);
        }


        builder.setView(layout);
        // Cancelable is turned off on both the builder and the fragment, because DialogFragment
        // applies its own flag to the dialog it shows.
        builder.setCancelable(false);
        this.setCancelable(false);
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Styling is done here rather than in onCreateDialog, because the dialog's buttons are
        // available only once the dialog has been shown.
        Button negativeButton = ((AlertDialog) getDialog()).getButton(Dialog.BUTTON_NEGATIVE);
        negativeButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_btn_pressed));
        negativeButton.setTextSize(16);
        Button positiveButton = ((AlertDialog) getDialog()).getButton(Dialog.BUTTON_POSITIVE);
        positiveButton.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.red_button_selector));
        positiveButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        // The value is in sp. For example, the place-order body sets contentTextSize to 22, so the
        // positive text is 22; with the default 0 it is 16.
        positiveButton.setTextSize(contentTextSize > 16 ? contentTextSize : 16);
        positiveButton.setTypeface(null, Typeface.BOLD);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The margins are in pixels: 20 on the left, top and right, and none below.
        layoutParams.setMargins(20, 20, 20 , 0);
        positiveButton.setLayoutParams(layoutParams);

    }
}
