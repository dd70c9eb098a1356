/*
 * Holds the loyalty balance from the "points" key as text. Gson alone sets it, since there is no
 * setter.
 */
package com.ixroto.rtmmobile.loyalty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyPoints {

    @Expose
    @SerializedName("points")
    private String points;

    public String getPoints() {
        return points;
    }
}
