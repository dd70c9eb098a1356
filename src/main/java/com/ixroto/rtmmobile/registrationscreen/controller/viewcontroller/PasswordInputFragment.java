/*
 * Asks for a new password twice and checks that both entries are present, long enough and equal.
 * It then hands the password to SecurityQuestionInputFragment, which replaces this one. No request
 * is sent and nothing is written to prefs here.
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
import com.ixroto.rtmmobile.common.controller.viewcontroller.BaseFragment;
import com.ixroto.rtmmobile.common.util.AppUtils;

public class PasswordInputFragment extends BaseFragment {

    private static final String TAG = PasswordInputFragment.class.getSimpleName();

    @BindView(R.id.fragment_input_password_message_text_view)
    TextView mFragmentInputPasswordMessageTextView;

    @BindView(R.id.fragment_input_password_edit_text)
    EditText mFragmentInputPasswordEditText;

    @BindView(R.id.fragment_input_password_again_edit_text)
    EditText mFragmentInputPasswordAgainEditText;

    @BindView(R.id.fragment_input_password_save_button)
    Button mFragmentInputPasswordSaveButton;

    private Unbinder unbinder = null;

    public PasswordInputFragment() {
    }

    /*****************/
    //Private Methods
    /*****************/
    private void openSecurityQuestion(String password){
        SecurityQuestionInputFragment securityQuestionInputFragment = new SecurityQuestionInputFragment();
        // The password travels to the next screen only through this setter; this fragment does not
        // keep it.
        securityQuestionInputFragment.setPassword(password);

        // Navigation is skipped when getActivity() returns null.
        if(getActivity() != null){
            AppUtils.replaceFragment(securityQuestionInputFragment, getActivity().getSupportFragmentManager(), R.id.registration_activity_content_fl, false, true);
        }
    }

    /*****************/
    //Public Methods
    /*****************/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_input_password, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /*****************/
    //Click Listeners
    /*****************/
    @OnClick(R.id.fragment_input_password_save_button)
    public void onClick() {
        // The keyboard is hidden on every tap, whether or not validation passes.
        AppUtils.hideKeyboard(mFragmentInputPasswordAgainEditText);
        String password = mFragmentInputPasswordEditText.getText().toString().trim();
        String passwordAgain = mFragmentInputPasswordAgainEditText.getText().toString().trim();

        // Inputs are trimmed, so surrounding spaces neither count toward length nor cause a
        // mismatch.
        if(!TextUtils.isEmpty(password) && !TextUtils.isEmpty(passwordAgain)) {
            // Each entry needs at least 8 characters: "abcdefg" (7) gets the length toast, while
            // "abcdefgh" in both fields passes on to the match check.
            if(password.length() < 8 || passwordAgain.length() < 8 ){
                AppUtils.showToast(getString(R.string.password_should_be_six_characters));
            }else {
                // The comparison is case-sensitive, so "Password1" and "password1" are rejected as
                // different.
                if(!password.equals(passwordAgain)){
                    AppUtils.showToast(getString(R.string.passwords_do_not_match));
                }else {
                    openSecurityQuestion(password);
                }
            }
        }else {
            AppUtils.showToast(getString(R.string.empty_password_fields));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before its view was created.
        if(unbinder != null){
            unbinder.unbind();
        }
    }

}
