package com.ixroto.rtmmobile.orderconfirmationscreen.controller.modalcontroller;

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
import com.ixroto.rtmmobile.common.util.AppUtils;
import com.ixroto.rtmmobile.common.util.OrderCalculator;
import com.ixroto.rtmmobile.common.util.log.AppLog;
import com.ixroto.rtmmobile.shopping.modal.response.Item;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * This do following
 * 1. Populates order confirmation items
 */

public class OrderConfirmationAdapter extends RecyclerView.Adapter {

    /**
     * May be null; getItemCount then reports no rows. Row order and header placement are decided
     * by the caller.
     */
    private List<Item> items;
    /**
     * Used to resolve price and quantity strings and to load images. Product rows cannot bind
     * without it.
     */
    private FragmentActivity context = null;

    /**
     * Constructor. see {@link OrderConfirmationAdapter#inflateViewHolder(ViewGroup, int)}
     *
     * @param items   item list
     * @param context activity context
     */
    public OrderConfirmationAdapter(List<Item> items, FragmentActivity context) {
        this.items = items;
        this.context = context;
    }

    /**
     * View holder
     */
    public class OrderConfirmationViewHolder extends RecyclerView.ViewHolder {

        // product view
        NormalProductView productView;

        // header text view
        @BindView(R.id.product_common_list_item_single_product_title_text_view)
        TextView mOrderDetailsHeaderTextView;

        @BindView(R.id.product_common_list_item_root_relative_layout)
        RelativeLayout mNormalProductRootLayout;

        public OrderConfirmationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // This must run after ButterKnife.bind, because NormalProductView is built from
            // mNormalProductRootLayout, which is still null before binding.
            productView = new NormalProductView(mNormalProductRootLayout);
        }
    }

    /**
     * Inflates the layout and returns view holder object
     *
     * @param parent   parent view
     * @param viewType the type
     * @return OrderConfirmationViewHolder object
     */
    public OrderConfirmationViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_history_details_normal, parent, false);
        return new OrderConfirmationViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no other method is asked for a position.
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the view type is. Header and product rows differ
        // only in which child bindItem makes visible.
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the header type set while the list was built: 0 for header rows, 1 for product
        // rows.
        return items.get(position).getHeaderType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        safeBind((OrderConfirmationViewHolder) holder, position);
    }

    /**
     * binds the items to respective holders
     *
     * @param holder
     * @param position
     */
    public void safeBind(OrderConfirmationViewHolder holder, int position) {
        try {
            bindItem(holder, position);
        } catch (Exception e) {
            AppLog.logException(e);
							/*
		                	 * Trying to get the stacktrace for binding exceptions.
		                	 * Throw only if you are in debug mode
		                	 */
            if (AppUtils.isDebugMode()) {
                // Only debug builds crash. Release builds swallow the error and hide the product
                // view, so the row shows nothing of the item it showed before this bind.
                throw e;
            }
            holder.mNormalProductRootLayout.setVisibility(View.GONE);
        }
    }

    /**
     * bind the specific item to respective holders
     *
     * @param holder
     * @param position
     */
    private void bindItem(OrderConfirmationViewHolder holder, int position) {
        Item item = items.get(position);
        switch (item.getHeaderType()) {
            // Header row. Only the first header string is shown. An empty array would throw here
            // and be handled by safeBind.
            case Item.ItemType.HEADER_ITEM:
                // show header text view and hide product view
                holder.mOrderDetailsHeaderTextView.setVisibility(View.VISIBLE);
                holder.mNormalProductRootLayout.setVisibility(View.GONE);
                // header text
                String[] headerDetails = item.getHeaderDetails();
                if (headerDetails != null) {
                    holder.mOrderDetailsHeaderTextView.setText(headerDetails[0]);
                }
                break;
            // Product row. Both views are set visible or gone on every bind, because recycled
            // holders may last have shown a header.
            case Item.ItemType.NORMAL_ITEM:
                // hide header text view and show product view
                holder.mOrderDetailsHeaderTextView.setVisibility(View.GONE);
                holder.mNormalProductRootLayout.setVisibility(View.VISIBLE);

                // set product view
                holder.productView.mProductNameTextView.setText(item.getBrand());
                holder.productView.mProductDescTextView.setText(item.getName());

                boolean isDiscounted = item.isDiscounted();
                int quantity = item.getQuantity();
                // Discounted items keep these defaults: a "0" per-case text, which is hidden, and
                // a zero total.
                String singleCaseAmountTxt = "0";
                String totalAmountTxt = context.getString(R.string.currency_code_format, "0");

                if (!isDiscounted) {
                    // single
                    singleCaseAmountTxt = context.getString(R.string.currency_code_format_per_case, context.getString(R.string.currency_code), OrderCalculator.formatDecimal(item.getOriginalUnitPrice().getAmount()));
                    // total
                    float totalAmount = quantity * Float.parseFloat(item.getOriginalUnitPrice().getAmount());
                    totalAmountTxt = context.getString(R.string.currency_code_format, OrderCalculator.formatDecimal(String.valueOf(totalAmount)));
                    // single offer - show the single offer amount
                    holder.productView.mProductSingleCaseAmountTextView.setVisibility(View.VISIBLE);
                } else {
                    // display offer
                    // hide the single offer amount
                    holder.productView.mProductSingleCaseAmountTextView.setVisibility(View.GONE);
                }

                // The selected state follows the discount flag, so offer rows can be styled
                // differently from the same view.
                holder.productView.mProductNumberOfOffersTextView.setSelected(isDiscounted);
                // Only a quantity of exactly 1 uses the singular string. Zero and larger counts
                // use the plural.
                int quantityResId = quantity == 1 ? R.string.one_case : R.string.multiple_case;
                holder.productView.mProductNumberOfOffersTextView.setText(context.getString(quantityResId, quantity));

                holder.productView.mProductSingleCaseAmountTextView.setText(singleCaseAmountTxt);
                holder.productView.mProductTotalAmountTextView.setText(totalAmountTxt);
                // load the image
                String imageUrl = item.getImageUrl();
                // A null URL cancels any pending load and clears the image a reused holder showed.
                if (imageUrl != null) {
                    Picasso.with(context).load(imageUrl).into(holder.productView.mNormalProductImv);
                } else {
                    Picasso.with(context).cancelRequest(holder.productView.mNormalProductImv);
                    holder.productView.mNormalProductImv.setImageDrawable(null);
                }
                break;
            default:
                // Types other than 0 and 1 are only logged. The holder's visibility and text stay
                // as they were.
                AppLog.logError("TAG", "Not a valid header type.");
        }
    }
}
