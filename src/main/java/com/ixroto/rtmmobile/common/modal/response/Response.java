package com.ixroto.rtmmobile.common.modal.response;

import com.google.gson.annotations.Expose;

/**
 * Gson-mapped common response part holding rrn and satn, plus a reason code, reason text and
 * reason image URL that describe the outcome. There is no logic beyond getters and setters, and
 * any field missing from the JSON stays null.
 */
public class Response {
    @Expose
    private String rrn;
    @Expose
    private String satn;
    /**
     * A string, so compare it with equals; == compares references only.
     */
    @Expose
    private String reasonCode;
    @Expose
    private String reasonText;
    @Expose
    private String reasonImageURL;

    public String getReasonCode() {
        return this.reasonCode;
    }

    public String getReasonImageURL() {
        return this.reasonImageURL;
    }

    public String getReasonText() {
        return this.reasonText;
    }

    public String getRrn() {
        return this.rrn;
    }

    public String getSatn() {

        return this.satn;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    public void setReasonImageURL(String reasonImageURL) {
        this.reasonImageURL = reasonImageURL;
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
}
