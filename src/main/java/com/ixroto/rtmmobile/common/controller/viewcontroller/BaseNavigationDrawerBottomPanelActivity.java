/*
 * Adds a sliding bottom panel to the navigation drawer screen. onCreate inflates the panel from
 * the stub the base class bound, binds its views into a holder, and attaches a listener that
 * switches the toggle button between the expand and collapse label and icon. Subclasses fill the
 * always-visible and details areas with addVisibleView and addDetailsView, and can hide or lock
 * the panel; all of these need onCreate to have run.
 */
package com.ixroto.rtmmobile.common.controller.viewcontroller;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixroto.rtmmobile.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class BaseNavigationDrawerBottomPanelActivity extends BaseNavigationDrawerActivity {

    private SlidingUpPanelLayout slidingPanel;
    private SlidingPanelLayoutViews panelViews;

    /**
     * init the panel listener
     */
    private void initPanelListener() {
        // Only COLLAPSED and EXPANDED change the button; other states such as dragging, anchored
        // or hidden keep its last label and icon.
        slidingPanel.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    panelViews.mShowHideDetailsTV.setText(getString(R.string.expand_details));
                    panelViews.mShowHideDetailsTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_drawer_expand, 0, 0, 0);
                } else if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    panelViews.mShowHideDetailsTV.setText(getString(R.string.collapse_details));
                    panelViews.mShowHideDetailsTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_drawer_collapse, 0, 0, 0);
                }
            }
        });
    }

    /**
     * Replaces whatever the visible area held, so each call leaves exactly one child;
     * addDetailsView does the same for the details area.
     */
    protected void addVisibleView(View view) {
        panelViews.mBottomPanelVisibleView.removeAllViews();
        panelViews.mBottomPanelVisibleView.addView(view);
    }

    protected void addDetailsView(View view) {
        panelViews.mBottomPanelDetailsView.removeAllViews();
        panelViews.mBottomPanelDetailsView.addView(view);
    }

    /**
     * Hide or show the sliding panel
     *
     * @param hide true to hide the panel
     */
    public void setPanelHidden(boolean hide) {
        // Showing the panel always returns it to COLLAPSED, not to any earlier state.
        slidingPanel.setPanelState(hide ? SlidingUpPanelLayout.PanelState.HIDDEN : SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    /**
     * Locking collapses the panel, hides the toggle with INVISIBLE so the layout keeps its space,
     * and turns off touch so the panel cannot be dragged open. Unlocking restores the button and
     * touch but leaves the panel collapsed.
     */
    protected void setPanelLocked(boolean lock) {
        if (lock) {
            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            panelViews.mShowHideDetailsTV.setVisibility(View.INVISIBLE);
            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            slidingPanel.setTouchEnabled(false);
        } else {
            panelViews.mShowHideDetailsTV.setVisibility(View.VISIBLE);
            slidingPanel.setTouchEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate has bound the stub. The stub's layout root must be a
        // SlidingUpPanelLayout for the cast to work, and a ViewStub can be inflated only once.
        slidingPanel = (SlidingUpPanelLayout) mBottomPanelBaseScreenLayoutViewStub.inflate();

        panelViews = new SlidingPanelLayoutViews(slidingPanel);

        initPanelListener();
    }


    public class SlidingPanelLayoutViews {

        @BindView(R.id.base_show_hide_details_btn)
        Button mShowHideDetailsTV;

        @BindView(R.id.slide_drag_view)
        LinearLayout mSlideDragView;

        @BindView(R.id.bottom_panel_visible)
        LinearLayout mBottomPanelVisibleView;

        @BindView(R.id.bottom_panel_details)
        LinearLayout mBottomPanelDetailsView;

        public SlidingPanelLayoutViews(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
