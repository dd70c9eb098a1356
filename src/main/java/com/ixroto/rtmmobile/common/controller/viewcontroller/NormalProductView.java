/*
 * Holds the views of one product list row, found by id in the row view passed to the constructor.
 * Binding happens once, in the constructor, so every field is set as soon as the object exists. A
 * row view that lacks any of the six ids makes construction fail.
 */
package com.ixroto.rtmmobile.common.controller.viewcontroller;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixroto.rtmmobile.R;

public class NormalProductView {

    @BindView(R.id.product_common_list_item_image_view)
    public ImageView mNormalProductImv;

    @BindView(R.id.product_common_list_item_name_text_view)
    public TextView mProductNameTextView;

    @BindView(R.id.product_common_list_item_description_text_view)
    public TextView mProductDescTextView;

    @BindView(R.id.product_common_list_number_of_offers_text_view)
    public TextView mProductNumberOfOffersTextView;

    @BindView(R.id.product_common_list_item_single_case_amount_text_view)
    public TextView mProductSingleCaseAmountTextView;

    @BindView(R.id.product_common_list_item_total_amount_text_view)
    public TextView mProductTotalAmountTextView;

    public NormalProductView(View convertView) {
        ButterKnife.bind(this, convertView);
    }
}
