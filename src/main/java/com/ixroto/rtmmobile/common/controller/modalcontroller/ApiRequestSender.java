/*
 * Turns a numeric purpose and string parameters into a signed HTTP request description and hands
 * it to an ApiExecutors. request calls dispatch, which clears the shared headers Bundle and picks
 * a builder by purpose. Each builder gets its JSON body from RequestJsonFactory and fills the
 * common headers with an RDN Authorization value from buildAuthorization. It then adds the body's
 * MD5, the HTTP method under api_request_type and the body itself under Content. Finally it stores
 * a new ApiExecutors over that Bundle and the listener in the executor field, which request runs
 * only when it is set. Because headers and executor are instance fields reused by every call,
 * overlapping calls on one instance would share them.
 */
package com.ixroto.rtmmobile.common.controller.modalcontroller;

import android.os.Bundle;
import android.text.TextUtils;

import com.ixroto.rtmmobile.common.requestjson.RequestJsonFactory;
import com.ixroto.rtmmobile.common.util.AppUtils;
import com.ixroto.rtmmobile.common.util.log.AppLog;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

/**
 * This class is only responsible for sending request to server.
 */
public class ApiRequestSender extends ApiUtils {
    /**
     * Set by the builder that dispatch picks and then run by request; the default case of dispatch
     * sets it to null, and every other case replaces it.
     */
    private ApiExecutors executor = null;
    /**
     * Handed to each ApiExecutors, and also told directly when buildAuthorization cannot compute
     * the signature.
     */
    private ActionCallback listener = null;
    /**
     * One Bundle reused for every request; dispatch clears it first so that keys from an earlier
     * request, such as Content-Type from a GET, do not carry into the next one.
     */
    private final Bundle headers = new Bundle();

    public ApiRequestSender(ActionCallback call) {
        listener = call;
    }

    /**
     * Builds the "RDN <credentials[0]>:<credentials[1]>:<signature>" header, so credentials needs
     * at least three entries. The signature is the HMAC-SHA1 hex of the string below, keyed with
     * credentials[2], then passed through Base64.encodeBase64.
     */
    private String buildAuthorization(String method, String content, String[] credentials) {
        // Index 1 of getDateHeaders is signed here, while setCommonHeaders sends index 0 as the
        // Date header.
        final String date = getDateHeaders()[1];
        final String VERB = method;
        // Computed the same way as computeContentMd5, so the digest signed here matches the
        // Content-MD5 header that each builder adds.
        final String content_md5 = new String(org.apache.commons.codec.binary.Base64.encodeBase64(md5Digest(content)));
        // The signed content type is fixed to JSON whatever method is passed in.
        final String content_type = "application/json; charset=UTF-8";
        final String canonicalizedResource = date;

        // Each field ends with a newline, so a POST of body B at date D signs "POST\n<Base64 MD5
        // of B>\napplication/json; charset=UTF-8\nD\n"; the date also fills the resource slot.
        final String hashString =
                VERB + "\n" +
                        content_md5 + "\n" +
                        content_type + "\n" +
                        canonicalizedResource + "\n";

        String signature;

        try {
            final String rdnKey = credentials[2];
            final String hash = hmacSha1Hex(hashString, rdnKey);
            // The hex text itself is Base64 encoded, not the raw digest bytes, so a 40-character
            // SHA-1 hex string becomes 56 Base64 characters.
            signature = new String(org.apache.commons.codec.binary.Base64.encodeBase64(hash.getBytes()));
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            // On a missing algorithm or an invalid key the error is logged and passed to
            // listener.onError, and the header is still assembled with a null signature.
            AppLog.logException(e);
            listener.onError(e, e.getMessage());
            signature = null;
        }

        // With credentials {A, C, K} the result is "RDN A:C:<signature>"; K is used only as the
        // HMAC key and never appears in the header.
        return "RDN " + credentials[0] + ":" + credentials[1] + ":" + signature;
    }

    /**
     * Purpose 1, a POST. TextUtils.isEmpty treats null and zero length alike, so either becomes an
     * empty string in the body; params still needs at least two entries.
     */
    private void sendRegisterRetailer(String... params) {
        final String content = RequestJsonFactory.buildRegisterRetailerRequest(
                (TextUtils.isEmpty(params[0]) ? "" : params[0]),
                (TextUtils.isEmpty(params[1]) ? "" : params[1]));
        setCommonHeaders(buildAuthorization("POST", content, getCredentials()));
        headers.putString("Content-MD5", computeContentMd5(content));
        headers.putString("DeviceIdentifier", AppUtils.getDeviceIdentifier());
        headers.putString("api_request_type", "POST");
        headers.putString("Content", content);

        executor = new ApiExecutors(headers, listener);
    }

