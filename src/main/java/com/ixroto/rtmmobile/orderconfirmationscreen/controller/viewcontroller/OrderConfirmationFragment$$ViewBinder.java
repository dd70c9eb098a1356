/*
 * Connects the order confirmation fragment to the five views of its layout and later detaches
 * them. bind looks up the order number, delivery date, delivery address and order-date text views
 * plus the item list, and stores each on the fragment. It returns an unbinder holding the
 * fragment, and unbinding sets all five fields back to null.
 */
package com.ixroto.rtmmobile.orderconfirmationscreen.controller.viewcontroller;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixroto.rtmmobile.R;

/**
 * This uses for binding the view into butterknife library
 */

public class OrderConfirmationFragment$$ViewBinder<T extends OrderConfirmationFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails with an error naming the field if the id is missing from the inflated
    // layout, so all five views are required.
    view = finder.findRequiredView(source, R.id.order_number_tv, "field 'mOrderNumberTV'");
    target.mOrderNumberTV = finder.castView(view, R.id.order_number_tv, "field 'mOrderNumberTV'");
    view = finder.findRequiredView(source, R.id.delivery_date_tv, "field 'mDeliveryDateTV'");
    target.mDeliveryDateTV = finder.castView(view, R.id.delivery_date_tv, "field 'mDeliveryDateTV'");
    view = finder.findRequiredView(source, R.id.delivery_to_tv, "field 'mDeliveredToTV'");
    target.mDeliveredToTV = finder.castView(view, R.id.delivery_to_tv, "field 'mDeliveredToTV'");
    view = finder.findRequiredView(source, R.id.your_order_on_tv, "field 'mYourOrderOnTV'");
    target.mYourOrderOnTV = finder.castView(view, R.id.your_order_on_tv, "field 'mYourOrderOnTV'");
    view = finder.findRequiredView(source, R.id.order_confirmation_recyclerview, "field 'mOrderConfirmationRV'");
    // castView also checks the found view against the field's type, so this view must be a
    // RecyclerView.
    target.mOrderConfirmationRV = finder.castView(view, R.id.order_confirmation_recyclerview, "field 'mOrderConfirmationRV'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrderConfirmationFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second unbind on the same unbinder throws, because target is cleared after the first one.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mOrderNumberTV = null;
      target.mDeliveryDateTV = null;
      target.mDeliveredToTV = null;
      target.mYourOrderOnTV = null;
      target.mOrderConfirmationRV = null;
    }
  }
}
