/*
 * Connects and disconnects the single amount-due field of OrderDetailViewHolder. bind finds the
 * required amount_due_tv view in source, casts it to TextView and stores it, then returns an
 * Unbinder that later nulls the field. unbind may run once, since it clears its target and throws
 * IllegalStateException if called again.
 */
package com.ixroto.rtmmobile.ordershistory.controller.viewcontroller;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixroto.rtmmobile.R;

public class OrderDetailViewHolder$$ViewBinder<T extends OrderDetailViewHolder>
        implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {

        OrderDetailUnbinder<T> unbinder = createUnbinder(target);

        View view;
        view = finder.findRequiredView(source, R.id.amount_due_tv, "field 'mAmountDueTxv'");
        target.mAmountDueTxv = finder.castView(view, R.id.amount_due_tv, "field 'mAmountDueTxv'");

        return unbinder;
    }

    protected OrderDetailUnbinder<T> createUnbinder(T target) {
        return new OrderDetailUnbinder<>(target);
    }

    protected static class OrderDetailUnbinder<T extends OrderDetailViewHolder> implements Unbinder {
        private T target;

        protected OrderDetailUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            clearFields(target);
            target = null;
        }

        /**
         * Only mAmountDueTxv is cleared, matching the one field set in bind; a newly bound field
         * must be added in both places.
         */
        protected void clearFields(T target) {
            target.mAmountDueTxv = null;
        }
    }
}
