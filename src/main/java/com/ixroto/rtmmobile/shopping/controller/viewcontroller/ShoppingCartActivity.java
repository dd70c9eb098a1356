/*
 * Runs the shopping cart flow. Each screen is a fragment placed into the bottom-panel frame, and
 * the base activity's panel shows either the place-order totals or, once an order completes, the
 * confirmation totals. onCreate inflates the four panel views and builds their holders before the
 * cart fragment is shown. This order matters because the cart fragment's view creation calls
 * initPanelListener and refreshOrderTotals, which write into those holders. Tapping place order
 * hides the panel and opens the place-order screen. An action 9 callback fills and shows the
 * confirmation views, clears the cart and opens the confirmation screen.
 */
package com.ixroto.rtmmobile.shopping.controller.viewcontroller;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixroto.rtmmobile.R;
import com.ixroto.rtmmobile.common.controller.modalcontroller.ActionCallback;
import com.ixroto.rtmmobile.common.controller.modalcontroller.CartManager;
import com.ixroto.rtmmobile.common.controller.viewcontroller.BaseNavigationDrawerBottomPanelActivity;
import com.ixroto.rtmmobile.common.util.AppPrefs;
import com.ixroto.rtmmobile.common.util.AppUtils;
import com.ixroto.rtmmobile.common.util.OrderCalculator;
import com.ixroto.rtmmobile.common.util.log.AppLog;
import com.ixroto.rtmmobile.dailydealsscreen.controller.viewcontroller.DailyDealsDetailsFragment;
import com.ixroto.rtmmobile.orderconfirmationscreen.controller.viewcontroller.OrderConfirmationFragment;
import com.ixroto.rtmmobile.productdetailsscreen.controller.viewcontroller.ProductDetailsFragment;
import com.ixroto.rtmmobile.productscreen.modal.response.Product;
import com.ixroto.rtmmobile.promodetailscreen.PromoDetailsFragment;
import com.ixroto.rtmmobile.promosscreen.modal.response.DailyDeals;
import com.ixroto.rtmmobile.promosscreen.modal.response.ProductBundle;

/**
 * Activity for the shopping cart. Implements the listeners required by its fragments.
 */
public class ShoppingCartActivity extends BaseNavigationDrawerBottomPanelActivity implements View.OnClickListener, ActionCallback, ShoppingCartFragment.ShoppingCartListener {

    /**
     * Views shown while the cart is open. placeOrderView goes to addVisibleView and holds the
     * order total and the place-order button. placeOrderDetailsView goes to addDetailsView and
     * holds the breakdown. refreshOrderTotals fills both.
     */
    private View              placeOrderView;
    private PlaceOrderViewHolder placeOrderHolder;

    private View              placeOrderDetailsView;
    private PlaceOrderDetailsViewHolder placeOrderDetailsHolder;

    /**
     * Views swapped into the panel after an order completes and filled by
     * updateOrderConfirmTotals. The details view also receives the order-history hint from
     * showOrderDetailsGuide.
     */
    private View              orderConfirmView;
    private OrderConfirmViewHolder orderConfirmHolder;

    private View              orderConfirmDetailsView;
    private OrderConfirmDetailsViewHolder orderConfirmDetailsHolder;

    /**
     * When args is given, it carries the order response string under "order_response". A null
     * bundle leaves the fragment with no arguments.
     */
    private void showOrderConfirmation(Bundle args) {
        OrderConfirmationFragment fragment = new OrderConfirmationFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        AppUtils.replaceFragment(fragment, getSupportFragmentManager(), R.id.base_screen_activity_bottom_panel_frame_layout, true, true);
    }

     /**
      * The cart is the first screen this activity shows. Creating its view puts the place-order
      * views back into the panel.
      */
     private void showShoppingCart() {
        ShoppingCartFragment fragment = new ShoppingCartFragment();
        AppUtils.replaceFragment(fragment, getSupportFragmentManager(), R.id.base_screen_activity_bottom_panel_frame_layout, false, true);
    }

