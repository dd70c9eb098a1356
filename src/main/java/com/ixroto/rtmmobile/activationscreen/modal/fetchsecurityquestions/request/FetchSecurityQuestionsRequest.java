/*
 * Holds the common request header as the body sent when fetching security questions; it has no
 * other fields.
 */
package com.ixroto.rtmmobile.activationscreen.modal.fetchsecurityquestions.request;

import com.ixroto.rtmmobile.common.modal.request.Request;

public class FetchSecurityQuestionsRequest {
    private Request Request;

    public Request getRequest() {
        return Request;
    }

    public void setRequest(Request request) {
        Request = request;
    }
}
