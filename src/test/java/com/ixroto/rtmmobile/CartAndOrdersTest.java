/*
 * Drives the shopping cart, place-order, confirmation and order-history screens end to end under
 * Robolectric. Each test logs a store in, fills the CartManager singleton from JSON catalogue
 * entries, launches an activity and reads its views. Fragments are found by their class's simple
 * name used as tag. RecyclerViews are measured by hand so that their rows exist. Server-backed
 * steps are awaited with idleUntil or awaitToast, because their answers arrive asynchronously. The
 * @Before and @After hooks clear the cart so the singleton starts and ends each test empty.
 */
package com.ixroto.rtmmobile;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixroto.rtmmobile.common.controller.modalcontroller.CartManager;
import com.ixroto.rtmmobile.common.modal.Item;
import com.ixroto.rtmmobile.common.util.AppPrefs;
import com.ixroto.rtmmobile.dailydealsscreen.controller.viewcontroller.DailyDealsDetailsFragment;
import com.ixroto.rtmmobile.orderconfirmationscreen.controller.modalcontroller.OrderConfirmationAdapter;
import com.ixroto.rtmmobile.orderconfirmationscreen.controller.viewcontroller.OrderConfirmationFragment;
import com.ixroto.rtmmobile.ordershistory.controller.modalcontroller.OrderHistoryDetailsAdapter;
import com.ixroto.rtmmobile.ordershistory.controller.viewcontroller.OrderHistoryActivity;
import com.ixroto.rtmmobile.ordershistory.controller.viewcontroller.OrderHistoryDetailsFragment;
import com.ixroto.rtmmobile.productdetailsscreen.controller.viewcontroller.ProductDetailsFragment;
import com.ixroto.rtmmobile.productscreen.modal.response.Product;
import com.ixroto.rtmmobile.promodetailscreen.PromoDetailsFragment;
import com.ixroto.rtmmobile.promosscreen.modal.response.DailyDeals;
import com.ixroto.rtmmobile.promosscreen.modal.response.ProductBundle;
import com.ixroto.rtmmobile.shopping.controller.modalcontroller.ShoppingCartAdapter;
import com.ixroto.rtmmobile.shopping.controller.viewcontroller.PlaceOrderFragment;
import com.ixroto.rtmmobile.shopping.controller.viewcontroller.ShoppingCartActivity;
import com.ixroto.rtmmobile.shopping.controller.viewcontroller.ShoppingCartFragment;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 16-18: the shopping cart, placing an order and its confirmation, and the order history,
 * run through the real screens against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class CartAndOrdersTest extends AppTestSupport {

    /**
     * The delivery address that the server's answers carry for the logged-in store, compared
     * verbatim on both the confirmation and the history details.
     */
    static final String ADDRESS = "12 Bogyoke Road,Ward 4,Yangon,Yangon Region,11181";

    // Catalogue entries as the products (3) and offers (4) answers of the stand-in server carry them.
    static final String PRODUCT_CC = "{sku:'CC-330-24',name:'Cola Classic/330ml can x 24',brand:'Cola Classic',"
            + "description:'Classic cola',price:'9600',rrpCasePrice:'9600',rcpCasePriceWGST:'12000',loyaltyPoints:'10'}";
    /**
     * A rule line of five CC cases at 9600 each plus one free case priced 0. The cart totals below
     * count this bundle as 48000, which is 5 x 9600.
     */
    static final String BUNDLE_PB1001 = "{productBundleID:'PB-1001',name:'Cola Classic 5 + 1',"
            + "description:'Buy 5 cases of Cola Classic cans/get 1 case free',amount:'50880',discountAmount:'9600',"
            + "loyaltyPoints:'60',basketOff:false,ruleProducts:[" + line("CC-330-24", 5, "9600", "9600", "12000")
            + "],discountProducts:[" + line("CC-330-24", 1, "0", "9600", "12000") + "]}";
    /**
     * Redeems 300 points per offer, which the place-order test depends on: five offers need 1500
     * points and one needs 300. Its rule line is two cases at 9000, so one offer adds 18000 to the
     * totals.
     */
    static final String BUNDLE_PB1004 = "{productBundleID:'PB-1004',name:'Points deal: Orange Burst + Tonic',"
            + "description:'Buy 2 cases of Orange Burst cans/get 1 case of Tonic Water for 300 points',amount:'19080',"
            + "discountAmount:'10200',loyaltyPoints:'0',redeemPoints:'300',basketOff:false,ruleProducts:["
            + line("OB-330-24", 2, "9000", "9000", "11280") + "],discountProducts:["
            + line("TW-330-24", 1, "0", "10200", "12720") + "]}";
    /**
     * Two cases at 10200 make the 20400 in the totals. The rule line and the free line become the
     * deal row's two product rows.
     */
    static final String DEAL_DD3001 = "{productBundleID:'DD-3001',name:'Today: Lemon Fizz bottles 2 + 1',"
            + "description:'Buy 2 cases of Lemon Fizz 1.25 L',amount:'20400',discountAmount:'0',ruleProducts:["
            + line("LF-1250-12", 2, "10200", "10200", "12720") + "],discountProducts:["
            + line("LF-1250-12", 1, "0", "10200", "12720") + "]}";

    /**
     * Builds one rule or discount line in the lenient JSON that Gson's fromJson accepts, with
     * single quotes and unquoted keys. Prices go in as strings and the quantity as a bare number,
     * and the SKU also serves as name and brand.
     */
    static String line(String sku, int quantity, String price, String rrp, String rcp) {
        return "{sku:'" + sku + "',name:'" + sku + "',brand:'" + sku + "',quantity:" + quantity + ",price:'" + price
                + "',rrpCasePrice:'" + rrp + "',rcpCasePriceWGST:'" + rcp + "'}";
    }

    /** Puts an item in the cart the way the details screens do: set its count, then addToCart. */
    static <T> T addToCart(String json, Class<T> type, int quantity) {
        T item = new Gson().fromJson(json, type);
        // At most one of these casts applies; any other type keeps the used count Gson parsed.
        if (item instanceof Product) ((Product) item).setUsed(quantity);
        if (item instanceof ProductBundle) ((ProductBundle) item).setUsed(quantity);
        if (item instanceof DailyDeals) ((DailyDeals) item).setUsed(quantity);
        CartManager.getInstance().addToCart(item, quantity, null);
        return item;
    }

    @Before
    public void logIn() {
        // Clearing first means nothing left in the singleton by an earlier test class reaches
        // these screens. The store login is then written before any activity is launched.
        CartManager.getInstance().clearCart(null);
        storeLogin("100200301", "aung.store@example.com");
    }

    @After
    public void emptyCart() {
        CartManager.getInstance().clearCart(null);
    }

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if the id
     * is absent.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Only fragments added under their simple class name are found. A fragment still held by the
     * manager but not visible counts as not shown.
     */
    private static Fragment shown(FragmentActivity activity, Class<? extends Fragment> type) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
        return f != null && f.isVisible() ? f : null;
    }

    /**
     * Measures and lays out the list by hand at 480 by 4000 px, so that the rows are created as
     * children. The tall height lets every row of these short lists be laid out, which the
     * child-count asserts rely on. The list must be fetched again after its data changes, as the
     * tests do.
     */
    private static RecyclerView list(View root, int id) {
        RecyclerView rv = (RecyclerView) root.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv;
    }

    /** Lets the panel's slide run to its end, as the frames drawn in that time would. */
    private static SlidingUpPanelLayout.PanelState settle(SlidingUpPanelLayout slider) {
        // Runs one second of main-looper time for the slide's frames, then three computeScroll
        // rounds so the drag helper finishes and what it posts runs.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        for (int i = 0; i < 3; i++) {
            slider.computeScroll();
            idle();
        }
        return slider.getPanelState();
    }

    private static void tapRow(RecyclerView rv, int position) {
        View child = rv.getChildAt(position);
        // Aims at the centre of the row, in the list's own coordinates.
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart form a tap that goes through the list's
        // touch handling, which performClick does not.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Job 16: rows and totals, each item opened from its row, removals down to the empty view. */
    @Test
    public void shoppingCartShowsTotalsEditsAndRemoves() {
        // Two cases of CC, one bundle and one deal. The rows follow this order of adding, which
        // the getChildAt indices below assume.
        addToCart(PRODUCT_CC, Product.class, 2);
        addToCart(BUNDLE_PB1001, ProductBundle.class, 1);
        addToCart(DEAL_DD3001, DailyDeals.class, 1);
        ShoppingCartActivity cart = launch(ShoppingCartActivity.class).get();
        View panel = cart.getWindow().getDecorView();

        RecyclerView rows = list(panel, R.id.shopping_cart_recycler_view);
        assertEquals(3, rows.getChildCount());
        assertEquals("Cola Classic", text(rows.getChildAt(0), R.id.product_common_list_item_name_text_view));
        // Two cases at 9600 each make 19200.
        assertEquals("2 cases", text(rows.getChildAt(0), R.id.product_common_list_number_of_offers_text_view));
        assertEquals("$19200.00", text(rows.getChildAt(0), R.id.product_common_list_item_total_amount_text_view));
        assertEquals("Buy 5 cases of Cola Classic cans\nget 1 case free",
                text(rows.getChildAt(1), R.id.item_order_detail_special_offer_desc_text_view));
        assertEquals(string(R.string.daily_deals), text(rows.getChildAt(2), R.id.item_order_detail_special_offer_title_text_view));
        // The deal's rule and free products, one row each.
        assertEquals(2, ((ViewGroup) rows.getChildAt(2).findViewById(R.id.item_product_offer_bundle_normal_products_parent_ll)).getChildCount());

        // (19200 + 48000 + 20400) less 2% = 85848, plus 6% tax 5150.88 = 90998.88, to the nearest five cents.
        assertEquals("$90998.90", text(panel, R.id.order_total_value_tv));
        assertEquals("$90998.90", text(panel, R.id.order_subtotal_tv));
        assertEquals("$5,150.88", text(panel, R.id.n_tax_included_tv));
        assertEquals("Cash discount (2.00%)", text(panel, R.id.first_outlet_discount_label_tv));
        // The cash discount is 2% of 87600, which is 1752.
        assertEquals("$1,752.00", text(panel, R.id.first_outlet_discount_value_tv));
        assertEquals("$34,560.00", text(panel, R.id.potential_profit_tv));
        // One free case comes from the bundle and one from the deal.
        assertEquals("2", text(panel, R.id.bonus_cases_tv));
        assertTrue(panel.findViewById(R.id.place_order_btn).isEnabled());

        // Tap the product: its details screen, change to 3 cases, back to the updated cart.
        rows.getChildAt(0).performClick();
        idle();
        // The details open as a fragment inside the cart activity, not as a new activity.
        ProductDetailsFragment details = (ProductDetailsFragment) shown(cart, ProductDetailsFragment.class);
        ((EditText) details.getView().findViewById(R.id.product_list_offer_quantity_edit_text)).setText("3");
        // Pressing add-to-cart replaces the product's count with 3 and returns to the cart
        // fragment.
        details.getView().findViewById(R.id.add_to_cart_button).performClick();
        idle();
        assertTrue(shown(cart, ShoppingCartFragment.class) != null);
        // The list is fetched again so its rows show the changed data.
        rows = list(panel, R.id.shopping_cart_recycler_view);
        assertEquals("3 cases", text(rows.getChildAt(0), R.id.product_common_list_number_of_offers_text_view));
        // 3 x 9600 = 28800. Adding 48000 and 20400 gives 97200, less 2% is 95256, and 6% tax adds
        // 5715.36, so 100971.36 shows as 100971.35.
        assertEquals("$100971.35", text(panel, R.id.order_total_value_tv));

        // Tap the promo: it opens in edit mode and the place-order panel gives way until back.
        SlidingUpPanelLayout slider = (SlidingUpPanelLayout) panel.findViewById(R.id.base_screen_activity_bottom_panel_frame_layout).getParent();
        rows.getChildAt(1).performClick();
        idle();
        assertTrue(shown(cart, PromoDetailsFragment.class) != null);
        // With the promo open in edit mode the bottom panel slides out; settle runs the slide
        // until its state reads HIDDEN.
        assertEquals(SlidingUpPanelLayout.PanelState.HIDDEN, settle(slider));
        cart.onBackPressed();
        idle();
        assertTrue(shown(cart, ShoppingCartFragment.class) != null);
        // Back on the cart, the panel returns to its collapsed state.
        assertEquals(SlidingUpPanelLayout.PanelState.COLLAPSED, settle(slider));

        // Tap the deal: its details without add-to-cart.
        rows = list(panel, R.id.shopping_cart_recycler_view);
        rows.getChildAt(2).performClick();
        idle();
        View deal = shown(cart, DailyDealsDetailsFragment.class).getView();
        // Opened from the cart, the deal's details keep their add-to-cart bar invisible.
        assertEquals(View.INVISIBLE, deal.findViewById(R.id.add_to_cart_bottom_linear_layout).getVisibility());
        cart.onBackPressed();
        idle();
        // The list is fetched again after returning from the details screen.
        rows = list(panel, R.id.shopping_cart_recycler_view);

        // Remove the bundle, the product, then the deal; a second tap on the bundle's row as it
        // fades out, past the click debounce, removes nothing more.
        View remove = rows.getChildAt(1).findViewById(R.id.item_product_cart_remove_imv);
        // The holder is kept so that its onClick can be called directly as a second tap on the
        // same row.
        ShoppingCartAdapter.ShoppingCartViewHolder bundle =
                (ShoppingCartAdapter.ShoppingCartViewHolder) rows.getChildViewHolder(rows.getChildAt(1));
        remove.performClick();
        // The direct call reaches the holder's handler as a quick second tap would. The total and
        // count below show that the bundle was removed only once.
        bundle.onClick(remove);
        idle();
        assertTrue(ShadowToast.showedToast(string(R.string.item_removed_from_cart)));
        // 28800 + 20400 less 2% = 48216, plus tax 2892.96 = 51108.96.
        assertEquals("$51108.95", text(panel, R.id.order_total_value_tv));
        // Three cases plus one deal give 4.
        assertEquals(4, CartManager.getInstance().getTotalUsed());
        // Each pass fetches the list again and removes its first row: the product, then the deal.
        for (int i = 0; i < 2; i++) {
            list(panel, R.id.shopping_cart_recycler_view).getChildAt(0).findViewById(R.id.item_product_cart_remove_imv).performClick();
            idle();
        }
        assertTrue(CartManager.getInstance().getCartItems().isEmpty());
        assertEquals(View.VISIBLE, panel.findViewById(R.id.empty_view_root_layout).getVisibility());
        // The list reference held from before is the same view, now hidden behind the empty view.
        assertEquals(View.GONE, rows.getVisibility());
        assertEquals(string(R.string.empty_cart), text(panel, R.id.empty_view_title_txv));
        // With nothing in the cart, placing an order is disabled.
        assertFalse(panel.findViewById(R.id.place_order_btn).isEnabled());
    }

    /** Job 17: place-order screen, cancel, place, confirmation, cart emptied, points stored. */
    @Test
    public void placeOrderShowsConfirmation() {
        addToCart(PRODUCT_CC, Product.class, 2);
        // Five offers, which need 1500 points when the order is placed.
        addToCart(BUNDLE_PB1004, ProductBundle.class, 5);
        final ShoppingCartActivity cart = launch(ShoppingCartActivity.class).get();

        // The place-order screen opens as a fragment over the cart.
        cart.findViewById(R.id.place_order_btn).performClick();
        idle();
        View placeOrder = shown(cart, PlaceOrderFragment.class).getView();
        // (19200 + 5 x 18000) less 2% = 107016, plus tax 6420.96 = 113436.96.
        assertEquals("$113436.95", text(placeOrder, R.id.final_amount_due_tv));
        // Cancelling shows a toast and returns to the cart without placing anything.
        placeOrder.findViewById(R.id.place_order_cancel_button).performClick();
        idle();
        assertTrue(ShadowToast.showedToast("Order cancelled."));
        assertTrue(shown(cart, ShoppingCartFragment.class) != null);

        cart.findViewById(R.id.place_order_btn).performClick();
        idle();
        placeOrder = shown(cart, PlaceOrderFragment.class).getView();
        ((EditText) placeOrder.findViewById(R.id.delivery_notes_edit_text)).setText("Back door");
        // Five offers need 1500 points: the server refuses, and its text is shown.
        placeOrder.findViewById(R.id.place_order_btn).performClick();
        // The server's refusal arrives asynchronously, so the test waits for its text as a toast.
        // The screen stays on place-order.
        awaitToast("Not enough loyalty points: you have 1200, the order needs 1500");
        assertTrue(shown(cart, PlaceOrderFragment.class) != null);

        // The bundle is the second row because the product went in first. Adding it again with 1
        // replaces its count, cutting the points needed to 300.
        CartManager.getInstance().addToCart(CartManager.getInstance().getCartItems().get(1), 1, null);
        placeOrder.findViewById(R.id.place_order_btn).performClick();
        // Placing the order is asynchronous; the test waits until the confirmation fragment is
        // visible.
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(cart, OrderConfirmationFragment.class) != null;
            }
        });

        View confirmation = shown(cart, OrderConfirmationFragment.class).getView();
        assertEquals(string(R.string.order_confirmation), cart.getSupportActionBar().getTitle());
        // The order number, shown with a leading space, is whatever number the server gives the
        // new order.
        assertEquals(" 1000004", text(confirmation, R.id.order_number_tv));
        // The expected delivery date is one day from now, in the device's time zone, with the full
        // month name.
        String tomorrow = new SimpleDateFormat("LLLL dd, yyyy", Locale.ENGLISH)
                .format(new Date(System.currentTimeMillis() + 24L * 60 * 60 * 1000));
        assertEquals(" " + tomorrow, text(confirmation, R.id.delivery_date_tv));
        assertEquals(ADDRESS, text(confirmation, R.id.delivery_to_tv));
        // Single products: CC x2 and the offer's OB x2; special offers: the free Tonic Water.
        RecyclerView items = list(confirmation, R.id.order_confirmation_recyclerview);
        // Five rows: two section headers and three items.
        assertEquals(5, items.getChildCount());
        assertEquals(string(R.string.single_product), text(items.getChildAt(0), R.id.product_common_list_item_single_product_title_text_view));
        // Two cases at 9600 each make 19200.
        assertEquals("$19200.00", text(items.getChildAt(1), R.id.product_common_list_item_total_amount_text_view));
        assertEquals(string(R.string.special_order), text(items.getChildAt(3), R.id.product_common_list_item_single_product_title_text_view));
        assertEquals("Tonic Water", text(items.getChildAt(4), R.id.product_common_list_item_name_text_view));
        // 19200 + 18000 = 37200, less 2% is 36456, and 6% tax adds 2187.36, so 38643.36 shows as
        // 38643.35.
        assertEquals("$38643.35", text(cart.getWindow().getDecorView(), R.id.amount_due_tv));

        // A placed order empties the cart.
        assertTrue(CartManager.getInstance().getCartItems().isEmpty());
        // 1200 points, +20 for the two cases, -300 redeemed by the offer.
        assertEquals("920", AppPrefs.getString("preference_key_loyalty_points"));
    }

    /** Job 17: an empty order answer is reported and sends the retailer to the order history. */
    @Test
    public void emptyOrderAnswerIsReported() {
        addToCart(PRODUCT_CC, Product.class, 2);
        ShoppingCartActivity cart = launch(ShoppingCartActivity.class).get();
        // Passes a blank answer straight to the activity, with 9 as the second argument, skipping
        // the network. Parsing fails, the toast names the Gson exception, and the activity
        // finishes.
        cart.onItemChanged(" ", 9);
        idle();
        assertTrue(ShadowToast.showedToast("Invalid response. JsonSyntaxException. Please check the order history."));
        assertTrue(cart.isFinishing());
    }

    /**
     * Jobs 17-18: an order row rebound to an item without an image or a price shows nothing of the
     * item before, on the confirmation and the history details alike; the real failure is logged.
     */
    @Test
    public void reboundOrderRowsKeepNothingOfTheItemBefore() {
        // The launched activity serves only as context and host for the two adapters.
        ShoppingCartActivity host = launch(ShoppingCartActivity.class).get();
        // Three rows: the first has a price and an image URL, the second has a price only, and the
        // third has neither.
        String items = "[{type:'Product',headerType:1,name:'CC',brand:'Cola Classic',quantity:2,originalUnitPrice:{amount:'9600'},"
                + "imageUrl:'http://localhost:18089/img/cc-330-24.png'},"
                + "{type:'Product',headerType:1,name:'TW',brand:'Tonic Water',quantity:1,originalUnitPrice:{amount:'10200'}},"
                + "{type:'Product',headerType:1,name:'OB',brand:'Orange Burst',quantity:1}]";
        // The confirmation adapter takes the shopping response Item and the history adapter takes
        // the common Item, so the same JSON is parsed into each type.
        List<com.ixroto.rtmmobile.shopping.modal.response.Item> confirmed = Arrays.asList(
                new Gson().fromJson(items, com.ixroto.rtmmobile.shopping.modal.response.Item[].class));
        RecyclerView.Adapter[] adapters = {new OrderConfirmationAdapter(confirmed, host),
                new OrderHistoryDetailsAdapter(Arrays.asList(new Gson().fromJson(items, Item[].class)), host)};
        for (RecyclerView.Adapter adapter : adapters) {
            // The rows are created with view type 1, the same value as the headerType in the JSON.
            RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(host), 1);
            final ImageView image = (ImageView) row.itemView.findViewById(R.id.product_common_list_item_image_view);
            // Binding row 0 starts an image load from a local URL; the loop waits until the
            // drawable is set.
            adapter.onBindViewHolder(row, 0);
            idleUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // Lets the clock run on to the image loader's batched delivery.
                    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                    return image.getDrawable() != null;
                }
            });
            // Rebinding the same holder to the row without an image must clear the drawable that
            // row 0 left behind.
            adapter.onBindViewHolder(row, 1);
            assertNull(image.getDrawable());
            adapter.onBindViewHolder(row, 2);
            // The row without a price is hidden as a whole.
            assertEquals(View.GONE, row.itemView.findViewById(R.id.product_common_list_item_root_relative_layout).getVisibility());
            List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag("ExceptionReporter");
            // Only the latest entry is read, because the log keeps the entries from both passes of
            // the loop.
            assertTrue(logged.get(logged.size() - 1).throwable instanceof NullPointerException);
        }
    }

    /** Job 18: the seed orders listed newest first; one opened with its items and amount due. */
    @Test
    public void orderHistoryListsOrdersAndOpensOne() {
        // The history loads asynchronously, so the test waits until exactly three rows are laid
        // out.
        final OrderHistoryActivity history = launch(OrderHistoryActivity.class).get();
        final View root = history.getWindow().getDecorView();
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The list is measured again on every poll so that newly bound rows become
                // children.
                return list(root, R.id.order_history_recycler_view).getChildCount() == 3;
            }
        });
        RecyclerView orders = list(root, R.id.order_history_recycler_view);
        View newest = orders.getChildAt(0);
        // 2024-11-20T05:40:00+0000, shown in the device's time zone.
        assertEquals(new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH).format(new Date(1732081200000L)),
                text(newest, R.id.order_history_date_text_view));
        assertEquals("1000003", text(newest, R.id.order_history_orderId_text_view));
        // The list shows the amount without digit grouping, while the details screen below shows
        // it with grouping.
        assertEquals("$54848.65", text(newest, R.id.order_history_amount_text_view));
        assertEquals(string(R.string.queued), text(newest, R.id.order_history_delivery_status_text_view));
        assertEquals(string(R.string.confirmed), text(orders.getChildAt(1), R.id.order_history_delivery_status_text_view));
        assertEquals(string(R.string.order_failed), text(orders.getChildAt(2), R.id.order_history_delivery_status_text_view));

        // The history row is opened with a touch tap rather than performClick.
        tapRow(orders, 0);
        // The test waits until the details fragment is visible and its order number has text,
        // which is set only once its data has arrived.
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Fragment f = shown(history, OrderHistoryDetailsFragment.class);
                return f != null && text(f.getView(), R.id.order_history_details_order_number_text_view).length() > 0;
            }
        });
        View details = shown(history, OrderHistoryDetailsFragment.class).getView();
        assertEquals("Order #1000003", text(details, R.id.order_history_details_order_number_text_view));
        assertEquals(string(R.string.queued), text(details, R.id.order_history_details_delivery_status_text_view));
        assertEquals(ADDRESS, text(details, R.id.order_history_details_delivery_to_text_view));
        assertEquals("Your order on November 20, 2024", text(details, R.id.order_history_details_your_order_on_text_view));
        // Single products: Pure Water x5 and the offer's Zero Cola x3; special: the free Energy Rush.
        RecyclerView items = list(details, R.id.order_history_details_recycler_view);
        assertEquals(5, items.getChildCount());
        // Five cases, 24000 in all.
        assertEquals("5 cases", text(items.getChildAt(1), R.id.product_common_list_number_of_offers_text_view));
        assertEquals("$24000.00", text(items.getChildAt(1), R.id.product_common_list_item_total_amount_text_view));
        assertEquals("$54,848.65", text(details, R.id.amount_due_tv));

        // A retailer without orders sees the empty view.
        storeLogin("100200302", "golden.leaf@example.com");
        final View empty = launch(OrderHistoryActivity.class).get().getWindow().getDecorView();
        // The test waits for both conditions, the empty view shown and the list gone, because the
        // empty list appears only after the load returns.
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return empty.findViewById(R.id.empty_view_root_layout).getVisibility() == View.VISIBLE
                        && empty.findViewById(R.id.order_history_recycler_view).getVisibility() == View.GONE;
            }
        });
    }
}