    private void showPlaceOrder() {
        PlaceOrderFragment fragment = new PlaceOrderFragment();
        AppUtils.replaceFragment(fragment, getSupportFragmentManager(), R.id.base_screen_activity_bottom_panel_frame_layout, true, true);
    }

    /**
     * Writes the same amount, discount, tax and bonus figures as refreshOrderTotals, but into the
     * confirmation holders. It has no subtotal, profit or button to update.
     */
    private void updateOrderConfirmTotals() {
        // The totals come back as strings read by position. Index 1 feeds the amount due, 2 the
        // tax, 4 the bonus cases and 6 the discount amount.
        String[] orderTotals = OrderCalculator.calculateOrderTotals();

        // Index 1 is parsed and passed through roundToNearestFive twice. Double.parseDouble throws
        // if the string is null or not a number, and onItemChanged catches and logs that.
        String restBeforeFive = OrderCalculator.roundToNearestFive(Double.parseDouble(orderTotals[1]));
        String restAfterFive = OrderCalculator.roundToNearestFive(Double.parseDouble(restBeforeFive));

        orderConfirmHolder.mAmountDueTV.setText(getString(R.string.currency_code_format, restAfterFive));

        //Discount values
        String discountRate = AppPrefs.getString("discount_rate");
        // TextUtils.isEmpty is true for both null and "". A missing or empty discount_rate
        // therefore hides the whole discount row, and the two texts below are left unchanged.
        boolean show = (!TextUtils.isEmpty(discountRate));
        orderConfirmDetailsHolder.mDiscountRateLabelParent.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            orderConfirmDetailsHolder.mDiscountRateLabelTxv.setText(getString(R.string.first_outlet_cash_discount, OrderCalculator.formatDecimal(discountRate)));
            orderConfirmDetailsHolder.mDiscountRateTxv.setText(getString(R.string.currency_code_format, "" + OrderCalculator.formatAmount(orderTotals[6])));
        }

        orderConfirmDetailsHolder.mTaxIncludedLabelTV.setText(getString(R.string.n_tax_included, 6));
        orderConfirmDetailsHolder.mTaxIncludedTV.setText(getString(R.string.currency_code_format, "" + OrderCalculator.formatAmount(orderTotals[2])));

