/*
 * Extends the base products binder to also bind the daily deals RecyclerView, reusing the base
 * binding and unbinding of the shared fields.
 */
package com.ixroto.rtmmobile.dailydealsscreen.controller.viewcontroller;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixroto.rtmmobile.R;
import com.ixroto.rtmmobile.common.controller.viewcontroller.BaseProductsFragment$$ViewBinder;

public class DailyDealsFragment$$ViewBinder<T extends DailyDealsFragment> extends BaseProductsFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Base fields are bound first. The cast relies on the returned unbinder coming from the
    // createUnbinder override below.
    DailyDealsFragmentUnbinder<T> unbinder = (DailyDealsFragmentUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.daily_deals_list_recycler_view, "field 'mDailyDealsRecyclerView'");
    target.mDailyDealsRecyclerView = finder.castView(view, R.id.daily_deals_list_recycler_view, "field 'mDailyDealsRecyclerView'");
    return unbinder;
  }

  /** Creates the unbinder for this type. Override to create a subclass. */
  @Override
  protected DailyDealsFragmentUnbinder<T> createUnbinder(T target) {
    return new DailyDealsFragmentUnbinder<>(target);
  }

  protected static class DailyDealsFragmentUnbinder<T extends DailyDealsFragment> extends BaseProductsFragmentUnbinder<T> {
    protected DailyDealsFragmentUnbinder(T target) {
      super(target);
    }

    /**
     * Clears the base fields first, then the recycler view field added by this binder.
     */
    @Override protected void clearFields(T target) {
      super.clearFields(target);
      target.mDailyDealsRecyclerView = null;
    }
  }
}
