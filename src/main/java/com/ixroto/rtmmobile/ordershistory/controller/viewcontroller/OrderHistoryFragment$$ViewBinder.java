package com.ixroto.rtmmobile.ordershistory.controller.viewcontroller;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixroto.rtmmobile.R;

/**
 * Binding class for {@linkplain OrderHistoryFragment OrderHistoryFragment}.
 *
 * @param <T> The type of the target Object class.
 */
public class OrderHistoryFragment$$ViewBinder<T extends OrderHistoryFragment> implements ViewBinder<T> {
    /**
     * Fills both view fields on target; the unbinder created first is returned so the fragment can
     * clear them later.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        FragmentUnbinder<T> unbinder = createUnbinder(target);

        View view;
        view = finder.findRequiredView(source, R.id.order_history_recycler_view, "field 'mOrderHistoryRecyclerView'");
        // The second lookup runs on the view returned by the first, with the same id.
        target.mOrderHistoryRecyclerView = finder.castView(view, R.id.order_history_recycler_view, "field 'mOrderHistoryRecyclerView'");


        view = finder.findRequiredView(source, R.id.empty_view_root_layout, "field 'mEmptyContentView'");
        target.mEmptyContentView = finder.castView(view, R.id.empty_view_root_layout, "field 'mEmptyContentView'");

        return unbinder;
    }

    /**
     * Creates a new Unbinder instance for a {@linkplain OrderHistoryFragment OrderHistoryFragment}
     *
     * @param target The target {@linkplain OrderHistoryFragment OrderHistoryFragment}
     * @return FragmentUnbinder instance for the specified fragment
     */
    protected FragmentUnbinder<T> createUnbinder(T target) {
        // Subclasses can override this to supply an unbinder that releases more fields.
        return new FragmentUnbinder<T>(target);
    }

    /**
     * The default class for an {@linkplain OrderHistoryFragment OrderHistoryFragment}
     * {@linkplain Unbinder bindings}
     *
     * @param <T> The type of the {@linkplain OrderHistoryFragment OrderHistoryFragment} class.
     */
    protected static class FragmentUnbinder<T extends OrderHistoryFragment> implements Unbinder {
        /**
         * Null once unbind has run; that null marks the bindings as cleared.
         */
        private T target;

        protected FragmentUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws instead of doing nothing.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Fields are released before target is dropped, since releaseFields needs it.
            this.releaseFields(this.target);
            this.target = null;
        }

        /**
         * Must clear every field that bind assigns.
         */
        protected void releaseFields(T target) {
            target.mOrderHistoryRecyclerView = null;
            target.mEmptyContentView = null;
        }
    }
}
