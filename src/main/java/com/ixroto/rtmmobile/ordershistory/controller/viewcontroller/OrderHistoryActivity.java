/*
 * Hosts the order history screen: on a fresh start it shows OrderHistoryFragment in the drawer
 * content area, and it swaps in OrderHistoryDetailsFragment when an order is selected. The
 * selected order's number is passed in the fragment arguments under the key order_id, which the
 * details fragment reads to request that order.
 */
package com.ixroto.rtmmobile.ordershistory.controller.viewcontroller;

import android.os.Bundle;

import com.ixroto.rtmmobile.R;
import com.ixroto.rtmmobile.common.controller.viewcontroller.BaseNavigationDrawerActivity;
import com.ixroto.rtmmobile.common.util.AppUtils;
import com.ixroto.rtmmobile.ordershistory.controller.modalcontroller.OrderSelectionListener;
import com.ixroto.rtmmobile.ordershistory.modal.response.Order;

/**
 * Activity for the Order History Flow
 *
 */
public class OrderHistoryActivity extends BaseNavigationDrawerActivity
        implements OrderSelectionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(mCommonToolbar, R.string.nav_menu_order_history);
        // On recreation the fragment manager restores the previous fragment, so adding it again
        // here would put a second copy on screen.
        if (savedInstanceState == null) {
            showOrderHistoryFragment();
        }
    }

    private void showOrderHistoryFragment() {
        OrderHistoryFragment orderHistoryFragment = new OrderHistoryFragment();
        AppUtils.replaceFragment(orderHistoryFragment,
                getSupportFragmentManager(),
                R.id.drawer_activity_content_root_layout,
                false,
                true);
    }

    @Override
    public String getScreenName() {
        return "Order History Screen";
    }

    @Override
    public void onOrderSelected(Order orderDetails) {

        // A missing order or order number shows a toast instead of opening a details screen with
        // no id to load.
        if (orderDetails != null && orderDetails.getOrderNumber() != null) {
            String id;
            Bundle args;
            OrderHistoryDetailsFragment fragment;

            fragment = new OrderHistoryDetailsFragment();
            id = orderDetails.getOrderNumber();
            args = new Bundle();
            args.putString("order_id", id);

            AppUtils.replaceFragmentWithArgs(fragment,
                    getSupportFragmentManager(),
                    R.id.drawer_activity_content_root_layout,
                    true,
                    true,
                    args);
        } else {
            AppUtils.showToast("Invalid OrderID");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so the menu item is checked again when returning from another
        // screen.
        checkMenuItem(R.id.nav_menu_item_order_history);
    }
}
