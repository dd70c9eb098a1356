/*
 * Shows a mixed list of search results in a RecyclerView, drawing products in one row layout and
 * product bundles or custom offers in another. getItemViewType sorts each item by its runtime
 * class, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the holder
 * through bindItem, loading images with Picasso and formatting money with the currency_code_format
 * string. The item list and the activity are shared by all holders. A tap turns the item at the
 * holder's position into JSON and passes it, with a numeric type code, to the activity as
 * ResultClickListener.
 */
package com.ixroto.rtmmobile.searchscreen.controller.modalcontroller;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ixroto.rtmmobile.R;
import com.ixroto.rtmmobile.common.util.AppUtils;
import com.ixroto.rtmmobile.common.util.log.AppLog;
import com.ixroto.rtmmobile.productscreen.modal.response.Product;
import com.ixroto.rtmmobile.promosscreen.modal.response.CustomOffer;
import com.ixroto.rtmmobile.promosscreen.modal.response.ProductBundle;
import com.ixroto.rtmmobile.searchscreen.controller.viewcontroller.SearchScreenActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for search results
 */
public class SearchResultsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private static final String TAG = SearchResultsListAdapter.class.getSimpleName();

	/**
	 * Values returned by getItemViewType: 1 for a Product row, 2 for a ProductBundle or
	 * CustomOffer row; any other item gets 0.
	 */
	private final int productViewType = 1;
	private final int promoViewType = 2;
	/**
	 * Holds the caller's list itself, not a copy, so every index used by binding and clicks refers
	 * to that list.
	 */
	private List<Object> items;
	private ResultClickListener listener;
	private SearchScreenActivity activity = null;

	public SearchResultsListAdapter(List<Object> items, SearchScreenActivity activity) {
		this.items = new ArrayList<Object>();
		this.items = items;
		this.activity = activity;
		// The activity doubles as click listener, so every tap is reported to
		// SearchScreenActivity.
		listener = activity;
	}

	/**
	 * method to bind items based on the instance type
	 * @param holder
	 * @param position
	 */
	private void bindItem(RecyclerView.ViewHolder holder, int position) {
		Object item = items.get(position);
		// Only the promo branch fills these; they start empty so each bind sets fresh values.
		String name = "";
		String description = "";
		String amount = "";
		String imageUrl = "";
		if (item instanceof Product) {
			Product productItem = ((Product) item);
			Picasso.with(activity).load((String) productItem.getThumbnailURL()).into(((ProductResultsViewHolder) holder).mProductListItemImageView);
			((ProductResultsViewHolder) holder).mProductListItemNameTextView.setText(productItem.getBrand());
			((ProductResultsViewHolder) holder).mProductListItemDescriptionTextView.setText(productItem.getName());
			((ProductResultsViewHolder) holder).mProductListItemAmountTextView.setText(String.format(activity.getString(R.string.currency_code_format), productItem.getPrice()));
			// The offers label shows only for a non-empty ID list; a null or empty list hides it.
			List<?> offerIds = productItem.getProductBundleIDs();
			if (offerIds != null) {
				int countOfOffers = offerIds.size();
				if (countOfOffers > 0) {
					((ProductResultsViewHolder) holder).mProductListNumberOfOffersTextView.setText(countOfOffers + " "
							+ activity.getResources().getString(countOfOffers == 1 ? R.string.offer : R.string.offers));
					((ProductResultsViewHolder) holder).mProductListNumberOfOffersTextView.setVisibility(View.VISIBLE);
				} else {
					((ProductResultsViewHolder) holder).mProductListNumberOfOffersTextView.setVisibility(View.GONE);
				}

			} else {
				((ProductResultsViewHolder) holder).mProductListNumberOfOffersTextView.setVisibility(View.GONE);
			}

		} else if (item instanceof ProductBundle || item instanceof CustomOffer) {
			// Only bundles have a price, so a custom offer clears the price view; the savings
			// comes from getDiscountAmount for bundles but getAmount for custom offers.
			if (item instanceof ProductBundle) {
				name = ((ProductBundle) item).getName();
				description = ((ProductBundle) item).getDescription();
				amount = ((ProductBundle) item).getDiscountAmount();
				imageUrl = (String) ((ProductBundle) item).getThumbnailURL();
				((PromoResultsViewHolder) holder).mPromoItemPriceTextView.setText(String.format((activity.getResources().getString(R.string.currency_code_format)), ((ProductBundle) item).getAmount()));
			} else {
				name = ((CustomOffer) item).getName();
				description = ((CustomOffer) item).getDescription();
				amount = ((CustomOffer) item).getAmount();
				imageUrl = ((CustomOffer) item).getThumbnailURL();
				((PromoResultsViewHolder) holder).mPromoItemPriceTextView.setText(null);
			}
			((PromoResultsViewHolder) holder).mPromoItemDescriptionTextView.setText(name);
			((PromoResultsViewHolder) holder).mPromoItemSavingsAmountTextView.setText(String.format((activity.getResources().getString(R.string.currency_code_format)), amount));
			Picasso.with(activity).load(imageUrl).into(((PromoResultsViewHolder) holder).mPromoItemImageView);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		// viewType comes from getItemViewType, so only 1 and 2 reach a layout here.
		switch (viewType) {
			case productViewType:
				View productLayout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.product_list_item, viewGroup, false);
				return new ProductResultsViewHolder(productLayout);

			case promoViewType:
				View offerLayout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.offer_list_item, viewGroup, false);
				return new PromoResultsViewHolder(offerLayout);
		}
		return null;
	}


	@Override
	public int getItemCount() {
		// A null list is shown as zero rows.
		return (items != null) ? items.size() : 0;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// A bind failure is always logged; only in debug mode does it propagate and crash,
		// otherwise the row keeps whatever binding reached.
		try {
			bindItem(holder, position);
		} catch (Exception e) {
			AppLog.logException(e);
			if (AppUtils.isDebugMode()) {
				// Rethrowing from catch (Exception) needs no throws clause because bindItem throws
				// no checked exceptions.
				throw e;
			}
		}

	}

	@Override
	public int getItemViewType(int position) {
		// Checked by runtime class: a Product gives 1, a ProductBundle or CustomOffer gives 2,
		// anything else 0.
		return (items.get(position) instanceof Product) ? productViewType : ((items.get(position) instanceof ProductBundle || items.get(position) instanceof CustomOffer) ? promoViewType : 0);
	}

	/**
	 * ViewHolder for products
	 */
	public class ProductResultsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		/**
		 * Fields are left package-private so the ViewBinder in this package can assign and clear
		 * them.
		 */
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


		public ProductResultsViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			itemView.setOnClickListener(this);
			// The offers label gets its own listener, so a tap on it reports the same item as a
			// tap on the row.
			mProductListNumberOfOffersTextView.setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			try {
				// If the holder is no longer bound the position is -1 (RecyclerView.NO_POSITION);
				// items.get then throws and the catch only logs it.
				int position = getAdapterPosition();
				AppLog.logError(TAG, "clicked item :: " + position);
				// The clicked Product is sent as a Gson JSON string with type code 1.
				String selectedItem = new Gson().toJson(items.get(position));
				listener.onResultClicked(selectedItem, 1);

			} catch (Exception e) {
				AppLog.logException(e);
			}
		}
	}

	/**
	 * ViewHolder for Promo results
	 */
	public class PromoResultsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		@BindView(R.id.promo_item_image_view)
		ImageView mPromoItemImageView;
		@BindView(R.id.promo_item_description_text_view)
		TextView mPromoItemDescriptionTextView;
		@BindView(R.id.promo_item_price_text_view)
		TextView mPromoItemPriceTextView;
		@BindView(R.id.promo_item_savings_amount_text_view)
		TextView mPromoItemSavingsAmountTextView;

		public PromoResultsViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			try {
				int position = getAdapterPosition();
				AppLog.logError(TAG, "clicked item :: " + position);
				String selectedItem = new Gson().toJson(items.get(position));
				// Type code 2 marks a bundle and 3 a custom offer; an item of any other class
				// sends no callback.
				if(items.get(position) instanceof ProductBundle) {
					listener.onResultClicked(selectedItem, 2);
				} else if (items.get(position) instanceof CustomOffer){
					listener.onResultClicked(selectedItem, 3);
				}

			} catch (Exception e) {
				AppLog.logException(e);
			}
		}
	}
}
