package com.ixroto.rtmmobile.activationscreen.modal.verifysecurityquestions.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * POJO used to hold response from verify security questions API.
 */
public class Response {


    /**
     * Each field carries the same two annotations; the string given to @SerializedName equals the
     * field name except for rrn, whose string is "Rrn".
     */
    @SerializedName("reasonCode")
    @Expose
    private String reasonCode;

    @SerializedName("reasonText")
    @Expose
    private String reasonText;

    @SerializedName("Rrn")
    @Expose
    private String rrn;


    @SerializedName("satn")
    @Expose
    private String satn;

    /**
     * @return The Success/error code returned from the server.
     */
    public String getReasonCode() {
        // All getters return null for any field never set; nothing here defaults or validates a
        // value.
        return reasonCode;
    }

    /**
     * The short description for the success/error code returned from the server.
     *
     * @return The short description for the success/error code.
     */
    public String getReasonText() {
        return reasonText;
    }

    public String getRrn() {
        return rrn;
    }

    public String getSatn() {
        return satn;
    }

    /**
     * Sets the success/error code returned from the server.
     *
     * @param reasonCode The success/error code.
     */
    public void setReasonCode(final String reasonCode) {
        this.reasonCode = reasonCode;
    }

    /**
     * Sets the short description for the success/error code returned from the server.
     *
     * @param reasonText The short description for the success/error code.
     */
    public void setReasonText(final String reasonText) {
        this.reasonText = reasonText;
    }

    public void setRrn(final String rrn) {
        this.rrn = rrn;
    }

    public void setSatn(final String satn) {
        this.satn = satn;
    }

}
