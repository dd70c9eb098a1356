/*
 * Groups the three kinds of offer in one reply: product bundles, custom offers and daily deals.
 * Each list starts empty, and Gson runs the no-argument constructor, so a list whose key is
 * missing stays empty instead of null.
 */
package com.ixroto.rtmmobile.promosscreen.modal.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class Offer {

    @Expose
    private List<ProductBundle> ProductBundles = new ArrayList<>();
    @Expose
    private List<CustomOffer> CustomOffers = new ArrayList<>();
    @Expose
    private List<DailyDeals> DailyDeals = new ArrayList<>();

    public List<CustomOffer> getCustomOffers() {
        return CustomOffers;
    }

    public List<DailyDeals> getDailyDeals() {
        return DailyDeals;
    }

    /**
     * The getter has a singular name but returns the ProductBundles list. Its matching setter is
     * setProductBundle.
     */
    public List<ProductBundle> getProductBundle() {
        return ProductBundles;
    }

    public void setCustomOffers(List<CustomOffer> CustomOffers) {
        this.CustomOffers = CustomOffers;
    }

    /**
     * The only setter here that returns this, so calls to it can be chained.
     */
    public Offer setDailyDeals(List<DailyDeals> DailyDeals) {
        this.DailyDeals = DailyDeals;
        return this;
    }

    public void setProductBundle(List<ProductBundle> ProductBundle) {
        this.ProductBundles = ProductBundle;
    }

}
