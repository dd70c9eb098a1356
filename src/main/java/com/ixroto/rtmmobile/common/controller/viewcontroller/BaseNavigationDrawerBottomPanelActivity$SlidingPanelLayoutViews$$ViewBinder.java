/*
 * Fills the four view fields of a SlidingPanelLayoutViews holder from the sliding panel view and
 * returns an unbinder that nulls them. Each id is looked up in the source view and cast to the
 * declared field type: the toggle to Button, the other three to LinearLayout. If a view is missing
 * or has another type, the Finder fails with the quoted field description. The unbinder holds the
 * holder until its one allowed unbind.
 */
package com.ixroto.rtmmobile.common.controller.viewcontroller;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixroto.rtmmobile.R;

public class BaseNavigationDrawerBottomPanelActivity$SlidingPanelLayoutViews$$ViewBinder<T extends BaseNavigationDrawerBottomPanelActivity.SlidingPanelLayoutViews>
        implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        // A failed lookup throws before this unbinder is returned.
        SlidingPanelUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.base_show_hide_details_btn, "field 'mShowHideDetailsTV'");
        target.mShowHideDetailsTV = finder.castView(view, R.id.base_show_hide_details_btn, "field 'mShowHideDetailsTV'");
        view = finder.findRequiredView(source, R.id.slide_drag_view, "field 'mSlideDragView'");
        target.mSlideDragView = finder.castView(view, R.id.slide_drag_view, "field 'mSlideDragView'");
        view = finder.findRequiredView(source, R.id.bottom_panel_visible, "field 'mBottomPanelVisibleView'");
        target.mBottomPanelVisibleView = finder.castView(view, R.id.bottom_panel_visible, "field 'mBottomPanelVisibleView'");
        view = finder.findRequiredView(source, R.id.bottom_panel_details, "field 'mBottomPanelDetailsView'");
        target.mBottomPanelDetailsView = finder.castView(view, R.id.bottom_panel_details, "field 'mBottomPanelDetailsView'");
        return unbinder;
    }

    protected SlidingPanelUnbinder<T> createUnbinder(T target) {
        return new SlidingPanelUnbinder<>(target);
    }

    protected static class SlidingPanelUnbinder<T extends BaseNavigationDrawerBottomPanelActivity.SlidingPanelLayoutViews>
            implements Unbinder {
        private T target;

        protected SlidingPanelUnbinder(T target) {this.target = target;}

        /**
         * A second call throws because the first one sets target to null.
         */
        @Override public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearBindings(target);
            target = null;
        }

        /**
         * Clears exactly the four fields that bind assigns.
         */
        protected void clearBindings(T target) {
            target.mShowHideDetailsTV = null;
            target.mSlideDragView = null;
            target.mBottomPanelVisibleView = null;
            target.mBottomPanelDetailsView = null;
        }
    }
}
