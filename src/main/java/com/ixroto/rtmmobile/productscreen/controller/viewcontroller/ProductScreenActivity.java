/*
 * Shows the products screen by inflating a stub layout into a tab strip over a three-page view
 * pager. It keeps the navigation drawer selection in step with the page shown. selectedTab holds a
 * drawer menu item id, read from the intent extra product_tab_selection and defaulting to the
 * order products item. showSelectedTab turns that id into a pager index, and navigateToTab turns a
 * page index back into a menu item. onCreate inflates the stub and builds the holder before
 * setupOfferTabs, which needs those views and creates the pager adapter that openOffer uses later.
 */
package com.ixroto.rtmmobile.productscreen.controller.viewcontroller;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixroto.rtmmobile.R;
import com.ixroto.rtmmobile.common.controller.viewcontroller.BaseNavigationDrawerActivity;
import com.ixroto.rtmmobile.common.util.AppPrefs;
import com.ixroto.rtmmobile.common.util.AppUtils;
import com.ixroto.rtmmobile.common.util.log.AppLog;
import com.ixroto.rtmmobile.messagesscreen.controller.viewcontroller.MessageListScreenActivity;
import com.ixroto.rtmmobile.productdetailsscreen.controller.viewcontroller.ProductDetailsFragment;
import com.ixroto.rtmmobile.productscreen.controller.modalcontroller.ProductOffersPagerAdapter;
import com.ixroto.rtmmobile.productscreen.view.SlidingTabLayout;
import com.ixroto.rtmmobile.promodetailscreen.AddProductAssortmentOfferFragment;
import com.ixroto.rtmmobile.promodetailscreen.PromoDetailsFragment;

public class ProductScreenActivity extends BaseNavigationDrawerActivity {

    /**
     * A drawer menu item id, not a page index; 0 means the intent gave none.
     */
    private int selectedTab;
    private ProductOffersPagerAdapter offersPagerAdapter = null;

    /**
     * Page index 1 checks the promotion items entry; every other index, 2 included, checks the
     * order products entry.
     */
    private void navigateToTab(int tab) {
        int tabId = R.id.nav_menu_item_order_products;
        switch (tab) {
            case 1:
                tabId = R.id.nav_menu_item_promotion_items;
                break;
        }
        checkMenuItem(tabId);
    }

    private ProductStubViews productStubViews;

    @Override
    public String getScreenName() {
        return "Products Screen";
    }

