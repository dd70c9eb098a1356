/*
 * Login screen that checks the entered Coke ID, password and e-mail, sends them to the server, and
 * on success saves them in preferences and moves to the product screen. onClick validates the
 * input and calls callLoginApi, which issues request 16 through ApiRequestSender. The reply comes
 * back through the ActionCallback methods, where onItemChanged routes purpose 16 either to
 * onLoginSuccess or to an error toast. The cokeId, password and email fields carry the values
 * captured on the login click through to onLoginSuccess. onResume prefills the form from what the
 * last successful login saved.
 */
package com.ixroto.rtmmobile.loginscreen.controller.viewcontroller;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixroto.rtmmobile.R;
import com.ixroto.rtmmobile.activationscreen.modal.verifyotp.response.ConsumerDetails;
import com.ixroto.rtmmobile.common.ErrorInfo;
import com.ixroto.rtmmobile.common.controller.modalcontroller.ActionCallback;
import com.ixroto.rtmmobile.common.controller.modalcontroller.ApiRequestSender;
import com.ixroto.rtmmobile.common.controller.viewcontroller.BaseActivity;
import com.ixroto.rtmmobile.common.util.ActivityNavigator;
import com.ixroto.rtmmobile.common.util.AppPrefs;
import com.ixroto.rtmmobile.common.util.AppUtils;
import com.ixroto.rtmmobile.common.util.log.AppLog;
import com.ixroto.rtmmobile.forgotpasswordscreen.controller.viewcontroller.ForgotPasswordScreenActivity;
import com.ixroto.rtmmobile.loginscreen.model.response.LoginResponse;
import com.ixroto.rtmmobile.productscreen.controller.viewcontroller.ProductScreenActivity;
import com.ixroto.rtmmobile.registrationscreen.controller.viewcontroller.RegistrationScreenActivity;

/**
 * Activity Class for Login of RTM Screen
 * </p>
 * <ol>
 * <li>It fetches information from the user and match it with the server.</li>
 * <li>It sends authorize information to server and wait for response.</li>
 * <li>It shows user the next step of Login Screen.</li>
 * </ol>
 */

public class LoginScreenActivity extends BaseActivity implements ActionCallback {

  /**
   * Log tag
   */
  private static final String TAG = LoginScreenActivity.class.getSimpleName();

  /**
   * These fields are package-private because LoginScreenActivity$$ViewBinder, in the same package,
   * assigns them directly and sets them back to null on unbind.
   */
  @BindView(R.id.forgot_password_text_view)
  TextView mForgotPasswordTextView;
  @BindView(R.id.login_button)
  Button mLoginButton;
  @BindView(R.id.login_input_coke_id_edit_text)
  EditText mLoginCokeIDEditText;
  @BindView(R.id.login_input_email_edit_text)
  EditText mLoginInputEmailEditText;
  @BindView(R.id.login_input_password_edit_text)
  EditText mLoginPasswordEditText;
  @BindView(R.id.login_register_as_retailer_button)
  Button mLoginRegisterAsRetailerButton;

  /**
   * Strings from EditText Fields
   */
  private String cokeId = null;
  /**
   * Overwritten on every login button press, including presses that fail validation, and read back
   * by onLoginSuccess when the reply arrives.
   */
  private String password = null;
  private String email = null;

  /**
   * Saves the login details and opens the product screen
   */
  private void onLoginSuccess(ConsumerDetails consumerDetails) {
    // Clears the logout flag and saves the submitted Coke ID, e-mail and password, which onResume
    // later reads to prefill the form.
    AppPrefs.putBoolean("logout_done", false);
    AppPrefs.putString("coke_id", cokeId);
    AppPrefs.putString("email_id", email);
    AppPrefs.putString("password", password);
    // Without consumer details the merchant entries are not written, so any values saved by an
    // earlier login stay in place.
    if (consumerDetails != null) {
      AppPrefs.putString("merchant_name", consumerDetails.getName());
      AppPrefs.putString("merchant_address", AppUtils.formatAddress(consumerDetails));
      AppPrefs.putString("discount_rate", consumerDetails.getDiscountRate());
    }
    Intent productIntent = new Intent(LoginScreenActivity.this, ProductScreenActivity.class);
    ActivityNavigator.startActivityAndFinish(this, productIntent);
  }

  /**
   * Sends the login request to the server when the network is available
   */
  private void callLoginApi(final String cokeId, final String email, final String password) {
    try {
      // With no network the request is skipped, and none of the callbacks below are invoked for
      // it.
      if (AppUtils.isNetworkAvailableOrNotify()) {
        // 16 is the call purpose that onItemChanged matches to recognise the login reply.
        new ApiRequestSender(this).request(16, cokeId, email,
            password);
      }
    } catch (Exception e) {
      AppLog.logException(e);
      // Exceptions are logged in every build but rethrown only in debug mode, so release builds
      // carry on without a request.
      if (AppUtils.isDebugMode()) {
        throw e;
      }
    }
  }

