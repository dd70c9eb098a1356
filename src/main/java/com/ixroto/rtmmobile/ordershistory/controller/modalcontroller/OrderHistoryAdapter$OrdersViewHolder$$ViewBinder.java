/*
 * Binds the four text views of an order-history row holder by looking each one up by its resource
 * id in the source and casting it into the matching holder field, then returns an unbinder that
 * can later null those fields. bind must run before the holder's fields are read, and the unbinder
 * may be used once, since a second unbind throws.
 */
package com.ixroto.rtmmobile.ordershistory.controller.modalcontroller;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixroto.rtmmobile.R;

public class OrderHistoryAdapter$OrdersViewHolder$$ViewBinder<T extends OrderHistoryAdapter.OrdersViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so it captures the target before any field is assigned;
    // createUnbinder is protected, so a subclass can return its own unbinder.
    OrdersViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails for an absent id, and the quoted field description names the field in
    // that failure message; castView converts the found view to the field's type.
    view = finder.findRequiredView(source, R.id.order_history_date_text_view, "field 'mOrderDateTextView'");
    target.mOrderDateTextView = finder.castView(view, R.id.order_history_date_text_view, "field 'mOrderDateTextView'");
    view = finder.findRequiredView(source, R.id.order_history_orderId_text_view, "field 'mOrderIdTextView'");
    target.mOrderIdTextView = finder.castView(view, R.id.order_history_orderId_text_view, "field 'mOrderIdTextView'");
    view = finder.findRequiredView(source, R.id.order_history_delivery_status_text_view, "field 'mOrderStatusTextView'");
    target.mOrderStatusTextView = finder.castView(view, R.id.order_history_delivery_status_text_view, "field 'mOrderStatusTextView'");
    view = finder.findRequiredView(source, R.id.order_history_amount_text_view, "field 'mOrderAmountTextView'");
    target.mOrderAmountTextView = finder.castView(view, R.id.order_history_amount_text_view, "field 'mOrderAmountTextView'");

    return unbinder;
  }

  protected OrdersViewHolderUnbinder<T> createUnbinder(T target) {
    return new OrdersViewHolderUnbinder<>(target);
  }

  protected static class OrdersViewHolderUnbinder<T extends OrderHistoryAdapter.OrdersViewHolder> implements Unbinder {
    private T target;

    protected OrdersViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mOrderDateTextView = null;
      target.mOrderIdTextView = null;
      target.mOrderStatusTextView = null;
      target.mOrderAmountTextView = null;
    }
  }
}
