/*
 * Fills the six view fields of a BaseNavigationDrawerActivity from its layout and returns an
 * unbinder that nulls them again. bind looks up each id through the Finder, casts the view to the
 * field's type and assigns it. The quoted field description is what the Finder reports if a view
 * is missing or has the wrong type. The unbinder keeps the target until unbind, which clears the
 * same six fields and may be called only once.
 */
package com.ixroto.rtmmobile.common.controller.viewcontroller;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixroto.rtmmobile.R;

public class BaseNavigationDrawerActivity$$ViewBinder<T extends BaseNavigationDrawerActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        // createUnbinder is protected, so a subclass can return an ActivityUnbinder subtype whose
        // clearBindings also clears its own fields.
        ActivityUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mNavigationDrawer'");
        target.mNavigationDrawer = finder.castView(view, R.id.drawer_layout, "field 'mNavigationDrawer'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mCommonToolbar'");
        target.mCommonToolbar = finder.castView(view, R.id.toolbar, "field 'mCommonToolbar'");
        view = finder.findRequiredView(source, R.id.nav_view, "field 'mNavigationView'");
        target.mNavigationView = finder.castView(view, R.id.nav_view, "field 'mNavigationView'");
        view = finder.findRequiredView(source, R.id.stub_product_screen_root_layout, "field 'mProductScreenLayoutViewStub'");
        target.mProductScreenLayoutViewStub = finder.castView(view, R.id.stub_product_screen_root_layout, "field 'mProductScreenLayoutViewStub'");
        view = finder.findRequiredView(source, R.id.drawer_activity_content_root_layout, "field 'mContentLayout'");
        target.mContentLayout = finder.castView(view, R.id.drawer_activity_content_root_layout, "field 'mContentLayout'");
        view = finder.findRequiredView(source, R.id.stub_screen_bottom_panel_root_layout, "field 'mBottomPanelBaseScreenLayoutViewStub'");
        target.mBottomPanelBaseScreenLayoutViewStub = finder.castView(view, R.id.stub_screen_bottom_panel_root_layout, "field 'mBottomPanelBaseScreenLayoutViewStub'");
        return unbinder;
    }

    protected ActivityUnbinder<T> createUnbinder(T target) {
        return new ActivityUnbinder<>(target);
    }

    protected static class ActivityUnbinder<T extends BaseNavigationDrawerActivity> implements Unbinder {
        private T target;

        protected ActivityUnbinder(T target) {this.target = target;}

        /**
         * A second call finds target already null and throws, so each unbinder works exactly once.
         */
        @Override public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearBindings(target);
            target = null;
        }

        /**
         * Must list the same fields that bind assigns; a field left out here keeps its view after
         * unbind.
         */
        protected void clearBindings(T target) {
            target.mNavigationDrawer = null;
            target.mCommonToolbar = null;
            target.mNavigationView = null;
            target.mProductScreenLayoutViewStub = null;
            target.mContentLayout = null;
            target.mBottomPanelBaseScreenLayoutViewStub = null;
        }
    }
}
