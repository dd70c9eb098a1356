/*
 * Shows the items of one order as a RecyclerView of header rows and product rows that share a
 * single layout. Each holder wraps its product root layout in a NormalProductView; binding picks
 * the row kind from the item's header type and shows either the header text or the product block,
 * hiding the other. Product rows show name, description and case count, and for non-discounted
 * items a per-case price and a total computed as quantity times unit price, all formatted through
 * the activity's string resources. Bind failures are caught in bindViewHolder, logged, and either
 * rethrown in debug mode or turned into a hidden row.
 */
package com.ixroto.rtmmobile.ordershistory.controller.modalcontroller;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixroto.rtmmobile.R;
import com.ixroto.rtmmobile.common.controller.viewcontroller.NormalProductView;
import com.ixroto.rtmmobile.common.modal.Item;
import com.ixroto.rtmmobile.common.util.AppUtils;
import com.ixroto.rtmmobile.common.util.OrderCalculator;
import com.ixroto.rtmmobile.common.util.log.AppLog;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * adapter for order details page
 */
public class OrderHistoryDetailsAdapter extends RecyclerView.Adapter {

    /**
     * May be null, in which case the list shows no rows.
     */
    private List<Item> items;
    /**
     * Supplies string resources and the Picasso context, so it must be non-null whenever a product
     * row binds.
     */
    private FragmentActivity activity;
    
    public OrderHistoryDetailsAdapter(List<Item> items, FragmentActivity activity) {
        this.activity = null;
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public OrderDetailsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Header and normal rows inflate the same layout and bindDetails toggles which part is
        // visible, so the view type is not needed here.
        return createOrderDetailsViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder orderDetailsViewHolder,
            int i) {
        bindViewHolder((OrderDetailsViewHolder) orderDetailsViewHolder, i);
    }
    
