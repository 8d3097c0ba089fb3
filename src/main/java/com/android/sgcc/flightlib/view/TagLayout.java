/*
 * Builds a row of text tags from a list of strings and reports which tag was tapped. setTags
 * replaces all children, inflating one view per string through createTagView, which ties each view
 * to its list index. A tap travels through dispatchTagClick and onTagClick to the
 * OnSelectListener, carrying that index.
 */
package com.android.sgcc.flightlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callback.OnSelectListener;
import com.android.sgcc.flightlib.R;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class TagLayout extends LinearLayout {
    private final LayoutInflater inflater;
    private OnSelectListener selectListener;

    public TagLayout(Context context) {
        super(context);
        this.inflater = LayoutInflater.from(context);
    }

    public void setTags(List<String> tags) {
        // Existing tags are removed first, so calling setTags again replaces the tags rather than
        // appending to them. Null or empty input leaves the layout empty.
        removeAllViews();
        if (null != tags && tags.size() > 0) {
            for (int i = 0; i < tags.size(); i++) {
                String tag = tags.get(i);
                TextView tagView = createTagView(tag, i);
                addView(tagView);
            }
        }
    }

    /**
     * One tag from the tag layout; a click goes to the listener with the tag's index.
     */
    public TextView createTagView(String tag, int index) {
        // attachToRoot false returns the tag view itself, carrying this layout's params, so
        // setTags has to add it explicitly.
        TextView tagView = (TextView) inflater.inflate(R.layout.item_flight_city_tag_layout, this, false);
        tagView.setText(tag);
        tagView.setOnClickListener(view -> dispatchTagClick(this, index, view));
        return tagView;
    }

    public TagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.inflater = LayoutInflater.from(context);
    }

    public TagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.inflater = LayoutInflater.from(context);
    }

    public static void dispatchTagClick(TagLayout layout, int index, View view) {
        layout.onTagClick(index, view);
    }

    @SensorsDataInstrumented
    private void onTagClick(int index, View view) {
        // There is no null check here, so setTagClickListener must be called before any tag can be
        // tapped.
        selectListener.onSelect(index);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setTagClickListener(OnSelectListener listener) {
        this.selectListener = listener;
    }
}
