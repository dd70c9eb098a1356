/*
 * Takes the one-time code that follows registration, sends it with the registration identity for
 * verification, and on success stores the returned merchant details and opens password entry. The
 * creating screen must call setIdentity and setRetailerId before the view exists. onCreateView
 * uses the ID to hide or show the ID field, and onClick falls back to that field when no ID was
 * passed in. onClick validates the code and ID, saves the ID to prefs and sends request 2. The
 * reply arrives in onItemChanged, which recognises it by its type rather than by request id.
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
import com.ixroto.rtmmobile.activationscreen.modal.verifyotp.response.ConsumerDetails;
import com.ixroto.rtmmobile.activationscreen.modal.verifyotp.response.VerifyOTPResponse;
import com.ixroto.rtmmobile.common.ErrorInfo;
import com.ixroto.rtmmobile.common.controller.modalcontroller.ActionCallback;
import com.ixroto.rtmmobile.common.controller.modalcontroller.ApiRequestSender;
import com.ixroto.rtmmobile.common.controller.viewcontroller.BaseFragment;
import com.ixroto.rtmmobile.common.util.AppPrefs;
import com.ixroto.rtmmobile.common.util.AppUtils;
import com.ixroto.rtmmobile.common.util.log.AppLog;

public class OTPInputFragment extends BaseFragment implements ActionCallback {

    private static final String TAG = OTPInputFragment.class.getSimpleName();

    @BindView(R.id.fragment_input_otp_message_text_view)
    TextView mFragmentInputOTPMessageTextView;

    @BindView(R.id.fragment_input_otp_edit_text)
    EditText mFragmentInputOTPEditText;

    @BindView(R.id.fragment_input_otp_activation_button)
    Button mFragmentInputOTPActivationButton;

    @BindView(R.id.fragment_input_cokeId_edit_text)
    EditText mFragmentInputCokeIdEditText;



    /**
     * Passed unchanged as the second request argument; if it was never set, null is sent.
     */
    private String identity = null;
    private String retailerId = null ;
    private Unbinder unbinder = null;

    public OTPInputFragment() {

    }

    /*****************/
    //Private Methods
    /*****************/
    private void updateRetailerIdVisibility() {
        //The retailer ID field is shown only when no retailer ID was set
        mFragmentInputCokeIdEditText.setVisibility(TextUtils.isEmpty(retailerId) ? View.VISIBLE : View.GONE);
    }



    private void requestOtpVerification(String otp, String identity) {
        try {
            if (AppUtils.isNetworkAvailableOrNotify()) {
                ApiRequestSender apiRequestSender = new ApiRequestSender(OTPInputFragment.this);
                AppLog.logError("Identity","Identity::"+identity);
                // Request id 2 marks this as the verification call; the reply handler itself
                // checks only the reply type.
                apiRequestSender.request(2,otp,identity);
            }
        } catch (Exception exc) {
            AppLog.logException(exc);
            if (AppUtils.isDebugMode()) {
                throw exc;
            }
        }
    }

    /*****************/
    //Public Methods
    /*****************/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_input_otp, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs after binding because it needs the ID field. It reads retailerId only once, so a
        // later setRetailerId does not change visibility.
        updateRetailerIdVisibility();
        return view;
    }

    /*****************/
    //Interface Methods
    /*****************/
    @Override
    public void onResult(ErrorInfo errorInfo, int requestId) {
        AppUtils.showError(errorInfo);
    }

    @Override
    public void onError(Exception e, String callPurpose) {
        AppLog.logDebug(TAG,"Response ::"+e+"::Call purpose::"+callPurpose);
        showMessage(getString(R.string.there_was_issue));
    }

    @Override
    public void onItemChanged(Object object, int requestId) {
        // Replies of any other type, and null, are ignored without a message.
        if(object != null && object instanceof VerifyOTPResponse){
            VerifyOTPResponse response = (VerifyOTPResponse) object;
            if(response.getRDNException() != null && !TextUtils.isEmpty(response.getRDNException().getErrorText())){
                AppUtils.showToast(response.getRDNException().getErrorText());
                // On a reported error the stored ID pref is reset to an empty string, undoing the
                // save made in onClick.
                AppPrefs.putString("coke_id","");

            }else {

                // The comparison is written with "0" first, so a null reason code simply fails the
                // test.
                if (response.getResponse() != null && "0".equalsIgnoreCase(response.getResponse().getReasonCode())){

                    // A success code with a null reason text does nothing: no toast, no prefs and
                    // no navigation.
                    if(response.getResponse().getReasonText() != null){
                        //Show up a Toast with a message
                        AppUtils.showToast(response.getResponse().getReasonText());
                        //Also on Successful Verification of OTP then it has to be saved to the prefs
                        AppPrefs.putBoolean("otp_done",true);

                        ConsumerDetails consumerDetails = response.getConsumerDetails();
                        // Without consumer details the merchant prefs are left as they were, but
                        // the flow still moves on.
                        if (consumerDetails != null) {
                            String consumerNameForVerificationPurpose = consumerDetails.getName();
                            String consumerAddressForVerificationPurpose = AppUtils.formatAddress(consumerDetails);


                            String consumerDiscountRate = consumerDetails.getDiscountRate();

                            AppLog.logError("TAG","The name, address and discountRate :" + consumerNameForVerificationPurpose + "   ----   " + consumerAddressForVerificationPurpose + "   ----   " + consumerDiscountRate );

                            //Save all these below parameters into the AppPrefs
                            AppPrefs.putString("merchant_name",consumerNameForVerificationPurpose);
                            AppPrefs.putString("merchant_address",consumerAddressForVerificationPurpose);
                            AppPrefs.putString("discount_rate",consumerDiscountRate);
                        }

                        //Replace the fragment once the verification ia successful
                        if(getActivity() != null){
                            AppUtils.replaceFragment(new PasswordInputFragment(), getActivity().getSupportFragmentManager(), R.id.registration_activity_content_fl, false, true);
                        }
                    }

                }
            }
        }
    }

    /**
     * Sets the identity returned by the registration request.
     */
    public void setIdentity(String identity) {
        this.identity = identity;
    }

    /**
     * Only takes effect if called before onCreateView. A non-empty value also replaces whatever
     * the user typed in the ID field on each tap.
     */
    public void setRetailerId(String retailerId) {
        this.retailerId = retailerId;
    }


    /*****************/
    //Click Listeners
    /*****************/
    @OnClick(R.id.fragment_input_otp_activation_button)
    public void onClick() {
        AppUtils.hideKeyboard(mFragmentInputOTPEditText);
        String otp = mFragmentInputOTPEditText.getText().toString().trim();


        // When an ID was passed in, the hidden ID field is filled with it, so the same read below
        // serves both cases.
        if(!TextUtils.isEmpty(retailerId)){
            mFragmentInputCokeIdEditText.setText(retailerId);
        }

        String enteredRetailerId = mFragmentInputCokeIdEditText.getText().toString().trim();


        if(!TextUtils.isEmpty(otp)){
            // The code must be exactly 6 characters after trimming; "12345" and "1234567" both get
            // the length toast and nothing is sent.
            if(otp.length() != 6){
                AppUtils.showToast(getString(R.string.otp_less_than_fifteen));
            }else {

                // Here the ID needs at least 9 characters, so "123456789" and "1234567890" both
                // pass while "12345678" does not.
                if(!TextUtils.isEmpty(enteredRetailerId) && enteredRetailerId.length() >= 9) {
                    //Store the retailer ID in the Prefs.
                    AppPrefs.putString("coke_id",enteredRetailerId);
                    // The ID pref is written before the reply arrives; onItemChanged clears it
                    // again if the server reports an error.
                    requestOtpVerification(otp,identity);
                }else {
                    AppUtils.showToastResource(R.string.coke_id_should_be_ten_digits);
                }


            }
        }else {
            AppUtils.showToast(getString(R.string.empty_otp));
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if(unbinder != null){
            // Skipped when the view was never created.
            unbinder.unbind();
        }
    }
}
