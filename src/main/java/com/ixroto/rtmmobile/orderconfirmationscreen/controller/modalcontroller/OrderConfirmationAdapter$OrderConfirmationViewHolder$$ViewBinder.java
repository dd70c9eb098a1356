package com.ixroto.rtmmobile.orderconfirmationscreen.controller.modalcontroller;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.c;

import com.ixroto.rtmmobile.R;

/**
 * This uses for binding the view into butterknife library of view holder
 */

public class OrderConfirmationAdapter$OrderConfirmationViewHolder$$ViewBinder<T extends OrderConfirmationAdapter.OrderConfirmationViewHolder> implements c<T> {
  @Override public Unbinder bind(final b_2 finder, final T target, Object source) {
    // The unbinder is created before any lookup, so it holds the target even if a later lookup
    // fails.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.a(source, R.id.product_common_list_item_single_product_title_text_view, "field 'mOrderDetailsHeaderTextView'");
    target.mOrderDetailsHeaderTextView = finder.a(view, R.id.product_common_list_item_single_product_title_text_view, "field 'mOrderDetailsHeaderTextView'");
    view = finder.a(source, R.id.product_common_list_item_root_relative_layout, "field 'mNormalProductRootLayout'");
    target.mNormalProductRootLayout = finder.a(view, R.id.product_common_list_item_root_relative_layout, "field 'mNormalProductRootLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrderConfirmationAdapter.OrderConfirmationViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Unbinding is one-shot. Clearing target makes a second call throw IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the view fields so the holder no longer references the inflated views. Any access to
     * them after this will fail.
     */
    protected void unbind(T target) {
      target.mOrderDetailsHeaderTextView = null;
      target.mNormalProductRootLayout = null;
    }
  }
}
