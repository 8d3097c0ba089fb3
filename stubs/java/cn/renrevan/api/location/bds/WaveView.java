// Stand-in for the location device SDK's search ripple: draws expanding circles while running.
package cn.renrevan.api.location.bds;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class WaveView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long duration = 2000;
    private Interpolator interpolator = new LinearInterpolator();
    private boolean running;
    private long startTime;

    public WaveView(Context context) { this(context, null); }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) { paint.setColor(color); }
    public void setDuration(long duration) { this.duration = Math.max(1, duration); }
    public void setInterpolator(Interpolator interpolator) { this.interpolator = interpolator; }
    public void setStyle(Paint.Style style) { paint.setStyle(style); }

    public void start() {
        running = true;
        startTime = SystemClock.uptimeMillis();
        invalidate();
    }

    public void stop() {
        running = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!running) return;
        float p = ((SystemClock.uptimeMillis() - startTime) % duration) / (float) duration;
        float r = interpolator.getInterpolation(p) * Math.min(getWidth(), getHeight()) / 2f;
        paint.setAlpha((int) (255 * (1 - p)));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
        postInvalidateDelayed(16);
    }
}