    private void setupOfferTabs() {
        try {
            offersPagerAdapter = new ProductOffersPagerAdapter(getSupportFragmentManager());
            // setPendingOfferId always notifies the adapter; here it runs with no offer pending,
            // before the pager is attached.
            offersPagerAdapter.setPendingOfferId(null);
            productStubViews.mProductOfferFragmentsViewPager.setAdapter(offersPagerAdapter);
            productStubViews.mProductOfferNavigationTabs.setDistributeEvenly(true);
            productStubViews.mProductOfferNavigationTabs.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {

                @Override
                @SuppressLint("NewApi")
                public int getIndicatorColor(int position) {
                    // Context.getColor exists only from API 23 (M), so older devices read the
                    // colour through Resources instead.
                    return (AppUtils.getSdkVersion() < Build.VERSION_CODES.M) ? getResources().getColor(R.color.white) : getColor(R.color.white);
                }
            });
            productStubViews.mProductOfferNavigationTabs.setViewPager(productStubViews.mProductOfferFragmentsViewPager);
            productStubViews.mProductOfferNavigationTabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int i) {
                    // Keeps the drawer's checked item matching the page the user swiped to.
                    ProductScreenActivity.this.navigateToTab(i);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

            // Runs after the adapter is attached, so setCurrentItem has pages to move to.
            showSelectedTab();
        } catch (Exception e) {
            AppLog.logException(e);
        }

    }

    private void showSelectedTab() {
        // Only the promotion items id selects page 1; any other id, including the order products
        // item, shows page 0.
        int tabIndex = 0;
        switch (selectedTab) {
            case R.id.nav_menu_item_promotion_items:
                tabIndex = 1;
                break;
        }
        productStubViews.mProductOfferFragmentsViewPager.setCurrentItem(tabIndex);
    }

    /**
     * The offer id goes to the pager adapter. When the pager next checks item positions, the
     * adapter passes the id to the promos fragment and clears it. The pager is then moved to page
     * 1.
     */
    public void openOffer(String offerId) {
        AppLog.logError("openOffer", "in activity :::" + offerId);
        offersPagerAdapter.setPendingOfferId(offerId);
        offersPagerAdapter.notifyDataSetChanged();
        selectedTab = R.id.nav_menu_item_promotion_items;
        showSelectedTab();
    }

    public void setOfferViewsVisibility(int visibility) {
        productStubViews.setViewsVisibility(visibility);

    }

    @Override
    public void onBackPressed() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Fragments are looked up by their class's simple name, so they must be added with that
        // tag for this check to find them.
        Fragment productDetailsFragment = fragmentManager.findFragmentByTag(ProductDetailsFragment.class.getSimpleName());
        Fragment promoDetailsFragment = fragmentManager.findFragmentByTag(PromoDetailsFragment.class.getSimpleName());
        Fragment assortmentFragment = fragmentManager.findFragmentByTag(AddProductAssortmentOfferFragment.class.getSimpleName());

        // If a details or assortment fragment is visible, back goes to the default handling;
        // otherwise the user has to confirm leaving through a dialog.
        if ((productDetailsFragment != null && productDetailsFragment.isVisible()) || (promoDetailsFragment != null && promoDetailsFragment.isVisible()) || ((assortmentFragment != null && assortmentFragment.isVisible()))) {
            super.onBackPressed();
        } else {
            AppUtils.showDialogWithNegative(this, getString(R.string.confirm), getString(R.string.cart_not_empty_warning_msg), getString(R.string.yes), getString(R.string.cancel), "CartWarning",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Calls the superclass method directly, which skips this override so
                            // the dialog is not shown again.
                            ProductScreenActivity.super.onBackPressed();
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //Dismissing this dialog
                        }
                    });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // A missing extra gives 0, which is replaced by the order products id. Here the drawer
        // item is checked only in that case; onResume checks it in every case.
        selectedTab = getIntent().getIntExtra("product_tab_selection", 0);
        if (selectedTab == 0) {
            selectedTab = R.id.nav_menu_item_order_products;
            checkMenuItem(selectedTab);
        }

        // A view stub can be inflated only once, so this step runs once per activity instance,
        // before anything reads the holder.
        View view = mProductScreenLayoutViewStub.inflate();
        productStubViews = new ProductStubViews(view);

        setupOfferTabs();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // showMenuItems runs after the superclass has handled the menu, and the superclass result
        // is returned unchanged.
        boolean ret = super.onCreateOptionsMenu(menu);
        showMenuItems(new int[]{R.id.action_cart, R.id.action_search});
        return ret;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls see it rather than the one that
        // started the activity.
        setIntent(intent);
        selectedTab = intent.getIntExtra("product_tab_selection", 0);
        if (selectedTab == 0) {
            selectedTab = R.id.nav_menu_item_order_products;
        }
        // Unlike onCreate, this checks the drawer item for every value, and then moves the pager
        // to match.
        checkMenuItem(selectedTab);
        showSelectedTab();
        try {
            showMenuItems(new int[]{R.id.action_cart, R.id.action_search});
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (selectedTab == 0) {
            selectedTab = R.id.nav_menu_item_order_products;
        }
        checkMenuItem(selectedTab);

        try {
            // When the open_message_screen preference is true, the messages screen is started each
            // time this screen resumes; the flag is not changed here.
            if (AppPrefs.getBoolean("open_message_screen")) {
                Intent intent = new Intent(this, MessageListScreenActivity.class);
                startActivity(intent);
            }
        } catch (Exception e) {
            AppLog.logException(e);
            if (AppUtils.isDebugMode()) {
                // Debug builds rethrow so the failure is visible; release builds only log it.
                throw e;
            }
        }
    }

    public class ProductStubViews {
        @BindView(R.id.product_offer_navigation_tabs)
        SlidingTabLayout mProductOfferNavigationTabs;

        @BindView(R.id.product_offer_fragments_view_pager)
        ViewPager mProductOfferFragmentsViewPager;

        @BindView(R.id.products_screen_activity_frame_layout)
        FrameLayout mProductOfferScreenFrameLayout;

        public ProductStubViews(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * The tabs and pager take the given value, while the frame layout takes the opposite.
         * Passing View.GONE hides both tab views and shows the frame layout; passing VISIBLE or
         * INVISIBLE hides the frame.
         */
        public void setViewsVisibility(int visibility) {
            mProductOfferNavigationTabs.setVisibility(visibility);
            mProductOfferFragmentsViewPager.setVisibility(visibility);
            mProductOfferScreenFrameLayout.setVisibility(visibility == View.GONE ? View.VISIBLE : View.GONE);
        }
    }
}
