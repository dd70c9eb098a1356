/*
 * Shows one news post in full from five strings passed as fragment arguments.
 * NewsListScreenActivity.onNewsSelected puts them under the keys TITLE, IMG_URL, CREATED_DATE,
 * UPDATED_DATE and BODY, and onCreateView reads the same keys after binding the views, so renaming
 * a key on one side leaves that value null here. The date shown is the update time when present,
 * else the creation time, turned into relative text.
 */
package com.ixroto.rtmmobile.newsscreen.controller.viewcontroller;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixroto.rtmmobile.R;
import com.ixroto.rtmmobile.common.controller.viewcontroller.BaseFragment;
import com.ixroto.rtmmobile.common.util.AppUtils;
import com.squareup.picasso.Picasso;

// This fragment displays the thumbnail, the title, the date and the body of the news
public class NewsItemFragment extends BaseFragment {

    @BindView(R.id.news_title_text_view)
    TextView mNewsTitle;

    @BindView(R.id.news_date_text_view)
    TextView mNewsDate;

    @BindView(R.id.news_image_view)
    ImageView mNewsImage;

    @BindView(R.id.news_body_text_view)
    TextView mNewsBody;

    private String title;
    private String imageUrl;
    private String createdDate;
    private String updatedDate;
    private String body;

    /**
     * Gets the date to display
     * "updatedDate" if it's available, else "createdDate"
     *
     * @param createdDate
     * @param updatedDate
     * @return String "Display Date"
     */
    private String getDisplayDate(String createdDate, String updatedDate) {
        // Only a null updatedDate selects createdDate; when both are null, null is passed to
        // AppUtils.getRelativeTime.
        String date = updatedDate == null ? createdDate : updatedDate;
        return AppUtils.getRelativeTime(date);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_news_item, container, false);
        // Binding must come before the setText calls below, which would otherwise hit null view
        // fields.
        ButterKnife.bind(this, view);

        // Without arguments the five fields keep their current values, which are null on first
        // creation.
        if (getArguments() != null) {
            title = getArguments().getString("TITLE");
            imageUrl = getArguments().getString("IMG_URL");
            createdDate = getArguments().getString("CREATED_DATE");
            updatedDate = getArguments().getString("UPDATED_DATE");
            body = getArguments().getString("BODY");
        }

        mNewsTitle.setText(title);

        mNewsDate.setText(getDisplayDate(createdDate, updatedDate));

        Picasso.with(getActivity()).load(imageUrl).into(mNewsImage);

        // A null body leaves the body view with whatever text the layout gave it.
        if (body != null) {
            mNewsBody.setText(Html.fromHtml(body));
        }

        return view;
    }

}
