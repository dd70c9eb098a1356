/*
 * Shows the offers from a GetOffersResponseBean as a single RecyclerView list. rebuildItems
 * flattens the response into one list of product bundles followed by custom offers. bindItemData
 * reads the name, the savings amount, the image and, for bundles only, the price from whichever
 * type sits at a position. The constructor and setResponse both rebuild that list, and
 * getItemCount and binding read only from it. Every bind goes through bindHolder, which catches
 * failures.
 */
package com.ixroto.rtmmobile.promosscreen.controller.modalcontroller;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.ixroto.rtmmobile.promosscreen.modal.response.CustomOffer;
import com.ixroto.rtmmobile.promosscreen.modal.response.GetOffersResponseBean;
import com.ixroto.rtmmobile.promosscreen.modal.response.ProductBundle;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class PromosListRecyclerViewAdapter extends RecyclerView.Adapter<PromosListRecyclerViewAdapter.ViewHolder> {
    private static final String TAG = PromosListRecyclerViewAdapter.class.getSimpleName();
    private GetOffersResponseBean response = null;
    private FragmentActivity activity = null;
    /**
     * A mixed list of ProductBundle and CustomOffer objects. bindItemData tells them apart with
     * instanceof, so any other type would fail the CustomOffer cast.
     */
    private List<Object> items = new ArrayList<>();


    public PromosListRecyclerViewAdapter(GetOffersResponseBean response, FragmentActivity activity) {
        this.response = response;
        this.activity = activity;
        rebuildItems();

    }

    /**
     * Clearing first means a second call replaces the list rather than appending to it. Order
     * matters: with 2 bundles and 3 custom offers, positions 0-1 are bundles and 2-4 are custom
     * offers. A null response, offers object or list adds nothing.
     */
    private void rebuildItems() {
        items.clear();
        if (response != null && response.getOffers() != null) {
            List<ProductBundle> mProductBundles = response.getOffers().getProductBundle();
            List<CustomOffer> mCustomOffers = response.getOffers().getCustomOffers();
            if (mProductBundles != null) {
                for (ProductBundle obj : mProductBundles) {
                    items.add(obj);
                }
            }
            if (mCustomOffers != null) {
                for (CustomOffer obj : mCustomOffers) {
                    items.add(obj);
                }
            }
        }
        AppLog.logError(TAG, " Size of mOffers LIst " + items.size());

    }

    private void bindItemData(ViewHolder holder, int position) {
        Object obj = items.get(position);
        String name, desc, amount;
        String url;
        // Anything that is not a ProductBundle is treated as a CustomOffer.
        boolean isObjBundle = (obj instanceof ProductBundle);
        if (isObjBundle) {
            ProductBundle bundle = (ProductBundle) obj;
            name = bundle.getName();
            desc = bundle.getDescription();
            amount = bundle.getDiscountAmount();
            url = (String) bundle.getThumbnailURL();
            // A null or empty tax-free amount shows as 0 in the currency format.
            String offerPrice = TextUtils.isEmpty(bundle.getAmountWOTax()) ? "0" : bundle.getAmountWOTax();
            // Only bundles have a price. A custom offer clears the view, so a reused holder does
            // not show the previous bundle's price.
            holder.mPromoItemPriceTextView.
                    setText(
                            String.format(activity.getResources().getString(R.string.currency_code_format),
                                    offerPrice));

        } else {
            CustomOffer offer = (CustomOffer) obj;
            name = offer.getName();
            desc = offer.getDescription();
            amount = offer.getAmount();
            url = offer.getThumbnailURL();
            holder.mPromoItemPriceTextView.setText(null);
        }
        holder.mPromoItemDescriptionTextView.setText(name);
        // The savings text uses the same currency format for both item types.
        holder.mPromoItemSavingsAmountTextView.setText(String.format(activity.getResources().getString(R.string.currency_code_format), amount));
        AppLog.logError("TAG", "Url ********************** " + url);
        // The image is loaded again on every bind, replacing whatever a recycled holder showed
        // before.
        Picasso.with(activity).load(url).into(holder.mPromoItemImageView);
    }


    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to the parent, because RecyclerView attaches it
        // itself.
        View v = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.offer_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    /**
     * Any binding error is logged and the row is skipped, so one bad item does not stop the list.
     * In debug mode the error is rethrown.
     */
    public void bindHolder(ViewHolder holder, int position) {
        try {
            bindItemData(holder, position);
        } catch (Exception e) {

            AppLog.logException(e);

            // Views set before the failure keep their new values, and later views keep what the
            // recycled holder last showed.
            if (AppUtils.isDebugMode()) {
                throw e;
            }
        }
    }

    /**
     * Replaces the source data and rebuilds the items from it, so positions refer to the new list
     * from then on.
     */
    public void setResponse(GetOffersResponseBean response) {
        this.response = response;

        rebuildItems();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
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
            // Binds from itemView, which super has just stored, so the view fields are ready
            // before onBindViewHolder runs.
            ButterKnife.bind(this, this.itemView);
        }
    }
}
