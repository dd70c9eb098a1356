/*
 * Holds the place-order button and the order total text view found under a root view. The
 * constructor lets ButterKnife run PlaceOrderViewHolder$$ViewBinder, which fails if either id is
 * missing.
 */
package com.ixroto.rtmmobile.shopping.controller.viewcontroller;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixroto.rtmmobile.R;

public class PlaceOrderViewHolder {
    @BindView(R.id.place_order_btn)
    Button mPlaceOrderBtn;

    @BindView(R.id.order_total_value_tv)
    TextView mOrderTotalTV;

    PlaceOrderViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
