/*
 * Holds the eight views of the place-order details box: the discount row parent and the tax,
 * discount, subtotal, profit and bonus text views. Construction hands the root view to
 * ButterKnife, which runs PlaceOrderDetailsViewHolder$$ViewBinder to fill every annotated field or
 * fail on the first missing one.
 */
package com.ixroto.rtmmobile.shopping.controller.viewcontroller;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixroto.rtmmobile.R;

public class PlaceOrderDetailsViewHolder {
    @BindView(R.id.n_tax_included_label_tv)
    TextView mTaxIncludedLabelTV;
    @BindView(R.id.first_outlet_discount_detail_parent)
    RelativeLayout mDiscountRateLabelParent;
    @BindView(R.id.first_outlet_discount_label_tv)
    TextView mDiscountRateLabelTxv;
    @BindView(R.id.first_outlet_discount_value_tv)
    TextView mDiscountRateTxv;
    @BindView(R.id.n_tax_included_tv)
    TextView mTaxIncludedTV;
    @BindView(R.id.order_subtotal_tv)
    TextView mOrderSubtotalTV;
    @BindView(R.id.potential_profit_tv)
    TextView mPotentialProfitTV;
    @BindView(R.id.bonus_cases_tv)
    TextView mBonusCasesTV;

    PlaceOrderDetailsViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
