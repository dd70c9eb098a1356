/*
 * Base activity for screens with a navigation drawer, a toolbar with cart and other actions, and a
 * header showing merchant data and loyalty points. onCreate inflates the shared layout, binds its
 * views, wires the drawer toggle and navigation listener, fills the header and sends an API
 * request; subclasses put their content into the bound container and stubs. The cart badge and
 * messages count are refreshed from CartManager both when the options menu is created and in
 * onResume. Loyalty points flow from onItemChanged through AppPrefs into the header. Selecting a
 * drawer item starts the matching screen or asks to confirm logout, and always closes the drawer.
 */
package com.ixroto.rtmmobile.common.controller.viewcontroller;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixroto.rtmmobile.R;
import com.ixroto.rtmmobile.loyalty.LoyaltyInfo;
import com.ixroto.rtmmobile.common.ErrorInfo;
import com.ixroto.rtmmobile.common.controller.modalcontroller.ActionCallback;
import com.ixroto.rtmmobile.common.controller.modalcontroller.ApiResultListener;
import com.ixroto.rtmmobile.common.controller.modalcontroller.ApiRequestSender;
import com.ixroto.rtmmobile.common.controller.modalcontroller.CartManager;
import com.ixroto.rtmmobile.common.controller.modalcontroller.CompletionListener;
import com.ixroto.rtmmobile.common.util.AppPrefs;
import com.ixroto.rtmmobile.common.util.AppUtils;
import com.ixroto.rtmmobile.common.util.log.AppLog;
import com.ixroto.rtmmobile.helpscreen.controller.viewcontroller.HelpScreenActivity;
import com.ixroto.rtmmobile.messagesscreen.controller.viewcontroller.MessageListScreenActivity;
import com.ixroto.rtmmobile.newsscreen.controller.viewcontroller.NewsListScreenActivity;
import com.ixroto.rtmmobile.ordershistory.controller.viewcontroller.OrderHistoryActivity;
import com.ixroto.rtmmobile.productscreen.controller.viewcontroller.ProductScreenActivity;
import com.ixroto.rtmmobile.searchscreen.controller.viewcontroller.SearchScreenActivity;
import com.ixroto.rtmmobile.settings.controller.viewcontroller.SettingsActivity;
import com.ixroto.rtmmobile.shopping.controller.viewcontroller.ShoppingCartActivity;

public abstract class BaseNavigationDrawerActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, ApiResultListener, CompletionListener, ActionCallback {

    @BindView(R.id.drawer_layout)
    protected DrawerLayout mNavigationDrawer;

    @BindView(R.id.toolbar)
    protected Toolbar mCommonToolbar;

    @BindView(R.id.nav_view)
    protected NavigationView mNavigationView;

    @BindView(R.id.stub_product_screen_root_layout)
    protected ViewStub mProductScreenLayoutViewStub;

    @BindView(R.id.drawer_activity_content_root_layout)
    protected FrameLayout mContentLayout;

    @BindView(R.id.stub_screen_bottom_panel_root_layout)
    protected ViewStub mBottomPanelBaseScreenLayoutViewStub;

    /**
     * Set in onCreate and released in onDestroy; calling unbind on it a second time throws.
     */
    protected Unbinder unbinder;
    /**
     * Created in onCreate, so onConfigurationChanged and onPostCreate rely on onCreate having run
     * first.
     */
    protected ActionBarDrawerToggle drawerToggle;
    /**
     * Null until initNavigationHeader runs; updateLoyaltyPoints and onItemChanged dereference it.
     */
    protected NavigationViewHeaderViews headerViews;

