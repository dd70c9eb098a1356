/*
 * Builds the OTP-verification body from the user's cokeID, email, the entered code, an identifier
 * and a request header. Gson writes each exposed field under its annotated key. The code goes out
 * under the uppercase key "OTP". Identifier and Request resolve to classes in this package.
 */
package com.ixroto.rtmmobile.activationscreen.modal.verifyotp.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyOTPRequest {


    @Expose
    @SerializedName("cokeID")
    private String cokeID;

    public String getCokeID() {
        return cokeID;
    }

    @Expose
    @SerializedName("email")
    private String email;

    public String getEmail() {
        return email;
    }

    /**
     * The field name oTP differs from the key; the annotation, not the name, sets the JSON key to
     * "OTP".
     */
    @Expose
    @SerializedName("OTP")
    private String oTP;

    public Identifier getIdentifier() {
        return identifier;
    }

    @Expose
    @SerializedName("Identifier")
    private Identifier identifier;

    public String getOTP() {
        return oTP;
    }

    @Expose
    @SerializedName("Request")
    private Request request;

    public Request getRequest() {
        return request;
    }

    public void setCokeID(String cokeID) {
        this.cokeID = cokeID;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIdentifier(Identifier identifier) {
        this.identifier = identifier;
    }

    public void setOTP(String oTP) {
        this.oTP = oTP;
    }

    public void setRequest(Request request) {
        this.request = request;
    }

}
