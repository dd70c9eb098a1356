/*
 * Holds the parsed reply of the forgot password call: an RDNException when the server reports an
 * error, a Response carrying the status, and the ConsumerDetails of the account. All three fields
 * are marked @Expose and have plain getters and setters.
 */
package com.ixroto.rtmmobile.forgotpasswordscreen.model.response;

import com.google.gson.annotations.Expose;
import com.ixroto.rtmmobile.activationscreen.modal.verifyotp.response.ConsumerDetails;
import com.ixroto.rtmmobile.common.modal.rdnexception.RDNException;
import com.ixroto.rtmmobile.common.modal.response.Response;

/**
 * Response of the forgot password API
 */
public class ForgotPasswordApiResponse {
  /**
   * The field shares its type's name, so inside this class a bare RDNException in an expression
   * means the field. The setter assigns through this because its parameter has that same name.
   */
  @Expose
  private RDNException RDNException;

  @Expose
  private Response Response;

  @Expose
  private ConsumerDetails consumerDetails;

  public ConsumerDetails getConsumerDetails() {
    return consumerDetails;
  }

  public RDNException getRDNException() {
    return RDNException;
  }

  public Response getResponse() {
    return Response;
  }

  public void setConsumerDetails(ConsumerDetails consumerDetails) {
    this.consumerDetails = consumerDetails;
  }

  public void setRDNException(RDNException RDNException) {
    this.RDNException = RDNException;
  }

  public void setResponse(Response Response) {
    this.Response = Response;
  }
}