    /**
     * Purpose 2, a POST that needs params[0] and params[1]; outside debug mode a short array is
     * only logged, and content stays null for the signing and MD5 steps below.
     */
    private void sendVerifyOtp(String... params) {

        String content = null;

        try {
            content = RequestJsonFactory.buildVerifyOtpRequest(params[0], params[1]);

        } catch (ArrayIndexOutOfBoundsException e) {
            AppLog.logException(e);
            if (AppUtils.isDebugMode())
                // rethrow so we can investigate it while developing
                throw e;
        }
        setCommonHeaders(buildAuthorization("POST", content, getCredentials()));
        headers.putString("Content-MD5", computeContentMd5(content));
        headers.putString("api_request_type", "POST");
        headers.putString("Content", content);

        executor = new ApiExecutors(headers, listener);
    }

    /**
     * Send HTTP message.
     *
     * @param purpose to define which api request should be send.
     * @param params  method's parameters to build request
     */
    private void dispatch(int purpose, String... params) {
        // Without this clear, headers set by the previous request would still be in the Bundle the
        // new executor receives.
        headers.clear();

        // Purposes not listed here, including 5 and 6, only log and leave no executor to run.
        switch (purpose) {
            case 1:
                sendRegisterRetailer(params);
                break;

            case 2:
                sendVerifyOtp(params);
                break;

            case 3:

                int id = 0;
                try {
                    // A null array, an empty array or a non-numeric first entry leaves id at 0:
                    // {"12"} gives 12 and {"abc"} gives 0. Integer.parseInt(null) throws
                    // NumberFormatException, so a null entry is caught as well.
                    id = (params == null || params.length <= 0) ? 0 : Integer.parseInt(params[0]);
                } catch (NumberFormatException | NullPointerException e) {
                    e.printStackTrace();
                } finally {
                    // finally runs whether or not parsing failed, so purpose 3 always stores a
                    // rule id in RequestJsonFactory.ruleIds under "ruleID" before sendProducts
                    // builds its body.
                    RequestJsonFactory.ruleIds.put("ruleID", id);

                    sendProducts();
                }
                break;

            case 4:
                sendOffers();
                break;

            case 7:
                sendOrderHistory();
                break;
            case 8:
                sendOrderHistoryDetail(params);
                break;

            case 9:
                // Purpose 9 with no parameters sends a null rule id instead of failing.
                sendBasket((params == null || params.length <= 0) ? null : params[0]);
                break;
            case 10:
                sendLoyaltyPoints();
                break;
            case 11:
                sendSecurityQuestions();
                break;

            case 12:
                sendVerifySecurityQuestions(params);
                break;

            case 13:
                sendBlog(params);
                break;
            case 14:
                sendUserSecurityQuestion();
                break;
            case 15:
                sendForgotPassword(params);
                break;
            case 16:
                sendLogin(params);
                break;
            case 17:
                sendChangePassword(params);
                break;
            case 18:
                sendCheckOffer(params);
                break;

            default:
                // Clearing executor keeps request from running again the executor left by an
                // earlier call.
                AppLog.logException(new IllegalArgumentException("Illegal Server Call Purpose"));
                executor = null;
                break;
        }
    }

    /**
     * Returns a new three-element array on each call. Entries 0 and 1 go into the Authorization
     * header and entry 2 keys the HMAC; sendBasket also passes the array to its body builder.
     */
    private String[] getCredentials() {
        return new String[]{"ACCESS_ID_PLACEHOLDER", "CLIENT_ID_PLACEHOLDER", "SECRET_KEY_PLACEHOLDER"};
    }

    /**
     * Every builder calls this first with its Authorization value and then adds its own keys to
     * the same Bundle.
     */
    private void setCommonHeaders(String authorization) {
        final String date = getDateHeaders()[0];

        // Headers common to all requests
        headers.putString("Accept", "application/json");
        headers.putString("Date", date);
        headers.putString("Authorization", authorization);
        headers.putString("DeviceIdentifier", AppUtils.getDeviceIdentifier());
    }

