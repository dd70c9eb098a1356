/*
 * Checks, on one fixed cart, the totals OrderCalculator derives, its rounding to five hundredths,
 * the basket JSON that RequestJsonFactory builds from the cart, and the text and background
 * AppUtils gives each delivery status. fillCart fills the shared CartManager singleton and stores
 * the email that the basket's identifier must carry. emptyCart clears the cart again so that no
 * other test sees these lines. Each test sets the discount rate in AppPrefs itself before it reads
 * totals.
 */
package com.ixroto.rtmmobile;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixroto.rtmmobile.common.controller.modalcontroller.CartManager;
import com.ixroto.rtmmobile.common.requestjson.RequestJsonFactory;
import com.ixroto.rtmmobile.common.util.AppPrefs;
import com.ixroto.rtmmobile.common.util.AppUtils;
import com.ixroto.rtmmobile.common.util.OrderCalculator;
import com.ixroto.rtmmobile.productscreen.modal.response.Product;
import com.ixroto.rtmmobile.promosscreen.modal.response.DailyDeals;
import com.ixroto.rtmmobile.promosscreen.modal.response.ProductBundle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ixroto.rtmmobile.CartAndOrdersTest.BUNDLE_PB1001;
import static com.ixroto.rtmmobile.CartAndOrdersTest.BUNDLE_PB1004;
import static com.ixroto.rtmmobile.CartAndOrdersTest.DEAL_DD3001;
import static com.ixroto.rtmmobile.CartAndOrdersTest.PRODUCT_CC;
import static com.ixroto.rtmmobile.CartAndOrdersTest.addToCart;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules jobs 16-18 rest on: the cart totals, the basket the order sends, and how an order's
 * delivery status reads.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {

    /**
     * A product (CC x2), a basket-off bundle with rule and discount products (PB-1001 x1), a bundle
     * paid partly in points (PB-1004 x2) and a daily deal (DD-3001 x1).
     */
    @Before
    public void fillCart() {
        // The cart is a singleton that other test classes share, so it is emptied before filling
        // as well as after each test.
        CartManager.getInstance().clearCart(null);
        AppPrefs.putString("email_id", "aung.store@example.com");
        addToCart(PRODUCT_CC, Product.class, 2);
        // The replace turns this PB-1001 into a basket-off bundle. If the fixture text lacked that
        // exact substring, replace would leave it unchanged and the totals below would stop
        // matching.
        addToCart(BUNDLE_PB1001.replace("basketOff:false", "basketOff:true"), ProductBundle.class, 1);
        addToCart(BUNDLE_PB1004, ProductBundle.class, 2);
        addToCart(DEAL_DD3001, DailyDeals.class, 1);
    }

    @After
    public void emptyCart() {
        CartManager.getInstance().clearCart(null);
    }

    @Test
    public void orderTotalsWithAndWithoutDiscountRate() {
        // Subtotal: 19200 + (48000 - 9600 basket off) + 2 x 18000 + 20400 = 114000.
        AppPrefs.putString("discount_rate", "");
        // An empty rate gives no discount, and totals[6] reads 0.0 below. The asserted figures fit
        // a 6 percent addition: 6840 is 6 percent of 114000, and 114000 + 6840 = 120840.
        String[] totals = OrderCalculator.calculateOrderTotals();
        assertEquals("6", totals[0]);
        assertEquals("120840.00", OrderCalculator.roundToNearestFive(Double.parseDouble(totals[1])));
        assertEquals("6,840.00", OrderCalculator.formatAmount(totals[2]));
        // Profit: 2 x 2400 + 5 x 2400 + 2 x (2 x 2280) + (2 x 2520 + 12720).
        assertEquals("43680.0", totals[3]);
        assertEquals("4", totals[4]);
        assertEquals("13", totals[5]);
        assertEquals("0.0", totals[6]);

        // With a rate of 2, the figures fit 2 percent taken off before the 6 percent: 2280 is 2
        // percent of 114000, 6 percent of 111720 is 6703.20, and 111720 + 6703.20 = 118423.20. The
        // profit figure does not change.
        AppPrefs.putString("discount_rate", "2");
        totals = OrderCalculator.calculateOrderTotals();
        assertEquals("2280.0", totals[6]);
        assertEquals("118423.20", OrderCalculator.roundToNearestFive(Double.parseDouble(totals[1])));
        assertEquals("6,703.20", OrderCalculator.formatAmount(totals[2]));
        assertEquals("43680.0", totals[3]);
    }

    @Test
    public void roundToNearestFive() {
        // Each result is the nearest multiple of 0.05, printed with two decimals. 12.32 is 0.02
        // from 12.30 but 0.03 from 12.35, 12.37 is 0.02 from 12.35, and 9.999 carries up to 10.00.
        assertEquals("12.30", OrderCalculator.roundToNearestFive(12.32));
        assertEquals("12.35", OrderCalculator.roundToNearestFive(12.34));
        assertEquals("12.35", OrderCalculator.roundToNearestFive(12.37));
        assertEquals("12.40", OrderCalculator.roundToNearestFive(12.38));
        assertEquals("13.00", OrderCalculator.roundToNearestFive(12.98));
        assertEquals("10.00", OrderCalculator.roundToNearestFive(9.999));
        assertEquals("0.00", OrderCalculator.roundToNearestFive(0));
    }

    @Test
    public void basketRequestForTheCart() {
        // With this rate, the basket's originalAmount below is the same 118423.20 that the totals
        // test reaches with a rate of 2.
        AppPrefs.putString("discount_rate", "2");
        JsonObject basket = new JsonParser().parse(
                RequestJsonFactory.buildBasketRequest(new String[]{"id", "client", "key"}, "Back door")).getAsJsonObject();

        // 1014 is the type StubServer reads as an email identity. The identity must be the email
        // that fillCart stored.
        assertEquals("1014", basket.getAsJsonObject("Identifier").get("type").getAsString());
        assertEquals("aung.store@example.com", basket.getAsJsonObject("Identifier").get("identity").getAsString());
        assertEquals("cod", basket.get("paymentMode").getAsString());
        assertEquals("Back door", basket.get("deliveryNotes").getAsString());
        assertEquals("118423.20", basket.getAsJsonObject("originalAmount").get("amount").getAsString());
        // numberOfItems counts the four cart lines, while Items holds five entries: the fifth is
        // the loyalty points line for the two PB-1004.
        assertEquals("4", basket.getAsJsonObject("Basket").get("numberOfItems").getAsString());

        JsonArray items = basket.getAsJsonObject("Basket").getAsJsonArray("Items");
        assertEquals(5, items.size());
        assertArrayEquals(new String[]{"Product", "CC-330-24", "2", "9600", "104"}, item(items, 0));
        // A bundle line carries its price before the discount: amount + discountAmount.
        assertArrayEquals(new String[]{"ProductBundle", "PB-1001", "1", "60480.0", "104"}, item(items, 1));
        assertArrayEquals(new String[]{"ProductBundle", "PB-1004", "2", "29280.0", "104"}, item(items, 2));
        assertArrayEquals(new String[]{"ProductBundle", "DD-3001", "1", "20400.0", "104"}, item(items, 3));
        // 300 points for each of the two PB-1004.
        assertArrayEquals(new String[]{"LoyaltyPoints", "", "2", "600", "999"}, item(items, 4));
    }

    /**
     * Reads a line's type, sku, quantity, unit amount and currency as strings, in that order. The
     * comparisons are therefore by text, so an amount written as 60480.0 would not match 60480.
     */
    private static String[] item(JsonArray items, int i) {
        JsonObject o = items.get(i).getAsJsonObject();
        JsonObject price = o.getAsJsonObject("originalUnitPrice");
        return new String[]{o.get("type").getAsString(), o.get("sku").getAsString(), o.get("quantity").getAsString(),
                price.get("amount").getAsString(), price.get("currencyCode").getAsString()};
    }

    @Test
    public void orderStatusTextAndBackground() {
        // A null or unrecognised status reads like a new order: Awaiting delivery, on the green
        // background.
        String[][] cases = {
                {"new", "Awaiting delivery"}, {"confirmed", "Confirmed"}, {"failed", "Failed"},
                {"inQueue", "Queued"}, {null, "Awaiting delivery"}, {"unknown", "Awaiting delivery"}};
        int[] backgrounds = {R.drawable.green_rectangle_background, R.drawable.green_rectangle_background,
                R.drawable.red_rectangular_shape_bg, R.drawable.product_list_num_offer_selector,
                R.drawable.green_rectangle_background, R.drawable.green_rectangle_background};
        for (int i = 0; i < cases.length; i++) {
            assertEquals(cases[i][1], AppUtils.getOrderStatusText(cases[i][0]));
            // The status is given as the failure message, so a failing row names itself.
            // getCreatedFromResId gives the drawable resource that the background was loaded from.
            assertEquals(cases[i][0], backgrounds[i],
                    shadowOf(AppUtils.getOrderStatusBackground(cases[i][0])).getCreatedFromResId());
        }
    }
}
