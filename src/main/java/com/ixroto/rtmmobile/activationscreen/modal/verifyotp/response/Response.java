/*
 * Holds the status header of the OTP-verification reply, with lowercase keys "rrn", "reasonCode",
 * "reasonText" and "satn". Its key spelling matches the registration reply's header, but it is a
 * separate class in its own package.
 */
package com.ixroto.rtmmobile.activationscreen.modal.verifyotp.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response {
    @Expose
    @SerializedName("rrn")
    private String rrn;

    public String getRrn() {
        return rrn;
    }

    public void setRrn(String rrn) {
        this.rrn = rrn;
    }

    @Expose
    @SerializedName("reasonCode")
    private String reasonCode;

    public String getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    @Expose
    @SerializedName("reasonText")
    private String reasonText;

    public String getReasonText() {
        return reasonText;
    }

    public void setReasonText(String reasonText) {
        this.reasonText = reasonText;
    }

    public String getSatn() {
        return satn;
    }

    public void setSatn(String satn) {
        this.satn = satn;
    }

    @Expose
    @SerializedName("satn")
    private String satn;
}
