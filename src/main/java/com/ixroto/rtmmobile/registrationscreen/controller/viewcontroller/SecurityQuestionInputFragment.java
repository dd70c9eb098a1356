/*
 * Final registration step. When its view is created it loads the list of security questions from
 * the server and shows them in a spinner. The finish button sends the chosen question's id, the
 * typed answer and a previously supplied password for verification. Both requests go through
 * ApiRequestSender with this fragment as the callback, and their results return to onItemChanged,
 * told apart by the purpose code. setPassword must be called before the button is pressed;
 * otherwise the fragment reports the missing password and pops the back stack. A successful
 * verification records the password and security question steps as done and moves to the login
 * screen.
 */
package com.ixroto.rtmmobile.registrationscreen.controller.viewcontroller;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixroto.rtmmobile.R;
import com.ixroto.rtmmobile.activationscreen.modal.fetchsecurityquestions.response.FetchSecurityQuestionsResponse;
import com.ixroto.rtmmobile.activationscreen.modal.fetchsecurityquestions.response.Question;
import com.ixroto.rtmmobile.activationscreen.modal.verifysecurityquestions.response.VerifySecurityQuestionsResponse;
import com.ixroto.rtmmobile.common.ErrorInfo;
import com.ixroto.rtmmobile.common.controller.modalcontroller.ActionCallback;
import com.ixroto.rtmmobile.common.controller.modalcontroller.ApiRequestSender;
import com.ixroto.rtmmobile.common.controller.modalcontroller.StringSpinnerAdapter;
import com.ixroto.rtmmobile.common.controller.viewcontroller.BaseFragment;
import com.ixroto.rtmmobile.common.util.ActivityNavigator;
import com.ixroto.rtmmobile.common.util.AppPrefs;
import com.ixroto.rtmmobile.common.util.AppUtils;
import com.ixroto.rtmmobile.common.util.log.AppLog;
import com.ixroto.rtmmobile.loginscreen.controller.viewcontroller.LoginScreenActivity;

import java.util.ArrayList;
import java.util.List;

