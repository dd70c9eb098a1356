/*
 * Holds the login request body that Gson turns into JSON: cokeID, email and password as top-level
 * keys, and a nested Request object under the key "Request". Every field carries @Expose, so all
 * four are written even when Gson is set to serialize only exposed fields.
 */
package com.ixroto.rtmmobile.loginscreen.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginRequest {

    @Expose
    @SerializedName("cokeID")
    private String cokeID;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("password")
    private String password;

    @Expose
    @SerializedName("Request")
    private Request request;

    public String getCokeID() {
        return cokeID;
    }

    public void setCokeID(String cokeID) {
        this.cokeID = cokeID;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Request getRequest() {
        return request;
    }

    public void setRequest(Request request) {
        this.request = request;
    }

}
