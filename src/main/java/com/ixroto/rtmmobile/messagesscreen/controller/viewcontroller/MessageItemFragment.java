/*
 * Shows one message in full. It inflates the item layout, binds the title and body views, and
 * fills them from the fragment arguments "TITLE" and "BODY", which are the keys
 * MessageListScreenActivity.openMessage puts in its bundle. The body is parsed as HTML. Without
 * arguments both views keep their layout defaults.
 */
package com.ixroto.rtmmobile.messagesscreen.controller.viewcontroller;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixroto.rtmmobile.R;
import com.ixroto.rtmmobile.common.controller.viewcontroller.BaseFragment;

public class MessageItemFragment extends BaseFragment {

    @BindView(R.id.message_title_text_view)
    TextView mMessageTitle;

    @BindView(R.id.message_body_text_view)
    TextView mMessageBody;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_message_item, container, false);
        // Binding must come before the setText calls, since both fields are null until then.
        ButterKnife.bind(this, v);
        if (getArguments() != null) {
            mMessageTitle.setText(getArguments().getString("TITLE"));
            String content = getArguments().getString("BODY");
            if (content != null) {
                mMessageBody.setText(Html.fromHtml(content));
            }
        }
        return v;
    }
}
