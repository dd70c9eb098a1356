package com.ixroto.rtmmobile.dailydealsscreen.controller.modalcontroller;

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
import com.ixroto.rtmmobile.promosscreen.modal.response.DailyDeals;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Daily deals adapter which creates list of daily deals
 */
public class DailyDealsRecyclerViewAdapter extends RecyclerView.Adapter {

    private FragmentActivity context = null;
    private List<DailyDeals> deals = null;

    /**
     * Constructor for Daily Deals Adapter
     *
     * @param context               - Context used to load the thumbnails
     * @param dailyDealsList        - list of daily deals to be inflated in the list
     */
    public DailyDealsRecyclerViewAdapter(FragmentActivity context, List<DailyDeals> dailyDealsList) {
        this.context = context;
        // The list is kept by reference, not copied. Later changes by the owner appear on the next
        // bind, once the adapter is told of them. A null list makes getItemCount throw.
        this.deals = dailyDealsList;
    }

    /**
     * This is the entry point invocation by Android, to create the view holder of a list item
     *
     * @param viewGroup                 -   Parent view group of the list item
     * @param i                         -   View type of the list item
     * @return  {@link ViewHolder}      -   Newly created view holder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return DailyDealsRecyclerViewAdapter.this.inflateViewHolder(viewGroup, i);
    }

    /**
     * Create and inflate the view from View Group
     *
     * @param parent            - Inflater Parent's view group
     * @param i                 - View type of the list item
     * @return                  - View holder wrapping the inflated view
     */
    public ViewHolder inflateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false because the RecyclerView adds the row itself; passing the parent
        // still applies the layout params from the XML.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.daily_deals_list_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * This method is called by Android view framework to get data for the view
     *
     * @param holder                -   ViewHolder instance from which the view is identified
     * @param position              -   View item index in the list
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast always holds: onCreateViewHolder returns this adapter's ViewHolder for every
        // view type.
        bindSafely((ViewHolder) holder, position);
    }

    /**
     * Bind data to view holder (safely)
     *
     * @param viewHolder            - ViewHolder instance from which the view is identified
     * @param position              - Index of List Item
     */
    public void bindSafely(ViewHolder viewHolder, int position) {
        try {
            bindData(viewHolder, position);
        } catch (Exception e) {
            AppLog.logException(e);
            // Debug builds rethrow so a bad row fails loudly; otherwise the row may stay partly
            // bound. Rethrowing e needs no throws clause, since the try block throws no checked
            // exception.
            if (AppUtils.isDebugMode()) {
                throw e;
            }
        }
    }

    /**
     * Bind data to the view holder to populate or update data in the view
     *
     * @param holder            - ViewHolder instance from which the view is identified
     * @param position          - Index of List Item
     */
    private void bindData(ViewHolder holder, int position) {
        DailyDeals deal = deals.get(position);
        String url = deal.getThumbnailURL();
        // With no URL any pending load is cancelled and the image cleared, so a reused holder does
        // not keep the image it showed before.
        if (url != null) {
            AppLog.logVerbose("DailyDealsAdapter", "Url is : " + url);
            // The image is resized to 132 by 104 pixels before it is shown, and the URL is read
            // again from the deal rather than from url.
            Picasso.with(context)
                    .load(deal.getThumbnailURL())
                    .resize(132, 104)
                    .into(holder.mDailyDealsListItemImageView);
        } else {
            Picasso.with(context).cancelRequest(holder.mDailyDealsListItemImageView);
            holder.mDailyDealsListItemImageView.setImageDrawable(null);
        }
        holder.mDailyDealsListItemNameTextView.setText(deal.getName());
        holder.mDailyDealsListItemDescriptionTextView.setText(deal.getDescription());
    }


    /**
     * Get the number of items inflated in the list
     *
     * @return          - number of items to be displayed
     */
    @Override
    public int getItemCount() {
        return deals.size();
    }

    /**
     * View Holder class to bind data to the views
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * These ids must exist in daily_deals_list_item, or ButterKnife.bind fails when the holder
         * is built.
         */
        @BindView(R.id.deals_detail_image_view)
        ImageView mDailyDealsListItemImageView;

        @BindView(R.id.deals_detail_name_text_view)
        TextView mDailyDealsListItemNameTextView;

        @BindView(R.id.deals_detail_product_description_text_view)
        TextView mDailyDealsListItemDescriptionTextView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(ViewHolder.this, view);
        }
    }
}
