/*
 * Connects the three settings entries in the fragment's layout to its onTextViewClick handler and
 * returns an unbinder that later detaches them. Each entry is looked up by id in source, kept on
 * the unbinder and given a debouncing click listener that passes the tapped view on, so the
 * handler can tell the entries apart by id. Nothing is written to the fragment's fields; unbinding
 * only clears the listeners, and it may happen once.
 */
package com.ixroto.rtmmobile.settings.controller.viewcontroller;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixroto.rtmmobile.R;

public class SettingsFragment$$ViewBinder<T extends SettingsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    SettingsUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails with a message naming onTextViewClick if the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.settings_update_products_offers_text_view, "method 'onTextViewClick'");
    unbinder.updateProductsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTextViewClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.settings_change_password_text_view, "method 'onTextViewClick'");
    unbinder.changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTextViewClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.settings_about_rtm_text_view, "method 'onTextViewClick'");
    unbinder.aboutRtmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTextViewClick(view);
      }
    });
    return unbinder;
  }

  protected SettingsUnbinder<T> createUnbinder(T target) {
    return new SettingsUnbinder<T>(target);
  }

  protected static class SettingsUnbinder<T extends SettingsFragment> implements Unbinder {
    private T target;

    View updateProductsView;
    View changePasswordView;
    View aboutRtmView;

    protected SettingsUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws rather than clearing the
      // listeners twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    protected void unbindViews(T target) {
      updateProductsView.setOnClickListener(null);
      changePasswordView.setOnClickListener(null);
      aboutRtmView.setOnClickListener(null);
    }
  }
}
