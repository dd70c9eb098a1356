/*
 * Holds the amount-due TextView found under a root view. The constructor has ButterKnife run
 * OrderConfirmViewHolder$$ViewBinder, which fails if amount_due_tv is absent.
 */
package com.ixroto.rtmmobile.shopping.controller.viewcontroller;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixroto.rtmmobile.R;

public class OrderConfirmViewHolder {
    @BindView(R.id.amount_due_tv)
    TextView mAmountDueTV;

    OrderConfirmViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
