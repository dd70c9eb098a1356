/*
 * Holds the status header of the security-question reply: a reason code and text plus the "Rrn"
 * and "Satn" values echoed by the server. JSON keys are case-sensitive, and this class expects
 * capitalised "Rrn" and "Satn", so it cannot stand in for the similarly named header classes that
 * use lowercase keys.
 */
package com.ixroto.rtmmobile.activationscreen.modal.fetchsecurityquestions.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response {

    @Expose
    @SerializedName("reasonCode")
    private String reasonCode;

    @Expose
    @SerializedName("reasonText")
    private String reasonText;

    @Expose
    @SerializedName("Rrn")
    private String rrn;

    @Expose
    @SerializedName("Satn")
    private String satn;

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    public void setReasonText(String reasonText) {
        this.reasonText = reasonText;
    }

    public void setRrn(String rrn) {
        this.rrn = rrn;
    }

    public void setSatn(String satn) {
        this.satn = satn;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public String getReasonText() {
        return reasonText;
    }

    public String getRrn() {
        return rrn;
    }

    public String getSatn() {
        return satn;
    }

}
