/*
 * Holds one blog post decoded by Gson, with each field bound to the JSON key named in its
 * @SerializedName, so snake_case keys map to camelCase fields, for example created_date_time to
 * createdDateTime. Every field has a reference or boxed type, so a key missing from the reply
 * leaves that field null. NewsListAdapter and NewsItemFragment show a post's title, thumbnail and
 * HTML content, plus a relative date taken from lastUpdateDateTime when it is non-null and from
 * createdDateTime otherwise.
 */
package com.ixroto.rtmmobile.messagesscreen.modal.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BlogPost {
    @SerializedName("author")
    @Expose
    private String author;
    /**
     * Boxed Integer, so a reply without blogID yields null, and unboxing that null would throw.
     */
    @SerializedName("blogID")
    @Expose
    private Integer blogID;
    @SerializedName("category")
    @Expose
    private String category;
    /**
     * Holds HTML; readers render it with Html.fromHtml and treat null as no body.
     */
    @SerializedName("content")
    @Expose
    private String content;
    /**
     * Kept as the raw string from the reply; AppUtils.getRelativeTime converts it only when it is
     * displayed.
     */
    @SerializedName("created_date_time")
    @Expose
    private String createdDateTime;
    /**
     * Null means the post has no update time, and display code then falls back to createdDateTime;
     * an empty string is still chosen over it.
     */
    @SerializedName("last_update_date_time")
    @Expose
    private String lastUpdateDateTime;
    @SerializedName("published")
    @Expose
    private Boolean published;
    /**
     * Loaded by Picasso into the thumbnail view of both the list row and the detail screen.
     */
    @SerializedName("thumbUrl")
    @Expose
    private String thumbUrl;
    @SerializedName("title")
    @Expose
    private String title;

    /**
     * 
     * @return
     *     The author
     */
    public String getAuthor() {
        return author;
    }

    /**
     * 
     * @return
     *     The blogID
     */
    public Integer getBlogID() {
        return blogID;
    }

    /**
     * 
     * @return
     *     The category
     */
    public String getCategory() {
        return category;
    }

    /**
     * 
     * @return
     *     The content
     */
    public String getContent() {
        return content;
    }

    /**
     * 
     * @return
     *     The createdDateTime
     */
    public String getCreatedDateTime() {
        return createdDateTime;
    }

    /**
     * 
     * @return
     *     The lastUpdateDateTime
     */
    public String getLastUpdateDateTime() {
        return lastUpdateDateTime;
    }

    /**
     * 
     * @return
     *     The published
     */
    public Boolean getPublished() {
        return published;
    }

    /**
     * 
     * @return
     *     The thumbUrl
     */
    public String getThumbUrl() {
        return thumbUrl;
    }

    /**
     * 
     * @return
     *     The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * 
     * @param author
     *     The author
     */
    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * 
     * @param blogID
     *     The blogID
     */
    public void setBlogID(Integer blogID) {
        this.blogID = blogID;
    }

    /**
     * 
     * @param category
     *     The category
     */
    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * 
     * @param content
     *     The content
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 
     * @param createdDateTime
     *     The created_date_time
     */
    public void setCreatedDateTime(String createdDateTime) {
        this.createdDateTime = createdDateTime;
    }

    /**
     * 
     * @param lastUpdateDateTime
     *     The last_update_date_time
     */
    public void setLastUpdateDateTime(String lastUpdateDateTime) {
        this.lastUpdateDateTime = lastUpdateDateTime;
    }

    /**
     * 
     * @param published
     *     The published
     */
    public void setPublished(Boolean published) {
        this.published = published;
    }

    /**
     * 
     * @param thumbUrl
     *     The thumbUrl
     */
    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    /**
     * 
     * @param title
     *     The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

}
