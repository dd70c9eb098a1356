/*
 * Holds one blog-feed reply: a list of BlogPost items, an optional RDNException and a Response
 * status, all filled from JSON through Gson annotations. NewsListFragment checks the exception's
 * error text first and shows it instead of the posts when it is non-empty; otherwise getBlogPosts
 * goes straight to the list adapter.
 */
package com.ixroto.rtmmobile.messagesscreen.modal.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixroto.rtmmobile.common.modal.rdnexception.RDNException;

import java.util.ArrayList;
import java.util.List;

public class BlogApiResponse {
    /**
     * Starts as an empty list, so an instance whose posts were never set returns an empty list
     * rather than null; setBlogPosts can still store null.
     */
    @SerializedName("BlogPosts")
    @Expose
    private List<BlogPost> blogPosts = new ArrayList<BlogPost>();
    @Expose
    private RDNException RDNException;
    @SerializedName("Response")
    @Expose
    private Response response;

    /**
     * 
     * @return
     *     The blogPosts
     */
    public List<BlogPost> getBlogPosts() {
        return blogPosts;
    }

    /**
     * 
     * @return
     *     The RDNException
     */
    public RDNException getRDNException() {
        return RDNException;
    }

    /**
     * 
     * @return
     *     The response
     */
    public Response getResponse() {
        return response;
    }

    /**
     * 
     * @param blogPosts
     *     The BlogPosts
     */
    public void setBlogPosts(List<BlogPost> blogPosts) {
        this.blogPosts = blogPosts;
    }

    /**
     * 
     * @param RDNException
     *     The RDNException
     */
    public void setRDNException(RDNException RDNException) {
        this.RDNException = RDNException;
    }

    /**
     * 
     * @param response
     *     The Response
     */
    public void setResponse(Response response) {
        this.response = response;
    }

}
