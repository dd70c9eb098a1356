/*
 * Shows the final step of checkout: the rounded amount due, a cash-on-delivery note, a field for
 * delivery notes, and buttons to go back, cancel or place the order. onCreateView binds the views,
 * titles the host ShoppingCartActivity's toolbar and fills the summary from OrderCalculator.
 * onClick routes the three buttons, and placing an order hands the typed notes to
 * ApiRequestSender. The view bindings are released in onDestroyView, so they are valid only
 * between those two calls.
 */
package com.ixroto.rtmmobile.shopping.controller.viewcontroller;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixroto.rtmmobile.R;
import com.ixroto.rtmmobile.common.controller.modalcontroller.ApiRequestSender;
import com.ixroto.rtmmobile.common.controller.viewcontroller.BaseFragment;
import com.ixroto.rtmmobile.common.util.AppUtils;
import com.ixroto.rtmmobile.common.util.OrderCalculator;
import com.ixroto.rtmmobile.common.util.log.AppLog;

/**
 * Place order fragment. Show delivery notes here.
 */
public class PlaceOrderFragment extends BaseFragment {

    private static final String TAG = PlaceOrderFragment.class.getSimpleName();

    /**
     * Set in onCreateView. onDestroyView calls unbind on it without a check, so the view must have
     * been created first.
     */
    private Unbinder unbinder = null;

    @BindView(R.id.final_amount_due_tv)
    TextView mFinalAmountDueTextview;

    @BindView(R.id.review_order_button)
    Button mReviewOrderButton;

    @BindView(R.id.delivery_notes_edit_text)
    EditText mDeliveryNotesEditText;

    @BindView(R.id.delivery_notes_cod)
    TextView mDeliveryNotedCodTextview;

    @BindView(R.id.place_order_cancel_button)
    Button mPlaceOrderCancelButton;

    @BindView(R.id.place_order_btn)
    Button mPlaceOrderButton;

    /**
     * The hosting shopping cart activity.
     */
    private ShoppingCartActivity shoppingCartActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_place_order, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // The host is cast to ShoppingCartActivity, so a different host fails here. getActivity
        // may still return null, which is why the title is set only behind the check.
        shoppingCartActivity = (ShoppingCartActivity) getActivity();
        if (shoppingCartActivity != null) {
            shoppingCartActivity.setToolbarTitle(R.string.place_your_order);
        }

        // Runs after binding because it writes into the bound text views.
        populateSummary();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Place order button. Place the order after checking.
     */
    private void submitOrder(String deliveryNotes) {
        // Failures are logged and the user is told the order was not sent. In debug mode they
        // are rethrown so they surface.
        try {
            // When no network is available, the request is skipped and nothing is sent.
            if (AppUtils.isNetworkAvailableOrNotify()) {
                // confirm place order
                new ApiRequestSender(shoppingCartActivity).request(9, new String[]{deliveryNotes});
            }
        } catch (Exception e) {
            AppLog.logException(e);
            showMessage(getString(R.string.there_was_issue));
            if (AppUtils.isDebugMode()) {
                throw e;
            }
        }
    }

    @OnClick({R.id.review_order_button, R.id.place_order_cancel_button, R.id.place_order_btn})
    public void onClick(View view) {
        String deliveryNotes;
        switch (view.getId()) {
            case R.id.place_order_btn:
                // The notes are read at click time, so an empty field sends an empty string as the
                // only element of the request array.
                deliveryNotes = mDeliveryNotesEditText.getText().toString();
                AppLog.logVerbose("TAG", "Delivery notes : " + deliveryNotes);
                submitOrder(deliveryNotes);
                break;
            case R.id.review_order_button:
                // Review leaves this screen without sending anything. Cancel does the same after
                // showing its toast.
                shoppingCartActivity.onBackPressed();
                break;
            case R.id.place_order_cancel_button:
                AppUtils.showToast("Order cancelled.");
                shoppingCartActivity.onBackPressed();
                break;
        }

    }

    /**
     * Configure the totals
     */
    private void populateSummary() {
        // configure the calculations, and place them on screen
        String[] orderTotals = OrderCalculator.calculateOrderTotals();

        // view amount due total
        String roundedTotal = OrderCalculator.roundToNearestFive(Double.parseDouble(orderTotals[1]));
        // The total comes from the second element of orderTotals. If that element is not numeric,
        // parseDouble in the line above throws NumberFormatException before any text is set. Here
        // the rounded string fills the currency_code_format resource.
        mFinalAmountDueTextview.setText(getString(R.string.currency_code_format, roundedTotal));

        // display delivery notes
        String deliveryNotesCOD = "<b>" + getString(R.string.note) + "</b>" + " " + getString(R.string.all_transactions_cod);
        // Html.fromHtml turns the <b> tags into bold styling, so only the note label is bold and
        // the COD text after the space stays plain.
        mDeliveryNotedCodTextview.setText(Html.fromHtml(deliveryNotesCOD));
    }
}
