/*
 * Assigns the cart fragment's four view fields from views found by id, and returns an unbinder
 * that later nulls those same fields. findRequiredView reports the named field when its id is
 * missing, and castView converts the view to the field's type. The fragment keeps the returned
 * unbinder and calls unbind from onDestroyView.
 */
package com.ixroto.rtmmobile.shopping.controller.viewcontroller;


import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixroto.rtmmobile.R;

public class ShoppingCartFragment$$ViewBinder<T extends ShoppingCartFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    target.mShoppingCartRecyclerView = finder.castView(finder.findRequiredView(source, R.id.shopping_cart_recycler_view, "field 'mShoppingCartRecyclerView'"), R.id.shopping_cart_recycler_view, "field 'mShoppingCartRecyclerView'");
    target.mEmptyContentView = finder.castView(finder.findRequiredView(source, R.id.empty_view_root_layout, "field 'mEmptyContentView'"), R.id.empty_view_root_layout, "field 'mEmptyContentView'");
    target.mEmptyTitleTV = finder.castView(finder.findRequiredView(source, R.id.empty_view_title_txv, "field 'mEmptyTitleTV'"), R.id.empty_view_title_txv, "field 'mEmptyTitleTV'");
    target.mEmptyDescTV = finder.castView(finder.findRequiredView(source, R.id.empty_view_desc_txv, "field 'mEmptyDescTV'"), R.id.empty_view_desc_txv, "field 'mEmptyDescTV'");
    return unbinder;
  }

  /**
   * Protected, so a subclass can return an unbinder that clears further fields.
   */
  protected FragmentUnbinder<T> createUnbinder(T fragment) {
    return new FragmentUnbinder<>(fragment);
  }

  /** Simple unbinder that nulls views on unbind for fragments. */
  protected static class FragmentUnbinder<T extends ShoppingCartFragment> implements Unbinder {
    private T target;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws, because target is set to null once the first call has cleared the
     * fields.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    protected void clearBindings(T target) {
      target.mShoppingCartRecyclerView = null;
      target.mEmptyContentView = null;
      target.mEmptyTitleTV = null;
      target.mEmptyDescTV = null;
    }
  }
}
