package com.ixroto.rtmmobile.common.modal.rdnexception;

import com.google.gson.annotations.Expose;

/**
 * Wrapper class to hold details of Application Exception thrown by Server.
 */
public class ServerException {

    /**
     * The field has the same name as its type; it stays null until set.
     */
    @Expose
    private RDNException RDNException;

    public RDNException getRDNException() {
        return RDNException;
    }

    public void setRDNException(final RDNException RDNException) {
        this.RDNException = RDNException;
    }

}
