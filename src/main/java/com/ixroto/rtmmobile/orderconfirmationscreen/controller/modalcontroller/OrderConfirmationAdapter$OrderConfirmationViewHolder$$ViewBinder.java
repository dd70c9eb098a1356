/*
 * Connects an order-confirmation row holder to the two views it needs and later detaches them.
 * bind looks up the header text view and the product root layout in the given source and stores
 * them on the holder. It returns an InnerUnbinder that holds the holder; its unbind clears those
 * same two fields and may run only once.
 */
package com.ixroto.rtmmobile.orderconfirmationscreen.controller.modalcontroller;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixroto.rtmmobile.R;

/**
 * This uses for binding the view into butterknife library of view holder
 */

public class OrderConfirmationAdapter$OrderConfirmationViewHolder$$ViewBinder<T extends OrderConfirmationAdapter.OrderConfirmationViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the field when the id is absent, so a row layout
    // without this view stops binding here.
    view = finder.findRequiredView(source, R.id.product_common_list_item_single_product_title_text_view, "field 'mOrderDetailsHeaderTextView'");
    target.mOrderDetailsHeaderTextView = finder.castView(view, R.id.product_common_list_item_single_product_title_text_view, "field 'mOrderDetailsHeaderTextView'");
    view = finder.findRequiredView(source, R.id.product_common_list_item_root_relative_layout, "field 'mNormalProductRootLayout'");
    target.mNormalProductRootLayout = finder.castView(view, R.id.product_common_list_item_root_relative_layout, "field 'mNormalProductRootLayout'");
    return unbinder;
  }

  /**
   * Kept as a separate protected step so a subclass can return its own InnerUnbinder that clears
   * further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrderConfirmationAdapter.OrderConfirmationViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is cleared after the first unbind, so a second call fails here instead of nulling
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mOrderDetailsHeaderTextView = null;
      target.mNormalProductRootLayout = null;
    }
  }
}
