/*
 * Wraps the loyalty points object found under the JSON key "LoyaltyPoints". It has no setter, so
 * only deserialization fills it.
 */
package com.ixroto.rtmmobile.loyalty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyInfo {

    @Expose
    @SerializedName("LoyaltyPoints")
    private LoyaltyPoints loyaltyPoints;

    public LoyaltyPoints getLoyaltyPoints() {
        return loyaltyPoints;
    }
}
