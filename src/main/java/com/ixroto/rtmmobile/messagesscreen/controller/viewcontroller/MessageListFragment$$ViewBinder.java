/*
 * Connects MessageListFragment's recycler field to message_recycler_view in an inflated layout and
 * returns an unbinder to undo it. The fragment keeps that unbinder and calls unbind in
 * onDestroyView, which nulls the field and drops the fragment reference. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.ixroto.rtmmobile.messagesscreen.controller.viewcontroller;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixroto.rtmmobile.R;

public class MessageListFragment$$ViewBinder<T extends MessageListFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    MessageListFragment$$ViewBinder.MessageListUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Fails with the quoted field name in its message when the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.message_recycler_view, "field 'mMessageRecyclerView'");
    target.mMessageRecyclerView = finder.castView(view, R.id.message_recycler_view, "field 'mMessageRecyclerView'");
    return unbinder;
  }

  protected MessageListFragment$$ViewBinder.MessageListUnbinder<T> createUnbinder(T target) {
    return new MessageListFragment$$ViewBinder.MessageListUnbinder<T>(target);
  }

  protected static class MessageListUnbinder<T extends MessageListFragment> implements Unbinder {
    private T target;

    protected MessageListUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.mMessageRecyclerView = null;
    }
  }
}
