/*
 * Extends the common Response with one Identifier; the superclass is fully qualified because the
 * simple name Response would mean this class itself.
 */
package com.ixroto.rtmmobile.shopping.modal.response;

import com.google.gson.annotations.Expose;
import com.ixroto.rtmmobile.common.modal.Identifier;

public class Response extends com.ixroto.rtmmobile.common.modal.response.Response {

    @Expose
    private Identifier Identifier;


    public Identifier getIdentifier() {
        return Identifier;
    }

    public void setIdentifier(Identifier identifier) {
        Identifier = identifier;
    }
}
