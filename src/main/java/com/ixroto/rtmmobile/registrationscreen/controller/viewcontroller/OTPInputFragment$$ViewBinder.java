/*
 * Binds the OTP fragment's message text, OTP field, activation button and ID field to its fields,
 * and sends button taps to the fragment's onClick. The returned unbinder keeps the fragment and
 * the button so it can later null all four fields and remove the listener. It can be used once; a
 * second unbind throws IllegalStateException.
 */
package com.ixroto.rtmmobile.registrationscreen.controller.viewcontroller;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixroto.rtmmobile.R;

public class OTPInputFragment$$ViewBinder<T extends OTPInputFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    OTPFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.fragment_input_otp_message_text_view, "field 'mFragmentInputOTPMessageTextView'");
    target.mFragmentInputOTPMessageTextView = finder.castView(view, R.id.fragment_input_otp_message_text_view, "field 'mFragmentInputOTPMessageTextView'");
    view = finder.findRequiredView(source, R.id.fragment_input_otp_edit_text, "field 'mFragmentInputOTPEditText'");
    target.mFragmentInputOTPEditText = finder.castView(view, R.id.fragment_input_otp_edit_text, "field 'mFragmentInputOTPEditText'");
    view = finder.findRequiredView(source, R.id.fragment_input_otp_activation_button, "field 'mFragmentInputOTPActivationButton' and method 'onClick'");
    target.mFragmentInputOTPActivationButton = finder.castView(view, R.id.fragment_input_otp_activation_button, "field 'mFragmentInputOTPActivationButton'");
    // This must run before the local view is reused for the ID field below. Moved after it, the
    // unbinder would hold the edit text and clearFields would strip the wrong listener.
    unbinder.view = view;
    // ButterKnife's debouncing listener drops a tap that arrives while an earlier one is still
    // pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_input_cokeId_edit_text, "field 'mFragmentInputCokeIdEditText'");
    target.mFragmentInputCokeIdEditText = finder.castView(view, R.id.fragment_input_cokeId_edit_text, "field 'mFragmentInputCokeIdEditText'");
    return unbinder;
  }

  protected OTPFragmentUnbinder<T> createUnbinder(T target) {
    return new OTPFragmentUnbinder<T>(target);
  }

  protected static class OTPFragmentUnbinder<T extends OTPInputFragment> implements Unbinder {
    private T target;

    View view;

    protected OTPFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.mFragmentInputOTPMessageTextView = null;
      target.mFragmentInputOTPEditText = null;
      // Relies on bind having set view; calling clearFields on an unbinder that never went through
      // bind would fail on the null view.
      view.setOnClickListener(null);
      target.mFragmentInputOTPActivationButton = null;
      target.mFragmentInputCokeIdEditText = null;
    }
  }
}
