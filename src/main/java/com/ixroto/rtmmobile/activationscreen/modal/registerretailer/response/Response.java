/*
 * Holds the status header of the registration reply: a reason code and text, plus rrn and satn.
 * Its keys are all lowercase, such as "rrn" and "satn", so a reply using "Rrn" would leave those
 * fields null.
 */
package com.ixroto.rtmmobile.activationscreen.modal.registerretailer.response;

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

    /**
     * Declared last, but Gson binds by name, not order, so placement does not change the mapping.
     */
    @Expose
    @SerializedName("satn")
    private String satn;
}
