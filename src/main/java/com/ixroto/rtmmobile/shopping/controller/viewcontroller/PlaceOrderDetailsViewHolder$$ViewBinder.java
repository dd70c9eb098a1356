/*
 * Binds the eight views of a PlaceOrderDetailsViewHolder from a layout and returns an unbinder
 * that nulls them again. bind asks the Finder for each id under source, casts the view to the
 * field's declared type and assigns it to the target in the order listed. clearFields nulls the
 * same eight fields. The unbinder keeps the target only until its first unbind, so a later call is
 * rejected.
 */
package com.ixroto.rtmmobile.shopping.controller.viewcontroller;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixroto.rtmmobile.R;

public class PlaceOrderDetailsViewHolder$$ViewBinder<T extends PlaceOrderDetailsViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so that it holds the target. A subclass may override createUnbinder to add its
    // own clearing.
    PlaceOrderDetailsUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup stops the whole bind with an error naming the quoted field if the id is missing
    // or the view has the wrong type. A failure partway through therefore leaves earlier fields
    // assigned and later ones untouched.
    view = finder.findRequiredView(source, R.id.n_tax_included_label_tv, "field 'mTaxIncludedLabelTV'");
    target.mTaxIncludedLabelTV = finder.castView(view, R.id.n_tax_included_label_tv, "field 'mTaxIncludedLabelTV'");
    view = finder.findRequiredView(source, R.id.first_outlet_discount_detail_parent, "field 'mDiscountRateLabelParent'");
    target.mDiscountRateLabelParent = finder.castView(view, R.id.first_outlet_discount_detail_parent, "field 'mDiscountRateLabelParent'");
    view = finder.findRequiredView(source, R.id.first_outlet_discount_label_tv, "field 'mDiscountRateLabelTxv'");
    target.mDiscountRateLabelTxv = finder.castView(view, R.id.first_outlet_discount_label_tv, "field 'mDiscountRateLabelTxv'");
    view = finder.findRequiredView(source, R.id.first_outlet_discount_value_tv, "field 'mDiscountRateTxv'");
    target.mDiscountRateTxv = finder.castView(view, R.id.first_outlet_discount_value_tv, "field 'mDiscountRateTxv'");
    view = finder.findRequiredView(source, R.id.n_tax_included_tv, "field 'mTaxIncludedTV'");
    target.mTaxIncludedTV = finder.castView(view, R.id.n_tax_included_tv, "field 'mTaxIncludedTV'");
    view = finder.findRequiredView(source, R.id.order_subtotal_tv, "field 'mOrderSubtotalTV'");
    target.mOrderSubtotalTV = finder.castView(view, R.id.order_subtotal_tv, "field 'mOrderSubtotalTV'");
    view = finder.findRequiredView(source, R.id.potential_profit_tv, "field 'mPotentialProfitTV'");
    target.mPotentialProfitTV = finder.castView(view, R.id.potential_profit_tv, "field 'mPotentialProfitTV'");
    view = finder.findRequiredView(source, R.id.bonus_cases_tv, "field 'mBonusCasesTV'");
    target.mBonusCasesTV = finder.castView(view, R.id.bonus_cases_tv, "field 'mBonusCasesTV'");
    return unbinder;
  }

  protected PlaceOrderDetailsUnbinder<T> createUnbinder(T target) {
    return new PlaceOrderDetailsUnbinder<T>(target);
  }

  protected static class PlaceOrderDetailsUnbinder<T extends PlaceOrderDetailsViewHolder> implements Unbinder {
    private T target;

    protected PlaceOrderDetailsUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Rejects a second unbind instead of running clearFields on a null target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Only fields are nulled here. bind attached no listeners, so nothing else needs removing.
     */
    protected void clearFields(T target) {
      target.mTaxIncludedLabelTV = null;
      target.mDiscountRateLabelParent = null;
      target.mDiscountRateLabelTxv = null;
      target.mDiscountRateTxv = null;
      target.mTaxIncludedTV = null;
      target.mOrderSubtotalTV = null;
      target.mPotentialProfitTV = null;
      target.mBonusCasesTV = null;
    }
  }
}
