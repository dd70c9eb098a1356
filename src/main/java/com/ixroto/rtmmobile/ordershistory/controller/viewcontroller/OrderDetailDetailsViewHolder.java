/*
 * Holds the guide layout, the tax-included row with its text, and the expanded amount-due text
 * from one inflated details panel; the constructor binds all four fields through ButterKnife, so
 * they can be used once it returns.
 */
package com.ixroto.rtmmobile.ordershistory.controller.viewcontroller;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixroto.rtmmobile.R;

/**
 * View holder for the OrderDetailDetails inflated from bottom_order_detail_details.xml
 *
 */
public class OrderDetailDetailsViewHolder {

    @BindView(R.id.order_details_guide)
    LinearLayout mOrderDetailsGuideLayout;

    @BindView(R.id.n_tax_included_tv_parent)
    RelativeLayout mTaxIncludedTxvParent;

    @BindView(R.id.n_tax_included_tv)
    TextView mTaxIncludedTxv;

    @BindView(R.id.amount_due_expanded_tv)
    TextView mAmountDueExpandedTxv;

    OrderDetailDetailsViewHolder(View view) {
        ButterKnife.bind(this, view);
    }

}
