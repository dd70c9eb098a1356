/*
 * Connects the fragment's three password fields and its button to views in the inflated layout,
 * and routes button taps to the fragment's onClick. bind looks up each view by id in source, casts
 * it into the matching field and returns an unbinder that keeps the button so its listener can be
 * removed later. The unbinder works once: after unbind its target is cleared and any further call
 * throws.
 */
package com.ixroto.rtmmobile.settings.controller.viewcontroller;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixroto.rtmmobile.R;

public class ChangePasswordFragment$$ViewBinder<T extends ChangePasswordFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ChangePasswordUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with a message naming the field when the id is absent, so every id
    // used here must exist in the view passed as source.
    target.mOldPasswordEditText = finder.castView(finder.findRequiredView(source, R.id.fragment_change_old_password_edit_text, "field 'mOldPasswordEditText'"), R.id.fragment_change_old_password_edit_text, "field 'mOldPasswordEditText'");
    target.mNewPasswordEditText = finder.castView(finder.findRequiredView(source, R.id.fragment_change_new_password_edit_text, "field 'mNewPasswordEditText'"), R.id.fragment_change_new_password_edit_text, "field 'mNewPasswordEditText'");
    target.mNewPasswordAgainEditText = finder.castView(finder.findRequiredView(source, R.id.fragment_change_password_again_edit_text, "field 'mNewPasswordAgainEditText'"), R.id.fragment_change_password_again_edit_text, "field 'mNewPasswordAgainEditText'");
    View view;
    view = finder.findRequiredView(source, R.id.fragment_change_password_button, "field 'mChangePasswordButton' and method 'onClick'");
    target.mChangePasswordButton = finder.castView(view, R.id.fragment_change_password_button, "field 'mChangePasswordButton'");
    // Stored on the unbinder so unbindViews detaches the listener from the same view instance that
    // received it.
    unbinder.clickableView = view;
    // The debouncing listener ignores a tap that arrives before the previous one has finished
    // dispatching, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    return unbinder;
  }

  protected ChangePasswordUnbinder<T> createUnbinder(T target) {
    return new ChangePasswordUnbinder<T>(target);
  }

  protected static class ChangePasswordUnbinder<T extends ChangePasswordFragment> implements Unbinder {
    private T target;

    View clickableView;

    protected ChangePasswordUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the still-bound flag, so a second unbind fails here instead of touching
      // a released fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    protected void unbindViews(T target) {
      target.mOldPasswordEditText = null;
      target.mNewPasswordEditText = null;
      target.mNewPasswordAgainEditText = null;
      clickableView.setOnClickListener(null);
      target.mChangePasswordButton = null;
    }
  }
}
