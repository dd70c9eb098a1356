/*
 * Binds the three text views of the navigation drawer header to a NavigationViewHeaderViews holder
 * and returns an unbinder that nulls them again. bind resolves each id against the source view
 * passed in, which is the header view and not the activity, then casts the view and stores it in
 * the holder's field. The unbinder holds the holder until its single permitted unbind call.
 */
package com.ixroto.rtmmobile.common.controller.viewcontroller;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixroto.rtmmobile.R;

public class BaseNavigationDrawerActivity$NavigationViewHeaderViews$$ViewBinder<T extends BaseNavigationDrawerActivity.NavigationViewHeaderViews> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        // If a required view is missing, the Finder fails and this unbinder is never returned to
        // the caller.
        NavigationHeaderUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.nav_header_merchant_name_txv, "field 'mNavHeaderMerchantTextView'");
        target.mNavHeaderMerchantTextView = finder.castView(view, R.id.nav_header_merchant_name_txv, "field 'mNavHeaderMerchantTextView'");
        view = finder.findRequiredView(source, R.id.nav_header_merchant_id_txv, "field 'mNavHeaderMerchantIdTextView'");
        target.mNavHeaderMerchantIdTextView = finder.castView(view, R.id.nav_header_merchant_id_txv, "field 'mNavHeaderMerchantIdTextView'");
        view = finder.findRequiredView(source, R.id.nav_header_loyalty_points_value_txv, "field 'mNavHeaderLoyaltyPointTextView'");
        target.mNavHeaderLoyaltyPointTextView = finder.castView(view, R.id.nav_header_loyalty_points_value_txv, "field 'mNavHeaderLoyaltyPointTextView'");
        return unbinder;
    }

    protected NavigationHeaderUnbinder<T> createUnbinder(T target) {
        return new NavigationHeaderUnbinder<>(target);
    }

    protected static class NavigationHeaderUnbinder<T extends BaseNavigationDrawerActivity.NavigationViewHeaderViews> implements Unbinder {
        private T target;

        protected NavigationHeaderUnbinder(T target) {this.target = target;}

        /**
         * Throws on a second call because the first one sets target to null.
         */
        @Override public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearBindings(target);
            target = null;
        }

        /**
         * Clears exactly the three fields that bind assigns.
         */
        protected void clearBindings(T target) {
            target.mNavHeaderMerchantTextView = null;
            target.mNavHeaderMerchantIdTextView = null;
            target.mNavHeaderLoyaltyPointTextView = null;
        }
    }
}
