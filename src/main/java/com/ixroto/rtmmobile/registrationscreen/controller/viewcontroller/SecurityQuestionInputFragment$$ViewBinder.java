/*
 * Binds the security question fragment's message text, question spinner, answer field and finish
 * button from its inflated view, and routes clicks on the button to the fragment's onClick. All
 * four views are required, so a missing one fails the bind. The returned unbinder keeps both the
 * fragment and the button view, so that unbind can null every field and detach the click listener.
 * Unbind may be called only once.
 */
package com.ixroto.rtmmobile.registrationscreen.controller.viewcontroller;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixroto.rtmmobile.R;

public class SecurityQuestionInputFragment$$ViewBinder<T extends com.ixroto.rtmmobile.registrationscreen.controller.viewcontroller.SecurityQuestionInputFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.fragment_input_security_question_message_text_view, "field 'mFragmentInputSecurityQuestionMessageTextView'");
    target.mFragmentInputSecurityQuestionMessageTextView = finder.castView(view, R.id.fragment_input_security_question_message_text_view, "field 'mFragmentInputSecurityQuestionMessageTextView'");
    view = finder.findRequiredView(source, R.id.fragment_input_security_question_spinner, "field 'mFragmentInputSecurityQuestionSpinner'");
    target.mFragmentInputSecurityQuestionSpinner = finder.castView(view, R.id.fragment_input_security_question_spinner, "field 'mFragmentInputSecurityQuestionSpinner'");
    view = finder.findRequiredView(source, R.id.fragment_input_answer_security_question_edit_text, "field 'mFragmentInputAnswerSecurityQuestionEditText'");
    target.mFragmentInputAnswerSecurityQuestionEditText = finder.castView(view, R.id.fragment_input_answer_security_question_edit_text, "field 'mFragmentInputAnswerSecurityQuestionEditText'");
    // The description names both the field and the click method, so if the button is missing, the
    // failure message covers both.
    view = finder.findRequiredView(source, R.id.fragment_finish_registration_button, "field 'mFragmentFinishRegistrationButton' and method 'onClick'");
    target.mFragmentFinishRegistrationButton = finder.castView(view, R.id.fragment_finish_registration_button, "field 'mFragmentFinishRegistrationButton'");
    // The button is kept on the unbinder because unbindViews needs it to remove the listener. The
    // target's field alone would not be enough, since it is nulled during that same unbind.
    unbinder.view = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a rapid double tap calls onClick once rather than sending two verify requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    return unbinder;
  }

  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<>(target);
  }

  protected static class FragmentUnbinder<T extends com.ixroto.rtmmobile.registrationscreen.controller.viewcontroller.SecurityQuestionInputFragment> implements Unbinder {
    private T fragment;

    View view;

    protected FragmentUnbinder(T target) {
      this.fragment = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because fragment has already been set to null.
      if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(fragment);

      fragment = null;
    }

    protected void unbindViews(T target) {
      target.mFragmentInputSecurityQuestionMessageTextView = null;
      target.mFragmentInputSecurityQuestionSpinner = null;
      target.mFragmentInputAnswerSecurityQuestionEditText = null;
      view.setOnClickListener(null);
      target.mFragmentFinishRegistrationButton = null;
    }
  }
}
