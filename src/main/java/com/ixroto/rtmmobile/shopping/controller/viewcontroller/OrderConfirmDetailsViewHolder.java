/*
 * Holds the seven views of the order confirmation details box, looked up once from a given root
 * view. The constructor hands the view to ButterKnife, which runs
 * OrderConfirmDetailsViewHolder$$ViewBinder to assign each annotated field.
 */
package com.ixroto.rtmmobile.shopping.controller.viewcontroller;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixroto.rtmmobile.R;

/**
 * Class that holds the views of the order confirmation box
 */
public class OrderConfirmDetailsViewHolder {
    /**
     * Fields are package-private so that the binder in this package can assign them directly.
     */
    @BindView(R.id.n_tax_included_label_tv)
    TextView mTaxIncludedLabelTV;
    @BindView(R.id.n_tax_included_tv)
    TextView mTaxIncludedTV;
    @BindView(R.id.first_outlet_discount_detail_parent)
    RelativeLayout mDiscountRateLabelParent;
    @BindView(R.id.first_outlet_discount_label_tv)
    TextView mDiscountRateLabelTxv;
    @BindView(R.id.first_outlet_discount_value_tv)
    TextView mDiscountRateTxv;
    @BindView(R.id.bonus_cases_tv)
    TextView mBonusCasesTV;
    @BindView(R.id.order_details_guide)
    LinearLayout mOrderDetailsGuideLayout;

    /**
     * Fails if any of the seven ids is missing under view. The returned Unbinder is not kept, so
     * these references live as long as the holder does.
     */
    OrderConfirmDetailsViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
