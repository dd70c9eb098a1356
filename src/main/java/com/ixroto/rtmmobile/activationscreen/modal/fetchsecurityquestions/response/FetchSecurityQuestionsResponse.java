/*
 * Maps the JSON reply to the security-question fetch onto a response header, a list of questions
 * and an error object. Each field is read through its getter after Gson fills it. Callers can
 * inspect the header and the error object to judge success before reading the list.
 */
package com.ixroto.rtmmobile.activationscreen.modal.fetchsecurityquestions.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixroto.rtmmobile.common.modal.rdnexception.RDNException;

import java.util.ArrayList;
import java.util.List;

public class FetchSecurityQuestionsResponse {

    @Expose
    @SerializedName("Response")
    private Response response;

    @Expose
    @SerializedName("Questions")
    private List<Question> questions;

    @Expose
    private RDNException RDNException;

    public List<Question> getQuestions() {
        return questions;
    }

    public RDNException getRDNException() {
        return RDNException;
    }

    public Response getResponse() {
        return response;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    public void setRDNException(RDNException rdnException) {
        RDNException = rdnException;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    /**
     * Gson calls this no-argument constructor, so a reply with no "Questions" key leaves an empty
     * list rather than null. An explicit JSON null still replaces it with null.
     */
    public FetchSecurityQuestionsResponse() {
        questions = new ArrayList<>();
    }
}
