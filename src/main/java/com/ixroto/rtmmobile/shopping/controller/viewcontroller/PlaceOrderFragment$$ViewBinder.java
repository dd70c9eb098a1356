/*
 * Connects a PlaceOrderFragment to its layout. Six view fields are assigned, and three buttons get
 * click listeners that forward to the fragment's onClick. The unbinder keeps its own references to
 * the three clickable views, so that on unbind it can detach their listeners as well as null the
 * fragment's fields. bind must run before unbind, and unbind runs only once.
 */
package com.ixroto.rtmmobile.shopping.controller.viewcontroller;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixroto.rtmmobile.R;

public class PlaceOrderFragment$$ViewBinder<T extends PlaceOrderFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    PlaceOrderFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.final_amount_due_tv, "field 'mFinalAmountDueTextview'");
    target.mFinalAmountDueTextview = finder.castView(view, R.id.final_amount_due_tv, "field 'mFinalAmountDueTextview'");
    view = finder.findRequiredView(source, R.id.review_order_button, "field 'mReviewOrderButton' and method 'onClick'");
    target.mReviewOrderButton = finder.castView(view, R.id.review_order_button, "field 'mReviewOrderButton'");
    // Kept on the unbinder so that clearFields can reach the view independently of the fragment's
    // field.
    unbinder.reviewOrderView = view;
    // DebouncingOnClickListener ignores further clicks, on any debounced view, until the main
    // thread has run its next queued task, so a quick double tap calls onClick once. Each listener
    // passes the clicked view so that onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.delivery_notes_edit_text, "field 'mDeliveryNotesEditText'");
    target.mDeliveryNotesEditText = finder.castView(view, R.id.delivery_notes_edit_text, "field 'mDeliveryNotesEditText'");
    view = finder.findRequiredView(source, R.id.delivery_notes_cod, "field 'mDeliveryNotedCodTextview'");
    target.mDeliveryNotedCodTextview = finder.castView(view, R.id.delivery_notes_cod, "field 'mDeliveryNotedCodTextview'");
    view = finder.findRequiredView(source, R.id.place_order_cancel_button, "field 'mPlaceOrderCancelButton' and method 'onClick'");
    target.mPlaceOrderCancelButton = finder.castView(view, R.id.place_order_cancel_button, "field 'mPlaceOrderCancelButton'");
    unbinder.cancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.place_order_btn, "field 'mPlaceOrderButton' and method 'onClick'");
    target.mPlaceOrderButton = finder.castView(view, R.id.place_order_btn, "field 'mPlaceOrderButton'");
    unbinder.placeOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    return unbinder;
  }

  protected PlaceOrderFragmentUnbinder<T> createUnbinder(T target) {
    return new PlaceOrderFragmentUnbinder<T>(target);
  }

  protected static class PlaceOrderFragmentUnbinder<T extends PlaceOrderFragment> implements Unbinder {
    private T target;

    /**
     * These three views are set by bind, and clearFields relies on them being non-null.
     */
    View reviewOrderView;

    View cancelOrderView;

    View placeOrderView;

    protected PlaceOrderFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mFinalAmountDueTextview = null;
      // Removing the listener drops its captured reference to the fragment, so the old views no
      // longer keep the fragment reachable.
      reviewOrderView.setOnClickListener(null);
      target.mReviewOrderButton = null;
      target.mDeliveryNotesEditText = null;
      target.mDeliveryNotedCodTextview = null;
      cancelOrderView.setOnClickListener(null);
      target.mPlaceOrderCancelButton = null;
      placeOrderView.setOnClickListener(null);
      target.mPlaceOrderButton = null;
    }
  }
}
