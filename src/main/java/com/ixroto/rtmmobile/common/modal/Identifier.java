/*
 * Mutable type and identity pair that Gson reads and writes under its serialized names; the
 * per-package Identifier classes extend it and add nothing.
 */
package com.ixroto.rtmmobile.common.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Who a request is about: the identity and its type ("1000" a phone, "1014" an email).
 */
public class Identifier {

    /**
     * Kept as the code string itself; nothing here checks that it is a known code.
     */
    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("identity")
    private String identity;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

}
