/*
 * Tracks one custom-product rule: the quantity the rule needs, read from JSON, and a map of
 * quantities the user has chosen, keyed by string. The chosen quantities are added up and compared
 * with the required quantity to decide whether the rule is met. The map and the product list are
 * local state, not @Expose'd, and both start empty.
 */
package com.ixroto.rtmmobile.promosscreen.modal.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class RuleCustomProduct {

    @Expose
    private int quantity;
    @Expose
    private int rule_id;

    /**
     * getCustomProductQtyMap returns this map itself, so entries put through it change the sum
     * right away.
     */
    private HashMap<String, Integer> mCustomProductQtyMap = new HashMap<>();
    private boolean mCustomProductAddedToOffer;
    private List<RuleDiscountedProduct> mCustomProductRuleDiscountedProduct = new ArrayList<>();

    public HashMap<String, Integer> getCustomProductQtyMap() {
        return mCustomProductQtyMap;
    }

    public int getQuantity() {
        return quantity;
    }

    public List<RuleDiscountedProduct> getRuleBrandRuleDiscountedProduct() {
        return mCustomProductRuleDiscountedProduct;
    }

    public int getRuleId() {
        return rule_id;
    }

    public boolean isCustomProductAddedToOffer() {
        // Works the flag out again on every call instead of trusting the stored value. With map
        // {"x":1,"y":2}, a quantity of 3 gives true, and 2 or 4 gives false. An empty map with a
        // quantity of 0 gives true.
        mCustomProductAddedToOffer = (quantityCustomProductAdded() == quantity);
        return mCustomProductAddedToOffer;
    }

    /**
     * Adds up every value in the map, for example {"x":1,"y":2} gives 3. Each value is unboxed, so
     * a null value throws a NullPointerException.
     */
    public int quantityCustomProductAdded() {
        int l_QtySoFar = 0;
        Collection<Integer> values = mCustomProductQtyMap.values();
        Iterator<Integer> iterator = values.iterator();
        while (iterator.hasNext()) {
            l_QtySoFar = iterator.next() + l_QtySoFar;
        }
        return l_QtySoFar;
    }

    public RuleCustomProduct setCustomProductQtyMap(HashMap<String, Integer> mCustomProductQtyMap) {
        this.mCustomProductQtyMap = mCustomProductQtyMap;
        return this;
    }

    public RuleCustomProduct setQuantity(int quantity) {
        this.quantity = quantity;
        return this;
    }

    public void setRuleBrandRuleDiscountedProduct(List<RuleDiscountedProduct> ruleBrandRuleDiscountedProduct) {
        this.mCustomProductRuleDiscountedProduct = ruleBrandRuleDiscountedProduct;
    }

    public RuleCustomProduct setRuleId(int rule_id) {
        this.rule_id = rule_id;
        return this;
    }

}
