package com.ixroto.rtmmobile.loginscreen.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Status block of the login reply. Gson matches keys case-sensitively, so "Rrn" and "Satn" must
 * keep their capital first letter, while "reasonCode" and "reasonText" stay lowercase.
 */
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
    /**
     * The response reads "Satn", while the request sends "satn".
     */
    @Expose
    @SerializedName("Satn")
    private String satn;

    /**
     * @return The reasonCode
     */
    public String getReasonCode() {
        return reasonCode;
    }

    /**
     * @param reasonCode The reasonCode
     */
    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    /**
     * @return The reasonText
     */
    public String getReasonText() {
        return reasonText;
    }

    /**
     * @param reasonText The reasonText
     */
    public void setReasonText(String reasonText) {
        this.reasonText = reasonText;
    }

    /**
     * @return The rrn
     */
    public String getRrn() {
        return rrn;
    }

    /**
     * @param rrn The rrn
     */
    public void setRrn(String rrn) {
        this.rrn = rrn;
    }

    /**
     * @return The satn
     */
    public String getSatn() {
        return satn;
    }

    /**
     * @param satn The satn
     */
    public void setSatn(String satn) {
        this.satn = satn;
    }

}
