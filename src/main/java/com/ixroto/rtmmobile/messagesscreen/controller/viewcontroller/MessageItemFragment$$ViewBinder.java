/*
 * Connects MessageItemFragment's title and body fields to the views in an inflated layout, and
 * later disconnects them. bind looks up each view by id, casts it to the field's type, assigns it
 * and returns an unbinder that holds the fragment. Calling unbind sets both fields back to null
 * and drops the fragment.
 */
package com.ixroto.rtmmobile.messagesscreen.controller.viewcontroller;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixroto.rtmmobile.R;

public class MessageItemFragment$$ViewBinder<T extends MessageItemFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    MessageItemFragment$$ViewBinder.MessageItemUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the layout has no view with this id, and the quoted field name
    // appears in that error.
    view = finder.findRequiredView(source, R.id.message_title_text_view, "field 'mMessageTitle'");
    target.mMessageTitle = finder.castView(view, R.id.message_title_text_view, "field 'mMessageTitle'");
    view = finder.findRequiredView(source, R.id.message_body_text_view, "field 'mMessageBody'");
    target.mMessageBody = finder.castView(view, R.id.message_body_text_view, "field 'mMessageBody'");
    return unbinder;
  }

  protected MessageItemFragment$$ViewBinder.MessageItemUnbinder<T> createUnbinder(T target) {
    return new MessageItemFragment$$ViewBinder.MessageItemUnbinder<T>(target);
  }

  protected static class MessageItemUnbinder<T extends MessageItemFragment> implements Unbinder {
    private T target;

    protected MessageItemUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Clearing target last marks this unbinder as used, so a second unbind hits the null check
      // above and throws.
      this.target = null;
    }

    protected void clearFields(T target) {
      target.mMessageTitle = null;
      target.mMessageBody = null;
    }
  }
}
