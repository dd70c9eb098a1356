/*
 * Write-only Gson request body: callers fill it through the setters, and each field goes out under
 * its @SerializedName key, so cokeId is sent as cokeID beside the common Request envelope.
 */
package com.ixroto.rtmmobile.settings.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixroto.rtmmobile.common.modal.request.Request;

/**
 * Changes the retailer's password; both passwords travel as SHA-1 hex.
 */
public class ChangePasswordRequest {

    @Expose
    @SerializedName("Request")
    private Request request;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("cokeID")
    private String cokeId;

    /**
     * Both passwords are sent as whatever string the caller sets; this class does no hashing
     * itself.
     */
    @Expose
    @SerializedName("oldPassword")
    private String oldPassword;

    @Expose
    @SerializedName("newPassword")
    private String newPassword;

    public void setRequest(Request request) {
        this.request = request;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCokeId(String cokeId) {
        this.cokeId = cokeId;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

}
