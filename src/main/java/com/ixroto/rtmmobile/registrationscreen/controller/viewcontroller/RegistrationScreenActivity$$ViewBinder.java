/*
 * Binds the registration activity's content frame and toolbar from its layout onto the activity's
 * fields, and returns an unbinder that later clears them. Both views are required, so a layout
 * missing either one fails the bind. The returned unbinder holds the activity until unbind is
 * called, and unbind may be called only once.
 */
package com.ixroto.rtmmobile.registrationscreen.controller.viewcontroller;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixroto.rtmmobile.R;

public class RegistrationScreenActivity$$ViewBinder<T extends com.ixroto.rtmmobile.registrationscreen.controller.viewcontroller.RegistrationScreenActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is protected, so a subclass can supply its own unbinder type. The unbinder
    // keeps a reference to target for clearing it later.
    RegistrationActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.registration_activity_content_fl, "field 'mRegistrationActivityContentFl'");
    target.mRegistrationActivityContentFl = finder.castView(view, R.id.registration_activity_content_fl, "field 'mRegistrationActivityContentFl'");
    view = finder.findRequiredView(source, R.id.my_toolbar, "field 'mMyToolbar'");
    target.mMyToolbar = finder.castView(view, R.id.my_toolbar, "field 'mMyToolbar'");
    return unbinder;
  }

  protected RegistrationActivityUnbinder<T> createUnbinder(T target) {
    return new RegistrationActivityUnbinder<>(target);
  }

  protected static class RegistrationActivityUnbinder<T extends com.ixroto.rtmmobile.registrationscreen.controller.viewcontroller.RegistrationScreenActivity> implements Unbinder {
    private T activity;

    protected RegistrationActivityUnbinder(T target) {
      this.activity = target;
    }

    @Override
    public final void unbind() {
      // A second call finds activity already null and throws, so each unbinder clears its bindings
      // exactly once.
      if (activity == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(activity);

      activity = null;
    }

    protected void unbindViews(T target) {
      target.mRegistrationActivityContentFl = null;
      target.mMyToolbar = null;
    }
  }
}
