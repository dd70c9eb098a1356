/*
 * Attaches the password fragment's message text, two password fields and save button to its
 * fields, and sends save taps to the fragment's onClick. bind returns an unbinder tied to the
 * fragment. unbind nulls those four fields, removes the listener from the stored button and
 * forgets the fragment, so it works once and throws IllegalStateException on a second call.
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

public class PasswordInputFragment$$ViewBinder<T extends PasswordInputFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    PasswordFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails with the quoted field description if the inflated layout lacks that ID,
    // and castView fails if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.fragment_input_password_message_text_view, "field 'mFragmentInputPasswordMessageTextView'");
    target.mFragmentInputPasswordMessageTextView = finder.castView(view, R.id.fragment_input_password_message_text_view, "field 'mFragmentInputPasswordMessageTextView'");
    view = finder.findRequiredView(source, R.id.fragment_input_password_edit_text, "field 'mFragmentInputPasswordEditText'");
    target.mFragmentInputPasswordEditText = finder.castView(view, R.id.fragment_input_password_edit_text, "field 'mFragmentInputPasswordEditText'");
    view = finder.findRequiredView(source, R.id.fragment_input_password_again_edit_text, "field 'mFragmentInputPasswordAgainEditText'");
    target.mFragmentInputPasswordAgainEditText = finder.castView(view, R.id.fragment_input_password_again_edit_text, "field 'mFragmentInputPasswordAgainEditText'");
    view = finder.findRequiredView(source, R.id.fragment_input_password_save_button, "field 'mFragmentInputPasswordSaveButton' and method 'onClick'");
    target.mFragmentInputPasswordSaveButton = finder.castView(view, R.id.fragment_input_password_save_button, "field 'mFragmentInputPasswordSaveButton'");
    // Stored so clearFields can detach exactly the listener set below.
    unbinder.view = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick();
      }
    });
    return unbinder;
  }

  protected PasswordFragmentUnbinder<T> createUnbinder(T target) {
    return new PasswordFragmentUnbinder<T>(target);
  }

  protected static class PasswordFragmentUnbinder<T extends PasswordInputFragment> implements Unbinder {
    private T target;

    View view;

    protected PasswordFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // The fragment reference is cleared last, so a failure inside clearFields leaves it set and
      // unbind can be called again.
      this.target = null;
    }

    protected void clearFields(T target) {
      target.mFragmentInputPasswordMessageTextView = null;
      target.mFragmentInputPasswordEditText = null;
      target.mFragmentInputPasswordAgainEditText = null;
      view.setOnClickListener(null);
      target.mFragmentInputPasswordSaveButton = null;
    }
  }
}