  @Override
  public void onResult(ErrorInfo errorInfo, int callPurpose) {
    // Applies to every call purpose: the error is logged and shown without checking which request
    // failed.
    AppLog.logError("Login", "LoginApiResponse api Error:::" + errorInfo + "::callPurpose::" + callPurpose);
    AppUtils.showError(errorInfo);
  }

  @Override
  public void onError(Exception pE, String exceptionCaughtTag) {
    AppLog.logError("Login", "LoginApiResponse Exception Caught:::" + pE + "::Exception Tag::" + exceptionCaughtTag);
    /**
     * Error occur in applications
     */
    postMessage(getString(R.string.there_was_issue));
  }

  @Override
  public void onItemChanged(Object result, int callPurpose) {
    AppLog.logError("Login", "LoginApiResponse:::" + result);
    // Only purpose 16 is handled. Replies for any other purpose are logged above and otherwise
    // ignored.
    switch (callPurpose) {
      /**
       * RTM Login
       */
      case 16:
        try {
          if (result != null) {
            if (result instanceof LoginResponse) {

              LoginResponse loginResponse = (LoginResponse) result;
              // An RDNException takes precedence over Response. If both are null, or if result is
              // not a LoginResponse, nothing is shown to the user.
              if (loginResponse.getRDNException() != null) {
                AppUtils.showToast(loginResponse.getRDNException().getErrorText());
              } else if (loginResponse.getResponse() != null) {
                // Reason code "0" means success. Any other code, such as "1", shows the server's
                // reason text instead.
                if ("0".equalsIgnoreCase(loginResponse.getResponse().getReasonCode())) {
                  onLoginSuccess(loginResponse.getConsumerDetails());
                } else {
                  AppUtils.showToast(loginResponse.getResponse().getReasonText());
                }
              }
            }
          }
        } catch (Exception e) {
          AppLog.logException(e);
          if (AppUtils.isDebugMode()) {
            throw e;
          }
        }
        break;
      default:
        break;
    }
  }

  @Override
  public String getScreenName() {
    return "Login Screen";
  }

  @OnClick({R.id.forgot_password_text_view, R.id.login_button, R.id.login_register_as_retailer_button})
  public void onClick(View pView) {
    switch (pView.getId()) {
      /**
       * Forgot Password View Clicked
       */
      case R.id.forgot_password_text_view:
        Intent forgotPasswordIntent = new Intent(LoginScreenActivity.this, ForgotPasswordScreenActivity.class);
        startActivity(forgotPasswordIntent);
        break;
      /**
       * Login Button Clicked
       */
      case R.id.login_button:
        // Getting value from EditText fields
        cokeId = mLoginCokeIDEditText.getText().toString().trim();
        // The trimmed values are both validated and later saved, so surrounding spaces never reach
        // the server or preferences.
        password = mLoginPasswordEditText.getText().toString().trim();
        email = mLoginInputEmailEditText.getText().toString().trim();
        // Checking for empty fields
        if (!TextUtils.isEmpty(cokeId) && !TextUtils.isEmpty(password)) {
          // Coke Id should be of nine digits
          if (cokeId.length() != 9) {
            // Shown for any trimmed ID that is not exactly 9 characters long, for example 8 or 10.
            // Only the length is checked, so any 9 characters pass this step.
            AppUtils.showToast(getString(R.string.coke_id_should_be_ten_digits));
          }
          // Password should have at least eight characters
          else if (password.length() < 8) {
            AppUtils.showToast(getString(R.string.password_should_be_six_characters));
          }
          // Email should be in proper format
          else if (!AppUtils.isValidEmail(email)) {
            // E-mail is not part of the empty check, so an empty e-mail is rejected only here,
            // after the ID and password have passed.
            AppUtils.showToast(getString(R.string.email_should_be_valid));
          } else {
            callLoginApi(cokeId, email, password);
          }
        } else {
          // Reached when the Coke ID or the password is empty after trimming.
          AppUtils.showToast(getString(R.string.empty_field_coke_id_or_password));
        }
        break;
      /**
       * Register as Retailer
       */
      case R.id.login_register_as_retailer_button:
        // The flag is written false on every press of this button, before the registration screen
        // starts.
        AppPrefs.putBoolean("registration_done", false);
        Intent registrationIntent = new Intent(LoginScreenActivity.this, RegistrationScreenActivity.class);
        startActivity(registrationIntent);
        break;
      default:
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login_screen);
    // Binding must follow setContentView because the binder looks the views up by id in the
    // inflated layout.
    ButterKnife.bind(this);
  }

  @Override
  protected void onResume() {
    // Runs on every resume, so returning from another screen replaces any typed Coke ID or e-mail
    // with the saved ones whenever those are non-empty.
    super.onResume();
    // getting last cokeId used for application
    String prefilledCokeId = AppPrefs.getString("coke_id");
    if (!TextUtils.isEmpty(prefilledCokeId)) {
      mLoginCokeIDEditText.setText(prefilledCokeId);
    }
    String prefilledEmailId = AppPrefs.getString("email_id");
    if (!TextUtils.isEmpty(prefilledEmailId)) {
      mLoginInputEmailEditText.setText(prefilledEmailId);
    }
  }
}
