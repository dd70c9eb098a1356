/*
 * Write-only request body: callers fill it through the setters, and Gson writes each field under
 * its serialized name, with the common Request envelope under the key Request beside the
 * retailer's email and answer.
 */
package com.ixroto.rtmmobile.activationscreen.modal.verifysecurityquestions.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixroto.rtmmobile.common.modal.request.Request;

/**
 * Sets the retailer's password and security question; password and answer travel as SHA-1 hex.
 */
public class VerifySecurityQuestionApiRequest {

    @Expose
    @SerializedName("Request")
    private Request request;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("password")
    private String password;

    /**
     * Goes out under questionID, the same key that Question reads its id from.
     */
    @Expose
    @SerializedName("questionID")
    private String questionID;

    @Expose
    @SerializedName("answer")
    private String answer;

    public void setRequest(Request request) {
        this.request = request;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setQuestionID(String questionID) {
        this.questionID = questionID;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

}
