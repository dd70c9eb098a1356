/*
 * Sends one server request per execute call on behalf of a screen controller and reports the
 * outcome through ActionCallback. execute picks the endpoint from an integer purpose. Before it
 * does, buildClient copies header values and the JSON request content from the Bundle into fields.
 * Both the OkHttp interceptor and the basket upload read those fields. Retrofit calls share
 * handleResponse and handleFailure, which close the progress dialog, send parsed bodies to
 * onItemChanged and send server errors to onResult. Purpose 9 instead posts the raw content over
 * HttpURLConnection in an AsyncTask, and every endpoint path takes the configured scale factor as
 * its version segment.
 */
package com.ixroto.rtmmobile.common.controller.modalcontroller;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixroto.rtmmobile.R;
import com.ixroto.rtmmobile.activationscreen.modal.fetchsecurityquestions.response.FetchSecurityQuestionsResponse;
import com.ixroto.rtmmobile.activationscreen.modal.registerretailer.request.RegisterRetailerRequest;
import com.ixroto.rtmmobile.activationscreen.modal.registerretailer.response.RegisterRetailerApiResponse;
import com.ixroto.rtmmobile.activationscreen.modal.verifyotp.request.VerifyOTPRequest;
import com.ixroto.rtmmobile.activationscreen.modal.verifyotp.response.VerifyOTPResponse;
import com.ixroto.rtmmobile.activationscreen.modal.verifysecurityquestions.request.VerifySecurityQuestionApiRequest;
import com.ixroto.rtmmobile.activationscreen.modal.verifysecurityquestions.response.VerifySecurityQuestionsResponse;
import com.ixroto.rtmmobile.common.ErrorInfo;
import com.ixroto.rtmmobile.common.RTMApplication;
import com.ixroto.rtmmobile.common.config.ConfigStub;
import com.ixroto.rtmmobile.common.config.EnvironmentConfig;
import com.ixroto.rtmmobile.common.util.AppUtils;
import com.ixroto.rtmmobile.common.util.log.AppLog;
import com.ixroto.rtmmobile.forgotpasswordscreen.model.request.ResetPasswordWithEmailRequest;
import com.ixroto.rtmmobile.forgotpasswordscreen.model.response.ForgotPasswordApiResponse;
import com.ixroto.rtmmobile.forgotpasswordscreen.model.response.UserSecurityQuestionApiResponse;
import com.ixroto.rtmmobile.loginscreen.model.request.LoginRequest;
import com.ixroto.rtmmobile.loginscreen.model.response.LoginResponse;
import com.ixroto.rtmmobile.loyalty.LoyaltyInfo;
import com.ixroto.rtmmobile.messagesscreen.modal.response.BlogApiResponse;
import com.ixroto.rtmmobile.ordershistory.modal.response.GetOrderHistoryDetailResponse;
import com.ixroto.rtmmobile.ordershistory.modal.response.GetOrderHistoryResponse;
import com.ixroto.rtmmobile.productscreen.modal.response.GetProductsApiResponseBean;
import com.ixroto.rtmmobile.promosscreen.modal.response.CheckOfferApiResponse;
import com.ixroto.rtmmobile.promosscreen.modal.response.GetOffersResponseBean;
import com.ixroto.rtmmobile.settings.model.request.ChangePasswordRequest;
import com.ixroto.rtmmobile.settings.model.response.ChangePasswordApiResponse;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.annotation.Annotation;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * The fields below hold the state of the request built from the Bundle. Calling execute again
 * rereads the Bundle and overwrites them, so one instance carries one request's data at a time.
 */
@SuppressWarnings("ConstantConditions")
public class ApiExecutors extends ConfigStub {
    /**
     * Source of header values and request content, read only by readHeaders. A null bundle raises
     * a NullPointerException there, which is logged, and the fields keep their prior values.
     */
    private Bundle bundle = null;
    /**
     * Receives onItemChanged for bodies, onResult for parsed server errors and onError for
     * exceptions. When it is an Activity or a Fragment, it also hosts the progress dialog.
     */
    private ActionCallback callback = null;
    private static final String TAG = ApiExecutors.class.getSimpleName();

    //Note: The request type, purpose and header fields are to be used only inside this class, since they
    //hold the current request information.
    private ProgressDialog progressDialog = null;
    /**
     * The header fields are filled by readHeaders and read at send time by the interceptor in
     * buildClient and by postBasket. On Retrofit requests, a null or empty value leaves that
     * header off.
     */
    private String authorization = null;

    private String accept = null;
    private String contentMd5 = null;
    private String contentType = null;
    private String date = null;
    /**
     * This is read with Bundle.getInt, so a missing key yields 0 and the interceptor still sends
     * ContentLength: 0. Only a negative value drops the header.
     */
    private int contentLength = 0;
    private String deviceIdentifier = null;
    /**
     * The interceptor compares this with GET to decide whether content moves into the query
     * string. It does not choose the HTTP method, which comes from each Retrofit interface
     * annotation.
     */
    private String requestType = null;
    /**
     * JSON text of the request. It is parsed into the typed request bodies, Base64-encoded into
     * the data parameter for GET requests, or written unchanged by postBasket.
     */
    private String content = null;
    /**
     * Set by execute before the client is built. The interceptor reads it on every request to
     * decide whether to add Content-Type.
     */
    private int purpose = 0;

