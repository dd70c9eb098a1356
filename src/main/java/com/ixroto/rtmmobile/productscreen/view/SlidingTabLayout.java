/*
 * Thin layer over TabLayout: each method maps a call onto a TabLayout setting, and the pager
 * stored by setViewPager is the one that setOnPageChangeListener later listens to.
 */
package com.ixroto.rtmmobile.productscreen.view;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The product screen's tab strip: one tab per page of a ViewPager, titled by the pager's adapter.
 * The design library's TabLayout does the work.
 */
public class SlidingTabLayout extends TabLayout {

    /**
     * Gives the colour of the selected tab's indicator.
     */
    public interface TabColorizer {
        int getIndicatorColor(int position);
    }

    private ViewPager viewPager;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * When true, the tabs share the strip's width equally.
     */
    public void setDistributeEvenly(boolean distributeEvenly) {
        // Fixed mode with fill gravity splits the width equally; otherwise the tabs scroll and sit
        // centred.
        setTabMode(distributeEvenly ? MODE_FIXED : MODE_SCROLLABLE);
        setTabGravity(distributeEvenly ? GRAVITY_FILL : GRAVITY_CENTER);
    }

    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        // The colorizer is asked once, for the tab selected at this moment; later selection
        // changes do not recolour the indicator.
        setSelectedTabIndicatorColor(tabColorizer.getIndicatorColor(getSelectedTabPosition()));
    }

    /**
     * Builds the tabs from the pager's adapter and keeps tabs and pages in step.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        setupWithViewPager(viewPager);
    }

    /**
     * Page changes of the pager given to setViewPager are passed on to the listener.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // setViewPager must run first, since viewPager is only assigned there.
        viewPager.addOnPageChangeListener(listener);
    }
}
