/*
 * Centered popup inviting the user into a grey release. It shows a version and a content text and
 * offers join and close buttons. Join closes the popup and opens GreyReleaseWebActivity, and close
 * only closes it. The texts are copied into their views once, in onCreate().
 */
package com.daltaza.fkb.saas.android.window;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalbevia.trip.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.activity.web_view.GreyReleaseWebActivity;

public class GrayscaleWindow extends CenterPopupView {
    /**
     * Both stay null until their setters run, and a null value leaves its TextView empty.
     */
    private String content, version;

    @Override
    protected void onCreate() {
        // version and content are read here, so setVersion and setContent must be called before
        // onCreate() runs.
        super.onCreate();
        ((TextView) findViewById(R.id.lgs_version_view)).setText(version);
        ((TextView) findViewById(R.id.lgs_content_view)).setText(content);
        findViewById(R.id.lgs_join_view).setOnClickListener(new OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // dismiss() runs, then GreyReleaseWebActivity starts with no extras.
                dismiss();
                // 参与灰度
                Intent intent = new Intent(getContext(), GreyReleaseWebActivity.class);
                getContext().startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(R.id.lgs_close_view).setOnClickListener(new OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Close only runs dismiss().
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public GrayscaleWindow(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_gray_scale_window;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
