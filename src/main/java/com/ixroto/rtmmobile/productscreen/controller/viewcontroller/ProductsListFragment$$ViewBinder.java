/*
 * Binds ProductsListFragment's title text view and recycler view after the base product-fragment
 * bindings, and returns an unbinder that nulls those same two fields on top of the base ones. bind
 * and createUnbinder work as a pair, because bind expects its unbinder to be a
 * ProductsListUnbinder.
 */
package com.ixroto.rtmmobile.productscreen.controller.viewcontroller;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixroto.rtmmobile.R;
import com.ixroto.rtmmobile.common.controller.viewcontroller.BaseProductsFragment$$ViewBinder;

public class ProductsListFragment$$ViewBinder<T extends ProductsListFragment>
        extends BaseProductsFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast requires the base bind to return the unbinder built by createUnbinder, which here
    // always builds a ProductsListUnbinder.
    ProductsListUnbinder<T> unbinder = (ProductsListUnbinder<T>) super.bind(finder, target, source);
    View view;
    // findRequiredView fails when the id is absent from the given layout; the quoted field name
    // goes into that error message.
    view = finder.findRequiredView(source, R.id.product_list_title_text_view, "field 'mProductListTitleTextView'");
    target.mProductListTitleTextView = finder.castView(view, R.id.product_list_title_text_view, "field 'mProductListTitleTextView'");
    view = finder.findRequiredView(source, R.id.product_list_recycler_view, "field 'mProductListRecyclerView'");
    target.mProductListRecyclerView = finder.castView(view, R.id.product_list_recycler_view, "field 'mProductListRecyclerView'");
    return unbinder;
  }

  @Override
  protected ProductsListUnbinder<T> createUnbinder(T target) {
    return new ProductsListUnbinder<>(target);
  }

  protected static class ProductsListUnbinder<T extends ProductsListFragment> extends BaseProductsFragment$$ViewBinder.BaseProductsFragmentUnbinder<T> {
    protected ProductsListUnbinder(T target) {
      super(target);
    }

    @Override
    protected void clearFields(T target) {
      // Base fields are cleared first, then this fragment's two views, so every view bound in bind
      // is released.
      super.clearFields(target);
      target.mProductListTitleTextView = null;
      target.mProductListRecyclerView = null;
    }
  }
}
