/*
 * Fills the view fields of an OrderConfirmDetailsViewHolder from a layout and returns an object
 * that later nulls them again. bind looks up each id under source through the Finder, casts the
 * view to the field's type and stores it on the target. clearFields undoes exactly those seven
 * assignments. unbind must follow bind and runs at most once, since the unbinder forgets its
 * target after the first call.
 */
package com.ixroto.rtmmobile.shopping.controller.viewcontroller;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixroto.rtmmobile.R;

public class OrderConfirmDetailsViewHolder$$ViewBinder<T extends OrderConfirmDetailsViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that it holds the target it will later clear.
    // createUnbinder is the hook a subclass can override to return an unbinder that does extra
    // clearing.
    OrderConfirmDetailsUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent under source, and the quoted field name is what
    // appears in that error. castView likewise fails if the view is not the field's declared type.
    view = finder.findRequiredView(source, R.id.first_outlet_discount_detail_parent, "field 'mDiscountRateLabelParent'");
    target.mDiscountRateLabelParent = finder.castView(view, R.id.first_outlet_discount_detail_parent, "field 'mDiscountRateLabelParent'");
    view = finder.findRequiredView(source, R.id.first_outlet_discount_label_tv, "field 'mDiscountRateLabelTxv'");
    target.mDiscountRateLabelTxv = finder.castView(view, R.id.first_outlet_discount_label_tv, "field 'mDiscountRateLabelTxv'");
    view = finder.findRequiredView(source, R.id.first_outlet_discount_value_tv, "field 'mDiscountRateTxv'");
    target.mDiscountRateTxv = finder.castView(view, R.id.first_outlet_discount_value_tv, "field 'mDiscountRateTxv'");
    view = finder.findRequiredView(source, R.id.n_tax_included_label_tv, "field 'mTaxIncludedLabelTV'");
    target.mTaxIncludedLabelTV = finder.castView(view, R.id.n_tax_included_label_tv, "field 'mTaxIncludedLabelTV'");
    view = finder.findRequiredView(source, R.id.n_tax_included_tv, "field 'mTaxIncludedTV'");
    target.mTaxIncludedTV = finder.castView(view, R.id.n_tax_included_tv, "field 'mTaxIncludedTV'");
    view = finder.findRequiredView(source, R.id.bonus_cases_tv, "field 'mBonusCasesTV'");
    target.mBonusCasesTV = finder.castView(view, R.id.bonus_cases_tv, "field 'mBonusCasesTV'");
    view = finder.findRequiredView(source, R.id.order_details_guide, "field 'mOrderDetailsGuideLayout'");
    target.mOrderDetailsGuideLayout = finder.castView(view, R.id.order_details_guide, "field 'mOrderDetailsGuideLayout'");
    return unbinder;
  }

  protected OrderConfirmDetailsUnbinder<T> createUnbinder(T target) {
    return new OrderConfirmDetailsUnbinder<T>(target);
  }

  protected static class OrderConfirmDetailsUnbinder<T extends OrderConfirmDetailsViewHolder> implements Unbinder {
    private T target;

    protected OrderConfirmDetailsUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind is rejected rather than ignored, so each unbinder clears its fields only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mDiscountRateLabelParent = null;
      target.mDiscountRateLabelTxv = null;
      target.mDiscountRateTxv = null;
      target.mTaxIncludedLabelTV = null;
      target.mTaxIncludedTV = null;
      target.mBonusCasesTV = null;
      target.mOrderDetailsGuideLayout = null;
    }
  }
}
