/*
 * Collects a retailer ID and email address, checks them locally, and sends a registration request
 * whose reply decides whether the flow moves on to OTP entry. A tap on next runs onClick, which
 * stores the trimmed inputs in fields and calls submitRegistration; the request goes out with id 1
 * and this fragment as callback. The reply comes back through onItemChanged. On a zero reason code
 * it saves the stored inputs to prefs and hands the identity and ID to a new OTPInputFragment
 * before swapping it in. onResult and onError only report failures.
 */
package com.ixroto.rtmmobile.registrationscreen.controller.viewcontroller;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixroto.rtmmobile.R;
import com.ixroto.rtmmobile.activationscreen.modal.registerretailer.response.RegisterRetailerApiResponse;
import com.ixroto.rtmmobile.common.ErrorInfo;
import com.ixroto.rtmmobile.common.controller.modalcontroller.ActionCallback;
import com.ixroto.rtmmobile.common.controller.modalcontroller.ApiRequestSender;
import com.ixroto.rtmmobile.common.controller.viewcontroller.BaseFragment;
import com.ixroto.rtmmobile.common.util.AppPrefs;
import com.ixroto.rtmmobile.common.util.AppUtils;
import com.ixroto.rtmmobile.common.util.log.AppLog;

public class CokeIDInputFragment extends BaseFragment implements ActionCallback {
    private static final String TAG = CokeIDInputFragment.class.getSimpleName();

    @BindView(R.id.fragment_input_coke_id_message_text_view)
    TextView mFragmentInputCokeIDMessageTextView;

    @BindView(R.id.fragment_input_coke_id_edit_text)
    EditText mFragmentInputCokeIDEditText;

    @BindView(R.id.fragment_input_email_address_edit_text)
    EditText mFragmentInputEmailAddressEditText;

    @BindView(R.id.fragment_input_coke_id_next_button)
    Button mFragmentInputCokeIDNextButton;

    //Store for Later usage
    private String retailerId = null;
    /**
     * Both fields are set on every next tap, including taps that fail validation, and are read
     * later in onItemChanged, so a reply saves whatever was entered at the most recent tap.
     */
    private String emailAddress = null;

    /**
     * Held from onCreateView so onDestroy can clear the bound views; it stays null until a view
     * has been created.
     */
    private Unbinder unbinder = null;

    public CokeIDInputFragment() {
    }

    /*****************/
    //Private Methods
    /*****************/
    private void submitRegistration(String retailerId, String emailAddress) {
        try {
            // Nothing is sent when this returns false, so no callback follows and the screen stays
            // as it is.
            if (AppUtils.isNetworkAvailableOrNotify()) {
                ApiRequestSender apiRequestSender = new ApiRequestSender(CokeIDInputFragment.this);
                // Request id 1 is the value onItemChanged switches on to treat the reply as a
                // registration response.
                apiRequestSender.request(1, retailerId, emailAddress);
            }
        } catch (Exception exc) {
            AppLog.logException(exc);
            if (AppUtils.isDebugMode()) {
                // Failures are logged in every build but rethrown only in debug mode, so other
                // builds swallow them.
                throw exc;
            }
        }
    }

    /*****************/
    //Public Methods
    /*****************/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_input_coke_id, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /*****************/
    //Interface Method
    /*****************/
    @Override
    public void onResult(ErrorInfo errorInfo, int requestId) {
        AppUtils.showError(errorInfo);
    }

    @Override
    public void onError(Exception e, String callPurpose) {
        AppLog.logDebug(TAG, "Response ::" + e + "::Call purpose::" + callPurpose);
        showMessage(getString(R.string.there_was_issue));
    }

    @Override
    public void onItemChanged(Object object, int requestId) {
        AppLog.logDebug(TAG, "Response ::" + object + "::Call purpose::" + requestId);
        // A null reply or id 0 is ignored, and any id other than 1 falls to the default branch
        // with no effect.
        if (object != null && requestId != 0) {
            switch (requestId) {
                case 1:
                    try {
                        RegisterRetailerApiResponse registerRetailerApiResponse = (RegisterRetailerApiResponse) object;
                        // A non-empty error text in the exception part wins over the response
                        // part, which is then not read.
                        if (registerRetailerApiResponse.getRDNException() != null && !TextUtils.isEmpty(registerRetailerApiResponse.getRDNException().getErrorText())) {
                            AppUtils.showToast(registerRetailerApiResponse.getRDNException().getErrorText());
                        } else {
                            // A missing response or a null reason code ends handling without any
                            // message.
                            if (registerRetailerApiResponse.getResponse() != null && registerRetailerApiResponse.getResponse().getReasonCode() != null) {
                                // Only "0" means success; any other code just shows its reason
                                // text.
                                if (registerRetailerApiResponse.getResponse().getReasonCode().equalsIgnoreCase("0")) {
                                    //Proceed as the request was successful.
                                    AppUtils.showToast(registerRetailerApiResponse.getResponse().getReasonText());
                                    //If the registration is done with success then the retailer ID is saved to Prefs
                                    AppPrefs.putString("coke_id",retailerId);
                                    // The saved values come from the fields set at the last tap,
                                    // not from the edit texts as they are now.
                                    AppPrefs.putString("email_id",emailAddress);
                                    AppPrefs.putBoolean("registration_done",true);
                                    OTPInputFragment otpInputFragment = new OTPInputFragment();

                                    // Identity and ID must be set before the replace, because
                                    // OTPInputFragment reads the ID when its view is created to
                                    // decide whether to show its own ID field.
                                    otpInputFragment.setIdentity(registerRetailerApiResponse.getIdentifier().getIdentity());
                                    otpInputFragment.setRetailerId(retailerId);

                                    AppUtils.replaceFragment(otpInputFragment, getActivity().getSupportFragmentManager(), R.id.registration_activity_content_fl, false, true);

                                } else {
                                    AppUtils.showToast(registerRetailerApiResponse.getResponse().getReasonText());
                                }
                            }
                        }
                    } catch (Exception exc) {
                        AppLog.logException(exc);
                        if (AppUtils.isDebugMode()) {
                            throw exc;
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /*****************/
    //Click Listeners
    /*****************/
    @OnClick(R.id.fragment_input_coke_id_next_button)
    public void onClick() {
        AppUtils.hideKeyboard(mFragmentInputEmailAddressEditText);

        try {
            retailerId = mFragmentInputCokeIDEditText.getText().toString().trim();
            emailAddress = mFragmentInputEmailAddressEditText.getText().toString().trim();

            // Inputs are trimmed first, so a field holding only spaces counts as empty. Example: "
            // 123456789 " becomes nine characters and passes the length check, while "12345678"
            // gets the length toast. Both fields must be filled before any other check runs.
            if (!TextUtils.isEmpty(retailerId) && !TextUtils.isEmpty(emailAddress)) {
                // The length must be exactly 9 characters; no digit check is made here.
                if (retailerId.length() != 9) {
                    AppUtils.showToast(getString(R.string.coke_id_should_be_ten_digits));
                } else if (!AppUtils.isValidEmail(emailAddress)) {
                    AppUtils.showToast(getString(R.string.email_should_be_valid));
                } else {
                    submitRegistration(retailerId, emailAddress);
                }
            } else {
                AppUtils.showToast(getString(R.string.empty_field_coke_id_or_email_address));
            }
        } catch (Exception exc) {
            AppLog.logException(exc);
            if (AppUtils.isDebugMode()) {
                throw exc;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            // The null check covers a fragment destroyed before onCreateView ran.
            unbinder.unbind();
        }
    }
}
