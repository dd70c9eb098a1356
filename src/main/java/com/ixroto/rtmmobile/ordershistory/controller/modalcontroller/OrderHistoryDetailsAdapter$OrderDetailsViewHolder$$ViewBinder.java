/*
 * Binds the header text view and the product root layout of an order-details row holder by id, and
 * returns an unbinder that nulls both fields once. The holder's constructor relies on the root
 * layout being bound here, since it wraps that layout right after binding.
 */
package com.ixroto.rtmmobile.ordershistory.controller.modalcontroller;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixroto.rtmmobile.R;

public class OrderHistoryDetailsAdapter$OrderDetailsViewHolder$$ViewBinder<T extends OrderHistoryDetailsAdapter.OrderDetailsViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    OrderDetailsViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each id is looked up in the source and must be present; the quoted field text names the
    // field in the failure message.
    view = finder.findRequiredView(source, R.id.product_common_list_item_single_product_title_text_view, "field 'mOrderDetailsHeaderTextView'");
    target.mOrderDetailsHeaderTextView = finder.castView(view, R.id.product_common_list_item_single_product_title_text_view, "field 'mOrderDetailsHeaderTextView'");
    view = finder.findRequiredView(source, R.id.product_common_list_item_root_relative_layout, "field 'mNormalProductRootLayout'");
    target.mNormalProductRootLayout = finder.castView(view, R.id.product_common_list_item_root_relative_layout, "field 'mNormalProductRootLayout'");

    return unbinder;
  }

  protected OrderDetailsViewHolderUnbinder<T> createUnbinder(T target) {
    return new OrderDetailsViewHolderUnbinder<>(target);
  }

  protected static class OrderDetailsViewHolderUnbinder<T extends OrderHistoryDetailsAdapter.OrderDetailsViewHolder> implements Unbinder {
    private T target;

    protected OrderDetailsViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Unbind is single-use: the target is nulled after clearing, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mOrderDetailsHeaderTextView = null;
      target.mNormalProductRootLayout = null;
    }
  }
}
