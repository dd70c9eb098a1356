/*
 * Shows one past order: it reads the order id from the fragment arguments, requests that order's
 * details through ApiRequestSender and fills the screen from the response. onCreateView binds the
 * views, installs a sliding panel listener that relabels the show/hide button, inflates the two
 * bottom panels and their view holders, writes the guide text, and starts the request when the
 * network is available. The response arrives in onItemChanged, which binds the header texts,
 * builds the grouped item list for the recycler view and shows the amount due. Failures come
 * through onResult or onError. The bound views are valid only between onCreateView and
 * onDestroyView.
 */
package com.ixroto.rtmmobile.ordershistory.controller.viewcontroller;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixroto.rtmmobile.R;
import com.ixroto.rtmmobile.common.ErrorInfo;
import com.ixroto.rtmmobile.common.controller.modalcontroller.ActionCallback;
import com.ixroto.rtmmobile.common.controller.modalcontroller.ApiRequestSender;
import com.ixroto.rtmmobile.common.controller.viewcontroller.BaseFragment;
import com.ixroto.rtmmobile.common.modal.Item;
import com.ixroto.rtmmobile.common.util.AppPrefs;
import com.ixroto.rtmmobile.common.util.AppUtils;
import com.ixroto.rtmmobile.common.util.DateUtils;
import com.ixroto.rtmmobile.common.util.OrderCalculator;
import com.ixroto.rtmmobile.common.util.log.AppLog;
import com.ixroto.rtmmobile.ordershistory.controller.modalcontroller.OrderHistoryDetailsAdapter;
import com.ixroto.rtmmobile.ordershistory.modal.response.GetOrderHistoryDetailResponse;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Order History Details UI and their Data Response Binding glue code
 */
public class OrderHistoryDetailsFragment extends BaseFragment implements ActionCallback {

    private static final String TAG = OrderHistoryFragment.class.getSimpleName();

    /**
     * Created in inflateBottomPanels; populateGuideLayout and updateAmountDue dereference them, so
     * both must run after it.
     */
    private OrderDetailViewHolder orderDetailViewHolder;
    private OrderDetailDetailsViewHolder orderDetailDetailsViewHolder;

    /**
     * Set in onCreateView and used in onDestroyView to null the bound fields.
     */
    private Unbinder unbinder = null;

    @BindView(R.id.order_details_sliding_layout)
    SlidingUpPanelLayout mSlidingLayout;

    @BindView(R.id.base_show_hide_details_btn)
    Button mShowHideDetailsBtn;

    @BindView(R.id.bottom_panel_visible)
    LinearLayout mBottomPanelOrderDetailsHeaderLayout;

    @BindView(R.id.bottom_panel_details)
    LinearLayout mBottomPanelOrderDetailsContentLayout;

    @BindView(R.id.order_history_details_order_number_text_view)
    TextView mOrderNumberTextView;

    @BindView(R.id.order_history_details_delivery_status_text_view)
    TextView mOrderDeliveryStatusTextView;

    @BindView(R.id.order_history_details_delivery_to_text_view)
    TextView mOrderDeliveredToTextView;

    @BindView(R.id.order_history_details_your_order_on_text_view)
    TextView mYourOrderOnTextView;

    @BindView(R.id.order_history_details_recycler_view)
    RecyclerView mOrderHistoryDetailsRecyclerView;

    /**
     * totalAmount is the sum of original unit price times quantity over non-discounted products,
     * set by buildItemList. originalAmount is parsed from the response and is the value shown as
     * amount due. Both start at zero and keep their last value when a response does not supply
     * them.
     */
    private float totalAmount = .00F;
    private float originalAmount = .00F;

    /**
     * Cached in onCreateView and used as the Context for inflating the panels and for the
     * recycler's layout manager.
     */
    private OrderHistoryActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View fragmentView;

        // Throws ClassCastException unless getActivity() returns an OrderHistoryActivity.
        activity = (OrderHistoryActivity) getActivity();

        fragmentView = inflater.inflate(R.layout.fragment_order_details, container, false);
        // Bound fields stay null until this call, so the listener and panel setup below must
        // follow it.
        unbinder = ButterKnife.bind(this, fragmentView);

