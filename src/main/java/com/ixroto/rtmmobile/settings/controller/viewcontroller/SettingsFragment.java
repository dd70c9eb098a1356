/*
 * Shows the settings menu and forwards a tap on any of its three entries to the host activity,
 * which decides what each entry does. The host must implement SettingsItemSelectListener; it is
 * captured in onAttach, and the view binding set up in onCreateView is undone in onDestroyView.
 */
package com.ixroto.rtmmobile.settings.controller.viewcontroller;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixroto.rtmmobile.R;
import com.ixroto.rtmmobile.common.controller.viewcontroller.BaseFragment;
import com.ixroto.rtmmobile.common.util.log.AppLog;

public class SettingsFragment extends BaseFragment {

  private Unbinder unbinder = null;
  private SettingsItemSelectListener listener;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_settings, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    try {
      // A host that does not implement the interface fails right at attach time with a message
      // naming it, instead of on the first tap.
      listener = (SettingsItemSelectListener) context;
    } catch (ClassCastException e) {
      throw new ClassCastException(context.toString()
          + " must implement SettingsItemSelectListener");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Needed so onPrepareOptionsMenu below is called for this fragment.
    setHasOptionsMenu(true);
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    // Hides the save action from the shared options menu while this screen is shown.
    menu.findItem(R.id.action_save).setVisible(false);
    super.onPrepareOptionsMenu(menu);
  }

  @Override
  public void onDestroyView() {
    unbinder.unbind();
    super.onDestroyView();
  }

  @SuppressWarnings("unused")
  @OnClick({
      R.id.settings_update_products_offers_text_view,
      R.id.settings_change_password_text_view,
      R.id.settings_about_rtm_text_view
  })

  public void onTextViewClick(View view) {
    int viewId = view.getId();
    switch (viewId) {
      case R.id.settings_update_products_offers_text_view:
      case R.id.settings_change_password_text_view:
      case R.id.settings_about_rtm_text_view:
        listener.onSettingsItemSelected(viewId);
        break;

      default:
        // Unknown ids are only logged and never reach the listener.
        AppLog.logException(new IllegalAccessException("View selection not allowed : " + view));
    }
  }

  /**
   * Implemented by the host activity; viewId is the id of the tapped entry.
   */
  public interface SettingsItemSelectListener {
    public void onSettingsItemSelected(int viewId);
  }
}