    /**
     * Only stores the arguments; nothing is read from the bundle until execute builds the client.
     */
    public ApiExecutors(Bundle requestBundle, ActionCallback controller) {
        bundle = requestBundle;
        callback = controller;
    }

    /**
     * Retrofit builds a proxy for the given interface and returns it as Object. The caller casts
     * it, so passing one interface and casting to another throws ClassCastException.
     */
    private Object createApi(Retrofit retrofit, @SuppressWarnings("rawtypes") Class apiClass) {
        //noinspection unchecked
        return retrofit.create(apiClass);
    }

    /**
     * Joins the stream's lines with no separators, so a body split as {"a": and 1} comes back as
     * {"a":1}. An IOException is logged rather than thrown.
     */
    private String readStream(InputStream inputStream) {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        String temp = null;
        StringBuilder stringBuilder = new StringBuilder();
        try {
            while ((temp = bufferedReader.readLine()) != null) {
                stringBuilder.append(temp);
            }
            temp = stringBuilder.toString();
            bufferedReader.close();
        }catch (IOException ioException){
            AppLog.logException(ioException);
        }
        return temp;
    }

    private static Retrofit buildRetrofit(String baseUrl, OkHttpClient client) {
        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        // Every endpoint path begins with a slash, so Retrofit resolves it from the host root and
        // any path in the base URL is replaced.
        retrofitBuilder.baseUrl(baseUrl);
        retrofitBuilder.client(client);
        return retrofitBuilder.build();
    }

    /**
     * Must run before a request is sent, because the interceptor and postBasket read only the
     * fields, never the bundle. buildClient calls it as its first step.
     */
    private void readHeaders() {
        try {
            authorization = bundle.getString("Authorization");
            accept = bundle.getString("Accept");
            contentMd5 = bundle.getString("Content-MD5");
            contentType = bundle.getString("Content-Type");
            date = bundle.getString("Date");
            contentLength = bundle.getInt("ContentLength");
            deviceIdentifier = bundle.getString("DeviceIdentifier");

            // These two entries are request data rather than headers, and Content holds JSON text.
            requestType = bundle.getString("api_request_type");
            content = bundle.getString("Content");
        } catch (NullPointerException e) {
            AppLog.logError(TAG, "error extracting values from the passed bundle");
        }
    }

    /**
     * The float version is written into the path as text, so a scale factor of 1.0 gives POST
     * /1.0/identity.
     */
    interface RegisterRetailerApi {
        @POST("/{version}/identity")
        Call<RegisterRetailerApiResponse> callRegisterRetailerApi(@Path(value = "version") float version,
                                                                  @Body RegisterRetailerRequest request);
    }

    /**
     * Used for purpose 1. If content is not valid JSON, Gson throws JsonSyntaxException here,
     * before enqueue, and the exception leaves execute.
     */
    private void registerRetailer(final float version, final Retrofit retrofit, final int purpose) {
        RegisterRetailerApi registerRetailerApi = (RegisterRetailerApi) createApi(retrofit, RegisterRetailerApi.class);
        Call<RegisterRetailerApiResponse> call = registerRetailerApi.callRegisterRetailerApi(
                version, new Gson().fromJson(content, RegisterRetailerRequest.class));
        // enqueue runs the call on OkHttp threads, and on Android Retrofit delivers both callbacks
        // on the main thread, so the handlers can touch the dialog.
        call.enqueue(new Callback<RegisterRetailerApiResponse>() {
            @Override
            public void onFailure(Call<RegisterRetailerApiResponse> call, Throwable t) {
                handleFailure(t);
            }

            @Override
            public void onResponse(Call<RegisterRetailerApiResponse> call, Response<RegisterRetailerApiResponse> response) {
                // purpose and retrofit are captured finals. retrofit is passed on so
                // handleResponse can build the ErrorInfo converter from the same Gson setup.
                handleResponse(response,purpose, retrofit);
            }
        });
    }

    /**
     * Every Retrofit call routes transport failures, such as timeouts or unknown hosts, through
     * here. Only an Exception reaches callback.onError; an Error just closes the dialog and, in
     * debug builds, prints its stack trace.
     */
    private void handleFailure(Throwable throwable) {
        // The dialog is cancelled before any callback runs, so it closes even if the callback
        // throws.
        if (progressDialog != null) {
            progressDialog.cancel();
        }
        if (AppUtils.isDebugMode()) {
            throwable.printStackTrace();
        }
        if (throwable instanceof Exception) {
            callback.onError((Exception) throwable, throwable.getMessage());
        }
    }

