/*
 * Checks the cart singleton and the offer rules directly, without any screen. Each test works on
 * the one cart that CartManager.getInstance() returns: it adds, replaces and removes items, then
 * reads back the cart's list and total count. The @After hook empties that cart so no test sees
 * another's items. The rule helper builds assortment rules whose quantity map and chosen-product
 * list grow in step, and the bundle and completeness tests inspect them. Search matching is
 * checked through the static matches method of the search screen.
 */
package com.ixroto.rtmmobile;

import com.ixroto.rtmmobile.common.controller.modalcontroller.CartManager;
import com.ixroto.rtmmobile.productscreen.modal.response.Product;
import com.ixroto.rtmmobile.promosscreen.modal.response.DailyDeals;
import com.ixroto.rtmmobile.promosscreen.modal.response.ProductBundle;
import com.ixroto.rtmmobile.promosscreen.modal.response.RuleCustomProduct;
import com.ixroto.rtmmobile.promosscreen.modal.response.RuleDiscountedProduct;
import com.ixroto.rtmmobile.searchscreen.controller.viewcontroller.SearchScreenActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/**
 * The rules jobs 10-15 rest on: the cart's add, replace and remove, the cart's copy of a bundle,
 * when an assortment rule is complete, and how search matches.
 */
@RunWith(RobolectricTestRunner.class)
public class CartAndOfferRulesTest {

    /**
     * The cart is a single process-wide instance, so every test here shares it; the field only
     * holds the reference.
     */
    private final CartManager cart = CartManager.getInstance();

    @After
    public void emptyCart() {
        // Clearing after each test leaves the shared cart empty for the next one, whatever order
        // JUnit runs the tests in.
        cart.clearCart(null);
    }

    /**
     * Sets only a SKU and a used count on the product, the only two fields these tests give it.
     */
    private static Product product(String sku, int used) {
        Product product = new Product();
        product.setSku(sku);
        product.setUsed(used);
        return product;
    }

    /**
     * Reads the trailing arguments in SKU, quantity pairs. For example, rule(6, "A", 4, "B", 2)
     * gives a rule of quantity 6 with A mapped to 4 and B to 2, plus one chosen product per SKU.
     * An odd number of trailing arguments throws ArrayIndexOutOfBoundsException, and a value of
     * the wrong type in either slot throws ClassCastException.
     */
    private static RuleCustomProduct rule(int quantity, Object... skuAndQuantity) {
        RuleCustomProduct rule = new RuleCustomProduct().setQuantity(quantity).setRuleId(11);
        for (int i = 0; i < skuAndQuantity.length; i += 2) {
            rule.getCustomProductQtyMap().put((String) skuAndQuantity[i], (Integer) skuAndQuantity[i + 1]);
            RuleDiscountedProduct chosen = new RuleDiscountedProduct();
            chosen.setSku((String) skuAndQuantity[i]);
            rule.getRuleBrandRuleDiscountedProduct().add(chosen);
        }
        return rule;
    }

    @Test
    public void productsAndDealsReplaceTheirQuantityAndCanBeRemoved() {
        Product cans = product("CC-330-24", 2);
        cart.addToCart(cans, 2, null);
        // This is a new object with the SKU in lower case, yet the cart keeps one row. The first
        // object's count is replaced by 5 rather than summed to 7.
        cart.addToCart(product("cc-330-24", 5), 5, null);
        assertEquals(1, cart.getCartItems().size());
        assertEquals(5, cans.getUsed());

        DailyDeals deal = new DailyDeals();
        deal.setProductBundleID("DD-3001");
        deal.setUsed(1);
        cart.addToCart(deal, 1, null);
        DailyDeals sameDeal = new DailyDeals();
        sameDeal.setProductBundleID("DD-3001");
        // The bundle id matches, so this replaces the deal's count with 3. The total is then 5
        // cases plus 3 deals, which is 8.
        cart.addToCart(sameDeal, 3, null);
        assertEquals(2, cart.getCartItems().size());
        assertEquals(8, cart.getTotalUsed());

        // removeFromCart reports whether anything went: true the first time, false once the
        // product is gone.
        assertTrue(cart.removeFromCart(cans));
        assertFalse(cart.removeFromCart(cans));
        // The row left is the first deal object, not sameDeal, because a matching add only updates
        // the row already there.
        assertEquals(Collections.<Object>singletonList(deal), cart.getCartItems());
    }

