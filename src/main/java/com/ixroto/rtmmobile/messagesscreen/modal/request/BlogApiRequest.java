/*
 * Carries a common Request together with a type string through a no-argument constructor and plain
 * getters and setters; nothing here validates or fills either value.
 */
package com.ixroto.rtmmobile.messagesscreen.modal.request;

import com.ixroto.rtmmobile.common.modal.request.Request;

public class BlogApiRequest {
    private Request Request;
    private String type;

    public BlogApiRequest() {
    }

    public Request getRequest() {
        return Request;
    }

    public String getType() {
        return type;
    }

    public void setRequest(Request Request) {
        this.Request = Request;
    }

    public void setType(String type) {
        this.type = type;
    }
}