    /**
     * Only the GET builders and sendBasket add this header; the other POST and PUT builders
     * leave it out.
     */
    private void setJsonContentType() {
        headers.putString("Content-Type", "application/json; charset=UTF-8");
    }

    /**
     * Purpose 18. The body is signed and sent although the method is GET, and it is written to the
     * log in full.
     */
    private void sendCheckOffer(String... params) {
        final String content = RequestJsonFactory.buildCheckOfferRequest(params);
        AppLog.logError("checkOffer", "request content check offer Api::" + content);

        setCommonHeaders(buildAuthorization("GET", content, getCredentials()));
        setJsonContentType();

        headers.putString("Content-MD5", computeContentMd5(content));
        headers.putString("api_request_type", "GET");
        headers.putString("Content", content);

        executor = new ApiExecutors(headers, listener);
    }

    /**
     * Purpose 17, a PUT that needs no Content-Type; only a label is logged here, not the body.
     */
    private void sendChangePassword(String... params) {
        final String content = RequestJsonFactory.buildChangePasswordRequest(params);
        AppLog.logError("changePassword", "request content change password Api::");


        setCommonHeaders(buildAuthorization("PUT", content, getCredentials()));
        headers.putString("Content-MD5", computeContentMd5(content));
        headers.putString("api_request_type", "PUT");
        headers.putString("Content", content);

        executor = new ApiExecutors(headers, listener);
    }

    /**
     * Purpose 16, a POST; like sendChangePassword it logs only a label and not the request body.
     */
    private void sendLogin(String... params) {
        final String content = RequestJsonFactory.buildLoginRequest(params);
        AppLog.logError("Login", "request content Login Api::");

        setCommonHeaders(buildAuthorization("POST", content, getCredentials()));
        headers.putString("Content-MD5", computeContentMd5(content));
        headers.putString("api_request_type", "POST");
        headers.putString("Content", content);

        executor = new ApiExecutors(headers, listener);
    }

    /**
     * Purpose 15, a POST whose body is written to the log in full before signing.
     */
    private void sendForgotPassword(String... params) {

        final String content = RequestJsonFactory.buildForgotPasswordRequest(params);
        AppLog.logError("ForgotPassword", "request content Forgot password::" + content);

        setCommonHeaders(buildAuthorization("POST", content, getCredentials()));
        headers.putString("Content-MD5", computeContentMd5(content));
        headers.putString("api_request_type", "POST");
        headers.putString("Content", content);

        executor = new ApiExecutors(headers, listener);
    }

    /**
     * Purpose 14, a GET whose body is built without any parameters.
     */
    private void sendUserSecurityQuestion() {
        final String content = RequestJsonFactory.buildUserSecurityQuestionRequest();
        AppLog.logError("SecurityQuestions", "request content user security question::" + content);

        setCommonHeaders(buildAuthorization("GET", content, getCredentials()));
        setJsonContentType();

        headers.putString("Content-MD5", computeContentMd5(content));
        headers.putString("api_request_type", "GET");
        headers.putString("Content", content);
        executor = new ApiExecutors(headers, listener);
    }

    /**
     * Purpose 10, a GET built without parameters, like sendSecurityQuestions and sendOrderHistory.
     */
    private void sendLoyaltyPoints() {
        final String content = RequestJsonFactory.buildLoyaltyPointsRequest();
        AppLog.logError("LoyaltyPoints", "request content" + content);

        setCommonHeaders(buildAuthorization("GET", content, getCredentials()));
        setJsonContentType();

        headers.putString("Content-MD5", computeContentMd5(content));
        headers.putString("api_request_type", "GET");
        headers.putString("Content", content);
        executor = new ApiExecutors(headers, listener);
    }

    /**
     * Purpose 11, a GET built without parameters.
     */
    private void sendSecurityQuestions() {
        final String content = RequestJsonFactory.buildFetchSecurityQuestionsRequest();
        AppLog.logError("SecurityQuestions", "request content" + content);

        setCommonHeaders(buildAuthorization("GET", content, getCredentials()));
        setJsonContentType();

        headers.putString("Content-MD5", computeContentMd5(content));
        headers.putString("api_request_type", "GET");
        headers.putString("Content", content);
        executor = new ApiExecutors(headers, listener);
    }

