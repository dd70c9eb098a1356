/*
 * Read-only model of one security question parsed from the server's JSON: the question's ID under
 * the key questionID and its display text under the key question.
 */
package com.ixroto.rtmmobile.activationscreen.modal.fetchsecurityquestions.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One security question the retailer can choose.
 */
public class Question {

    @Expose
    @SerializedName("questionID")
    private String id;

    @Expose
    @SerializedName("question")
    private String question;

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

}
