/*
 * Wires LoginScreenActivity to its layout. bind looks up each required view by id in source, casts
 * it into the matching field of the activity, and gives the three buttons debounced click
 * listeners that all forward to target.onClick. The views that carry listeners are also kept in a
 * LoginScreenUnbinder, which bind returns. Calling its unbind clears the activity fields and
 * removes the listeners, and a second call throws. bind must run before unbind, and the activity
 * fields stay null until it does.
 */
package com.ixroto.rtmmobile.loginscreen.controller.viewcontroller;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixroto.rtmmobile.R;

// Binds the login screen's views and click listeners
public class LoginScreenActivity$$ViewBinder<T extends com.ixroto.rtmmobile.loginscreen.controller.viewcontroller.LoginScreenActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from a protected factory so a subclass binder can supply its own unbinder
    // type.
    LoginScreenUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.mLoginCokeIDEditText = finder.castView(finder.findRequiredView(source, R.id.login_input_coke_id_edit_text, "field 'mLoginCokeIDEditText'"), R.id.login_input_coke_id_edit_text, "field 'mLoginCokeIDEditText'");
    target.mLoginPasswordEditText = finder.castView(finder.findRequiredView(source, R.id.login_input_password_edit_text, "field 'mLoginPasswordEditText'"), R.id.login_input_password_edit_text, "field 'mLoginPasswordEditText'");
    // The description names both the field and the onClick method, so a missing view is reported
    // for everything that depends on it.
    view = finder.findRequiredView(source, R.id.forgot_password_text_view, "field 'mForgotPasswordTextView' and method 'onClick'");
    target.mForgotPasswordTextView = finder.castView(view, R.id.forgot_password_text_view, "field 'mForgotPasswordTextView'");
    // The raw view is stored separately so its listener can still be removed after the target
    // field has been set to null.
    unbinder.forgotPasswordView = view;
    // DebouncingOnClickListener filters out taps that arrive in quick succession before it passes
    // one on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_button, "field 'mLoginButton' and method 'onClick'");
    target.mLoginButton = finder.castView(view, R.id.login_button, "field 'mLoginButton'");
    unbinder.loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The e-mail field has no click handler, so it needs no entry in the unbinder.
    target.mLoginInputEmailEditText = finder.castView(finder.findRequiredView(source, R.id.login_input_email_edit_text, "field 'mLoginInputEmailEditText'"), R.id.login_input_email_edit_text, "field 'mLoginInputEmailEditText'");
    view = finder.findRequiredView(source, R.id.login_register_as_retailer_button, "field 'mLoginRegisterAsRetailerButton' and method 'onClick'");
    target.mLoginRegisterAsRetailerButton = finder.castView(view, R.id.login_register_as_retailer_button, "field 'mLoginRegisterAsRetailerButton'");
    unbinder.registerRetailerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected LoginScreenUnbinder<T> createUnbinder(T target) {
    return new LoginScreenUnbinder<>(target);
  }

  protected static class LoginScreenUnbinder<T extends com.ixroto.rtmmobile.loginscreen.controller.viewcontroller.LoginScreenActivity> implements Unbinder {
    private T target;

    View forgotPasswordView;

    View loginButtonView;

    View registerRetailerView;

    protected LoginScreenUnbinder(T target) {
      this.target = target;
    }

    /**
     * Declared final so subclasses cannot bypass the double-unbind guard; they extend clearFields
     * instead.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the target both releases the activity and marks this unbinder as used for the
      // check above.
      target = null;
    }

    protected void clearFields(T target) {
      target.mLoginCokeIDEditText = null;
      target.mLoginPasswordEditText = null;
      // Listeners are removed through the stored views, which stay set even as the target's fields
      // are cleared.
      forgotPasswordView.setOnClickListener(null);
      target.mForgotPasswordTextView = null;
      loginButtonView.setOnClickListener(null);
      target.mLoginButton = null;
      target.mLoginInputEmailEditText = null;
      registerRetailerView.setOnClickListener(null);
      target.mLoginRegisterAsRetailerButton = null;
    }
  }
}
