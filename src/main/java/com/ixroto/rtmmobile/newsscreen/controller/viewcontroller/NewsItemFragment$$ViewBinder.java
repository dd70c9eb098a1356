/*
 * Binds NewsItemFragment's four annotated fields to views found by ID in the given source and
 * returns an Unbinder that later clears them. bind looks up each required view, casts it to the
 * field's type and assigns it. The Unbinder keeps the fragment until unbind, which nulls the same
 * four fields and drops its reference.
 */
package com.ixroto.rtmmobile.newsscreen.controller.viewcontroller;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixroto.rtmmobile.R;

public class NewsItemFragment$$ViewBinder<T extends com.ixroto.rtmmobile.newsscreen.controller.viewcontroller.NewsItemFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    NewsItemFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the ID is absent from the layout, and the quoted field name goes
    // into that error message.
    view = finder.findRequiredView(source, R.id.news_title_text_view, "field 'mNewsTitle'");
    target.mNewsTitle = finder.castView(view, R.id.news_title_text_view, "field 'mNewsTitle'");
    view = finder.findRequiredView(source, R.id.news_date_text_view, "field 'mNewsDate'");
    target.mNewsDate = finder.castView(view, R.id.news_date_text_view, "field 'mNewsDate'");
    view = finder.findRequiredView(source, R.id.news_image_view, "field 'mNewsImage'");
    target.mNewsImage = finder.castView(view, R.id.news_image_view, "field 'mNewsImage'");
    view = finder.findRequiredView(source, R.id.news_body_text_view, "field 'mNewsBody'");
    target.mNewsBody = finder.castView(view, R.id.news_body_text_view, "field 'mNewsBody'");
    return unbinder;
  }

  protected NewsItemFragmentUnbinder<T> createUnbinder(T target) {
    return new NewsItemFragmentUnbinder<T>(target);
  }

  protected static class NewsItemFragmentUnbinder<T extends com.ixroto.rtmmobile.newsscreen.controller.viewcontroller.NewsItemFragment> implements Unbinder {
    private T target;

    protected NewsItemFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one sets target to null.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      this.target = null;
    }

    /**
     * Protected so a subclass can extend it to clear more fields.
     */
    protected void unbindFields(T target) {
      target.mNewsTitle = null;
      target.mNewsDate = null;
      target.mNewsImage = null;
      target.mNewsBody = null;
    }
  }
}
