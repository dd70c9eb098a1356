/*
 * Describes what a request refers to as a type and an identity, written under the keys "type" and
 * "identity". It offers only setters, as it is built for sending and not read back.
 */
package com.ixroto.rtmmobile.requestidentifier;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestIdentifier {
    @Expose
    @SerializedName("type")
    private String type;

    public void setType(String type) {
        this.type = type;
    }


    @Expose
    @SerializedName("identity")
    private String identity;


    public void setIdentity(String identity) {
        this.identity = identity;
    }
}
