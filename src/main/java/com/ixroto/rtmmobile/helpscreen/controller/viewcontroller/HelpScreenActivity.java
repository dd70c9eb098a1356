/*
 * Drawer-based screen that sets its toolbar title and fills its content area with a
 * HelpScreenFragment. It selects the Help entry in the navigation menu again each time it resumes.
 */
package com.ixroto.rtmmobile.helpscreen.controller.viewcontroller;

import android.os.Bundle;

import com.ixroto.rtmmobile.R;
import com.ixroto.rtmmobile.common.controller.viewcontroller.BaseNavigationDrawerActivity;
import com.ixroto.rtmmobile.common.util.AppUtils;

/**
 * Activity showing the Help screen
 */
public class HelpScreenActivity extends BaseNavigationDrawerActivity {

  @Override
  public String getScreenName() {
    return "Help Screen";
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Comes after super.onCreate so the base drawer activity has done its own setup before the
    // toolbar is configured.
    setupToolbar(mCommonToolbar, R.string.nav_menu_help);
    showHelpFragment();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Repeated on every resume rather than done once in onCreate, so the menu selection is
    // restored whenever the user comes back to this screen.
    checkMenuItem(R.id.nav_menu_item_help);
  }

  private void showHelpFragment() {
    HelpScreenFragment helpScreenFragment = new HelpScreenFragment();
    AppUtils.replaceFragment(helpScreenFragment, getSupportFragmentManager(), R.id.drawer_activity_content_root_layout, false,
        true);
  }
}
