/*
 * Binds the forgot-password activity's layout views into its fields by resource id. It also wires
 * both reset buttons to the activity's onClick through debouncing listeners. bind looks up each
 * required view, casts it to the field's type and returns an unbinder that keeps the two button
 * views so their listeners can be removed later. unbind may run only once, because a second call
 * finds the target reference already cleared and throws.
 */
package com.ixroto.rtmmobile.forgotpasswordscreen.controller.viewcontroller;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixroto.rtmmobile.R;

public class ForgotPasswordScreenActivity$$ViewBinder<T extends ForgotPasswordScreenActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so that each button view can be stored on it as soon as
        // its listener is attached.
        ViewUnbinder<T> unbinder = createUnbinder(target);

        // view holds the most recently found button, so the same object gets the listener and is
        // saved on the unbinder.
        View view;
        // findRequiredView fails when the id is absent from the inflated layout, and castView
        // fails when the view does not match the field's type; the quoted text names the field in
        // those failure messages.
        target.mMyToolbar = finder.castView(finder.findRequiredView(source, R.id.my_toolbar, "field 'mMyToolbar'"), R.id.my_toolbar, "field 'mMyToolbar'");
        target.mSecurityQuestionAnswerEditText = finder.castView(finder.findRequiredView(source, R.id.answer_security_question_edit_text, "field 'mSecurityQuestionAnswerEditText'"), R.id.answer_security_question_edit_text, "field 'mSecurityQuestionAnswerEditText'");
        target.mPasswordEditText = finder.castView(finder.findRequiredView(source, R.id.password_edit_text, "field 'mPasswordEditText'"), R.id.password_edit_text, "field 'mPasswordEditText'");
        target.mPasswordAgainEditText = finder.castView(finder.findRequiredView(source, R.id.password_again_edit_text, "field 'mPasswordAgainEditText'"), R.id.password_again_edit_text, "field 'mPasswordAgainEditText'");
        // The assignment inside the call captures the raw button in view before the cast result is
        // stored in the field.
        target.mResetPasswordButton = finder.castView(view = finder.findRequiredView(source, R.id.reset_password_button, "field 'mResetPasswordButton' and method 'onClick'"), R.id.reset_password_button, "field 'mResetPasswordButton'");
        unbinder.resetPasswordButtonView = view;
        // DebouncingOnClickListener ignores clicks that follow each other in quick succession, so
        // a double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        target.mEmailAddressEditText = finder.castView(finder.findRequiredView(source, R.id.email_address_edit_text, "field 'mEmailAddressEditText'"), R.id.email_address_edit_text, "field 'mEmailAddressEditText'");
        target.mResetPasswordViaEmailButton = finder.castView(view = finder.findRequiredView(source, R.id.reset_password_email_button, "field 'mResetPasswordViaEmailButton' and method 'onClick'"), R.id.reset_password_email_button, "field 'mResetPasswordViaEmailButton'");

        // view now points at the e-mail button and overwrites the earlier button, which is why the
        // first button had to be saved before this lookup.
        unbinder.resetPasswordViaEmailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        target.mSecurityQuestionTextView = finder.castView(finder.findRequiredView(source, R.id.security_question_text_view, "field 'mSecurityQuestionTextView'"), R.id.security_question_text_view, "field 'mSecurityQuestionTextView'");
        target.mOrSegmentViewRl = finder.castView(finder.findRequiredView(source, R.id.or_segment_view_rl, "field 'mOrSegmentViewRl'"), R.id.or_segment_view_rl, "field 'mOrSegmentViewRl'");
        return unbinder;
    }

    /** Creates the unbinder for the given target. */
    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<T>(target);
    }

    /** Releases the views and click listeners bound to the target. */
    protected static class ViewUnbinder<T extends ForgotPasswordScreenActivity> implements Unbinder {
        /**
         * Set to null by unbind; this is what makes a second unbind throw.
         */
        private T target;

        /**
         * Stored only so unbindViews can remove the listeners from the same button objects.
         */
        View resetPasswordButtonView;
        View resetPasswordViaEmailView;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            // Clear the bound views and click listeners.
            unbindViews(target);

            // Set our references to null so they can be garbage collected.
            target = null;
        }

        protected void unbindViews(T target) {
            target.mMyToolbar = null;
            target.mSecurityQuestionAnswerEditText = null;
            target.mPasswordEditText = null;
            target.mPasswordAgainEditText = null;
            // Removing the listener drops the anonymous listener's reference to the activity, so a
            // button that outlives the activity no longer keeps it reachable.
            resetPasswordButtonView.setOnClickListener(null);
            target.mResetPasswordButton = null;
            target.mEmailAddressEditText = null;
            resetPasswordViaEmailView.setOnClickListener(null);
            target.mResetPasswordViaEmailButton = null;
            target.mSecurityQuestionTextView = null;
            target.mOrSegmentViewRl = null;
        }
    }
}