    public OrderDetailsViewHolder createOrderDetailsViewHolder(ViewGroup viewGroup, int viewType){
        View itemRowView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_order_history_details_normal, viewGroup, false);
        return new OrderDetailsViewHolder(itemRowView);
    }
    
    /**
     * In release builds a failed bind is logged and swallowed, and the product view is hidden so
     * the row shows nothing an earlier bind left. In debug mode it is rethrown. The rethrow needs
     * no throws clause because bindDetails declares no checked exceptions.
     */
    public void bindViewHolder(OrderDetailsViewHolder orderDetailsViewHolder, int i) {
        try{
            bindDetails(orderDetailsViewHolder, i);
        }catch(Exception e){
            AppLog.logException(e);
            if(AppUtils.isDebugMode()){
                throw e;
            }
            orderDetailsViewHolder.mNormalProductRootLayout.setVisibility(View.GONE);
        }
    }

    private void bindDetails(OrderDetailsViewHolder orderDetailsViewHolder, int i) {
        // Both parts get their visibility set in each known case because a recycled holder may
        // last have shown the other kind of row.
        Item orderListItem = items.get(i);
        switch (orderListItem.getHeaderType()) {
            /*
             * Header row
             */
            case Item.ItemType.HEADER_ITEM:
                orderDetailsViewHolder.mOrderDetailsHeaderTextView.setVisibility(View.VISIBLE);
                orderDetailsViewHolder.mNormalProductRootLayout.setVisibility(View.GONE);
                String[] detailsHeaders = orderListItem.getHeaderDetails();
                // Only the first header string is shown; with a null array the header text keeps
                // whatever it held before.
                if(null != detailsHeaders){
                    orderDetailsViewHolder.mOrderDetailsHeaderTextView
                        .setText(detailsHeaders[0]);
                }
                break;

            /*
             * Normal Item
             */
            case Item.ItemType.NORMAL_ITEM:
                orderDetailsViewHolder.mOrderDetailsHeaderTextView.setVisibility(View.GONE);
                orderDetailsViewHolder.mNormalProductRootLayout.setVisibility(View.VISIBLE); 
                
                orderDetailsViewHolder.productView.mProductNameTextView.setText(orderListItem.getName());
                orderDetailsViewHolder.productView.mProductDescTextView.setText(orderListItem.getDescription());
                
                String unitPrice = null;
                boolean isDiscount = orderListItem.isDiscounted();
                int quantity = orderListItem.getQuantity();
                // These defaults are what a discounted item shows: the per-case view is hidden and
                // the total reads the currency format filled with "0".
                String singleCaseAmount = "0";
                String totalAmount = activity.getString(R.string.currency_code_format, "0");
                if (isDiscount) {
                    orderDetailsViewHolder.productView.mProductSingleCaseAmountTextView.setVisibility(View.GONE);
                } else {
                    // For a non-discounted item the original unit price must be present and parse
                    // as a float. Example: quantity 3 and unit price "2.50" give 3 × 2.5 = 7.5,
                    // which goes as "7.5" to formatDecimal and then into the currency format.
                    unitPrice = orderListItem.getOriginalUnitPrice().getAmount();
                    singleCaseAmount = activity.getString(R.string.currency_code_format_per_case,
                            activity.getString(R.string.currency_code),
                            OrderCalculator.formatDecimal(unitPrice));
                    float totalPrice = quantity * Float.parseFloat(unitPrice);
                    totalAmount = activity.getString(R.string.currency_code_format,
                            OrderCalculator.formatDecimal(String.valueOf(totalPrice)));
                    orderDetailsViewHolder.productView.mProductSingleCaseAmountTextView.setVisibility(View.VISIBLE);
                }

                orderDetailsViewHolder.productView.mProductNumberOfOffersTextView.setSelected(isDiscount);
                // Exactly 1 takes the singular string; any other quantity, including 0, takes the
                // plural one.
                int numberOfCasesStringRes = ((quantity == 1) ? R.string.one_case : R.string.multiple_case);
                orderDetailsViewHolder.productView.mProductNumberOfOffersTextView.setText(activity.getString(numberOfCasesStringRes, quantity));
                orderDetailsViewHolder.productView.mProductSingleCaseAmountTextView.setText(singleCaseAmount);
                orderDetailsViewHolder.productView.mProductTotalAmountTextView.setText(totalAmount);
                
                String imageURL = orderListItem.getImageUrl();
                // With no URL any pending load is cancelled and the image a recycled holder last
                // loaded is cleared.
                if(null != imageURL){
                    Picasso.with(activity).load(imageURL)
                            .into(orderDetailsViewHolder.productView.mNormalProductImv);
                }else{
                    Picasso.with(activity).cancelRequest(orderDetailsViewHolder.productView.mNormalProductImv);
                    orderDetailsViewHolder.productView.mNormalProductImv.setImageDrawable(null);
                }
                break;

            default:
                // An unknown header type leaves the row's visibility and contents as the previous
                // bind left them.
                AppLog.logError("TAG", "Not a valid header type.");
                break;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Returning the header type makes RecyclerView recycle header and normal rows separately,
        // even though both inflate the same layout.
        return items.get(position).getHeaderType();
    }

    public class OrderDetailsViewHolder extends RecyclerView.ViewHolder {

        NormalProductView productView;

        @BindView(R.id.product_common_list_item_single_product_title_text_view)
        TextView mOrderDetailsHeaderTextView;

        @BindView(R.id.product_common_list_item_root_relative_layout)
        RelativeLayout mNormalProductRootLayout;

        public OrderDetailsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // NormalProductView is built from mNormalProductRootLayout, so it has to come after
            // ButterKnife.bind has filled that field.
            productView = new NormalProductView(mNormalProductRootLayout);
            productView.mProductNameTextView.setSingleLine(false);
            productView.mProductNameTextView.setMaxLines(3);
            // Equal minimum and maximum line counts fix the name at three lines and the
            // description at one, so these blocks keep the same height whatever the text length.
            productView.mProductNameTextView.setMinLines(3);
            productView.mProductDescTextView.setMaxLines(1);
            productView.mProductDescTextView.setMinLines(1);
        }

    }
}
