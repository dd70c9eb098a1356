/*
 * Shows the result of a just-placed order from a JSON string passed in the fragment arguments.
 * onCreateView binds the views, sets the host's toolbar title, parses the string with Gson into
 * PostOrderApiResponse and hands it to showOrder. showOrder fills the header text views and gives
 * the adapter a list from buildItemList, which groups products under section header rows. Consumer
 * points from the response are saved to preferences. Destroying the view unbinds the views and
 * finishes the host activity, so leaving this screen also closes that activity.
 */
package com.ixroto.rtmmobile.orderconfirmationscreen.controller.viewcontroller;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixroto.rtmmobile.R;
import com.ixroto.rtmmobile.common.controller.viewcontroller.BaseFragment;
import com.ixroto.rtmmobile.common.util.AppPrefs;
import com.ixroto.rtmmobile.common.util.AppUtils;
import com.ixroto.rtmmobile.common.util.DateUtils;
import com.ixroto.rtmmobile.common.util.log.AppLog;
import com.ixroto.rtmmobile.orderconfirmationscreen.controller.modalcontroller.OrderConfirmationAdapter;
import com.ixroto.rtmmobile.shopping.controller.viewcontroller.ShoppingCartActivity;
import com.ixroto.rtmmobile.shopping.modal.response.Item;
import com.ixroto.rtmmobile.shopping.modal.response.PostOrderApiResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * This displays the order details of the recently placed order.
 */

public class OrderConfirmationFragment extends BaseFragment {

    @BindView(R.id.order_number_tv)
    TextView mOrderNumberTV;
    @BindView(R.id.delivery_date_tv)
    TextView mDeliveryDateTV;
    @BindView(R.id.delivery_to_tv)
    TextView mDeliveredToTV;
    @BindView(R.id.your_order_on_tv)
    TextView mYourOrderOnTV;

    @BindView(R.id.order_confirmation_recyclerview)
    RecyclerView mOrderConfirmationRV;

    private ShoppingCartActivity activity;
    private Unbinder unbinder = null;

    @Override
    public View onCreateView(LayoutInflater inflater,
                  ViewGroup container,
                  Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_order_confirmation, container, false);
        // The unbinder is kept so onDestroyView can release these views.
        unbinder = ButterKnife.bind(this, view);

        // The cast assumes the host is a ShoppingCartActivity and throws ClassCastException
        // otherwise; the reference also serves as context for the layout manager and adapter.
        activity = (ShoppingCartActivity) getActivity();
        if (activity != null)
            activity.setToolbarTitle(R.string.order_confirmation);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments or without the order_response key, nothing is parsed and the views
            // keep their layout defaults.
            String response = bundle.getString("order_response", null);
            AppLog.logError("TAG", "Post api response : " + response);
            if (response != null) {
                Gson gson = new Gson();
                try {
                    PostOrderApiResponse postOrderApiResponse = gson.fromJson(response, PostOrderApiResponse.class);
                    // An empty or blank response parses to null and is handled as an invalid one.
                    if (postOrderApiResponse == null)
                        throw new JsonSyntaxException("Empty order response");
                    showOrder(postOrderApiResponse);
                    // Points are stored only after showOrder returns and only when non-empty, so
                    // an empty value leaves the previously saved points in place.
                    if (postOrderApiResponse != null && !TextUtils.isEmpty(postOrderApiResponse.getConsumerPoints()))
                        AppPrefs.putString("preference_key_loyalty_points", postOrderApiResponse.getConsumerPoints());
                } catch (JsonSyntaxException e) {
                    // A malformed response is logged, shown as a toast, and the host activity is
                    // finished.
                    AppLog.logException(e);
                    AppUtils.showToast("Invalid response. JsonSyntaxException. Please check the order history.");
                    getActivity().finish();
                }
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the five views bound in onCreateView, so the fragment stops holding them once
        // its view is gone.
        unbinder.unbind();
        if (getActivity() != null)
            getActivity().finish();
    }

    /**
     * displays order items in order confirmation screen
     *
     * @param response post order success response
     */
    @SuppressLint("SetTextI18n")
    private void showOrder(PostOrderApiResponse response) {
        List<Item> itemList = buildItemList(response.getBasket().getItems());
        // The order id and delivery date get a leading space; the two dates use DateUtils
        // formatting styles 0 and 1.
        mOrderNumberTV.setText(" " + response.getOrderID());
        mDeliveryDateTV.setText(" " + DateUtils.formatDateByStyle(response.getDeliveryDate(), 0));
        // The address comes from the saved merchant_address preference, not from the response.
        mDeliveredToTV.setText(AppPrefs.getString("merchant_address"));
        mYourOrderOnTV.setText(getString(R.string.your_order_on, DateUtils.formatDateByStyle(response.getOrderDate(), 1)));

        // initialize view
        mOrderConfirmationRV.setVisibility(View.VISIBLE);
        mOrderConfirmationRV.setLayoutManager(new LinearLayoutManager(activity));
        mOrderConfirmationRV.setItemAnimator(new DefaultItemAnimator());

        OrderConfirmationAdapter orderConfirmationAdapter = new OrderConfirmationAdapter(itemList, activity);
        mOrderConfirmationRV.setAdapter(orderConfirmationAdapter);
    }

    /**
     * builds the item list.
     * 1. organizes the item based on single products and special offer products
     * 2. adds the header item to the list.
     * 3. separates the single product item and special products items.
     *
     * @param orderItems order items
     * @return items list
     */
    private List<Item> buildItemList(List<Item> orderItems) {
        List<Item> itemList = new ArrayList<>();
        // A null or empty list gives an empty result, so no header rows appear and the list is
        // blank.
        if (orderItems != null && orderItems.size() > 0) {
            // single product header
            Item singleProductHeaderItem = new Item();
            singleProductHeaderItem.setHeaderDetails(new String[]{getString(R.string.single_product)});
            singleProductHeaderItem.setHeaderType(Item.ItemType.HEADER_ITEM);
            // The single product header is added whenever there are order items, even if none of
            // them is a non-discounted product.
            itemList.add(singleProductHeaderItem);

            boolean isSingleSpecialHeaderAdded = false;
            for (Item item : orderItems) {
                // Only items whose type is Product, compared ignoring case, are shown; all others
                // are skipped in both passes.
                if (item.getType().equalsIgnoreCase("Product")) {
                    if (!item.isDiscounted()) {
                        // single product
                        item.setHeaderType(Item.ItemType.NORMAL_ITEM);
                        itemList.add(item);
                    } else {
                        // special
                        if (!isSingleSpecialHeaderAdded)
                            isSingleSpecialHeaderAdded = true;
                    }
                }
            }

            // special header
            if (isSingleSpecialHeaderAdded) {
                // The special header follows all non-discounted products and is added only when
                // the first pass saw at least one discounted product.
                Item singleSpecialHeaderItem = new Item();
                singleSpecialHeaderItem.setHeaderDetails(new String[]{getString(R.string.special_order)});
                singleSpecialHeaderItem.setHeaderType(Item.ItemType.HEADER_ITEM);
                itemList.add(singleSpecialHeaderItem);
            }

            // The second pass appends discounted products in input order. Example: [A plain, B
            // discounted, C of another type, D plain] yields [single header, A, D, special header,
            // B].
            for (Item item : orderItems) {
                if (item.getType().equalsIgnoreCase("Product")) {
                    if (item.isDiscounted()) {
                        // single special product
                        item.setHeaderType(Item.ItemType.NORMAL_ITEM);
                        itemList.add(item);
                    }
                }
            }
        }
        return itemList;
    }
}
