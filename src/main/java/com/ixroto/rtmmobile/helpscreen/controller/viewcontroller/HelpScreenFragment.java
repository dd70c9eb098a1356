package com.ixroto.rtmmobile.helpscreen.controller.viewcontroller;

import com.ixroto.rtmmobile.common.controller.viewcontroller.BaseFragment;

/**
 * Fragment shown on the Help screen
 */
public class HelpScreenFragment extends BaseFragment {

}
