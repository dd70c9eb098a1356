/*
 * Spinner adapter that shows each string of the given list in the item_spinner layout, which
 * ArrayAdapter requires to be a TextView.
 */
package com.ixroto.rtmmobile.common.controller.modalcontroller;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.ixroto.rtmmobile.R;

import java.util.List;

public class StringSpinnerAdapter extends ArrayAdapter {

    public StringSpinnerAdapter(Context context, List<String> items) {
        super(context, R.layout.item_spinner, items);
    }
}