    /**
     * Shared result path for every Retrofit call. A 2xx response goes to onItemChanged with its
     * parsed body. A non-2xx response with an error body is converted to ErrorInfo and sent to
     * onResult. A non-2xx response without an error body also reaches onItemChanged, with a null
     * body, and a null response sends nothing.
     */
    private void handleResponse(Response<?> response, int purpose, Retrofit retrofit) {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
        if (response != null) {
            //noinspection ConstantConditions
            if (!response.isSuccessful() && response.errorBody() != null) {
                // Uses the same @Expose-only Gson converter as the success path, so only ErrorInfo
                // fields marked @Expose are filled.
                Converter converter = retrofit.responseBodyConverter(
                        ErrorInfo.class, new Annotation[]{});
                int errorCode = 0;
                String errorMessage = null;
                ErrorInfo errorInfo = null;
                try {
                    // Code and message are captured before conversion so that the fallback below
                    // still has them if the body fails to parse.
                    errorCode = response.code();
                    errorMessage = response.message();
                    errorInfo = (ErrorInfo) converter.convert(response.errorBody());
                    callback.onResult(errorInfo, purpose);
                }catch (IOException | IllegalStateException | JsonSyntaxException | NullPointerException e){
                    // Failures while parsing the error body are logged and answered by the
                    // fallback below instead of reaching onError.
                    AppLog.logException(e);
                    //if there is an error in parsing the error, send the original response code and message
                    if (errorCode != 0 && errorMessage != null){
                        // For example, a 500 reply with an HTML error body fails JSON parsing, so
                        // onResult receives an ErrorInfo with code 500 and the status message. If
                        // errorCode is still 0 or errorMessage is null, nothing reaches the
                        // callback.
                        errorInfo = new ErrorInfo().setCode(errorCode).setMessage(errorMessage);
                        callback.onResult(errorInfo, purpose);
                    }
                }
            } else {
                callback.onItemChanged(response.body(), purpose);
            }
        }
    }

    /**
     * A dialog is shown only when the callback is an Activity or a Fragment. For any other callback
     * progressDialog keeps its earlier value, null on first use, and every cancel call skips a
     * null dialog.
     */
    private void showProgress() {
        // Failures while showing the dialog are logged. Debug builds rethrow them, and because
        // showProgress runs first in execute, that stops execute before any request is made.
        try {
            if (callback instanceof Activity) {
                progressDialog = AppUtils.showProgressDialog((Activity) callback);
            } else if (callback instanceof Fragment) {
                progressDialog = AppUtils.showProgressDialog(((Fragment) callback).getActivity());
            }
        } catch (Exception e) {
            AppLog.logException(e);
            if (AppUtils.isDebugMode()) {
                throw e;
            }
        }
    }

    /**
     * POST /{version}/activate with a VerifyOTPRequest parsed from content as the body.
     */
    interface VerifyOTPApi {
        @POST("/{version}/activate")
        Call<VerifyOTPResponse> callVerifyOTPApi(@Path(value = "version") float version,
                                                                  @Body VerifyOTPRequest request);
    }

    /**
     * Used for purpose 2. It follows the same flow as registerRetailer, with a different endpoint
     * and body type.
     */
    private void verifyOtp(final float version, final Retrofit retrofit, final int purpose) {
        VerifyOTPApi verifyOTPApi = (VerifyOTPApi)createApi(retrofit, VerifyOTPApi.class);
        Call<VerifyOTPResponse> call = verifyOTPApi.callVerifyOTPApi(
                version, new Gson().fromJson(content, VerifyOTPRequest.class));
        call.enqueue(new Callback<VerifyOTPResponse>() {
            @Override
            public void onFailure(Call<VerifyOTPResponse> call, Throwable t) {
                handleFailure(t);
            }

            @Override
            public void onResponse(Call<VerifyOTPResponse> call, Response<VerifyOTPResponse> response) {
                handleResponse(response,purpose, retrofit);
            }
        });
    }