    /**
     * Purpose 12, a PUT that needs three parameters. In debug mode any exception from building the
     * body propagates; otherwise it is logged and content stays null.
     */
    private void sendVerifySecurityQuestions(String[] params) {
        String content = null;

        try {// throws
            content = RequestJsonFactory.buildVerifySecurityQuestionRequest(params[0], params[1], params[2]);
        } catch (Exception e) {
            AppLog.logException(e);
            if (AppUtils.isDebugMode()) throw e;
        }

        AppLog.logError("SecurityQuestions", "request content" + content);

        setCommonHeaders(buildAuthorization("PUT", content, getCredentials()));
        headers.putString("Content-MD5", computeContentMd5(content));
        headers.putString("api_request_type", "PUT");
        headers.putString("Content", content);
        executor = new ApiExecutors(headers, listener);
    }

    /**
     * Base64 text of the MD5 digest from the inherited md5Digest, and the same value that
     * buildAuthorization signs.
     */
    private String computeContentMd5(String content) {
        return new String(org.apache.commons.codec.binary.Base64.encodeBase64(md5Digest(content)));
    }


    /**
     * Purpose 9, the only POST that also sets the JSON Content-Type header.
     */
    private void sendBasket(String ruleId) {
        final String content = RequestJsonFactory.buildBasketRequest(getCredentials(), ruleId);

        setCommonHeaders(buildAuthorization("POST", content, getCredentials()));
        setJsonContentType();

        headers.putString("Content-MD5", computeContentMd5(content));
        headers.putString("api_request_type", "POST");
        headers.putString("Content", content);

        executor = new ApiExecutors(headers, listener);
    }
    /**
     * Purpose 13, a GET whose parameters go straight to the body builder.
     */
    private void sendBlog(String...params) {
        final String content = RequestJsonFactory.buildBlogRequest(params);

        setCommonHeaders(buildAuthorization("GET", content, getCredentials()));
        setJsonContentType();

        headers.putString("Content-MD5", computeContentMd5(content));
        headers.putString("api_request_type", "GET");
        headers.putString("Content", content);

        executor = new ApiExecutors(headers, listener);
    }
    /**
     * Purpose 3. It takes no parameters because dispatch stores the rule id in
     * RequestJsonFactory.ruleIds just before calling it.
     */
    private void sendProducts() {
        final String content = RequestJsonFactory.buildRuleProductsRequest();

        setCommonHeaders(buildAuthorization("GET", content, getCredentials()));
        setJsonContentType();

        headers.putString("Content-MD5", computeContentMd5(content));
        headers.putString("api_request_type", "GET");
        headers.putString("Content", content);

        executor = new ApiExecutors(headers, listener);
    }

    /**
     * Purpose 8, which needs at least one parameter, read as params[0].
     */
    private void sendOrderHistoryDetail(String... params) {
        final String content = RequestJsonFactory.buildOrderHistoryDetailRequest(params[0]);

        setCommonHeaders(buildAuthorization("GET", content, getCredentials()));
        setJsonContentType();

        headers.putString("Content-MD5", computeContentMd5(content));
        headers.putString("api_request_type", "GET");
        headers.putString("Content", content);

        executor = new ApiExecutors(headers, listener);
    }

    /**
     * Purpose 7, a GET built without parameters.
     */
    private void sendOrderHistory() {
        final String content = RequestJsonFactory.buildOrderHistoryRequest();

        setCommonHeaders(buildAuthorization("GET", content, getCredentials()));
        setJsonContentType();

        headers.putString("Content-MD5", computeContentMd5(content));
        headers.putString("api_request_type", "GET");
        headers.putString("Content", content);

        executor = new ApiExecutors(headers, listener);
    }

    /**
     * Purpose 4, a GET whose body comes from buildBrandsGetRequest.
     */
    private void sendOffers() {
        final String content = RequestJsonFactory.buildBrandsGetRequest();

        setCommonHeaders(buildAuthorization("GET", content, getCredentials()));
        setJsonContentType();

        headers.putString("Content-MD5", computeContentMd5(content));
        headers.putString("api_request_type", "GET");
        headers.putString("Content", content);

        executor = new ApiExecutors(headers, listener);
    }

    /**
     * Public entry point: it builds the headers and executor for the purpose, then runs the
     * executor with the same purpose. For an unknown purpose nothing is executed and only the
     * logged exception remains.
     */
    public void request(int purpose, String... data) {
        dispatch(purpose, data);
        if (executor != null) {
            executor.execute(purpose);
        }
    }
}
