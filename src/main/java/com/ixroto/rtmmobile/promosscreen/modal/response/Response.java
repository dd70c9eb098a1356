/*
 * Holds the status block shared by CheckOfferApiResponse and GetOffersResponseBean: a reason code,
 * a reason text, a reason image URL, and the rrn and satn values. All five are strings that Gson
 * reads from keys named like the fields, and each one stays null when its key is missing.
 */
package com.ixroto.rtmmobile.promosscreen.modal.response;

import com.google.gson.annotations.Expose;

public class Response {

    @Expose
    private String reasonCode;

    @Expose
    private String reasonImageURL;

    @Expose
    private String reasonText;

    @Expose
    private String rrn;

    @Expose
    private String satn;

    public String getReasonCode() {
        return reasonCode;
    }

    public String getReasonImageURL() {
        return reasonImageURL;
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