public class SecurityQuestionInputFragment extends BaseFragment implements
    AdapterView.OnItemSelectedListener, ActionCallback {

  private static final String TAG = SecurityQuestionInputFragment.class.getSimpleName();

  @BindView(R.id.fragment_input_security_question_message_text_view)
  TextView mFragmentInputSecurityQuestionMessageTextView;
  @BindView(R.id.fragment_input_security_question_spinner)
  Spinner mFragmentInputSecurityQuestionSpinner;
  @BindView(R.id.fragment_input_answer_security_question_edit_text)
  EditText mFragmentInputAnswerSecurityQuestionEditText;
  @BindView(R.id.fragment_finish_registration_button)
  Button mFragmentFinishRegistrationButton;

  /**
   * Set in onCreateView and used as the Context for the spinner adapter.
   */
  private RegistrationScreenActivity activity;
  private List<Question> questions;
  /**
   * Stays null until the spinner reports a selection and is reset to null by onNothingSelected.
   * onClick checks it before verifying.
   */
  private Question selectedQuestion;
  private String password = null;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_input_security_question, container, false);
    ButterKnife.bind(this, view);
    activity = (RegistrationScreenActivity) getActivity();
    // initialization
    questions = new ArrayList<Question>();
    // The request is sent before the view is returned, but the spinner is filled only later, when
    // the response reaches onItemChanged.
    fetchSecurityQuestions();
    return view;
  }

  private void populateQuestionSpinner() {
    List<String> questionPool = new ArrayList<>();
    // Question texts are copied in list order, so spinner row n shows the text of
    // questions.get(n).
    for (Question question : questions) {
      questionPool.add(question.getQuestion());
    }
    mFragmentInputSecurityQuestionSpinner.setAdapter(new StringSpinnerAdapter(activity, questionPool));
    mFragmentInputSecurityQuestionSpinner.setOnItemSelectedListener(this);
  }

  private void verifySecurityAnswer(String id, String answer, String password) {

    try {

      // Nothing is sent without a network connection.
      if (AppUtils.isNetworkAvailableOrNotify()) {
        ApiRequestSender sender = new ApiRequestSender(this);
        // 12: verify security questions
        sender.request(12, id, answer, password);
      }
    } catch (Exception e) {

      // Failures are always logged. In debug mode the exception is also rethrown to the caller;
      // otherwise the method returns normally after logging.
      AppLog.logException(e);

      if (AppUtils.isDebugMode()) {
        throw e;
      }
    }
  }

  private void fetchSecurityQuestions() {

    try {

      if (AppUtils.isNetworkAvailableOrNotify()) {
        ApiRequestSender sender = new ApiRequestSender(this);
        // 11: fetch security questions
        sender.request(11);
      }
    } catch (Exception e) {

      AppLog.logException(e);

      if (AppUtils.isDebugMode()) {
        throw e;
      }
    }
  }

  @Override
  public void onResult(ErrorInfo errorInfo, int purpose) {

    // Any ErrorInfo result is shown through AppUtils, whatever the purpose code.
    AppUtils.showError(errorInfo);
  }

  @Override
  public void onError(Exception e, String apiTag) {

    AppLog.logDebug(TAG, "Response ::" + e + "::Call purpose::" + apiTag);
    showMessage(getString(R.string.there_was_issue));
  }

  @Override
  public void onItemChanged(Object result, int purpose) {

    // Null results are ignored. Each branch also checks the result's class, so a response of the
    // wrong type for its purpose code does nothing.
    if (result != null) {

      switch (purpose) {

        case 11:

          if (result instanceof FetchSecurityQuestionsResponse) {

            FetchSecurityQuestionsResponse fetchSecurityQuestionsResponse =
                (FetchSecurityQuestionsResponse) result;

            // A server exception with text takes precedence: its text is shown and the questions
            // are not loaded.
            if (fetchSecurityQuestionsResponse.getRDNException() != null
                && !TextUtils.isEmpty(fetchSecurityQuestionsResponse.getRDNException().getErrorText())) {
              AppUtils.showToast(fetchSecurityQuestionsResponse.getRDNException().getErrorText());
            } else {
              if (fetchSecurityQuestionsResponse.getResponse() != null) {
                // Only reason code "0" together with a non-null reason text loads the list. Any
                // other code, or a null text, leaves the spinner unchanged and shows no message.
                if ("0".equalsIgnoreCase(fetchSecurityQuestionsResponse.getResponse().getReasonCode())) {
                  if (fetchSecurityQuestionsResponse.getResponse().getReasonText() != null) {
                    AppUtils.showToast(fetchSecurityQuestionsResponse.getResponse().getReasonText());
                    questions = fetchSecurityQuestionsResponse.getQuestions();
                    populateQuestionSpinner();
                  }
                }
              }
            }
          }

          break;
        case 12:

          if (result instanceof VerifySecurityQuestionsResponse) {

            VerifySecurityQuestionsResponse verifySecurityQuestionsResponse =
                (VerifySecurityQuestionsResponse) result;

            if (verifySecurityQuestionsResponse.getRDNException() != null
                && !TextUtils.isEmpty(verifySecurityQuestionsResponse.getRDNException().getErrorText())) {
              AppUtils.showToast(verifySecurityQuestionsResponse.getRDNException().getErrorText());
            } else {
              if (verifySecurityQuestionsResponse.getResponse() != null) {
                if ("0".equalsIgnoreCase(verifySecurityQuestionsResponse.getResponse().getReasonCode())) {
                  if (verifySecurityQuestionsResponse.getResponse().getReasonText() != null) {
                    AppUtils.showToast(verifySecurityQuestionsResponse.getResponse().getReasonText());
                    // Both flags are written before navigating, so RegistrationScreenActivity's
                    // checks see the password and security question steps as done on its next
                    // start.
                    AppPrefs.putBoolean("security_question_done", true);
                    AppPrefs.putBoolean("password_done", true);
                    Intent intent = new Intent(getActivity(), LoginScreenActivity.class);
                    ActivityNavigator.startActivityAndFinish(getActivity(), intent);
                  }
                }
              }
            }
          }

          break;
      }
    }
  }

  public void setPassword(String password) {

    this.password = password;
  }

  @OnClick(R.id.fragment_finish_registration_button)
  public void onClick() {

    AppUtils.hideKeyboard(mFragmentInputAnswerSecurityQuestionEditText);

    String answer = mFragmentInputAnswerSecurityQuestionEditText.getText().toString().trim();

    // Checks run in a fixed order: empty answer, then missing password, then missing question. For
    // example, an answer of "  " trims to empty and shows only the empty-answer message.
    if (!TextUtils.isEmpty(answer)) {

      if (!TextUtils.isEmpty(password)) {

        // No question is selected while the list has not loaded, or when fetching it failed.
        if (selectedQuestion == null) {
          AppUtils.showToastResource(R.string.security_question_id_not_found);
        } else {
          verifySecurityAnswer(selectedQuestion.getId().toString(), answer, password);
        }

      } else {

        // show error message
        AppUtils.showToast(getString(R.string.password_not_set));
        // Without a password nothing can be verified, so the fragment pops the back stack instead
        // of staying on screen.
        getActivity().getSupportFragmentManager().popBackStack();
      }

    } else {

      AppUtils.showToast(getString(R.string.empty_security_question_answer));
    }
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // position indexes questions directly. This holds because populateQuestionSpinner added the
    // question texts in the same order as the list.
    selectedQuestion = questions.get(position);
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
    selectedQuestion = null;
  }
}
