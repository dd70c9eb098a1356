/*
 * Assigns the single amount-due TextView of an OrderConfirmViewHolder and returns an unbinder that
 * nulls it. bind finds the view by id under source, casts it to the field type and stores it.
 * unbind may be called only once, after which the unbinder holds no target.
 */
package com.ixroto.rtmmobile.shopping.controller.viewcontroller;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixroto.rtmmobile.R;

public class OrderConfirmViewHolder$$ViewBinder<T extends OrderConfirmViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    OrderConfirmUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.amount_due_tv, "field 'mAmountDueTV'");
    target.mAmountDueTV = finder.castView(view, R.id.amount_due_tv, "field 'mAmountDueTV'");
    return unbinder;
  }

  protected OrderConfirmUnbinder<T> createUnbinder(T target) {
    return new OrderConfirmUnbinder<T>(target);
  }

  protected static class OrderConfirmUnbinder<T extends OrderConfirmViewHolder> implements Unbinder {
    private T target;

    protected OrderConfirmUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a repeated unbind, which would otherwise call clearFields with a null
      // target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mAmountDueTV = null;
    }
  }
}
