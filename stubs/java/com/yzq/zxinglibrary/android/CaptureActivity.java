// Stand-in for the yzq zxing scan library's CaptureActivity: shows the viewfinder (no camera here); back returns no result.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.yzq.zxinglibrary.view.ViewfinderView;

public class CaptureActivity extends Activity {
    /** The result extra holding the decoded text. */
    public static final String CODED_CONTENT = "codedContent";

    private ViewfinderView viewfinderView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        viewfinderView = new ViewfinderView(this);
        root.addView(viewfinderView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);
        setResult(RESULT_CANCELED);
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /** Ends the scan with the decoded text. */
    public void handleDecode(String text) {
        Intent data = new Intent();
        data.putExtra(CODED_CONTENT, text);
        setResult(RESULT_OK, data);
        finish();
    }
}
