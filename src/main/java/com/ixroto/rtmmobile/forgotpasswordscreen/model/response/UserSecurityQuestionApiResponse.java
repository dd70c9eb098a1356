/*
 * Holds the parsed security question reply: the question text, its questionID and answer, a
 * Response status and an RDNException for server errors. Every field is @Expose, and most also
 * carry @SerializedName to name their JSON key explicitly.
 */
package com.ixroto.rtmmobile.forgotpasswordscreen.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixroto.rtmmobile.common.modal.rdnexception.RDNException;
import com.ixroto.rtmmobile.common.modal.response.Response;

/**
 * Response of the user security question API
 */
public class UserSecurityQuestionApiResponse {
  @Expose
  @SerializedName(value = "answer")
  private String answer;

  @Expose
  @SerializedName(value = "questionID")
  private String questionID;

  @Expose
  @SerializedName(value = "question")
  private String question;

  @Expose
  @SerializedName(value = "Response")
  private Response response;

  @Expose
  private RDNException RDNException;

  public String getAnswer() {
    return answer;
  }

  /**
   * The questionID field is read and written through getId and setId.
   */
  public String getId() {
    return questionID;
  }

  public String getQuestion() {
    return question;
  }

  public RDNException getRDNException() {
    return RDNException;
  }

  public Response getResponse() {
    return response;
  }

  public void setAnswer(String answer) {
    this.answer = answer;
  }

  public void setId(String questionID) {
    this.questionID = questionID;
  }

  public void setQuestion(String question) {
    this.question = question;
  }

  public void setRDNException(RDNException RDNException) {
    this.RDNException = RDNException;
  }

  public void setResponse(Response response) {
    this.response = response;
  }
}
