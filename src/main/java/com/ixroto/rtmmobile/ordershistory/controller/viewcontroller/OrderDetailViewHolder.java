/*
 * Holds the amount-due text from the collapsed order detail panel, bound from the given view by
 * the constructor.
 */
package com.ixroto.rtmmobile.ordershistory.controller.viewcontroller;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixroto.rtmmobile.R;

/**
 * View holder for the OrderDetail inflated from bottom_order_detail.xml
 *
 */
public class OrderDetailViewHolder {

    @BindView(R.id.amount_due_tv)
    TextView mAmountDueTxv;

    OrderDetailViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