        orderConfirmDetailsHolder.mBonusCasesTV.setText("" + orderTotals[4]);
    }

    /**
     * Builds a white, bulleted line that names the order-history menu entry in bold via
     * Html.fromHtml. Each call appends another TextView to the guide layout.
     */
    private void showOrderDetailsGuide() {
        TextView tv = new TextView(this);
        tv.setText(Html.fromHtml(getString(R.string.bullet, getString(R.string.you_can_review_orders_in, "<b>" + getString(R.string.nav_menu_order_history) + "</b>"))));
        tv.setTextColor(getResources().getColor(R.color.white));
        orderConfirmDetailsHolder.mOrderDetailsGuideLayout.addView(tv);
    }

    //*******************************************************************************************
    // Intf: ShoppingCartListener
    //*******************************************************************************************

    @Override
    public void openProductDetails(int position, Product product) {
        // Flags the details screen as opened from the cart, then replaces the cart in the
        // bottom-panel frame.
        ProductDetailsFragment fragment = new ProductDetailsFragment();
        fragment.setProduct(product);
        fragment.setFromShoppingCart(true);
        AppUtils.replaceFragment(fragment, getSupportFragmentManager(), R.id.base_screen_activity_bottom_panel_frame_layout, true, true);
    }

    @Override
    public void openDailyDealsDetails(int position, DailyDeals deal) {
        AppLog.logError("Basket", "in open deals detail method object is::" + deal);

        // The deal came from the cart, so its details screen hides the add-to-cart action.
        DailyDealsDetailsFragment fragment = new DailyDealsDetailsFragment();
        fragment.setDeal(deal);
        fragment.setHideAddToCart(true);

        AppUtils.replaceFragment(fragment, getSupportFragmentManager(), R.id.base_screen_activity_bottom_panel_frame_layout, true, true);
    }

    @Override
    public void openPromoDetails(int position, ProductBundle promo) {
        AppLog.logError("Basket", "in open promo detail method object is::" + promo);
        // A promo from the cart opens in edit mode rather than as a new addition.
        PromoDetailsFragment fragment = new PromoDetailsFragment();
        fragment.setProductBundle(promo);
        fragment.setEditMode(true);
        AppUtils.replaceFragment(fragment, getSupportFragmentManager(), R.id.base_screen_activity_bottom_panel_frame_layout, true, true);
    }

    //*******************************************************************************************
    // Lifecycle
    //*******************************************************************************************

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupToolbar(mCommonToolbar, R.string.shopping_cart);

        // Loading bottom panel content views from XML
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        // Inflated with no parent, so the base activity's addVisibleView and addDetailsView can
        // attach them later.
        placeOrderView = inflater.inflate(R.layout.bottom_place_order, null);
        placeOrderDetailsView = inflater.inflate(R.layout.bottom_place_order_details, null);
        orderConfirmView = inflater.inflate(R.layout.bottom_order_confirmation, null);
        orderConfirmDetailsView = inflater.inflate(R.layout.bottom_order_confirmation_details, null);

        // Only the place-order button gets a click listener. onClick routes it by view id.
        placeOrderHolder = new PlaceOrderViewHolder(placeOrderView);
        placeOrderHolder.mPlaceOrderBtn.setOnClickListener(this);
        placeOrderDetailsHolder = new PlaceOrderDetailsViewHolder(placeOrderDetailsView);

        orderConfirmHolder = new OrderConfirmViewHolder(orderConfirmView);
        orderConfirmDetailsHolder = new OrderConfirmDetailsViewHolder(orderConfirmDetailsView);

        // Runs last so that the holders above already exist when the cart fragment's view calls
        // back into this activity.
        showShoppingCart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fragments are looked up by their simple class name. When the cart passes isVisible(), the
        // toolbar title, menu check and list are refreshed, so edits made on a details screen show
        // on return.
        ShoppingCartFragment fragment = (ShoppingCartFragment) getSupportFragmentManager().findFragmentByTag(ShoppingCartFragment.class.getSimpleName());
        PlaceOrderFragment placeOrderFragment = (PlaceOrderFragment) getSupportFragmentManager().findFragmentByTag(PlaceOrderFragment.class.getSimpleName());

        if (fragment != null && fragment.isVisible()) {
            setupToolbar(mCommonToolbar, R.string.shopping_cart);
            checkMenuItem(R.id.nav_menu_item_your_shopping_cart);
            fragment.refresh();
        } else if (placeOrderFragment != null && placeOrderFragment.isVisible()) {
            checkMenuItem(R.id.nav_menu_item_your_shopping_cart);
        }
    }

    //*******************************************************************************************
    // Public Methods
    //*******************************************************************************************

    public void setToolbarTitle(int resId) {
        setupToolbar(mCommonToolbar, resId);
    }

    /**
     * While a promo from the cart is edited, the place-order panel gives way to the promo's own
     * quantity panel; the cart shows it again when it comes back.
     */
    public void setOfferEditMode(boolean editMode) {
        setPanelHidden(editMode);
    }

    //*******************************************************************************************
    // Overrides
    //*******************************************************************************************

    @Override
    public String getScreenName() {
        return "Shopping Cart Screen";
    }

    //*******************************************************************************************
    // Bottom panel
    //*******************************************************************************************

    /** Shows the bottom panel with the place-order views. */
    public void initPanelListener() {
        setPanelHidden(false);
        setPanelLocked(false);

        addVisibleView(placeOrderView);
        addDetailsView(placeOrderDetailsView);
    }

    //*******************************************************************************************
    // Intf: ActionCallback
    //*******************************************************************************************

    @Override
    public void onItemChanged(Object obj, int action) {
        // Only action 9 is handled, and other actions do nothing. A non-null obj must be a String,
        // or the cast throws before the try block.
        switch (action) {
            case 9: // order completion
                if (obj != null) {
                    Bundle args = new Bundle();
                    args.putString("order_response", (String) obj);

                    // A failure while filling or swapping the panel views is logged, and the flow
                    // still clears the cart and opens the confirmation. In debug mode the
                    // exception is rethrown instead.
                    try {
                        setPanelHidden(false);
                        updateOrderConfirmTotals();
                        addVisibleView(orderConfirmView);
                        addDetailsView(orderConfirmDetailsView);
                        showOrderDetailsGuide();
                    } catch (Exception e) {
                        AppLog.logException(e);
                        if (AppUtils.isDebugMode())
                            throw e;
                    }

                    // Runs after the confirmation totals have been computed and written, and
                    // before the confirmation screen opens.
                    CartManager.getInstance().clearCart(this);

                    showOrderConfirmation(args);
                } else {
                    // With a null response only a toast appears. The cart is not cleared and no
                    // screen changes.
                    AppUtils.showToast("Error with order");
                }

                break;
        }
    }

    //*******************************************************************************************
    // Intf: View.OnClickListener
    //*******************************************************************************************

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.place_order_btn:
                // Hides the panel for the place-order screen. It shows again when the cart
                // fragment recreates its view or an order completes.
                setPanelHidden(true);
                showPlaceOrder();
                break;
        }
    }

    //*******************************************************************************************
    // Intf: ShoppingCartFragment.ShoppingCartListener
    //*******************************************************************************************

    @Override
    public void refreshOrderTotals(boolean hide) {
        boolean enable = true;

        String[] orderTotals = OrderCalculator.calculateOrderTotals();

        String restBeforeFive = OrderCalculator.roundToNearestFive(Double.parseDouble(orderTotals[1]));
        String restAfterFive = OrderCalculator.roundToNearestFive(Double.parseDouble(restBeforeFive));

        placeOrderHolder.mOrderTotalTV.setText(getString(R.string.currency_code_format, restAfterFive));

        //Discount values
        String discountRate = AppPrefs.getString("discount_rate");
        boolean showDiscount = (!TextUtils.isEmpty(discountRate));
        placeOrderDetailsHolder.mDiscountRateLabelParent.setVisibility(showDiscount ? View.VISIBLE : View.GONE);
        if (showDiscount) {
            placeOrderDetailsHolder.mDiscountRateLabelTxv.setText(getString(R.string.first_outlet_cash_discount, OrderCalculator.formatDecimal(discountRate)));
            placeOrderDetailsHolder.mDiscountRateTxv.setText(getString(R.string.currency_code_format, "" + OrderCalculator.formatAmount(orderTotals[6])));
        }

        placeOrderDetailsHolder.mTaxIncludedLabelTV.setText(getString(R.string.n_tax_included, 6));
        placeOrderDetailsHolder.mTaxIncludedTV.setText(getString(R.string.currency_code_format, "" + OrderCalculator.formatAmount(orderTotals[2])));

        // The subtotal repeats the rounded value shown as the order total.
        placeOrderDetailsHolder.mOrderSubtotalTV.setText(getString(R.string.currency_code_format, restAfterFive));
        placeOrderDetailsHolder.mPotentialProfitTV.setText(getString(R.string.currency_code_format, "" + OrderCalculator.formatAmount(orderTotals[3])));

        placeOrderDetailsHolder.mBonusCasesTV.setText("" + orderTotals[4]);

        // Because enable is never changed, hide true gives setEnabled(false) and hide false gives
        // setEnabled(true).
        placeOrderHolder.mPlaceOrderBtn.setEnabled(hide ? false : enable);
    }
}