    /**
     * Used for purpose 9. Unlike the Retrofit calls, it writes content unchanged as the body over
     * HttpURLConnection and hands the raw response text to the callback, not a parsed object. It
     * depends on the header fields that readHeaders filled during buildClient in execute.
     */
    private void postBasket() {
        final AsyncTask<Object, Object, String> asyncTask = new AsyncTask<Object, Object, String>() {
            @Override
            protected String doInBackground(Object... params) {
                String returnJsonAsString = null;
                HttpURLConnection httpURLConnection = null;

                try {
                    // For example, a base URL B and a scale factor of 1.0 give B/1.0/basket,
                    // because the float is appended as text, matching the version segment the
                    // Retrofit paths use.
                    String orderBasketUrl = new StringBuilder()
                            .append(EnvironmentConfig.getBaseUrl())
                            .append("/")
                            .append(EnvironmentConfig.getScaleFactor())
                            .append("/basket").toString();
                    URL url = new URL(orderBasketUrl);
                    httpURLConnection = (HttpURLConnection) url.openConnection();
                    httpURLConnection.setRequestMethod("POST");

                    // Both timeouts are 30000 ms. The Retrofit client's read timeout, by
                    // comparison, is 15 s.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(30000);
                    httpURLConnection.setRequestProperty("Authorization",authorization);
                    httpURLConnection.setRequestProperty("Accept",accept);
                    httpURLConnection.setRequestProperty("Content-MD5",contentMd5);
                    httpURLConnection.setRequestProperty("Date",date);
                    httpURLConnection.setRequestProperty("DeviceIdentifier",deviceIdentifier);
                    httpURLConnection.setRequestProperty("Content-Type", contentType);
                    // ContentLength is always sent as 0 here, whatever value the bundle held.
                    httpURLConnection.setRequestProperty("ContentLength", "0");
                    httpURLConnection.setUseCaches(false);
                    httpURLConnection.setDoInput(true);
                    httpURLConnection.setDoOutput(true);

                    // writeBytes keeps only the low byte of each char, so content is expected to
                    // be ASCII. A null content throws NullPointerException, which the catch below
                    // logs, and the task then returns null.
                    DataOutputStream wr = new DataOutputStream(httpURLConnection.getOutputStream());
                    wr.writeBytes(content);

                    wr.flush();
                    wr.close();

                    // For status codes of 400 or higher, getInputStream throws IOException.
                    // Control then goes to the catch, the result stays null, and onPostExecute
                    // shows the generic message.
                    InputStream inputStream = httpURLConnection.getInputStream();
                    InputStream error = httpURLConnection.getErrorStream();

                    if (inputStream != null) {
                        returnJsonAsString = readStream(inputStream);
                        inputStream.close();
                    } else if (error != null) {
                        returnJsonAsString = readStream(error);
                        error.close();
                    }

                    AppLog.logError("TAG", "Order Api Response :  " + returnJsonAsString);

                } catch (Exception e) {
                    // Every failure here is only logged, including connection and timeout errors.
                    // callback.onError is never called for the basket request.
                    AppLog.logException(e);
                } finally {
                    // disconnect runs in finally so the connection is released whether the request
                    // succeeded or threw.
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                }
                return returnJsonAsString;
            }

            @Override
            protected void onPostExecute(String orderResponse) {
                super.onPostExecute(orderResponse);

                if (progressDialog != null) {
                    progressDialog.cancel();
                }

                if (orderResponse != null) {

                    //Server error
                    if (orderResponse.contains("RDNException")) {
                        // Any response containing the text RDNException is shown only as a toast
                        // built from the parsed server error, and the callback receives nothing in
                        // that case.
                        AppUtils.showToast(ApiUtils.parseServerError(orderResponse));
                    }
                    else {
                        // The raw JSON string goes to the callback with the purpose fixed at 9.
                        callback.onItemChanged(orderResponse, 9);
                    }
                } else {
                    // A null result, from an exception or when neither stream was available, shows
                    // the there_was_issue toast instead of calling the callback.
                    String errorMessage = RTMApplication.getAppContext().getString(R.string.there_was_issue);
                    AppUtils.showToast(errorMessage);
                }
            }
        };
        // doInBackground runs off the main thread. An AsyncTask can execute only once, so a new
        // task is built on each call.
        asyncTask.execute();
    }



    /**
     * GET /{version}/products with no body. When requestType is GET, the interceptor adds content
     * as the data query parameter.
     */
    interface GetProductsApi {
        @GET("/{version}/products")
        Call<GetProductsApiResponseBean> callGetProducts(@Path(value = "version") float version);
    }

    /**
     * Used for purpose 3.
     */
    private void getProducts(final float version, final Retrofit retrofit, final int purpose) {
        GetProductsApi getProductsApi = (GetProductsApi) createApi(retrofit, GetProductsApi.class);
        Call<GetProductsApiResponseBean> call = getProductsApi.callGetProducts(version);
        call.enqueue(new Callback<GetProductsApiResponseBean>() {
            @Override
            public void onFailure(Call<GetProductsApiResponseBean> call, Throwable t) {
                handleFailure(t);
            }

            @Override
            public void onResponse(Call<GetProductsApiResponseBean> call, Response<GetProductsApiResponseBean> response) {
                handleResponse(response, purpose, retrofit);
            }
        });
    }

