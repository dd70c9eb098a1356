/*
 * Binds the tab strip, view pager and frame layout of the product screen's inflated stub to the
 * three matching fields of a ProductStubViews holder. It returns an unbinder that sets those
 * fields back to null. Each lookup fails at bind time, with the field's name in the message, if
 * the id is absent from the layout.
 */
package com.ixroto.rtmmobile.productscreen.controller.viewcontroller;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixroto.rtmmobile.R;

public class ProductScreenActivity$ProductStubViews$$ViewBinder<T extends ProductScreenActivity.ProductStubViews> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ProductStubViewsUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.product_offer_navigation_tabs, "field 'mProductOfferNavigationTabs'");
    target.mProductOfferNavigationTabs = finder.castView(view, R.id.product_offer_navigation_tabs, "field 'mProductOfferNavigationTabs'");
    view = finder.findRequiredView(source, R.id.product_offer_fragments_view_pager, "field 'mProductOfferFragmentsViewPager'");
    target.mProductOfferFragmentsViewPager = finder.castView(view, R.id.product_offer_fragments_view_pager, "field 'mProductOfferFragmentsViewPager'");
    view = finder.findRequiredView(source, R.id.products_screen_activity_frame_layout, "field 'mProductOfferScreenFrameLayout'");
    target.mProductOfferScreenFrameLayout = finder.castView(view, R.id.products_screen_activity_frame_layout, "field 'mProductOfferScreenFrameLayout'");
    return unbinder;
  }

  protected ProductStubViewsUnbinder<T> createUnbinder(T target) {
    return new ProductStubViewsUnbinder<>(target);
  }

  protected static class ProductStubViewsUnbinder<T extends ProductScreenActivity.ProductStubViews> implements Unbinder {
    private T target;

    protected ProductStubViewsUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Stops a second unbind, since target is cleared at the end of the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);

      target = null;
    }

    /**
     * Clears exactly the three fields that bind sets; when a field is added, both lists have to
     * change together.
     */
    protected void clearViews(T target) {
      target.mProductOfferNavigationTabs = null;
      target.mProductOfferFragmentsViewPager = null;
      target.mProductOfferScreenFrameLayout = null;
    }
  }
}
