/*
 * Shows a list of orders in a RecyclerView, one row per Order. onCreateViewHolder inflates a row
 * and the holder's constructor binds its four text views; onBindViewHolder then fills them from
 * the order at that position with the formatted date, the order number, the rounded amount and a
 * status label whose text, background and text size all come from the delivery status. The list is
 * stored by reference, so it must be non-null, and changes to it only appear once the adapter is
 * notified.
 */
package com.ixroto.rtmmobile.ordershistory.controller.modalcontroller;

import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixroto.rtmmobile.R;
import com.ixroto.rtmmobile.common.util.AppUtils;
import com.ixroto.rtmmobile.common.util.DateUtils;
import com.ixroto.rtmmobile.common.util.OrderCalculator;
import com.ixroto.rtmmobile.common.util.ResourceHelper;
import com.ixroto.rtmmobile.ordershistory.modal.response.Order;

import java.util.List;

/**
 * adapter for order history list
 */
public class OrderHistoryAdapter extends RecyclerView.Adapter {

    /**
     * Must be non-null, because getItemCount calls size() without a check.
     */
    private List<Order> orders;
    
    public OrderHistoryAdapter(List<Order> orders) {
        this.orders = orders;
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public OrdersViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses the same layout, so the view type is not used.
        return createOrdersViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder ordersViewHolder, int i) {
        bindOrder((OrdersViewHolder) ordersViewHolder, i);
    }

    public OrdersViewHolder createOrdersViewHolder(ViewGroup viewGroup, int viewType){
        // Passing the parent with false lets the row take the parent's layout params while leaving
        // attachment to the RecyclerView.
        View itemRowView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_history, viewGroup, false);
        return new OrdersViewHolder(itemRowView);
    }
    
    public void bindOrder(OrdersViewHolder ordersViewHolder, int i) {
        final Order order = orders.get(i);
        ordersViewHolder.mOrderDateTextView.setText(DateUtils.reformatIsoDate(order
                .getOrderDate(), "dd MMMM yyyy"));
        ordersViewHolder.mOrderIdTextView.setText(order.getOrderNumber());
        // The amount string must parse as a double; a null or non-numeric amount makes parseDouble
        // throw and the bind fails. The rounded value is then placed into the currency format
        // string.
        ordersViewHolder.mOrderAmountTextView.setText(String.format(ResourceHelper
                .getResourceString(R.string.currency_code_format), OrderCalculator
                .roundToNearestFive(Double.parseDouble(order.getAmount()))));
        String deliveryStatus = order.getDeliveryStatus();
        // Text, background and size are all reset from the status on every bind, so a recycled row
        // never keeps the look of its previous order.
        ordersViewHolder.mOrderStatusTextView.setText(AppUtils.getOrderStatusText(deliveryStatus));
        ordersViewHolder.mOrderStatusTextView.setBackground(AppUtils
                .getOrderStatusBackground(deliveryStatus));
        ordersViewHolder.mOrderStatusTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, AppUtils.getOrderStatusTextSize(deliveryStatus));
    }

    public class OrdersViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.order_history_date_text_view)
        TextView mOrderDateTextView;
        @BindView(R.id.order_history_orderId_text_view)
        TextView mOrderIdTextView;
        @BindView(R.id.order_history_delivery_status_text_view)
        TextView mOrderStatusTextView;
        @BindView(R.id.order_history_amount_text_view)
        TextView mOrderAmountTextView;

        public OrdersViewHolder(View itemView) {
            super(itemView);
            // Binding must come before any field is used, as the next line reads mOrderIdTextView.
            ButterKnife.bind(this, itemView);
            mOrderIdTextView.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        }

    }
}
