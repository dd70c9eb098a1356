/*
 * Wires the ID entry fragment's four views into its fields and sends taps on the next button to
 * the fragment's onClick, then undoes that wiring on request. bind looks up each view by resource
 * ID, casts it, assigns the field and returns an unbinder that holds the fragment and the button
 * view. Calling unbind on that object nulls the four fields and detaches the click listener. A
 * second call fails, because the fragment reference is cleared after the first.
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

public class CokeIDInputFragment$$ViewBinder<T extends CokeIDInputFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    RetailerIdFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks this ID, so a
    // renamed layout view breaks binding at once instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.fragment_input_coke_id_message_text_view, "field 'mFragmentInputCokeIDMessageTextView'");
    target.mFragmentInputCokeIDMessageTextView = finder.castView(view, R.id.fragment_input_coke_id_message_text_view, "field 'mFragmentInputCokeIDMessageTextView'");
    view = finder.findRequiredView(source, R.id.fragment_input_coke_id_edit_text, "field 'mFragmentInputCokeIDEditText'");
    target.mFragmentInputCokeIDEditText = finder.castView(view, R.id.fragment_input_coke_id_edit_text, "field 'mFragmentInputCokeIDEditText'");
    view = finder.findRequiredView(source, R.id.fragment_input_email_address_edit_text, "field 'mFragmentInputEmailAddressEditText'");
    target.mFragmentInputEmailAddressEditText = finder.castView(view, R.id.fragment_input_email_address_edit_text, "field 'mFragmentInputEmailAddressEditText'");
    view = finder.findRequiredView(source, R.id.fragment_input_coke_id_next_button, "field 'mFragmentInputCokeIDNextButton' and method 'onClick'");
    target.mFragmentInputCokeIDNextButton = finder.castView(view, R.id.fragment_input_coke_id_next_button, "field 'mFragmentInputCokeIDNextButton'");
    // The unbinder keeps the button so clearFields can remove the listener set just below.
    unbinder.view = view;
    // ButterKnife's debouncing listener drops a tap that arrives while an earlier one is still
    // pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick();
      }
    });
    return unbinder;
  }

  protected RetailerIdFragmentUnbinder<T> createUnbinder(T target) {
    return new RetailerIdFragmentUnbinder<T>(target);
  }

  protected static class RetailerIdFragmentUnbinder<T extends CokeIDInputFragment> implements Unbinder {
    private T target;

    View view;

    protected RetailerIdFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The fragment reference is the only guard against a second unbind, and it is set to null
      // only after the fields are cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.mFragmentInputCokeIDMessageTextView = null;
      target.mFragmentInputCokeIDEditText = null;
      target.mFragmentInputEmailAddressEditText = null;
      view.setOnClickListener(null);
      target.mFragmentInputCokeIDNextButton = null;
    }
  }
}
