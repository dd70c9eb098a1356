package com.ixroto.rtmmobile.promosscreen.modal.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Tracks one brand rule: the brand ID, the brand name and the quantity needed, all read from JSON.
 * It also tracks a map of product quantities chosen so far, keyed by string. isAddedToOffer
 * compares the sum of that map with the needed quantity. Its logic matches RuleCustomProduct.
 */
public class RuleDiscountedBrands {

    @Expose
    private int brand_id;
    @Expose
    private String brand_name;
    @Expose
    private int quantity;

    private HashMap<String, Integer> mProductQtyMap = new HashMap<>();
    private boolean mAddedToOffer;
    private List<RuleDiscountedProduct> mRuleBrandRuleDiscountedProduct = new ArrayList<>();

    public int getBrandId() {
        return brand_id;
    }

    public String getBrandName() {
        return brand_name;
    }

    public HashMap<String, Integer> getProductQtyMap() {
        return mProductQtyMap;
    }

    public int getQuantity() {
        return quantity;
    }

    public List<RuleDiscountedProduct> getRuleBrandRuleDiscountedProduct() {
        return mRuleBrandRuleDiscountedProduct;
    }

    public boolean isAddedToOffer() {
        // True only when the sum equals quantity exactly. With quantity 2, chosen quantities
        // {"p":1} give false, {"p":1,"q":1} give true, and {"p":3} give false because the sum is
        // over 2. The field is overwritten on every call.
        mAddedToOffer = (quantityAddedSoFar() == quantity);
        return mAddedToOffer;
    }

    /**
     * Adds the values one by one. An int sum can wrap past Integer.MAX_VALUE, and a null value
     * throws on unboxing.
     */
    public int quantityAddedSoFar() {
        int l_QtySoFar = 0;
        Collection<Integer> values = mProductQtyMap.values();
        Iterator<Integer> iterator = values.iterator();
        while (iterator.hasNext()) {
            l_QtySoFar = iterator.next() + l_QtySoFar;
        }
        return l_QtySoFar;
    }

    public RuleDiscountedBrands setBrandId(int brand_id) {
        this.brand_id = brand_id;
        return this;
    }

    public RuleDiscountedBrands setBrandName(String brand_name) {
        this.brand_name = brand_name;
        return this;
    }

    public void setProductQtyMap(HashMap<String, Integer> mProductQtyMap) {
        this.mProductQtyMap = mProductQtyMap;
    }

    public RuleDiscountedBrands setQuantity(int quantity) {
        this.quantity = quantity;
        return this;
    }

    public void setRuleBrandRuleDiscountedProduct(List<RuleDiscountedProduct> ruleBrandRuleDiscountedProduct) {
        this.mRuleBrandRuleDiscountedProduct = ruleBrandRuleDiscountedProduct;
    }

}
