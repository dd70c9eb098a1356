/*
 * Feeds a RecyclerView with product rows. onCreateViewHolder inflates a row layout and binds its
 * views, onBindViewHolder fills them from the product at that position, and getItemCount reports
 * the list size. Each row holder listens for taps on the whole row and on the offers label, and
 * reports the tapped position with an action code to the listener given at construction. The
 * product list is held by reference and can be replaced through setProducts.
 */
package com.ixroto.rtmmobile.productscreen.controller.modalcontroller;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixroto.rtmmobile.R;
import com.ixroto.rtmmobile.common.util.AppUtils;
import com.ixroto.rtmmobile.common.util.log.AppLog;
import com.ixroto.rtmmobile.productscreen.controller.viewcontroller.ProductsListFragment;
import com.ixroto.rtmmobile.productscreen.modal.response.Product;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProductListRecyclerViewAdapter extends
        RecyclerView.Adapter<ProductListRecyclerViewAdapter.ViewHolder> {

    private List<Product> products = null;
    private FragmentActivity context = null;
    /**
     * Set from the fragment passed to the constructor, so that fragment must implement this
     * interface; if it is null, every tap ends in a logged exception.
     */
    private OnProductActionListener clickListener;

    public ProductListRecyclerViewAdapter(List<Product> products, FragmentActivity context, ProductsListFragment clickListener) {
        this.products = products;
        this.context = context;
        this.clickListener=clickListener;
    }

    /**
     * Reads every value through products.get(position), so position must lie inside the list; an
     * out of range index throws, and onBindViewHolder handles that.
     */
    private void populateHolder(ViewHolder viewholder, int position) {
        Picasso.with(context).load((String) products.get(position).getThumbnailURL()).into(viewholder.mProductListItemImageView);
        // The view named for the name shows the brand, and the description view shows the product
        // name.
        viewholder.mProductListItemNameTextView.setText(products.get(position).getBrand());
        viewholder.mProductListItemDescriptionTextView.setText(products.get(position).getName());
        // The price is passed to String.format with the currency_code_format resource as the
        // pattern, so the pattern's placeholder must suit the type that getPrice returns.
        viewholder.mProductListItemAmountTextView.setText(String.format(context.getString(R.string.currency_code_format), products.get(position).getPrice()));
        int numberOfOffers = 0;
        // Visibility is set on every branch because holders are reused; otherwise a label shown
        // for an earlier product would stay on a row with no offers. A null or empty bundle list
        // hides the label. Three ids give "3 " followed by the offers string, and one id gives "1
        // " followed by the singular offer string.
        if (products.get(position).getProductBundleIDs() != null) {
            numberOfOffers = products.get(position).getProductBundleIDs().size();
            if (numberOfOffers > 0) {
                String offers = new StringBuilder().append(numberOfOffers).append(" ").append(context.getResources().getString(numberOfOffers == 1 ? R.string.offer : R.string.offers)).toString();
                viewholder.mProductListNumberOfOffersTextView.setText(offers);
                viewholder.mProductListNumberOfOffersTextView.setVisibility(View.VISIBLE);
            } else {
                viewholder.mProductListNumberOfOffersTextView.setVisibility(View.GONE);
            }
        } else {
            viewholder.mProductListNumberOfOffersTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter works before any data arrives.
        return products != null ? products.size() : 0;
    }

    @Override
    public ProductListRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed so
        // the row's layout params can be resolved.
        View productCardView = LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.product_list_item, viewgroup, false);
        return new ViewHolder(productCardView);
    }

    @Override
    public void onBindViewHolder(ProductListRecyclerViewAdapter.ViewHolder viewholder, int j) {
        // In release builds a failing row is logged and left as far as it got. Debug builds
        // rethrow so the error surfaces.
        try {
            populateHolder(viewholder, j);
        } catch (Exception e) {
            AppLog.logException(e);
            if(AppUtils.isDebugMode()) {
                throw e;
            }
        }
    }

    /**
     * Only replaces the reference; the RecyclerView shows the new list only after the caller
     * notifies the adapter.
     */
    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.product_list_item_image_view)
        ImageView mProductListItemImageView;

        @BindView(R.id.product_list_item_name_text_view)
        TextView mProductListItemNameTextView;

        @BindView(R.id.product_list_item_description_text_view)
        TextView mProductListItemDescriptionTextView;

        @BindView(R.id.product_list_item_amount_text_view)
        TextView mProductListItemAmountTextView;

        @BindView(R.id.product_list_number_of_offers_text_view)
        TextView mProductListNumberOfOffersTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding has to come before the offers label gets its listener, since that field is
            // null until bound.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            mProductListNumberOfOffersTextView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            try {
                int position = getAdapterPosition();
                // A tap on the offers label asks for details. A tap anywhere else on the row falls
                // to the default branch and asks for the cart action.
                switch (view.getId()){
                    case R.id.product_list_number_of_offers_text_view:
                        clickListener.onProductAction(position, OnProductActionListener.ON_DETAIL_ACTION);
                        break;
                    default:
                        clickListener.onProductAction(position, OnProductActionListener.ON_CART_ACTION);
                }

            } catch (Exception e) {
                // Listener failures are logged and not rethrown, so a tap cannot crash the list.
                AppLog.logException(e);
            }
        }
    }

    /**
     * Action codes sent as the second argument of onProductAction.
     */
    public static interface OnProductActionListener {
        public static final int ON_DETAIL_ACTION =1;
        public static final int ON_CART_ACTION =2;
        void onProductAction(int position, int actionToBePerformed);
    }
}
