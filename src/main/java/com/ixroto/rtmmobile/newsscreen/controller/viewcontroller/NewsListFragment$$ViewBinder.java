/*
 * Binds NewsListFragment's RecyclerView field to the view with ID news_recycler_view and returns
 * an Unbinder that nulls it again. NewsListFragment keeps that Unbinder and calls unbind in
 * onDestroyView, so the field is set only while the fragment's view exists.
 */
package com.ixroto.rtmmobile.newsscreen.controller.viewcontroller;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixroto.rtmmobile.R;

public class NewsListFragment$$ViewBinder<T extends com.ixroto.rtmmobile.newsscreen.controller.viewcontroller.NewsListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    NewsListFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Fails with an error naming mNewsRecyclerView if the inflated layout has no view with this
    // ID.
    view = finder.findRequiredView(source, R.id.news_recycler_view, "field 'mNewsRecyclerView'");
    target.mNewsRecyclerView = finder.castView(view, R.id.news_recycler_view, "field 'mNewsRecyclerView'");
    return unbinder;
  }

  protected NewsListFragmentUnbinder<T> createUnbinder(T target) {
    return new NewsListFragmentUnbinder<T>(target);
  }

  protected static class NewsListFragmentUnbinder<T extends com.ixroto.rtmmobile.newsscreen.controller.viewcontroller.NewsListFragment> implements Unbinder {
    private T target;

    protected NewsListFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, since the first sets target to null.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      this.target = null;
    }

    protected void unbindFields(T target) {
      target.mNewsRecyclerView = null;
    }
  }
}
