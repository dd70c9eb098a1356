/*
 * Runs the forgot-password screen, which offers two recovery paths: answering the account's
 * security question and setting a new password, or requesting a reset by e-mail. On creation it
 * binds views and, when an e-mail and a "coke_id" are saved, requests the security question (call
 * purpose 14); otherwise the question-based fields are hidden. Button taps are validated in
 * onClick and sent as call purpose 12 or 15 through ApiRequestSender, with this activity as the
 * callback. onItemChanged branches on the purpose, keeps the question's id and answer, updates
 * saved preferences and moves on to the login or registration screen.
 */
package com.ixroto.rtmmobile.forgotpasswordscreen.controller.viewcontroller;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixroto.rtmmobile.R;
import com.ixroto.rtmmobile.activationscreen.modal.verifyotp.response.ConsumerDetails;
import com.ixroto.rtmmobile.activationscreen.modal.verifysecurityquestions.response.VerifySecurityQuestionsResponse;
import com.ixroto.rtmmobile.common.ErrorInfo;
import com.ixroto.rtmmobile.common.controller.modalcontroller.ActionCallback;
import com.ixroto.rtmmobile.common.controller.modalcontroller.ApiRequestSender;
import com.ixroto.rtmmobile.common.controller.modalcontroller.ApiUtils;
import com.ixroto.rtmmobile.common.controller.viewcontroller.BaseActivity;
import com.ixroto.rtmmobile.common.util.ActivityNavigator;
import com.ixroto.rtmmobile.common.util.AppPrefs;
import com.ixroto.rtmmobile.common.util.AppUtils;
import com.ixroto.rtmmobile.common.util.log.AppLog;
import com.ixroto.rtmmobile.forgotpasswordscreen.model.response.ForgotPasswordApiResponse;
import com.ixroto.rtmmobile.forgotpasswordscreen.model.response.UserSecurityQuestionApiResponse;
import com.ixroto.rtmmobile.loginscreen.controller.viewcontroller.LoginScreenActivity;
import com.ixroto.rtmmobile.registrationscreen.controller.viewcontroller.RegistrationScreenActivity;

public class ForgotPasswordScreenActivity extends BaseActivity implements ActionCallback {
    private static final String TAG = ForgotPasswordScreenActivity.class.getSimpleName();

    @BindView(R.id.my_toolbar)
    Toolbar mMyToolbar;

    @BindView(R.id.answer_security_question_edit_text)
    EditText mSecurityQuestionAnswerEditText;

    @BindView(R.id.password_edit_text)
    EditText mPasswordEditText;

    @BindView(R.id.password_again_edit_text)
    EditText mPasswordAgainEditText;

    @BindView(R.id.reset_password_button)
    Button mResetPasswordButton;

    @BindView(R.id.email_address_edit_text)
    EditText mEmailAddressEditText;

    @BindView(R.id.reset_password_email_button)
    Button mResetPasswordViaEmailButton;

    @BindView(R.id.security_question_text_view)
    TextView mSecurityQuestionTextView;

    @BindView(R.id.or_segment_view_rl)
    RelativeLayout mOrSegmentViewRl;

    /**
     * Applied to both password fields after trimming; for example, "abc12345" (8 characters)
     * passes and "abc1234" (7) is rejected.
     */
    private final int MIN_PASSWORD_LENGTH = 8;

