/*
 * Lets the user change their password from the settings screen. A button tap hides the keyboard
 * and validates the three inputs against the password kept in AppPrefs. Only valid input sends an
 * API request with call purpose 17, with this fragment as the callback. The reply comes back
 * through onItemChanged, which on success saves the new password, shows the server's text and
 * returns to the previous screen; failures arrive through onError and onResult. newPassword is the
 * state shared between sending the request and handling the reply.
 */
package com.ixroto.rtmmobile.settings.controller.viewcontroller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixroto.rtmmobile.R;
import com.ixroto.rtmmobile.common.ErrorInfo;
import com.ixroto.rtmmobile.common.controller.modalcontroller.ActionCallback;
import com.ixroto.rtmmobile.common.controller.modalcontroller.ApiRequestSender;
import com.ixroto.rtmmobile.common.controller.viewcontroller.BaseFragment;
import com.ixroto.rtmmobile.common.util.AppPrefs;
import com.ixroto.rtmmobile.common.util.AppUtils;
import com.ixroto.rtmmobile.common.util.log.AppLog;
import com.ixroto.rtmmobile.settings.model.response.ChangePasswordApiResponse;

public class ChangePasswordFragment extends BaseFragment implements ActionCallback {

  private static final String logTag = ChangePasswordFragment.class.getSimpleName();
  /**
   * Cast from the host in onCreateView, so this fragment can only be shown inside a
   * SettingsActivity; it is used to go back after a successful change.
   */
  private SettingsActivity settingsActivity;

  private Unbinder unbinder;

  @BindView(R.id.fragment_change_password_button)
  Button mChangePasswordButton;
  @BindView(R.id.fragment_change_old_password_edit_text)
  EditText mOldPasswordEditText;
  @BindView(R.id.fragment_change_new_password_edit_text)
  EditText mNewPasswordEditText;
  @BindView(R.id.fragment_change_password_again_edit_text)
  EditText mNewPasswordAgainEditText;

  /**
   * Set just before the request is sent and read when the reply arrives, so the value that was
   * sent is the one stored once the server confirms it.
   */
  private String newPassword = null;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_change_password, container, false);
    settingsActivity = (SettingsActivity) getActivity();
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onResult(ErrorInfo errorInfo, int callPurpose) {
    AppUtils.showError(errorInfo);
  }

  @Override
  public void onError(Exception e, String message) {
    showMessage(getString(R.string.there_was_issue));
  }

  @Override
  public void onItemChanged(Object o, int callPurpose) {
    if (o != null) {
      if (o instanceof ChangePasswordApiResponse) {
        ChangePasswordApiResponse changePasswordResponse = (ChangePasswordApiResponse) o;
        // A server-side exception takes priority: its text is shown and nothing is stored, even if
        // a response body is also present.
        if (changePasswordResponse.getRDNException() != null) {
          AppUtils.showToast(changePasswordResponse.getRDNException().getErrorText());
        } else if (changePasswordResponse.getResponse() != null) {
          // Only reason code "0" counts as success; any other code, or a null body, leaves the
          // stored password unchanged and shows nothing.
          if ("0".equalsIgnoreCase(changePasswordResponse.getResponse().getReasonCode())) {
            AppPrefs.putString("password", newPassword);
            AppUtils.showToast(changePasswordResponse.getResponse().getReasonText());
            settingsActivity.onBackPressed();
          }
        }
      }
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the bound fields and the button listener; it throws if called twice, so it relies on
    // onCreateView having bound this instance.
    unbinder.unbind();
  }

  @SuppressWarnings("unused")
  @OnClick(R.id.fragment_change_password_button)
  public void onClick() {
    AppUtils.hideKeyboard(mNewPasswordAgainEditText);
    changePassword();
  }

  private void changePassword() {
    // Checks run in this order, each failing with its own toast: the old password matches the
    // stored one, both new entries have at least 8 characters after trimming, they are equal, and
    // the new one differs from the old. For example "  secret12 " trims to 8 characters and passes
    // the length check, while "secret1" has 7 and fails.
    String oldPassword = AppPrefs.getString("password");
    String enteredOldPassword = mOldPasswordEditText.getText().toString().trim();
    String newPassword = mNewPasswordEditText.getText().toString().trim();
    String confirmNewPassword = mNewPasswordAgainEditText.getText().toString().trim();

    if (oldPassword.equals(enteredOldPassword)) {
      if (newPassword.length() >= 8 && confirmNewPassword.length() >= 8) {
        if (newPassword.equals(confirmNewPassword)) {
          if (newPassword.equals(oldPassword)) {
            AppUtils.showToast(getString(R.string.same_password));
          } else {
            this.newPassword=confirmNewPassword;
            sendChangePasswordRequest(oldPassword,confirmNewPassword);
          }
        } else {
          AppUtils.showToast(getActivity().getString(R.string.password_mismatch));
        }
      } else {
        AppUtils.showToast(getActivity().getString(R.string.password_should_be_six_characters));
      }
    } else {
      AppUtils.showToast(getActivity().getString(R.string.incorrect_input));
    }
  }

  private void sendChangePasswordRequest(String oldPassword,String newPassword)
  {
    try {
      if (AppUtils.isNetworkAvailableOrNotify()) {
        new ApiRequestSender(this).request(17, oldPassword, newPassword);
      }
    } catch (Exception e) {
      AppLog.logException(e);
      if (AppUtils.isDebugMode()) {
        throw e;
      }
    }
  }
}