    @Test
    public void aBundleGoesInAsACopyThatTakesTheChosenProducts() {
        ProductBundle bundle = new ProductBundle();
        bundle.setProductBundleID("PB-1002");
        bundle.setName("Can assortment 6 + 1");
        List<RuleCustomProduct> rules = new ArrayList<>();
        rules.add(rule(6, "CC-330-24", 4, "LF-330-24", 2));
        bundle.setRuleCustomProducts(rules);

        // The cart stores a new ProductBundle, and the chosen products move out of the caller's
        // rule into the copy. The later asserts find the caller's map and list empty.
        cart.addToCart(bundle, 1, null);
        ProductBundle first = (ProductBundle) cart.getCartItems().get(0);
        assertNotSame(bundle, first);
        assertEquals("PB-1002", first.getProductBundleID());
        assertEquals(1, first.getUsed());
        assertTrue(first.getCartLevelBundleId() != 0);
        RuleCustomProduct copied = first.getRuleCustomProducts().get(0);
        assertEquals(Integer.valueOf(4), copied.getCustomProductQtyMap().get("CC-330-24"));
        assertEquals(2, copied.getRuleBrandRuleDiscountedProduct().size());
        // Quantities 4 and 2 reach the rule's 6, so the copied rule counts as complete.
        assertTrue(copied.isCustomProductAddedToOffer());
        assertTrue(bundle.getRuleCustomProducts().get(0).getCustomProductQtyMap().isEmpty());
        assertTrue(bundle.getRuleCustomProducts().get(0).getRuleBrandRuleDiscountedProduct().isEmpty());

        // Adding the original bundle again makes a second row even though the bundle id is the
        // same, unlike the deal above.
        cart.addToCart(bundle, 2, null);
        assertEquals(2, cart.getCartItems().size());
        // Passing the copy that is already in the cart updates it in place: still two rows, and
        // its count becomes 4.
        cart.addToCart(first, 4, null);
        assertEquals(2, cart.getCartItems().size());
        assertEquals(4, first.getUsed());

        // Removing the copy also empties its rule's quantity map.
        assertTrue(cart.removeFromCart(first));
        assertTrue(copied.getCustomProductQtyMap().isEmpty());
        assertEquals(1, cart.getCartItems().size());
    }

    @Test
    public void anAssortmentRuleIsCompleteAtExactlyItsQuantity() {
        // A rule is complete only when its mapped quantities sum to exactly the rule quantity. No
        // entries falls short, as does 5; 4 + 2 = 6 completes the rule; 7 overshoots and fails.
        assertFalse(rule(6).isCustomProductAddedToOffer());
        assertFalse(rule(6, "CC-330-24", 5).isCustomProductAddedToOffer());
        assertTrue(rule(6, "CC-330-24", 4, "LF-330-24", 2).isCustomProductAddedToOffer());
        assertFalse(rule(6, "CC-330-24", 7).isCustomProductAddedToOffer());
        // quantityCustomProductAdded sums the map: 1 + 2 + 3 gives 6.
        assertEquals(6, rule(6, "CC-330-24", 1, "LF-330-24", 2, "OB-330-24", 3).quantityCustomProductAdded());
    }

    @Test
    public void searchMatchesAnyFieldIgnoringCaseAndBlanks() {
        // The query is trimmed and compared without case as a substring, so " ZERO " finds "Zero
        // Cola".
        assertTrue(SearchScreenActivity.matches(" ZERO ", "Zero Cola\n330ml can x 24"));
        // A null field does not stop the search; the match here is in the last field.
        assertTrue(SearchScreenActivity.matches("lemon-lime", null, "Lemon Fizz", "Lemon-lime soda in 330 ml cans"));
        assertFalse(SearchScreenActivity.matches("water", "Orange Burst", null, "Orange soda"));
    }
}