    /**
     * Reads the bundle first so the logged values and the interceptor see this request's data. The
     * timeouts are 15 s for reads, 30 s for connecting and 10 s for writes.
     */
    private OkHttpClient.Builder buildClient() {
        readHeaders();
        OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();
        clientBuilder.readTimeout(15L, TimeUnit.SECONDS);
        clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(10L, TimeUnit.SECONDS);


        // Authorization and content are logged only as <hidden> or null, so their values stay out
        // of the log.
        AppLog.logVerbose("TAG", " mHeaderAuthorization :" + (authorization == null ? null : "<hidden>"));
        AppLog.logVerbose("TAG", " mHeaderAccept :" + accept);
        AppLog.logVerbose("TAG", " mHeaderContentType :   " + contentType);
        AppLog.logVerbose("TAG", " mHeaderContentMd5 :" + contentMd5);
        AppLog.logVerbose("TAG", " mHeaderDate :" + date);
        AppLog.logVerbose("TAG", " mHeaderContentLength :   " + String.valueOf(contentLength));
        AppLog.logVerbose("TAG", " mHeaderDeviceIdentifier :   " + deviceIdentifier);
        AppLog.logVerbose("TAG", " mRequestType :   " + requestType);
        AppLog.logVerbose("TAG", " mRequestContent :   " + (content == null ? null : "<hidden>"));


        // The interceptor reads the fields when OkHttp runs the request, not when the interceptor
        // is created, so it uses whatever values they hold at that moment.
        clientBuilder.interceptors().add(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder builder = request.newBuilder();

                // Each header is added only when its field is neither null nor empty.
                if (!TextUtils.isEmpty(authorization)) {
                    builder.addHeader("Authorization", authorization);
                }
                if (!TextUtils.isEmpty(accept)) {
                    builder.addHeader("Accept", accept);
                }
                if (!TextUtils.isEmpty(contentMd5)) {
                    builder.addHeader("Content-MD5", contentMd5);
                }
                if (!TextUtils.isEmpty(date)) {
                    builder.addHeader("Date", date);
                }
                if (!TextUtils.isEmpty(deviceIdentifier)) {
                    builder.addHeader("DeviceIdentifier", deviceIdentifier);
                }

                // the basket request (purpose 9) is sent without the Content-Type header
                if(!TextUtils.isEmpty(contentType) && purpose != 9) {
                    builder.addHeader("Content-Type",contentType);
                    AppLog.logError("contentType","Content Type:::"+contentType);
                }

                if (contentLength > -1) {
                    builder.addHeader("ContentLength", String.valueOf(contentLength));
                }

                Request newRequest = null;
                System.out.println("Request type an content are : " + requestType + " ---  "
                        + (content == null ? null : "<hidden>"));
                // The comparison is case-sensitive, so get or Get leaves the URL unchanged and the
                // content is not added.
                if ("GET".equals(requestType)) {
                    // GET requests carry the encoded content as the "data" query parameter
                    HttpUrl oldUrl = request.url();
                    // getBytes uses the platform default charset. For example, content {} becomes
                    // the bytes 7B 7D, which Base64-encode to e30=, and that becomes the value of
                    // the data parameter.
                    String encoded = new String(org.apache.commons.codec.binary.Base64.encodeBase64(content.getBytes()));

                    HttpUrl newUrl = oldUrl.newBuilder().addQueryParameter("data", encoded).build();

                    System.out.println("Request type a one more time : " + requestType + " ---  " + "<hidden>");

                    // The rebuilt request keeps Retrofit's method and body and changes only the
                    // URL.
                    newRequest = builder.url(newUrl).build();
                    return chain.proceed(newRequest);
                } else {
                    // Non-GET requests keep their URL, and their body is the one Retrofit
                    // serialized from the typed request.
                    newRequest = builder.build();
                    return chain.proceed(newRequest);
                }
            }
        });

        // Debug builds add a body-level HttpLoggingInterceptor, which logs request and response
        // headers and bodies, plus a second logging interceptor that writes to AppLog.
        if (AppUtils.isDebugMode()) {
            HttpLoggingInterceptor loggingListener = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    AppLog.logError("Retrofit", "retro log " + message);
                }
            });
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            clientBuilder.addInterceptor(loggingInterceptor);
            clientBuilder.addInterceptor(loggingListener);

        }
        return clientBuilder;
    }


    /**
     * GET /{version}/offers with no body.
     */
    interface GetOffersApi {
        @GET("/{version}/offers")
        Call<GetOffersResponseBean> callGetOffers(@Path(value = "version") float version);
    }

    /**
     * Used for purpose 4.
     */
    private void getOffers(final float version, final Retrofit retrofit, final int purpose) {
        GetOffersApi getOffersApi = (GetOffersApi) createApi(retrofit, GetOffersApi.class);
        Call<GetOffersResponseBean> call = getOffersApi.callGetOffers(version);
        call.enqueue(new Callback<GetOffersResponseBean>() {
            @Override
            public void onFailure(Call<GetOffersResponseBean> call, Throwable t) {
                handleFailure(t);
            }

            @Override
            public void onResponse(Call<GetOffersResponseBean> call, Response<GetOffersResponseBean> response) {
                handleResponse(response, purpose, retrofit);
            }
        });
    }

    /**
     * Both endpoints take only the version in the path. Any selection data therefore reaches the
     * server through the headers or, for GET requests, through the data query parameter.
     */
    interface GetOrderHistoryApi {
        @GET("/{version}/orderHistory")
        Call<GetOrderHistoryResponse> callGetOrderHistory(@Path(value = "version") float version);

        @GET("/{version}/orderDetails")
        Call<GetOrderHistoryDetailResponse> callGetOrderHistoryDetails(@Path(value = "version") float version);
    }

    /**
     * Used for purpose 7.
     */
    private void getOrderHistory(final float version, final Retrofit retrofit, final int purpose) {
        GetOrderHistoryApi getOrderHistoryApi = (GetOrderHistoryApi) createApi(retrofit, GetOrderHistoryApi.class);
        Call<GetOrderHistoryResponse> call = getOrderHistoryApi.callGetOrderHistory(version);
        call.enqueue(new Callback<GetOrderHistoryResponse>() {
            @Override
            public void onFailure(Call<GetOrderHistoryResponse> call, Throwable t) {
                handleFailure(t);
            }

            @Override
            public void onResponse(Call<GetOrderHistoryResponse> call, Response<GetOrderHistoryResponse> response) {
                handleResponse(response, purpose, retrofit);
            }
        });
    }

    /**
     * Used for purpose 8. It shares GetOrderHistoryApi with getOrderHistory but calls its
     * orderDetails method.
     */
    private void getOrderDetails(final float version, final Retrofit retrofit, final int purpose) {
        GetOrderHistoryApi getOrderHistoryApi = (GetOrderHistoryApi) createApi(retrofit, GetOrderHistoryApi.class);
        Call<GetOrderHistoryDetailResponse> call = getOrderHistoryApi.callGetOrderHistoryDetails(version);
        call.enqueue(new Callback<GetOrderHistoryDetailResponse>() {
            @Override
            public void onFailure(Call<GetOrderHistoryDetailResponse> call, Throwable t) {
                handleFailure(t);
            }

            @Override
            public void onResponse(Call<GetOrderHistoryDetailResponse> call, Response<GetOrderHistoryDetailResponse> response) {
                handleResponse(response, purpose, retrofit);
            }
        });
    }

    /**
     * GET /{version}/loyaltyPoints, parsed directly into LoyaltyInfo.
     */
    interface GetLoyaltyPointsApi {
        @GET("/{version}/loyaltyPoints")
        Call<LoyaltyInfo> callGetLoyaltyPoints(@Path(value = "version") float version);
    }

    /**
     * GET /{version}/securityQuestion. VerifySecurityQuestionsApi uses the same path with PUT.
     */
    interface FetchSecurityQuestionsApi{
        @GET("/{version}/securityQuestion")
        Call<FetchSecurityQuestionsResponse> callFetchSecurityQuestions(@Path(value = "version") float version);
    }

    /**
     * Used for purpose 10.
     */
    private void getLoyaltyPoints(final float version, final Retrofit retrofit, final int purpose){
        AppLog.logError("LoyaltyPoints","inside call get loyalty points");
        GetLoyaltyPointsApi getLoyaltyPointsApi = (GetLoyaltyPointsApi)createApi(retrofit,GetLoyaltyPointsApi.class);
        Call<LoyaltyInfo> call =  getLoyaltyPointsApi.callGetLoyaltyPoints(version);
        call.enqueue(new Callback<LoyaltyInfo>() {
            @Override
            public void onFailure(Call<LoyaltyInfo> call, Throwable t) {
                handleFailure(t);
            }

            @Override
            public void onResponse(Call<LoyaltyInfo> call, Response<LoyaltyInfo> response) {
                handleResponse(response,purpose,retrofit);
            }
        });
    }
    /**
     * Used for purpose 11.
     */
    private void fetchSecurityQuestions(final float version, final Retrofit retrofit, final int purpose) {
        AppLog.logError("SecurityQuestions","inside call get security questions");
        FetchSecurityQuestionsApi fetchSecurityQuestionsApi = (FetchSecurityQuestionsApi)createApi(retrofit, FetchSecurityQuestionsApi.class);
        Call<FetchSecurityQuestionsResponse> call = fetchSecurityQuestionsApi.callFetchSecurityQuestions(version);
        call.enqueue(new Callback<FetchSecurityQuestionsResponse>() {
            @Override
            public void onFailure(Call<FetchSecurityQuestionsResponse> call, Throwable t) {
                handleFailure(t);
            }

            @Override
            public void onResponse(Call<FetchSecurityQuestionsResponse> call, Response<FetchSecurityQuestionsResponse> response) {
                handleResponse(response,purpose,retrofit);
            }
        });
    }

    /**
     * GET /{version}/blog with no body.
     */
    interface GetBlogApi {
        @GET("/{version}/blog")
        Call<BlogApiResponse> callBlogApi(@Path(value = "version")float version);
    }
    /**
     * Used for purpose 13.
     */
    private void getBlog(final float version, final Retrofit retrofit, final int purpose){
        AppLog.logError("Blog","inside call get blog api");
        GetBlogApi getBlogApi = (GetBlogApi) createApi(retrofit,GetBlogApi.class);
        Call<BlogApiResponse> call = getBlogApi.callBlogApi(version);
        call.enqueue(new Callback<BlogApiResponse>() {
            @Override
            public void onFailure(Call<BlogApiResponse> call, Throwable t) {
                handleFailure(t);
            }

            @Override
            public void onResponse(Call<BlogApiResponse> call, Response<BlogApiResponse> response) {
                handleResponse(response,purpose,retrofit);
            }
        });
    }
    /**
     * PUT /{version}/securityQuestion with a body parsed from content.
     */
    interface VerifySecurityQuestionsApi {
        @PUT("/{version}/securityQuestion")
        Call<VerifySecurityQuestionsResponse> callVerifySecurityQuestions(@Path(value = "version")float version,
                                                                          @Body VerifySecurityQuestionApiRequest request);
    }

    /**
     * Used for purpose 12. content must be JSON matching VerifySecurityQuestionApiRequest, or Gson
     * throws before the call is queued.
     */
    private void verifySecurityQuestions(final float version, final Retrofit retrofit, final int purpose){
        AppLog.logError("SecurityQuestions","inside call verify security questions");
        VerifySecurityQuestionsApi verifySecurityQuestionsApi = (VerifySecurityQuestionsApi)createApi(retrofit,VerifySecurityQuestionsApi.class);
        Call<VerifySecurityQuestionsResponse> call = verifySecurityQuestionsApi.callVerifySecurityQuestions(
                version, new Gson().fromJson(content,VerifySecurityQuestionApiRequest.class));
        call.enqueue(new Callback<VerifySecurityQuestionsResponse>() {
            @Override
            public void onFailure(Call<VerifySecurityQuestionsResponse> call, Throwable t) {
                handleFailure(t);
            }

            @Override
            public void onResponse(Call<VerifySecurityQuestionsResponse> call, Response<VerifySecurityQuestionsResponse> response) {
                handleResponse(response,purpose,retrofit);
            }
        });
    }

    /**
     * GET /{version}/userSecurityQuestion with no body.
     */
    interface UserSecurityQuestionsApi {
        @GET("/{version}/userSecurityQuestion")
        Call<UserSecurityQuestionApiResponse> callUserSecurityQuestions(@Path(value="version")float version);

    }

    /**
     * Used for purpose 14.
     */
    private  void getUserSecurityQuestions(final float version, final Retrofit retrofit, final int purpose){
        AppLog.logError("SecurityQuestions","inside call user security questions");
        UserSecurityQuestionsApi userSecurityQuestionsApi = (UserSecurityQuestionsApi)createApi(retrofit,UserSecurityQuestionsApi.class);
        Call<UserSecurityQuestionApiResponse> call = userSecurityQuestionsApi.callUserSecurityQuestions(version);
        call.enqueue(new Callback<UserSecurityQuestionApiResponse>() {
            @Override
            public void onFailure(Call<UserSecurityQuestionApiResponse> call, Throwable t) {
                handleFailure(t);
            }

            @Override
            public void onResponse(Call<UserSecurityQuestionApiResponse> call, Response<UserSecurityQuestionApiResponse> response) {
                handleResponse(response,purpose,retrofit);
            }
        });
    }

    /**
     * POST /{version}/forgotPassword with a ResetPasswordWithEmailRequest body.
     */
    interface ForgotPasswordApi{
        @POST("/{version}/forgotPassword")
        Call<ForgotPasswordApiResponse> callForgotPassword(@Path(value = "version")float version,
                                                           @Body ResetPasswordWithEmailRequest request);
    }

    private void forgotPassword(final float version, final Retrofit retrofit, final int purpose){
        AppLog.logError("ForgotPassword","inside call forgot password api executor");
        ForgotPasswordApi forgotPasswordApi = (ForgotPasswordApi)createApi(retrofit,ForgotPasswordApi.class);
        Call<ForgotPasswordApiResponse> call = forgotPasswordApi.callForgotPassword(version,
                new Gson().fromJson(content,ResetPasswordWithEmailRequest.class));
        call.enqueue(new Callback<ForgotPasswordApiResponse>() {
            @Override
            public void onFailure(Call<ForgotPasswordApiResponse> call, Throwable t) {
                handleFailure(t);
            }

            @Override
            public void onResponse(Call<ForgotPasswordApiResponse> call, Response<ForgotPasswordApiResponse> response) {
                handleResponse(response,purpose,retrofit);
            }
        });
    }

    /**
     * POST /{version}/login with a LoginRequest body.
     */
    interface LoginApi{
        @POST("/{version}/login")
        Call<LoginResponse> callLoginApi(@Path(value = "version")float version,
                                         @Body LoginRequest request);
    }

    /**
     * Used for purpose 16. As with the other body requests, the Content-Type header comes from the
     * bundle through the interceptor.
     */
    private void login(final float version, final Retrofit retrofit, final int purpose){
        AppLog.logError("Login","inside call Login api executor");
        LoginApi loginApi = (LoginApi)createApi(retrofit,LoginApi.class);
        Call<LoginResponse> call = loginApi.callLoginApi(version,
                new Gson().fromJson(content,LoginRequest.class));
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                handleFailure(t);
            }

            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                handleResponse(response,purpose,retrofit);
            }
        });

    }

    /**
     * PUT /{version}/user with a ChangePasswordRequest body.
     */
    interface ChangePasswordApi{
        @PUT("/{version}/user")
        Call<ChangePasswordApiResponse> callChangePasswordApi(@Path(value = "version")float version,
                                                              @Body ChangePasswordRequest request);
    }

    /**
     * Used for purpose 17.
     */
    private void changePassword(final float version, final Retrofit retrofit, final int purpose){
        AppLog.logError("ChangePassword","inside call change password api executor");
        ChangePasswordApi changePasswordApi = (ChangePasswordApi)createApi(retrofit,ChangePasswordApi.class);
        Call<ChangePasswordApiResponse> call = changePasswordApi.callChangePasswordApi(version,
                new Gson().fromJson(content, ChangePasswordRequest.class));
        call.enqueue(new Callback<ChangePasswordApiResponse>() {
            @Override
            public void onFailure(Call<ChangePasswordApiResponse> call, Throwable t) {
                handleFailure(t);
            }

            @Override
            public void onResponse(Call<ChangePasswordApiResponse> call, Response<ChangePasswordApiResponse> response) {
                handleResponse(response,purpose,retrofit);
            }
        });
    }
    /**
     * GET /{version}/checkOffer with no body.
     */
    interface CheckOfferApi{
        @GET("/{version}/checkOffer")
        Call<CheckOfferApiResponse> callCheckOfferApi(@Path(value = "version")float version);
    }

    /**
     * Used for purpose 18.
     */
    private void checkOffer(final float version, final Retrofit retrofit, final int purpose){
        AppLog.logError("CheckOffer","inside call check offer api executor");
        CheckOfferApi checkOfferApi = (CheckOfferApi)createApi(retrofit,CheckOfferApi.class);
        Call<CheckOfferApiResponse> call = checkOfferApi
                .callCheckOfferApi(version);
        call.enqueue(new Callback<CheckOfferApiResponse>() {
            @Override
            public void onFailure(Call<CheckOfferApiResponse> call, Throwable t) {
                handleFailure(t);
            }

            @Override
            public void onResponse(Call<CheckOfferApiResponse> call, Response<CheckOfferApiResponse> response) {
                handleResponse(response,purpose,retrofit);
            }
        });
    }






    /**
     * Entry point, and the order of steps matters. The dialog is shown first. purpose is stored
     * before the client is built so the interceptor sees it. buildClient runs even for purpose 9,
     * because its readHeaders call fills the fields postBasket reads. A new OkHttp client and
     * Retrofit instance are built on every call.
     */
    @SuppressWarnings("ConstantConditions")
    public void execute(final int purpose) {
        showProgress();
        this.purpose = purpose;
        final String base_url = EnvironmentConfig.getBaseUrl();
        final float scale_factor = EnvironmentConfig.getScaleFactor();
        Retrofit retrofit = buildRetrofit(base_url, buildClient().build());

        // Purposes 1 to 4 and 7 to 18 each map to one request. Every other value, including 5 and
        // 6, reaches the default branch.
        switch (purpose) {
            case 1:
                registerRetailer(scale_factor, retrofit, purpose);
                break;
            case 2:
                verifyOtp(scale_factor, retrofit, purpose);
                break;
            case 3:
                getProducts(scale_factor, retrofit, purpose);
                break;
            case 4:
                getOffers(scale_factor, retrofit, purpose);
                break;
            case 7:
                getOrderHistory(scale_factor, retrofit, purpose);
                break;
            case 8:
                getOrderDetails(scale_factor, retrofit, purpose);
                break;
            case 9:
                postBasket();
                break;
            case 10:
                getLoyaltyPoints(scale_factor,retrofit,purpose);
                break;
            case 11:
                fetchSecurityQuestions(scale_factor,retrofit,purpose);
                break;
            case 12:
                verifySecurityQuestions(scale_factor,retrofit,purpose);
                break;
            case 13:
                getBlog(scale_factor,retrofit,purpose);
                break;
            case 14:
                getUserSecurityQuestions(scale_factor,retrofit,purpose);
                break;
            case 15:
                forgotPassword(scale_factor,retrofit,purpose);
                break;
            case 16:
                login(scale_factor,retrofit,purpose);
                break;
            case 17:
                changePassword(scale_factor,retrofit,purpose);
                break;
            case 18:
                checkOffer(scale_factor,retrofit,purpose);
                break;

            default:
                // An unknown purpose is logged, not thrown, so the caller receives no callback.
                AppLog.logException(new IllegalArgumentException("Illegal Server Call Purpose"));
                break;
        }
    }

}
