/*
 * Shows one row per RelatedOffers entry in a RecyclerView. onCreateViewHolder inflates
 * offer_list_item, and the ViewHolder binds its four views with ButterKnife. onBindViewHolder
 * passes through bindItem into bindData, which fills the price, description and savings text and
 * loads the image. The offers list and the activity passed to the constructor are stored as given
 * and shared with the caller. A row that fails to bind is logged, and the error is rethrown only
 * in debug mode.
 */
package com.ixroto.rtmmobile.productdetailsscreen.controller.modalcontroller;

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
import com.ixroto.rtmmobile.productdetailsscreen.modal.RelatedOffers;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Adapter to hold views with details of a list of offers.
 */
public class RelatedOffersRecyclerViewAdapter extends RecyclerView.Adapter {

    /**
     * Used to read the currency format string and as the Picasso context.
     */
    private FragmentActivity context = null;

    /**
     * The caller's list itself, not a copy; a null list yields zero rows.
     */
    private List<RelatedOffers> offers = null;

    public RelatedOffersRecyclerViewAdapter(List<RelatedOffers> offers, FragmentActivity context) {
        this.offers = offers;
        this.context = context;
    }

    /**
     * Reads the offer at position several times from the list; price and discount both go through
     * the same currency_code_format string, and the image load is started last.
     */
    private void bindData(ViewHolder holder, int position) {

        String imageUrl = offers.get(position).getImageURLSmall();

        holder.mPromoItemPriceTextView.setText(String.format(context.getResources().getString(R.string.currency_code_format), offers.get(position).getAmount()));
        holder.mPromoItemDescriptionTextView.setText(offers.get(position).getDescription());

        holder.mPromoItemSavingsAmountTextView.setText(String.format(context.getResources().getString(R.string.currency_code_format),offers.get(position).getDiscountAmount()));

        AppLog.logError("TAG","Url ********************** "+imageUrl);

        // Picasso loads the image asynchronously, so the image view is filled after this method
        // returns.
        Picasso.with(context).load(imageUrl).into(holder.mPromoItemImageView);

    }

    @Override
    public int getItemCount() {
        // A null offers list is treated as empty, so the RecyclerView asks for no rows and
        // bindData is never reached.
        return offers != null ? offers.size() : 0;
    }

    public ViewHolder createOfferViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params are resolved.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.offer_list_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        bindItem((ViewHolder) holder, position);
    }

    public void bindItem(ViewHolder holder, int position) {

        // In release builds a failing offer is only logged, so one bad entry does not stop the
        // list from showing; the row then keeps whatever content it had before.
        try {
            bindData(holder, position);
        } catch (Exception e) {
            AppLog.logException(e);

            if (AppUtils.isDebugMode()) {
                // Allowed without a throws clause because bindData throws only unchecked
                // exceptions, so Java's precise rethrow treats e as unchecked.
                throw e;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createOfferViewHolder(parent, viewType);
    }


    /**
     * View holder for a single offer row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Package-private so the binder class in this package can assign and clear these fields.
         */
        @BindView(R.id.promo_item_image_view)
        ImageView mPromoItemImageView;
        @BindView(R.id.promo_item_description_text_view)
        TextView mPromoItemDescriptionTextView;
        @BindView(R.id.promo_item_price_text_view)
        TextView mPromoItemPriceTextView;
        @BindView(R.id.promo_item_savings_amount_text_view)
        TextView mPromoItemSavingsAmountTextView;


        public ViewHolder(View itemView) {
            super(itemView);

            // Must run in the constructor, because bindData uses all four fields as soon as the
            // holder is bound.
            ButterKnife.bind(this, itemView);
        }
    }
}
