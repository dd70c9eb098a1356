/*
 * Binds the progress bar of a BaseProductsFragment from its layout and returns an Unbinder that
 * clears that field again. The Finder looks the view up by id in source and casts it; a missing
 * view fails with the field description in the error.
 */
package com.ixroto.rtmmobile.common.controller.viewcontroller;

import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;

import butterknife.Unbinder;

import com.ixroto.rtmmobile.R;

public class BaseProductsFragment$$ViewBinder<T extends BaseProductsFragment> implements butterknife.internal.ViewBinder<T> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, T target, Object source) {
    BaseProductsFragmentUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.content_loading_progress_bar, "field 'mContentLoadingProgressBar'");
    target.mContentLoadingProgressBar = finder.castView(view, R.id.content_loading_progress_bar, "field 'mContentLoadingProgressBar'");
    return unbinder;
  }

  /**
   * A binder for a subclass can override this to return an unbinder that also clears its own
   * fields.
   */
  protected BaseProductsFragmentUnbinder<T> createUnbinder(T target) {
    return new BaseProductsFragmentUnbinder<T>(target);
  }

  public static class BaseProductsFragmentUnbinder<T extends BaseProductsFragment> implements Unbinder {
    private T target;

    protected BaseProductsFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because target is set to null at the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mContentLoadingProgressBar = null;
    }
  }
}
