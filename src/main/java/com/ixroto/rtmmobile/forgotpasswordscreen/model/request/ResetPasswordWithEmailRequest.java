/*
 * Gson-annotated request body that carries the e-mail address for a password reset together with a
 * shared Request object, both marked @Expose and reached through plain accessors.
 */
package com.ixroto.rtmmobile.forgotpasswordscreen.model.request;

import com.google.gson.annotations.Expose;
import com.ixroto.rtmmobile.common.modal.request.Request;

/**
 * Request body for resetting the password by e-mail
 */
public class ResetPasswordWithEmailRequest {

  @Expose
  private Request Request;

  @Expose
  private String email;

  public String getEmail() {
    return email;
  }

  public Request getRequest() {
    return Request;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setRequest(Request Request) {
    this.Request = Request;
  }
}
