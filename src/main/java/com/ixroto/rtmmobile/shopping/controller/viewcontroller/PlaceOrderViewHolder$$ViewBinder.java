/*
 * Assigns the place-order button and the order total text view of a PlaceOrderViewHolder, and
 * returns an unbinder that nulls both. bind looks up each id under source, casts the view and
 * stores it on the target. No click listener is attached here, so the button gets behaviour only
 * from code that sets one. unbind may run once; a second call throws.
 */
package com.ixroto.rtmmobile.shopping.controller.viewcontroller;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixroto.rtmmobile.R;

public class PlaceOrderViewHolder$$ViewBinder<T extends PlaceOrderViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    PlaceOrderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.place_order_btn, "field 'mPlaceOrderBtn'");
    target.mPlaceOrderBtn = finder.castView(view, R.id.place_order_btn, "field 'mPlaceOrderBtn'");
    view = finder.findRequiredView(source, R.id.order_total_value_tv, "field 'mOrderTotalTV'");
    target.mOrderTotalTV = finder.castView(view, R.id.order_total_value_tv, "field 'mOrderTotalTV'");
    return unbinder;
  }

  protected PlaceOrderUnbinder<T> createUnbinder(T target) {
    return new PlaceOrderUnbinder<T>(target);
  }

  protected static class PlaceOrderUnbinder<T extends PlaceOrderViewHolder> implements Unbinder {
    private T target;

    protected PlaceOrderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mPlaceOrderBtn = null;
      target.mOrderTotalTV = null;
    }
  }
}
