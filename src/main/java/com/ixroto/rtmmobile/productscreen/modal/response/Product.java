/*
 * Holds one product as Gson parses it from the products response, with prices, points and
 * quantities kept as strings, plus a few fields without @Expose. Access is through plain getters
 * and setters. Only getName changes data, rewriting slashes in the stored name into line breaks.
 */
package com.ixroto.rtmmobile.productscreen.modal.response;

import com.google.gson.annotations.Expose;
import com.ixroto.rtmmobile.productdetailsscreen.modal.RelatedOffers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Product {
    @Expose
    private String brand;
    @Expose
    private String description;
    @Expose
    private String flavour;
    @Expose
    private String groupName;
    @Expose
    private String imageURLLarge;
    @Expose
    private String loyaltyPoints;
    @Expose
    private String name;

    @Expose
    private List<RelatedOffers> offers;
    @Expose
    private String packageGroup;
    @Expose
    private String packageQuantity;
    @Expose
    private String pointsExpiryDateTime;
    /**
     * Kept as text like the other price fields; no numeric parsing happens in this class.
     */
    @Expose
    private String price;

    /**
     * Starts empty and stays so when the JSON omits the key; the list screen reads the first entry
     * when opening an offer.
     */
    @Expose
    private List<String> productBundleIDs = new ArrayList<>();
    @Expose
    private String productGroupID;
    @Expose
    private String rcpCasePriceWGST;
    @Expose
    private String rcpCasePriceWOGST;
    @Expose
    private String rrpCasePrice;
    @Expose
    private String sku;
    /**
     * Typed Object, so Gson fills it with whatever JSON value arrives, such as a String, a number
     * or a Map.
     */
    @Expose
    private Object thumbnailURL;

    private int used = -1;
    /**
     * Each product starts with empty maps, and the getters return these same map objects, so
     * changes made through them change this product.
     */
    private HashMap<String, Integer> packageGroupUsedMap = new HashMap<>();
    private HashMap<String, Integer> packageQtyUsedMap = new HashMap<>();

    public String getBrand() {
        return brand;
    }

    public String getDescription() {
        return description;
    }

    public String getFlavour() {
        return flavour;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getImageURLLarge() {
        return imageURLLarge;
    }

    public String getLoyaltyPoints() {
        return loyaltyPoints;
    }

    public String getName() {
        // Rewrites the field itself, not just the returned value. For example, "Cola/Zero" becomes
        // "Cola\nZero"; later calls find no slash left and return the same text.
        if (name != null)
            name = name.replaceAll("\\/", "\n");
        return name;
    }

    public List<RelatedOffers> getOffers() {
        return offers;
    }

    public String getPackageGroup() {
        return packageGroup;
    }

    public HashMap<String, Integer> getPackageGroupUsedMap() {
        return packageGroupUsedMap;
    }

    public HashMap<String, Integer> getPackageQtyUsedMap() {
        return packageQtyUsedMap;
    }

    public String getPackageQuantity() {
        return packageQuantity;
    }

    public String getPointsExpiryDateTime() {
        return pointsExpiryDateTime;
    }

    public String getPrice() {
        return price;
    }

    public List<String> getProductBundleIDs() {
        return productBundleIDs;
    }

    public String getProductGroupID() {
        return productGroupID;
    }

    public String getRcpCasePriceWGST() {
        return rcpCasePriceWGST;
    }

    public String getRcpCasePriceWOGST() {
        return rcpCasePriceWOGST;
    }

    public String getRrpCasePrice() {
        return rrpCasePrice;
    }

    public String getSku() {
        return sku;
    }

    public Object getThumbnailURL() {
        return thumbnailURL;
    }

    public int getUsed() {
        return used;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFlavour(String flavour) {
        this.flavour = flavour;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setImageURLLarge(String imageURLLarge) {
        this.imageURLLarge = imageURLLarge;
    }

    public void setLoyaltyPoints(String loyaltyPoints) {
        this.loyaltyPoints = loyaltyPoints;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOffers(List<RelatedOffers> offers) {
        this.offers = offers;
    }

    public void setPackageGroup(String packageGroup) {
        this.packageGroup = packageGroup;
    }

    public void setPackageGroupUsedMap(HashMap<String, Integer> packageGroupUsedMap) {
        this.packageGroupUsedMap = packageGroupUsedMap;
    }

    public void setPackageQtyUsedMap(HashMap<String, Integer> packageQtyUsedMap) {
        this.packageQtyUsedMap = packageQtyUsedMap;
    }

    public void setPackageQuantity(String packageQuantity) {
        this.packageQuantity = packageQuantity;
    }

    public void setPointsExpiryDateTime(String pointsExpiryDateTime) {
        this.pointsExpiryDateTime = pointsExpiryDateTime;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductBundleIDs(List<String> productBundleIDs) {
        this.productBundleIDs = productBundleIDs;
    }

    public void setProductGroupID(String productGroupID) {
        this.productGroupID = productGroupID;
    }

    public void setRcpCasePriceWGST(String rcpCasePriceWGST) {
        this.rcpCasePriceWGST = rcpCasePriceWGST;
    }

    public void setRcpCasePriceWOGST(String rcpCasePriceWOGST) {
        this.rcpCasePriceWOGST = rcpCasePriceWOGST;
    }

    public void setRrpCasePrice(String rrpCasePrice) {
        this.rrpCasePrice = rrpCasePrice;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setThumbnailURL(Object thumbnailURL) {
        this.thumbnailURL = thumbnailURL;
    }

    public void setUsed(int used) {
        this.used = used;
    }
}
