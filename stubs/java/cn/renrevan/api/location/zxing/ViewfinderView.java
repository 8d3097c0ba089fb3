// Stand-in for the scan module's viewfinder overlay: a view whose scan line can be shown or stopped.
package cn.renrevan.api.location.zxing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {
    private boolean scanning;

    public ViewfinderView(Context context) { super(context); }

    public ViewfinderView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void showScanner() { scanning = true; invalidate(); }

    public void stopScanner() { scanning = false; invalidate(); }

    public boolean isScanning() { return scanning; }
}
