package com.ixroto.rtmmobile.messagesscreen.modal.response;

import com.google.gson.annotations.Expose;

/**
 * Status block of the reply. No field has SerializedName, so the JSON keys must equal the field
 * names: reasonCode, reasonText, rrn and satn. The Integer fields are null when their key is
 * absent.
 */
public class Response {
    @Expose
    private Integer reasonCode;
    @Expose
    private String reasonText;
    @Expose
    private Integer rrn;
    @Expose
    private String satn;

    /**
     * 
     * @return
     *     The reasonCode
     */
    public Integer getReasonCode() {
        return reasonCode;
    }

    /**
     * 
     * @return
     *     The reasonText
     */
    public String getReasonText() {
        return reasonText;
    }

    /**
     * 
     * @return
     *     The rrn
     */
    public Integer getRrn() {
        return rrn;
    }

    /**
     * 
     * @return
     *     The satn
     */
    public String getSatn() {
        return satn;
    }

    /**
     * 
     * @param reasonCode
     *     The reasonCode
     */
    public void setReasonCode(Integer reasonCode) {
        this.reasonCode = reasonCode;
    }

    /**
     * 
     * @param reasonText
     *     The reasonText
     */
    public void setReasonText(String reasonText) {
        this.reasonText = reasonText;
    }

    /**
     * 
     * @param rrn
     *     The rrn
     */
    public void setRrn(Integer rrn) {
        this.rrn = rrn;
    }

    /**
     * 
     * @param satn
     *     The satn
     */
    public void setSatn(String satn) {
        this.satn = satn;
    }

}
