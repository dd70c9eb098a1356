/*
 * Hosts the news screen inside the navigation drawer layout. onCreate sets the toolbar title and
 * places a NewsListFragment in the drawer content area. A tapped post arrives through
 * onNewsSelected, which packs its fields into a Bundle and swaps in a NewsItemFragment in the same
 * area. The Bundle keys must match the ones NewsItemFragment.onCreateView reads.
 */
package com.ixroto.rtmmobile.newsscreen.controller.viewcontroller;

import android.os.Bundle;

import com.ixroto.rtmmobile.R;
import com.ixroto.rtmmobile.common.controller.viewcontroller.BaseNavigationDrawerActivity;
import com.ixroto.rtmmobile.common.util.AppUtils;

/**
 * Screen to show the news list
 *
 */
public class NewsListScreenActivity extends
        BaseNavigationDrawerActivity implements NewsListFragment.NewsListListener {

    @Override
    public String getScreenName() {
        return "News Screen";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(mCommonToolbar, R.string.news);
        setupNewsList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the News drawer item again on each resume, so the drawer shows this screen as
        // selected after returning from another one.
        checkMenuItem(R.id.nav_menu_item_news);
    }

    private void setupNewsList() {
        NewsListFragment fragment = new NewsListFragment();
        AppUtils.replaceFragment(fragment, getSupportFragmentManager(),
                R.id.drawer_activity_content_root_layout,
                false, true);
    }

    @Override // NewsListListener
    public void onNewsSelected(String title, String imageUrl, String createdDate, String updatedDate, String body) {
        Bundle bundle = new Bundle();
        bundle.putString("TITLE", title);
        bundle.putString("IMG_URL", imageUrl);
        bundle.putString("CREATED_DATE", createdDate);
        bundle.putString("UPDATED_DATE", updatedDate);
        bundle.putString("BODY", body);

        NewsItemFragment fragment = new NewsItemFragment();
        // Differs from the setupNewsList call only in its first flag and the argument Bundle.
        AppUtils.replaceFragmentWithArgs(fragment,
                getSupportFragmentManager(),
                R.id.drawer_activity_content_root_layout,
                true, true, bundle);
    }
}
