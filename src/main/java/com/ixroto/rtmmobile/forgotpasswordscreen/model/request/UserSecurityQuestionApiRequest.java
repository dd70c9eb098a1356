/*
 * Request body for looking up a user's security question by cokeID and e-mail, with a shared
 * Request object. The accessors are spelled CokeId while the field itself is cokeID.
 */
package com.ixroto.rtmmobile.forgotpasswordscreen.model.request;

import com.ixroto.rtmmobile.common.modal.request.Request;

/**
 * Request body for fetching the user's security question
 */
public class UserSecurityQuestionApiRequest {

  private Request Request;

  private String cokeID;

  private String email;

  public String getCokeId() {
    return cokeID;
  }

  public String getEmail() {
    return email;
  }

  public Request getRequest() {
    return Request;
  }

  public void setCokeId(String cokeID) {
    this.cokeID = cokeID;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setRequest(Request Request) {
    this.Request = Request;
  }
}
