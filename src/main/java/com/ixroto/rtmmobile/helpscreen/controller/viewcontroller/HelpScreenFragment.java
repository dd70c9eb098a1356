/*
 * Fragment for the Help screen that only inflates the static fragment_help layout and has no state
 * or logic of its own.
 */
package com.ixroto.rtmmobile.helpscreen.controller.viewcontroller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixroto.rtmmobile.R;
import com.ixroto.rtmmobile.common.controller.viewcontroller.BaseFragment;

/**
 * Fragment shown on the Help screen
 */
public class HelpScreenFragment extends BaseFragment {

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Passing false leaves attaching the view to the fragment framework, which adds it to
    // container itself.
    return inflater.inflate(R.layout.fragment_help, container, false);
  }
}
