/*
 * Connects the nine view fields of OrderHistoryDetailsFragment to its inflated layout and clears
 * them again. bind walks the ids in a fixed order, asks the Finder for each required view, casts
 * it to the declared field type, and returns an Unbinder that keeps the target until unbind. The
 * fragment calls bind when its view is created and unbind when the view is destroyed, so the
 * fields hold views only between those two points. A lookup or cast failure stops bind with an
 * exception, and no Unbinder is returned.
 */
package com.ixroto.rtmmobile.ordershistory.controller.viewcontroller;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixroto.rtmmobile.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class OrderHistoryDetailsFragment$$ViewBinder<T extends OrderHistoryDetailsFragment>
        implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {

        // Created first; if a later lookup fails, it is never handed back, and the fields set so
        // far stay on the target.
        OrderHistoryDetailsUnbinder<T> unbinder = createUnbinder(target);

        View view;
        view = finder.findRequiredView(source, R.id.order_details_sliding_layout, "field 'mSlidingLayout'");
        // castView converts the found View to the field's type, SlidingUpPanelLayout here, and
        // reports the field name if the view is of another type.
        target.mSlidingLayout = finder.castView(view,
                R.id.order_details_sliding_layout, "field 'mSlidingLayout'");

        view = finder.findRequiredView(source, R.id.base_show_hide_details_btn,
                "field 'mShowHideDetailsBtn'");
        target.mShowHideDetailsBtn = finder.castView(view,
                R.id.base_show_hide_details_btn, "field 'mShowHideDetailsBtn'");

        // bottom_panel_visible and bottom_panel_details are the containers that the fragment later
        // fills with the inflated header and details panels.
        view = finder.findRequiredView(source, R.id.bottom_panel_visible,
                "field 'mBottomPanelOrderDetailsHeaderLayout'");
        target.mBottomPanelOrderDetailsHeaderLayout = finder.castView(view,
                R.id.bottom_panel_visible, "field 'mBottomPanelOrderDetailsHeaderLayout'");

        view = finder.findRequiredView(source, R.id.bottom_panel_details,
                "field 'mBottomPanelOrderDetailsContentLayout'");
        target.mBottomPanelOrderDetailsContentLayout = finder.castView(view,
                R.id.bottom_panel_details, "field 'mBottomPanelOrderDetailsContentLayout'");

        view = finder.findRequiredView(source, R.id.order_history_details_order_number_text_view,
                "field 'mOrderNumberTextView'");
        target.mOrderNumberTextView = finder.castView(view,
                R.id.order_history_details_order_number_text_view,
                "field 'mOrderNumberTextView'");

        view = finder.findRequiredView(source, R.id.order_history_details_delivery_status_text_view,
                "field 'mOrderDeliveryStatusTextView'");
        target.mOrderDeliveryStatusTextView = finder.castView(view,
                R.id.order_history_details_delivery_status_text_view,
                "field 'mOrderDeliveryStatusTextView'");

        view = finder.findRequiredView(source, R.id.order_history_details_delivery_to_text_view,
                "field 'mOrderDeliveredToTextView'");
        target.mOrderDeliveredToTextView = finder.castView(view,
                R.id.order_history_details_delivery_to_text_view,
                "field 'mOrderDeliveredToTextView'");

        view = finder.findRequiredView(source, R.id.order_history_details_your_order_on_text_view,
                "field 'mYourOrderOnTextView'");
        target.mYourOrderOnTextView = finder.castView(view,
                R.id.order_history_details_your_order_on_text_view,
                "field 'mYourOrderOnTextView'");

        // The recycler view is only looked up here; the fragment sets its layout manager and
        // adapter once order data arrives.
        view = finder.findRequiredView(source, R.id.order_history_details_recycler_view,
                "field 'mOrderHistoryDetailsRecyclerView'");
        target.mOrderHistoryDetailsRecyclerView = finder.castView(view,
                R.id.order_history_details_recycler_view,
                "field 'mOrderHistoryDetailsRecyclerView'");

        return unbinder;
    }

    protected OrderHistoryDetailsUnbinder<T> createUnbinder(T target) {
        return new OrderHistoryDetailsUnbinder<>(target);
    }

    protected static class OrderHistoryDetailsUnbinder<T extends OrderHistoryDetailsFragment>
            implements Unbinder {
        private T target;

        protected OrderHistoryDetailsUnbinder(T target) {
            this.target = target;
        }

        /**
         * Marked final so that subclasses change only clearFields; the null check makes a second
         * call throw instead of clearing twice.
         */
        @Override
        public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            clearFields(target);
            target = null;
        }

        /**
         * Must null the same nine fields that bind sets, so a view added to one list has to be
         * added to the other.
         */
        protected void clearFields(T target) {
            target.mSlidingLayout = null;
            target.mShowHideDetailsBtn = null;
            target.mBottomPanelOrderDetailsHeaderLayout = null;
            target.mBottomPanelOrderDetailsContentLayout = null;
            target.mOrderNumberTextView = null;
            target.mOrderDeliveryStatusTextView = null;
            target.mOrderDeliveredToTextView = null;
            target.mYourOrderOnTextView = null;
            target.mOrderHistoryDetailsRecyclerView = null;
        }
    }
}
