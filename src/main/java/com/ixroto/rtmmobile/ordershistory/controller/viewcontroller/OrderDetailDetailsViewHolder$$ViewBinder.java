/*
 * Connects the four OrderDetailDetailsViewHolder fields to views in an inflated layout and later
 * disconnects them. bind looks up each required view by id in source through the Finder, casts it
 * to the field's type and stores it on the target. It then returns an Unbinder holding that
 * target. Calling unbind on that Unbinder nulls the same four fields and drops the target, so a
 * second call throws IllegalStateException. createUnbinder and clearFields are protected, so a
 * subclass can supply its own Unbinder or clear extra fields.
 */
package com.ixroto.rtmmobile.ordershistory.controller.viewcontroller;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixroto.rtmmobile.R;

public class OrderDetailDetailsViewHolder$$ViewBinder<T extends OrderDetailDetailsViewHolder>
        implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {

        OrderDetailDetailsUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // The description string names the field and is used in the failure message when no view
        // with this id is found under source.
        view = finder.findRequiredView(source, R.id.order_details_guide, "field 'mOrderDetailsGuideLayout'");
        target.mOrderDetailsGuideLayout = finder.castView(view, R.id.order_details_guide,
                "field 'mOrderDetailsGuideLayout'");

        view = finder.findRequiredView(source, R.id.n_tax_included_tv_parent, "field 'mTaxIncludedTxvParent'");
        target.mTaxIncludedTxvParent = finder.castView(view, R.id.n_tax_included_tv_parent,
                "field 'mTaxIncludedTxvParent'");

        view = finder.findRequiredView(source, R.id.n_tax_included_tv, "field 'mTaxIncludedTxv'");
        target.mTaxIncludedTxv = finder.castView(view, R.id.n_tax_included_tv, "field 'mTaxIncludedTxv'");

        view = finder.findRequiredView(source, R.id.amount_due_expanded_tv, "field 'mAmountDueExpandedTxv'");
        target.mAmountDueExpandedTxv = finder.castView(view, R.id.amount_due_expanded_tv,
                "field 'mAmountDueExpandedTxv'");

        return unbinder;
    }

    /**
     * Called before any lookup, so the Unbinder for this target exists before the fields are set,
     * though bind returns it only after all four are assigned.
     */
    protected OrderDetailDetailsUnbinder<T> createUnbinder(T target) {
        return new OrderDetailDetailsUnbinder<>(target);
    }

    protected static class OrderDetailDetailsUnbinder<T extends OrderDetailDetailsViewHolder>
            implements Unbinder {
        private T target;

        protected OrderDetailDetailsUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks an Unbinder that has already run, which lets unbind succeed at
            // most once.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            clearFields(target);
            target = null;
        }

        protected void clearFields(T target) {
            target.mOrderDetailsGuideLayout = null;
            target.mTaxIncludedTxvParent = null;
            target.mTaxIncludedTxv = null;
            target.mAmountDueExpandedTxv = null;
        }
    }
}
