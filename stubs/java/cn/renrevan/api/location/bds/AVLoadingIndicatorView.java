// Stand-in for the AVLoadingIndicatorView spinner used by the location device SDK: a progress bar shown and hidden.
package cn.renrevan.api.location.bds;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {
    public AVLoadingIndicatorView(Context context) { super(context); }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void show() { setVisibility(VISIBLE); }

    public void hide() { setVisibility(GONE); }
}
