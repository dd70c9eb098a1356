/*
 * Copies the title text view and list recycler view out of an inflated layout into a promos list
 * fragment's fields, on top of whatever the base products binder binds, and sets them back to null
 * on unbind. bind runs the base bind first and returns that unbinder, so this class's clearFields
 * is what later clears both fields.
 */
package com.ixroto.rtmmobile.promosscreen.controller.viewcontroller;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixroto.rtmmobile.R;
import com.ixroto.rtmmobile.common.controller.viewcontroller.BaseProductsFragment$$ViewBinder;

public class PromosListFragment$$ViewBinder<T extends PromosListFragment> extends BaseProductsFragment$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The cast holds only if the base bind builds its unbinder through createUnbinder, which
        // this class overrides.
        PromosListUnbinder<T> unbinder = (PromosListUnbinder<T>) super.bind(finder, target, source);
        View view = finder.findRequiredView(source, R.id.product_list_title_text_view, "field 'mProductListTitleTextView'");
        target.mProductListTitleTextView = finder.castView(view, R.id.product_list_title_text_view, "field 'mProductListTitleTextView'");
        View view2 = finder.findRequiredView(source, R.id.product_list_recycler_view, "field 'mPromosListRecyclerView'");
        target.mPromosListRecyclerView = finder.castView(view2, R.id.product_list_recycler_view, "field 'mPromosListRecyclerView'");
        return unbinder;
    }

    @Override
    protected PromosListUnbinder<T> createUnbinder(T target) {
        return new PromosListUnbinder<>(target);
    }

    protected static class PromosListUnbinder<T extends PromosListFragment> extends BaseProductsFragment$$ViewBinder.BaseProductsFragmentUnbinder<T> {
        protected PromosListUnbinder(T target) {
            super(target);
        }

        @Override
        protected void clearFields(T target) {
            super.clearFields(target);
            // These are cleared after the base fields so that the fragment keeps no view
            // references once unbound.
            target.mProductListTitleTextView = null;
            target.mPromosListRecyclerView = null;
        }
    }
}