        // Keeps the show/hide button text and icon in step with the panel: COLLAPSED offers to
        // expand, EXPANDED offers to collapse, and other states leave the button unchanged.
        mSlidingLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState,
                          SlidingUpPanelLayout.PanelState newState) {
                if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    mShowHideDetailsBtn.setText(OrderHistoryDetailsFragment.this.getString(R.string.expand_details));
                    mShowHideDetailsBtn.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_drawer_expand, 0, 0, 0);

                } else if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    mShowHideDetailsBtn.setText(OrderHistoryDetailsFragment.this.getString(R.string.collapse_details));
                    mShowHideDetailsBtn.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_drawer_collapse, 0, 0, 0);

                }
            }
        });

        inflateBottomPanels();

        populateGuideLayout();

        // A debug-mode rethrow from fetchOrderDetails is also caught and logged here, so the view
        // is still returned and shown without data.
        try {
            if (AppUtils.isNetworkAvailableOrNotify()) {
                fetchOrderDetails();
            }
        } catch (Exception e) {
            AppLog.logException(e);
        }

        return fragmentView;
    }

    private void populateGuideLayout() {
        // Clearing first keeps repeated calls from stacking copies of the guide line.
        orderDetailDetailsViewHolder.mOrderDetailsGuideLayout.removeAllViews();

        String bulletText;
        TextView guideTxv;

        guideTxv = new TextView(getActivity());
        // The menu title is wrapped in bold tags and inserted into the you_can_review_orders_in
        // string, which is then placed inside the bullet string; Html.fromHtml turns the tags into
        // styling.
        bulletText = "<b>" + getString(R.string.nav_menu_order_history) + "</b>";
        guideTxv.setText(Html.fromHtml(getString(R.string.bullet,
                getString(R.string.you_can_review_orders_in, bulletText))));
        guideTxv.setTextColor(getResources().getColor(R.color.white));
        orderDetailDetailsViewHolder.mOrderDetailsGuideLayout.addView(guideTxv);
    }

    private void updateAmountDue() {
        String amountDue;

        // The amount due comes from originalAmount, not from the item total computed in
        // buildItemList.
        amountDue = OrderCalculator.roundToNearestFive(originalAmount);

        // The tax-included row is hidden each time the amount is shown.
        orderDetailDetailsViewHolder.mTaxIncludedTxvParent.setVisibility(View.GONE);

        // The same formatted value goes to both the expanded details text and the collapsed header
        // text, so the two panels agree.
        orderDetailDetailsViewHolder.mAmountDueExpandedTxv.setText(
                getString(R.string.currency_code_format, OrderCalculator.formatAmount(amountDue)));
        orderDetailViewHolder.mAmountDueTxv.setText(
                getString(R.string.currency_code_format, OrderCalculator.formatAmount(amountDue)));
    }

    /**
     * Returns a display list of headers and product items, and sets totalAmount as a side effect.
     * Non-discounted products come first under a single product header. Discounted products follow
     * under a special order header, which is added only when at least one exists. Items whose type
     * is not Product are left out. For example, A (Product, 2 at 3.50), B (Product, discounted)
     * and C (another type) give [single product header, A, special order header, B] with total
     * 7.0. A null or empty list returns an empty list and leaves totalAmount unchanged.
     */
    private List<Item> buildItemList(List<Item> itemList) {
        boolean hasDiscountedProduct;
        float total;

        List<Item> items;

        items = new ArrayList<>();

        if (itemList != null && itemList.size() > 0) {
            Item singleProductHeader = new Item();
            String[] header = {getString(R.string.single_product)};
            singleProductHeader.setHeaderDetails(header);
            singleProductHeader.setHeaderType(Item.ItemType.HEADER_ITEM);
            items.add(singleProductHeader);

            hasDiscountedProduct = false;
            total = 0;
            for (Item it : itemList) {
                if (it.getType().equalsIgnoreCase("Product")) {
                    if (!it.isDiscounted()) {
                        it.setHeaderType(Item.ItemType.NORMAL_ITEM);
                        items.add(it);
                        int quantity = it.getQuantity();
                        // The price string is parsed per item; a non-numeric amount throws
                        // NumberFormatException, which reaches the catch in onItemChanged.
                        float amount = Float.parseFloat(it.getOriginalUnitPrice().getAmount());
                        total = total + (amount * quantity);
                    } else {
                        hasDiscountedProduct = true;
                    }
                }
            }

            if (hasDiscountedProduct) {
                Item specialOrderHeader = new Item();
                String[] specialHeader = {getString(R.string.special_order)};
                specialOrderHeader.setHeaderDetails(specialHeader);
                specialOrderHeader.setHeaderType(Item.ItemType.HEADER_ITEM);
                items.add(specialOrderHeader);
            }
            // A second pass places the discounted products after their header while keeping their
            // response order.
            for (Item product : itemList) {
                if (product.getType().equalsIgnoreCase("Product")) {
                    if (product.isDiscounted()) {
                        product.setHeaderType(Item.ItemType.NORMAL_ITEM);
                        items.add(product);
                    }
                }
            }
            AppLog.logError(TAG, "Total Amount details ::  " + total);
            totalAmount = total;
        }
        return items;
    }

    @SuppressLint("InflateParams")
    private void inflateBottomPanels() {
        View bottomPanelView;
        View bottomPanelDetailsView;
        LayoutInflater inflater;

        inflater = LayoutInflater.from(activity);
        // Inflated with no parent because each view is added to its container explicitly below;
        // the two holders then bind their fields to these views.
        bottomPanelView = inflater.inflate(R.layout.bottom_order_detail, null);
        bottomPanelDetailsView = inflater.inflate(R.layout.bottom_order_detail_details, null);

        orderDetailViewHolder = new OrderDetailViewHolder(bottomPanelView);
        orderDetailDetailsViewHolder = new OrderDetailDetailsViewHolder(bottomPanelDetailsView);

        // Each container is emptied first, so it shows only the newly inflated panel.
        mBottomPanelOrderDetailsHeaderLayout.removeAllViews();
        mBottomPanelOrderDetailsHeaderLayout.addView(bottomPanelView);

        mBottomPanelOrderDetailsContentLayout.removeAllViews();
        mBottomPanelOrderDetailsContentLayout.addView(bottomPanelDetailsView);
    }

    private void fetchOrderDetails() {
        Bundle bundle;
        String orderId;

        bundle = getArguments();
        // Reads the order_id key that OrderHistoryActivity.onOrderSelected puts in the arguments.
        orderId = bundle.getString("order_id");
        try {
            if (AppUtils.isNetworkAvailableOrNotify()) {
                // Request code 8 is the purpose value that onItemChanged matches to handle the
                // reply; the order id is the only request parameter.
                new ApiRequestSender(this).request(8, new String[]{orderId});
            }
        } catch (Exception e) {
            AppLog.logException(e);
            if (AppUtils.isDebugMode()) {
                // In debug mode the exception propagates to onCreateView's catch; otherwise it is
                // only logged.
                throw e;
            }
        }
    }

    @Override
    public void onResult(ErrorInfo apiError, int responseCode) {
        AppLog.logError(TAG, "apiError : " + apiError.getMessage());
        AppUtils.showError(apiError);
    }

    /**
     * Fills the header texts from the response. The delivery address comes from the stored
     * merchant_address preference rather than from the response. The order date is reformatted to
     * the full month name, two-digit day and four-digit year.
     */
    public void bindOrderDetails(GetOrderHistoryDetailResponse response) {
        String orderNumber;
        String orderDate;
        String deliveryStatus;

        orderDate = response.getOrderDate();
        orderNumber = response.getOrderID();


        mOrderNumberTextView.setText(getString(R.string.order_history_details_order_number, orderNumber));

        deliveryStatus = response.getDeliveryStatus();
        // The status text and background both come from the same delivery status, and the view is
        // made visible once both are set.
        mOrderDeliveryStatusTextView.setText(AppUtils.getOrderStatusText(deliveryStatus));
        mOrderDeliveryStatusTextView.setBackground(AppUtils.getOrderStatusBackground(deliveryStatus));
        mOrderDeliveryStatusTextView.setVisibility(View.VISIBLE);

        mOrderDeliveredToTextView.setText(AppPrefs.getString("merchant_address"));

        mYourOrderOnTextView.setText(getString(R.string.your_order_on_format,
                DateUtils.reformatDateTime(orderDate, "MMMM dd, yyyy")));
    }

    @Override
    public void onError(Exception ex, String errMsg) {
        AppLog.logError(TAG, "exceptionCaught : " + errMsg);
        showMessage(getString(R.string.there_was_issue));
    }

    @Override
    public void onItemChanged(Object result, int purpose) {
        List<Item> items;

        AppLog.logError(TAG, "responseFromServer : " + result);

        // Only purpose 8, the code sent in fetchOrderDetails, is handled; any other value is
        // logged as an exception and otherwise ignored.
        switch (purpose) {

            case 8:

                try {
                    // A result of another type throws ClassCastException, which the outer catch
                    // logs and reports to the user.
                    GetOrderHistoryDetailResponse details = (GetOrderHistoryDetailResponse) result;

                    // A null result leaves the screen unchanged.
                    if (details != null) {
                        bindOrderDetails(details);

                        // bindOrderDetails runs before the item list is built, so the header texts
                        // stay filled even if building the list fails.
                        items = buildItemList(details.getBasket().getItems());

                        mOrderHistoryDetailsRecyclerView.setLayoutManager(
                                new LinearLayoutManager(activity));

                        mOrderHistoryDetailsRecyclerView.setItemAnimator(new DefaultItemAnimator());

                        mOrderHistoryDetailsRecyclerView.setAdapter(
                                new OrderHistoryDetailsAdapter(items, getActivity()));

                        // If the amount is missing, or fails to parse outside debug mode,
                        // originalAmount keeps its previous value (zero on first load) and
                        // updateAmountDue still runs.
                        if (details.getOriginalAmount() != null
                                && details.getOriginalAmount().getAmount() != null) {
                            try {
                                originalAmount = Float.parseFloat(
                                        String.valueOf(details.getOriginalAmount().getAmount()));
                            } catch (NumberFormatException e) {
                                AppLog.logException(e);
                                if (AppUtils.isDebugMode()) {
                                    throw e;
                                }
                            }
                        }
                        updateAmountDue();
                    }

                } catch (Exception e) {
                    // The failure is logged and reported to the user. It is rethrown only in debug
                    // builds.
                    AppLog.logException(e);
                    showMessage(getString(R.string.there_was_issue));
                    if (AppUtils.isDebugMode()) {
                        throw e;
                    }
                }
                break;

            default:
                AppLog.logException(new Exception("Incorrect call purpose received"));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field; it must run once per created view, since unbinding the same
        // Unbinder twice throws IllegalStateException.
        unbinder.unbind();
    }
}