    /**
     * Shows the cart count badge on the toolbar's cart action. For value 3 the badge becomes
     * visible with the text "3"; for 0 or a negative value it is made INVISIBLE and its old text
     * is left as is. If the cart item or its action view is absent, for example before the menu
     * has been inflated, the resulting NullPointerException is caught and only logged.
     */
    @Override
    public void onResult(int value){

        try {
            final MenuItem itemCart = mCommonToolbar.getMenu().findItem(R.id.action_cart);
            final View cartActionView = itemCart.getActionView();
            TextView txvCartCount = (TextView) cartActionView.findViewById(R.id.menu_cart_count_txv);

            boolean shouldShowCartCount = (value > 0) ? true : false;

            // A menu item with an action view gets its taps on that view, so this listener
            // forwards them to onOptionsItemSelected, where the action_cart branch opens the
            // shopping cart.
            cartActionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOptionsItemSelected(itemCart);
                }
            });

            txvCartCount.setVisibility(shouldShowCartCount ? View.VISIBLE : View.INVISIBLE);

            if (shouldShowCartCount) {
                txvCartCount.setText(String.valueOf(value));
            }

            AppLog.logVerbose("TAG", "Updating value to cart actionbar item : " + value + "   ----    " + shouldShowCartCount);

        } catch (NullPointerException exc) {
            AppLog.logException(exc);
        }
    }

    /**
     * Error path of ApiResultListener: the request code is ignored and the error is shown through
     * AppUtils.
     */
    @Override
    public void onResult(ErrorInfo error, int requestCode) {
        AppUtils.showError(error);
    }

    /**
     * Neither the exception nor the message is shown; the user sees only the generic
     * there_was_issue text.
     */
    @Override
    public void onError(Exception error, String message) {
        postMessage(getString(R.string.there_was_issue));
    }


    /**
     * Only a LoyaltyInfo with non-null loyalty points is acted on; null or any other object is
     * ignored, and purpose is never read. The points string is saved under
     * preference_key_loyalty_points before updateLoyaltyPoints reads it back, so the header shows
     * the stored value.
     */
    @Override
    public void onItemChanged(Object object, int purpose) {
        AppLog.logDebug("LoyaltyPoints", "Loyalty points received"+object);
        if(object != null && object instanceof LoyaltyInfo){
            if(((LoyaltyInfo) object).getLoyaltyPoints()!=null){
                String loyaltyPoints = ((LoyaltyInfo) object).getLoyaltyPoints().getPoints();
                AppPrefs.putString("preference_key_loyalty_points", loyaltyPoints);
                AppLog.logDebug("LoyaltyPoints", "LP in pref"+loyaltyPoints);
                updateLoyaltyPoints();
            }
        }
    }

    /**
     * Makes each listed toolbar item visible; a null array does nothing and no item is ever hidden
     * here. Each id must exist in the toolbar menu, because findItem returns null for an unknown
     * id and setVisible would then throw.
     */
    protected void showMenuItems(int[] menuIds) {
        Menu menu = mCommonToolbar.getMenu();
        if (menuIds != null) {
            for (int i : menuIds) {
                menu.findItem(i).setVisible(true);
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Intent intent = null;
        int id = item.getItemId();
        switch (id) {
            // Both product entries open ProductScreenActivity; the selected menu id passed as
            // product_tab_selection is the only thing that differs between them.
            case R.id.nav_menu_item_promotion_items:
                intent = new Intent(this, ProductScreenActivity.class);
                intent.putExtra("product_tab_selection", id);
                break;
            case R.id.nav_menu_item_order_products:
                intent = new Intent(this, ProductScreenActivity.class);
                intent.putExtra("product_tab_selection", id);
                break;
            case R.id.nav_menu_item_your_shopping_cart:
                intent = new Intent(this, ShoppingCartActivity.class);
                break;
            case R.id.nav_menu_item_order_history:
                intent = new Intent(this, OrderHistoryActivity.class);
                break;
            case R.id.nav_menu_item_messages:
                intent = new Intent(this, MessageListScreenActivity.class);
                break;
            case R.id.nav_menu_item_news:
                intent = new Intent(this, NewsListScreenActivity.class);
                break;
            case R.id.nav_menu_item_help:
                intent = new Intent(this, HelpScreenActivity.class);
                break;
            case R.id.nav_menu_item_settings:
                intent = new Intent(this, SettingsActivity.class);
                break;
            // Logout starts no activity here; it only shows a dialog. The first listener passed
            // calls AppUtils.logout and the second does nothing.
            case R.id.nav_menu_item_logout:
                // Captured so the anonymous dialog listener can pass the activity to
                // AppUtils.logout.
                final Activity activity = this;
                AppUtils.showDialogWithNegative(this, getString(R.string.logout), getString(R.string.sure_logout), getString(R.string.yes), getString(R.string.cancel), "Logout", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppUtils.logout(activity);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //do nothing
                    }
                });
                break;
            default:
                break;
        }

        if (intent != null) {
            startActivity(intent);
        }

        // The drawer is closed for every item, including logout and unknown ids, and returning
        // true lets the NavigationView show the item as selected.
        mNavigationDrawer.closeDrawer(GravityCompat.START);

        return true;
    }

    /**
     * Marks a drawer item as checked; an id that is not in the drawer menu is silently ignored.
     */
    protected  void checkMenuItem(int itemId){
        MenuItem menuItem = mNavigationView.getMenu().findItem(itemId);
        if(menuItem != null){
            menuItem.setChecked(true);
        }
    }

    /**
     * Writes CartManager.getInstance().countUnselected() into the count text inside the messages
     * drawer item's action view. That item must have an action view containing
     * menu_message_count_txv, or this throws; unlike onResult(int) there is no catch.
     */
    @Override
    public void onComplete() {
        MenuItem menuItemMessage = mNavigationView.getMenu().findItem(R.id.nav_menu_item_messages);
        TextView txvMessageCount = (TextView) menuItemMessage.getActionView().findViewById(R.id.menu_message_count_txv);
        txvMessageCount.setText(String.valueOf(CartManager.getInstance().countUnselected()));
    }

    /* Initialise the Header of the navigation bar.
     * This will instantiate the views with right id.
     */
    protected void initNavigationHeader(){
        // Index 0 is the first header of the NavigationView, and the holder binds its text views
        // from that view. The merchant name and id stored in AppPrefs go straight into the format
        // strings.
        headerViews = new NavigationViewHeaderViews(mNavigationView.getHeaderView(0));
        headerViews.mNavHeaderMerchantTextView.setText(String.format(getString(R.string.merchant_name), AppPrefs.getString("merchant_name")));
        headerViews.mNavHeaderMerchantIdTextView.setText(String.format(getString(R.string.merchant_id), AppPrefs.getString("coke_id")));
        updateLoyaltyPoints();
    }

    /**
     * Updates the loyalty points
     */
    protected void updateLoyaltyPoints(){
        // Falls back to "0" when no points are stored, so the header shows zero points before any
        // LoyaltyInfo arrives.
        String loyaltyPoints = AppPrefs.getStringWithDefault("preference_key_loyalty_points", "0");
        AppLog.logDebug("LoyaltyPoints", "LP from pref"+loyaltyPoints);
        headerViews.mNavHeaderLoyaltyPointTextView.setText(String.format(getString(R.string.loyalty_points), loyaltyPoints));
    }

    protected void setupDrawerListener(){
        mNavigationDrawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {}

            @Override
            public void onDrawerClosed(View drawerView) {}

            @Override
            public void onDrawerStateChanged(int newState) {}

            @Override
            public void onDrawerOpened(View drawerView) {}
        });
    }


    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and only otherwise leaves the screen.
        if (mNavigationDrawer.isDrawerOpen(GravityCompat.START)) {
            mNavigationDrawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Lets the toggle update its indicator for the new configuration.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The shared layout must be set before binding, because ButterKnife looks the ids up in
        // the content view.
        setContentView(R.layout.activity_base_navigation_drawer);

        // Binding fills the six view fields, which every later step here, and subclasses after
        // super.onCreate, depend on.
        unbinder = ButterKnife.bind(this);

        setupToolbar(mCommonToolbar, R.string.app_rtm);

        // Added as a drawer listener so the toolbar icon follows the drawer's opening and closing;
        // syncState sets its initial look.
        drawerToggle = new ActionBarDrawerToggle(
                this, mNavigationDrawer,  mCommonToolbar,R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        mNavigationDrawer.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        mNavigationView.setNavigationItemSelectedListener(this);

        // Runs before anything can call onItemChanged or updateLoyaltyPoints, both of which use
        // headerViews.
        initNavigationHeader();
        new ApiRequestSender(this).request(10);

        setupDrawerListener();
    }

    @Override
    public boolean onCreateOptionsMenu (Menu menu){
        getMenuInflater().inflate(R.menu.base_navigation_drawer, menu);

        int totalCartValue = CartManager.getInstance().getTotalUsed();
        onResult(totalCartValue);
        onComplete();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removes the toggle before unbind sets mNavigationDrawer to null.
        mNavigationDrawer.removeDrawerListener(drawerToggle);

        unbinder.unbind();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item handled here; only save and unknown ids take the superclass
        // result. Message and delete are consumed with no action.
        boolean eventHandled = true;
        switch (item.getItemId()) {
            // The home button opens the drawer directly rather than toggling it.
            case android.R.id.home:
                mNavigationDrawer.openDrawer(GravityCompat.START);
                break;
            case R.id.action_search:
                startActivity(new Intent(this, SearchScreenActivity.class));
                break;
            case R.id.action_save:
                eventHandled = super.onOptionsItemSelected(item);
                break;
            case R.id.action_message:
            case R.id.action_delete:
                break;
            case R.id.action_cart:
                startActivity(new Intent(this,ShoppingCartActivity.class));
                break;
            default:
                eventHandled = super.onOptionsItemSelected(item);
                break;
        }

        return eventHandled;
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Syncing again after state restore makes the toggle icon match a drawer restored as open
        // or closed.
        drawerToggle.syncState();
    }

    @Override
    protected void onResume(){
        super.onResume();

        // Refreshed on every resume so the counts reflect cart changes made while this screen was
        // in the background; if the menu is not there yet, the cart update is only logged.
        int totalCartValue = CartManager.getInstance().getTotalUsed();
        onResult(totalCartValue);
        onComplete();
    }

    /**
     * Holder for the header's text views, bound to the header view given to the constructor rather
     * than to the activity.
     */
    protected class NavigationViewHeaderViews {

        @BindView(R.id.nav_header_merchant_name_txv)
        TextView mNavHeaderMerchantTextView;

        @BindView(R.id.nav_header_merchant_id_txv)
        TextView mNavHeaderMerchantIdTextView;

        @BindView(R.id.nav_header_loyalty_points_value_txv)
        TextView mNavHeaderLoyaltyPointTextView;

        protected NavigationViewHeaderViews(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
