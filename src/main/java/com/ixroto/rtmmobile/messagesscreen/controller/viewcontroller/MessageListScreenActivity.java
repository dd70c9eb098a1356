/*
 * Hosts the messages screen inside the navigation-drawer layout. onCreate sets up the toolbar,
 * clears the open-message-screen preference and puts a MessageListFragment in the content area.
 * When that fragment reports a tapped post through openMessage, the activity replaces the list
 * with a MessageItemFragment that carries the title and body as arguments. onResume checks the
 * drawer's messages entry.
 */
package com.ixroto.rtmmobile.messagesscreen.controller.viewcontroller;

import android.os.Bundle;
import android.view.Menu;

import com.ixroto.rtmmobile.R;
import com.ixroto.rtmmobile.common.controller.viewcontroller.BaseNavigationDrawerActivity;
import com.ixroto.rtmmobile.common.util.AppPrefs;
import com.ixroto.rtmmobile.common.util.AppUtils;
import com.ixroto.rtmmobile.common.util.log.AppLog;

public class MessageListScreenActivity extends BaseNavigationDrawerActivity implements MessageListFragment.MessageOpenListener {

    private void showMessageList() {

        MessageListFragment fragment = new MessageListFragment();
        // Uses the same content container as openMessage; the two calls differ only in their first
        // boolean flag.
        AppUtils.replaceFragment(
                fragment,
                getSupportFragmentManager(),
                R.id.drawer_activity_content_root_layout,
                false, true);
    }

    @Override
    public void openMessage(String title, String content) {
        Bundle bundle = new Bundle();
        // The keys TITLE and BODY must match the ones MessageItemFragment reads in onCreateView.
        bundle.putString("TITLE", title);
        bundle.putString("BODY", content);
        AppUtils.replaceFragmentWithArgs(
                new MessageItemFragment(),
                getSupportFragmentManager(),
                R.id.drawer_activity_content_root_layout,
                true, true, bundle);
    }

    @Override
    public String getScreenName() {
        return "Messages Screen";
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(mCommonToolbar, R.string.messages);
        try {
            // A failure here is logged and rethrown only in debug mode, so otherwise the list is
            // still shown.
            AppPrefs.setOpenMessageScreen(false);
        } catch (Exception exception) {
            AppLog.logException(exception);
            if (AppUtils.isDebugMode()) {
                throw exception;
            }
        }
        showMessageList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean retVal = super.onCreateOptionsMenu(menu);
        int[] itemsToShow = null;
        showMenuItems(itemsToShow);
        return retVal;

    }


    @Override
    protected void onResume() {
        super.onResume();
        checkMenuItem(R.id.nav_menu_item_messages);
    }
}