    /**
     * Filled from the purpose-14 response. onClick compares the SHA-1 hex of the typed answer
     * against it, ignoring case, so while it is null every question-based reset is refused.
     */
    private String securityAnswer = null;
    /**
     * Also filled by purpose 14; a reset by question is sent only once this is non-empty, and it
     * is passed as the request's first argument.
     */
    private String securityQuestionId = null;
    /**
     * Saved on each e-mail tap so that a successful purpose-15 response can store that same
     * address under "email_id".
     */
    private String emailAddress = null;
    private boolean pendingReset = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password_screen);
        // Binding must come before setupToolbar and loadSecurityQuestion, which use the bound
        // toolbar and may hide bound fields.
        ButterKnife.bind(this);
        setupToolbar(mMyToolbar, R.string.retrieve_password);
        loadSecurityQuestion();
    }

    @Override
    public void onResult(ErrorInfo error, int callPurpose) {
        AppLog.logError(TAG, "ApiError::" + error + ":CallPurpose" + callPurpose);
        AppUtils.showError(error);

    }

    @Override
    public void onError(final Exception e, String exceptionTag) {
        // A request exception shows only a generic message to the user; the details go to the log
        // alone.
        AppLog.logError(TAG, "Exception::" + e + ":;ExceptionTag::" + exceptionTag);
        postMessage(getString(R.string.there_was_issue));
    }

    @Override
    public void onItemChanged(final Object newItem, final int callPurpose) {
        AppLog.logError("ForgotPassword", "Response From Server in Activity::" + callPurpose);

        // A null item is ignored for every call purpose, so the user sees nothing for it.
        if (newItem == null) {
            return;
        }


        // The cases match the numbers passed to ApiRequestSender.request: 12 is a reset by
        // security question, 14 loads the question and 15 is a reset by e-mail; other purposes are
        // ignored.
        switch (callPurpose) {
            // Answer to the security question verified, password reset
            case 12:
                if (newItem instanceof VerifySecurityQuestionsResponse) {
                    VerifySecurityQuestionsResponse verifySecurityQuestionsResponse = (VerifySecurityQuestionsResponse) newItem;
                    // An error text takes precedence. Success is acted on only when the reason
                    // code is "0" and a reason text is present, and any other response changes
                    // nothing.
                    if (verifySecurityQuestionsResponse.getRDNException() != null &&
                            !TextUtils.isEmpty(verifySecurityQuestionsResponse.getRDNException().getErrorText())) {
                        AppUtils.showToast(verifySecurityQuestionsResponse.getRDNException().getErrorText());

                    } else if (verifySecurityQuestionsResponse.getResponse() != null &&
                            "0".equalsIgnoreCase(verifySecurityQuestionsResponse.getResponse().getReasonCode()) &&
                            verifySecurityQuestionsResponse.getResponse().getReasonText() != null) {
                        AppUtils.showToast(verifySecurityQuestionsResponse.getResponse().getReasonText());
                        // Both flags are written before this screen is replaced by the login
                        // screen.
                        AppPrefs.putBoolean("security_question_done", true);
                        AppPrefs.putBoolean("password_done", true);
                        AppUtils.showToastResource(R.string.password_changed);
                        Intent intent = new Intent(ForgotPasswordScreenActivity.this, LoginScreenActivity.class);
                        ActivityNavigator.startActivityAndFinish(ForgotPasswordScreenActivity.this, intent);
                    }
                }
                break;
            // User's security question loaded
            case 14:
                if (newItem instanceof UserSecurityQuestionApiResponse) {
                    UserSecurityQuestionApiResponse userSecurityQuestionApiResponse = (UserSecurityQuestionApiResponse) newItem;
                    if (userSecurityQuestionApiResponse.getRDNException() != null &&
                            !TextUtils.isEmpty(userSecurityQuestionApiResponse.getRDNException().getErrorText())) {
                        AppUtils.showToast(userSecurityQuestionApiResponse.getRDNException().getErrorText());
                        // When the question cannot be loaded, the question-based inputs are hidden
                        // so only the e-mail path stays usable.
                        hideResetFields();
                    }
                    else {
                        mSecurityQuestionTextView.setText(userSecurityQuestionApiResponse.getQuestion());
                        securityAnswer = userSecurityQuestionApiResponse.getAnswer();
                        securityQuestionId = userSecurityQuestionApiResponse.getId();
                    }
                }
                break;
            // Password reset requested via e-mail
            case 15:
                if (newItem instanceof ForgotPasswordApiResponse) {
                    ForgotPasswordApiResponse forgotPasswordResponse = (ForgotPasswordApiResponse) newItem;
                    if (forgotPasswordResponse.getRDNException() != null &&
                            !TextUtils.isEmpty(forgotPasswordResponse.getRDNException().getErrorText())) {
                        AppUtils.showToast(forgotPasswordResponse.getRDNException().getErrorText());

                    } else if (forgotPasswordResponse.getResponse() != null &&
                            !TextUtils.isEmpty(forgotPasswordResponse.getResponse().getReasonText())) {
                        AppUtils.showToast(forgotPasswordResponse.getResponse().getReasonText());
                        if ("0".equalsIgnoreCase(forgotPasswordResponse.getResponse().getReasonCode())) {
                            AppPrefs.putString("email_id", emailAddress);
                            AppLog.logError("ForgotPassword", "Saved coke Id and email");
                            ConsumerDetails consumerDetails = forgotPasswordResponse.getConsumerDetails();
                            if (consumerDetails != null) {
                                AppPrefs.putString("discount_rate", consumerDetails.getDiscountRate());
                            }
                            // emailAddress has just been stored, so this depends on a "coke_id"
                            // already being saved for registration_done to be set.
                            if (AppPrefs.isCokeAndEmailSet()) {
                                AppPrefs.putBoolean("registration_done", true);
                            }
                            AppPrefs.putBoolean("otp_done", false);
                            ForgotPasswordScreenActivity.this.finish();
                            Intent registrationIntent = new Intent(ForgotPasswordScreenActivity.this, RegistrationScreenActivity.class);
                            // NEW_TASK together with CLEAR_TASK starts registration in a fresh
                            // task, which discards the current back stack, so Back cannot return
                            // here.
                            registrationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(registrationIntent);
                        }
                    }
                }
                break;
            default:
                break;
        }


    }

    @Override
    public String getScreenName() {
        return "Forgot Password Screen";
    }

    @OnClick({R.id.reset_password_button, R.id.reset_password_email_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reset_password_button:
                AppUtils.hideKeyboard(mPasswordAgainEditText);
                String questionAnswer = mSecurityQuestionAnswerEditText.getText().toString().trim();
                String password = mPasswordEditText.getText().toString().trim();
                String passwordAgain = mPasswordAgainEditText.getText().toString().trim();


                // The checks run in order and the first failure shows its message. An empty
                // answer, a question that never loaded and a hash mismatch all give the same
                // message. The comparison hashes the trimmed input, so case and inner spaces in
                // the answer still matter, while the case of the hex digits does not.
                if (TextUtils.isEmpty(questionAnswer) || TextUtils.isEmpty(securityAnswer) ||
                        !ApiUtils.sha1Hex(questionAnswer).equalsIgnoreCase(securityAnswer)) {
                    AppUtils.showToast(getString(R.string.empty_security_question_answer));
                } else if (TextUtils.isEmpty(password) || TextUtils.isEmpty(passwordAgain)) {
                    AppUtils.showToast(getString(R.string.empty_password_fields));
                } else if (password.length() < MIN_PASSWORD_LENGTH || passwordAgain.length() < MIN_PASSWORD_LENGTH) {
                    AppUtils.showToast(getString(R.string.password_should_be_six_characters));
                } else if (!password.equals(passwordAgain)) {
                    AppUtils.showToast(getString(R.string.passwords_do_not_match));
                } else if (TextUtils.isEmpty(securityQuestionId)) {
                    AppUtils.showToastResource(R.string.security_question_id_not_found);
                } else {
                    // passwordAgain equals password by this point, so either one could be sent.
                    resetPassword(securityQuestionId, questionAnswer, passwordAgain);
                }
                break;
            case R.id.reset_password_email_button:
                AppUtils.hideKeyboard(mEmailAddressEditText);
                // Assigned before validation, so even an invalid entry replaces the value that a
                // later purpose-15 success would save.
                emailAddress = mEmailAddressEditText.getText().toString().trim();
                if (TextUtils.isEmpty(emailAddress)) {
                    AppUtils.showToast(getString(R.string.empty_field_email));
                } else if (!AppUtils.isValidEmail(emailAddress)) {
                    AppUtils.showToast(getString(R.string.email_should_be_valid));
                } else {
                    sendResetEmail(emailAddress);
                }
                break;
            default:
                break;
        }
    }

    private void resetPassword(String id, String answer, String newPassword) {
        try {
            // A request is sent only when isNetworkAvailableOrNotify returns true; otherwise
            // nothing is sent and no callback follows.
            if (AppUtils.isNetworkAvailableOrNotify()) {
                ApiRequestSender apiRequestSender = new ApiRequestSender(this);
                // The answer is sent as the trimmed text the user typed, not hashed, and the
                // result comes back through onItemChanged with purpose 12.
                apiRequestSender.request(12, id, answer, newPassword);
            }
        } catch (Exception e) {
            AppLog.logException(e);
            // In debug builds the exception is thrown again and reaches the caller; in other
            // builds it is only logged.
            if (AppUtils.isDebugMode()) {
                throw e;
            }
        }
    }

    private void sendResetEmail(String emailAddress) {
        try {
            if (AppUtils.isNetworkAvailableOrNotify()) {
                ApiRequestSender apiRequestSender = new ApiRequestSender(this);
                // The outcome arrives in onItemChanged as purpose 15.
                apiRequestSender.request(15, emailAddress);
            }
        } catch (Exception e) {
            AppLog.logException(e);
            if (AppUtils.isDebugMode()) {
                throw e;
            }
        }
    }

    private void loadSecurityQuestion() {
        String savedEmail = AppPrefs.getString("email_id");
        String savedCokeId = AppPrefs.getString("coke_id");

        // Both saved values are required. If either is empty, the question fields are hidden and
        // no network call is made.
        if (TextUtils.isEmpty(savedEmail) || TextUtils.isEmpty(savedCokeId)) {
            hideResetFields();
        } else {
            try {
                if (AppUtils.isNetworkAvailableOrNotify()) {
                    ApiRequestSender apiRequestSender = new ApiRequestSender(this);
                    // The request takes no arguments here, and its response comes back as purpose
                    // 14 to fill the question text, answer and id.
                    apiRequestSender.request(14);
                }
            } catch (Exception e) {
                AppLog.logException(e);
                if (AppUtils.isDebugMode()) {
                    throw e;
                }
            }
        }
    }

    /**
     * Hides the answer, both password fields, the reset button and the "or" divider, leaving the
     * question text and the e-mail path visible.
     */
    private void hideResetFields() {
        mPasswordEditText.setVisibility(View.GONE);
        mPasswordAgainEditText.setVisibility(View.GONE);
        mResetPasswordButton.setVisibility(View.GONE);
        mOrSegmentViewRl.setVisibility(View.GONE);
        mSecurityQuestionAnswerEditText.setVisibility(View.GONE);
    }

}
