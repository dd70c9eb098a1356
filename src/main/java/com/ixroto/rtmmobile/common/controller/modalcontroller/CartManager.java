/*
 * Keeps the app-wide shopping cart in memory as one mixed list of products, offer bundles and
 * daily deals, together with offer flags, the last offers response and a selection-state map.
 * getInstance creates the single instance on first use, and every cart method works on the same
 * list, which the constructor makes non-null. addToCart either updates the quantity of a matching
 * entry or appends a new one, storing bundles as detached copies. removeFromCart and clearCart
 * first empty the custom-product selections of the bundles they drop, and totals are the sum of
 * each entry's used count.
 */
package com.ixroto.rtmmobile.common.controller.modalcontroller;

import android.text.TextUtils;
import android.util.SparseBooleanArray;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixroto.rtmmobile.R;
import com.ixroto.rtmmobile.common.util.AppPrefs;
import com.ixroto.rtmmobile.common.util.AppUtils;
import com.ixroto.rtmmobile.common.util.log.AppLog;
import com.ixroto.rtmmobile.productscreen.modal.response.Product;
import com.ixroto.rtmmobile.promosscreen.modal.response.DailyDeals;
import com.ixroto.rtmmobile.promosscreen.modal.response.GetOffersResponseBean;
import com.ixroto.rtmmobile.promosscreen.modal.response.ProductBundle;
import com.ixroto.rtmmobile.promosscreen.modal.response.RuleCustomProduct;
import com.ixroto.rtmmobile.promosscreen.modal.response.RuleDiscountedProduct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CartManager {
    /**
     * Single shared instance, created lazily by getInstance and never reset here.
     */
    private static CartManager instance = null;
    /**
     * Holds Product, ProductBundle and DailyDeals entries; addToCart accepts other types too, but
     * getTotalUsed counts them as zero.
     */
    private List<Object> cartItems = null;
    private boolean offersEnabled;
    private boolean bundleEnabled;
    private GetOffersResponseBean offersResponse;
    /**
     * Created on the first getSelectionStates call, so countUnselected returns 0 before that.
     */
    private SparseBooleanArray selectionStates;

    private CartManager() {
        // Goes through getCartItems so the list is created here and cartItems is non-null
        // afterwards.
        cartItems = getCartItems();
    }

    public static CartManager getInstance() {
        if (instance == null) {
            instance = new CartManager();
        }
        return instance;
    }

    /**
     * Builds the cart's own bundle: scalar fields are copied, the four product lists are copied
     * entry by entry, and used becomes the requested quantity. Copying custom products also
     * empties the source's quantity maps and brand-rule lists, so the selections made on the
     * passed bundle move to the copy.
     */
    private ProductBundle copyBundle(ProductBundle productBundle, int used) {
        ProductBundle temp = new ProductBundle();
        temp.setAmount(productBundle.getAmount());
        temp.setAmountWOTax(productBundle.getAmountWOTax());
        temp.setBasketOff(productBundle.isBasketOff());
        temp.setDescription(productBundle.getDescription());
        temp.setDiscountAmount(productBundle.getDiscountAmount());
        temp.setLoyaltyPoints(productBundle.getLoyaltyPoints());
        temp.setMultiIssueToConsumer(productBundle.isMultiIssueToConsumer());
        temp.setName(productBundle.getName());
        temp.setPointsExpiryDateTime(productBundle.getPointsExpiryDateTime());
        temp.setRedeemPoints(productBundle.getRedeemPoints());
        temp.setProductBundleID(productBundle.getProductBundleID());
        temp.setThumbnailURL(productBundle.getThumbnailURL());
        temp.setUsed(used);
        if (productBundle.getRuleProducts() != null)
            temp.setRuleProducts(copyDiscountedProducts(productBundle.getRuleProducts()));
        if (productBundle.getDiscountProducts() != null)
            temp.setDiscountProducts(copyDiscountedProducts(productBundle.getDiscountProducts()));

        if (productBundle.getRuleCustomProducts() != null)
            temp.setRuleCustomProducts(copyCustomProducts(productBundle.getRuleCustomProducts()));

        if (productBundle.getDiscountCustomProducts() != null)
            temp.setDiscountCustomProducts(copyCustomProducts(productBundle.getDiscountCustomProducts()));

        // Unique id so each added bundle is a separate cart entry
        temp.setCartLevelBundleId(System.currentTimeMillis());
        return temp;
    }

    // Copies the quantities into a new map and empties the source map
    private HashMap<String, Integer> copyAndClearQtyMap(HashMap<String, Integer> customProductQtyMap) {
        HashMap<String, Integer> temp = new HashMap<>(customProductQtyMap);
        for (Iterator<Map.Entry<String, Integer>> it = customProductQtyMap.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Integer> entry = it.next();
            System.out.println(entry.getKey() + " = " + entry.getValue());
            it.remove();
            temp.put(entry.getKey(), entry.getValue());
        }
        customProductQtyMap.clear();
        return temp;
    }

    /**
     * Accepts a null list, null entries and null maps or lists, and only empties the maps and
     * lists; the RuleCustomProduct objects stay in place.
     */
    private void clearCustomProducts(List<RuleCustomProduct> ruleCustomProducts) {
        if (ruleCustomProducts != null) {
            for (RuleCustomProduct ruleCustomProduct : ruleCustomProducts) {
                if (ruleCustomProduct != null) {
                    if (ruleCustomProduct.getCustomProductQtyMap() != null) {
                        ruleCustomProduct.getCustomProductQtyMap().clear();
                    }
                    if (ruleCustomProduct.getRuleBrandRuleDiscountedProduct() != null)
                        ruleCustomProduct.getRuleBrandRuleDiscountedProduct().clear();
                }
            }
        }
    }

    /**
     * Each copy keeps the rule id and quantity and takes over the source's quantity entries and
     * brand-rule products, after which the source's map and list are empty; a null map or list in
     * the source stays unset in the copy.
     */
    private List<RuleCustomProduct> copyCustomProducts(List<RuleCustomProduct> ruleCustomProducts) {
        List<RuleCustomProduct> temp = new ArrayList<>(ruleCustomProducts.size());
        RuleCustomProduct customProduct;
        for (RuleCustomProduct ruleCustomProduct : ruleCustomProducts) {
            customProduct = new RuleCustomProduct();
            customProduct.setRuleId(ruleCustomProduct.getRuleId());
            customProduct.setQuantity(ruleCustomProduct.getQuantity());
            if (ruleCustomProduct.getCustomProductQtyMap() != null)
                customProduct.setCustomProductQtyMap(copyAndClearQtyMap(ruleCustomProduct.getCustomProductQtyMap()));
            if (ruleCustomProduct.getRuleBrandRuleDiscountedProduct() != null) {
                customProduct.setRuleBrandRuleDiscountedProduct(copyDiscountedProducts(ruleCustomProduct.getRuleBrandRuleDiscountedProduct()));
                ruleCustomProduct.getRuleBrandRuleDiscountedProduct().clear();
            }

            temp.add(customProduct);
        }
        return temp;
    }

    /**
     * Field-by-field copy of each entry into a new list of the same count and order; the source
     * list and its entries are not changed.
     */
    private List<RuleDiscountedProduct> copyDiscountedProducts(List<RuleDiscountedProduct> products) {
        List<RuleDiscountedProduct> temp = new ArrayList<>(products.size());
        RuleDiscountedProduct product;
        for (RuleDiscountedProduct ruleDiscountedProduct : products) {
            product = new RuleDiscountedProduct();
            product.setName(ruleDiscountedProduct.getName());
            product.setSku(ruleDiscountedProduct.getSku());
            product.setPrice(ruleDiscountedProduct.getPrice());
            product.setQuantity(ruleDiscountedProduct.getQuantity());
            product.setRrpCasePrice(ruleDiscountedProduct.getRrpCasePrice());
            product.setImageUrl(ruleDiscountedProduct.getImageUrl());
            product.setDescription(ruleDiscountedProduct.getDescription());
            product.setBrand(ruleDiscountedProduct.getBrand());
            product.setRcpCasePriceWOGST(ruleDiscountedProduct.getRcpCasePriceWOGST());
            product.setRcpCasePriceWGST(ruleDiscountedProduct.getRcpCasePriceWGST());
            temp.add(product);
        }
        return temp;
    }

    public void setOffersResponse(GetOffersResponseBean offersResponse) {
        this.offersResponse = offersResponse;
    }

    /**
     * On a match with an entry of the same type, replaces its used count instead of adding to it;
     * e.g. a cart Product with SKU "ab12" and used 1, then adding a Product with SKU "AB12" and
     * used 3, leaves one entry with used 3. Without a match the object is appended. The listener
     * gets the new total, and the added-to-cart toast shows in both cases.
     */
    public void addToCart(Object object, int used, ApiResultListener listener) {
        AppLog.logError("Basket", "object is ::" + object);
        boolean found = false;
        if (object instanceof Product) {
            for (Object listeItem : cartItems) {
                if (listeItem instanceof Product) {
                    if (((Product) object).getSku().equalsIgnoreCase(((Product) listeItem).getSku())) {
                        int index = cartItems.indexOf(listeItem);
                        ((Product) cartItems.get(index)).setUsed(used);
                        found = true;
                        AppLog.logError("quantity","The quantity set is ::" + ((Product) cartItems.get(index)).getUsed());
                        AppLog.logError("Basket", "Found it.Product Updating");
                        break;
                    }
                }
            }
        } else if (object instanceof ProductBundle) {
            for (Object listeItem : cartItems) {
                if (listeItem instanceof ProductBundle) {
                    // A bundle with id 0 never matches and is added as a new copy, while a bundle
                    // carrying a stored copy's id updates that copy.
                    if (((ProductBundle) object).getCartLevelBundleId() != 0) {
                        if (((ProductBundle) object).getCartLevelBundleId() == ((ProductBundle) listeItem).getCartLevelBundleId()) {
                            int index = cartItems.indexOf(listeItem);
                            ((ProductBundle) cartItems.get(index)).setUsed(used);
                            found = true;
                            AppLog.logError("quantity","The quantity set is ::" + ((ProductBundle) cartItems.get(index)).getUsed());
                            AppLog.logError("Basket", "Found it.Offer Updating");
                            break;
                        }
                    }
                }
            }
        } else if (object instanceof DailyDeals) {
            for (Object listeItem : cartItems) {
                if (listeItem instanceof DailyDeals) {
                    // Deals match by bundle id, ignoring case.
                    if (((DailyDeals) object).getProductBundleID().equalsIgnoreCase(((DailyDeals) listeItem).getProductBundleID())) {
                        int index = cartItems.indexOf(listeItem);
                        ((DailyDeals) cartItems.get(index)).setUsed(used);
                        found = true;
                        AppLog.logError("quantity","The quantity set is ::" + ((DailyDeals) cartItems.get(index)).getUsed());
                        AppLog.logError("Basket", "Found it.Deals Updating");
                        break;
                    }
                }
            }
        }
        if (!found) {
            AppLog.logError("Basket", "New entry. Adding");
            // Bundles are stored as copies with a fresh cart-level id, while products and deals
            // are stored as the very object passed in, so later changes to those objects show in
            // the cart.
            if (object instanceof ProductBundle)
                cartItems.add(copyBundle((ProductBundle) object, used));
            else
                cartItems.add(object);
        }
        if (listener != null) {
            listener.onResult(getTotalUsed());
        }
        if (AppUtils.isDebugMode()) {
            if (cartItems.size() > 0) {
                AppLog.logError("Basket", "The cart list size ::" + cartItems.size());
                AppLog.logError("Basket", "The cart list json ::" + new Gson().toJson(cartItems));
                for (int i = 0; i < cartItems.size(); i++) {
                    AppLog.logError("Basket", "The cart items are ::" + cartItems.get(i));
                }
            }
        }
        AppUtils.showToastResource(R.string.added_to_cart);
    }

    public void setOffersEnabled(boolean offersEnabled) {
        this.offersEnabled = offersEnabled;
    }

    /**
     * Empties bundle custom-product selections before dropping all entries and reports a total of
     * 0; returns false only when cartItems is null.
     */
    public boolean clearCart(ApiResultListener listener) {
        boolean result = false;
        if (cartItems != null) {
            for (Object o : cartItems) {
                if (o instanceof ProductBundle) {
                    ProductBundle bundle = ((ProductBundle) o);
                    clearCustomProducts(bundle.getRuleCustomProducts());
                    clearCustomProducts(bundle.getDiscountCustomProducts());
                }
            }
            cartItems.clear();
            if (listener != null)
                listener.onResult(0);
            result = true;
        }
        return result;
    }

    /**
     * Matching uses equals through contains and remove, so a bundle must be passed as the cart's
     * stored copy, or something equal to it, to be found; a miss changes nothing and shows no
     * toast.
     */
    public boolean removeFromCart(Object object) {
        boolean found = false;
        if (cartItems.contains(object)) {
            if (object instanceof ProductBundle) {
                ProductBundle bundle = (ProductBundle) object;
                clearCustomProducts(bundle.getRuleCustomProducts());
                clearCustomProducts(bundle.getDiscountCustomProducts());
            }
            cartItems.remove(object);
            found = true;
        }
        if (found)
            AppUtils.showToastResource(R.string.item_removed_from_cart);
        return found;
    }

    /**
     * Returns the live list, not a copy, so edits by callers change the cart directly.
     */
    public List<Object> getCartItems() {
        if (cartItems == null)
            cartItems = new ArrayList<>();
        return cartItems;
    }

    public void setBundleEnabled(boolean bundleEnabled) {
        this.bundleEnabled = bundleEnabled;
    }

    /**
     * Sums used across products, bundles and deals; e.g. a product with used 2 plus a bundle with
     * used 1 gives 3.
     */
    public int getTotalUsed() {
        int total = 0;
        for (Object listeItem : cartItems) {
            if (listeItem instanceof Product)
                total += ((Product) listeItem).getUsed();
            else if (listeItem instanceof ProductBundle)
                total += ((ProductBundle) listeItem).getUsed();
            else if (listeItem instanceof DailyDeals)
                total += ((DailyDeals) listeItem).getUsed();
        }
        return total;
    }

    /**
     * Falls back to the JSON saved under offers_api_response when nothing has been set. An empty
     * value or malformed JSON leaves the field null, so the restore is tried again on the next
     * call.
     */
    public GetOffersResponseBean getOffersResponse() {
        if (offersResponse == null) {
            String lastOffersApiResponse = AppPrefs.getString("offers_api_response");
            AppLog.logError("RTMDataManager", "Last Offers Api response::" + lastOffersApiResponse);
            if (!TextUtils.isEmpty(lastOffersApiResponse)) {
                try {
                    offersResponse = new Gson().fromJson(lastOffersApiResponse, GetOffersResponseBean.class);
                } catch (JsonSyntaxException e) {
                    AppLog.logException(e);
                }
                AppLog.logError("RTMDataManager", "List Offers from saved response");
            }
        }
        return offersResponse;
    }

    public boolean isOffersEnabled() {
        return offersEnabled;
    }

    public boolean isBundleEnabled() {
        return bundleEnabled;
    }

    /**
     * Shared map handed out for callers to fill; this class only reads it, in countUnselected.
     */
    public SparseBooleanArray getSelectionStates() {
        if (selectionStates == null)
            selectionStates = new SparseBooleanArray();
        return selectionStates;
    }

    /**
     * Counts keys stored with false; keys never stored are not counted.
     */
    public int countUnselected() {
        int count = 0;
        if (selectionStates != null) {
            for (int i = 0; i < selectionStates.size(); i++) {
                if (!selectionStates.valueAt(i))
                    count++;
            }
        }
        return count;
    }
}
