/*
 * Holds the image, name, description and offer-count views of a product list row. The constructor
 * binds them all from the given row view, so the fields are set as soon as the object exists.
 */
package com.ixroto.rtmmobile.promodetailscreen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixroto.rtmmobile.R;

public class IncludedOfferView {
    @BindView(R.id.product_common_list_item_image_view)
    public ImageView mNormalProductImv;
    @BindView(R.id.product_common_list_item_name_text_view)
    public TextView mProductNameTextView;
    @BindView(R.id.product_common_list_item_description_text_view)
    public TextView mProductDescTextView;
    @BindView(R.id.product_common_list_number_of_offers_text_view)
    public TextView mProductNumberOfOffersTextView;

    public IncludedOfferView(View itemView) {
        ButterKnife.bind(this, itemView);
    }
}
