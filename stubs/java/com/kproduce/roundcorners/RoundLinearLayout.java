// Stand-in for RoundCorners RoundLinearLayout: a LinearLayout whose drawing is clipped to rounded corners.
package com.kproduce.roundcorners;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RoundLinearLayout extends LinearLayout {

    private final Path path = new Path();
    private final RectF rect = new RectF();
    private float[] radii = new float[8];

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            String ns = "http://schemas.android.com/apk/res-auto";
            // Only rRadius is read, as raw dp, dip or px text; the library's per-corner and stroke
            // attributes are ignored here, and a resource reference or any other unit yields a
            // radius of 0.
            String all = attrs.getAttributeValue(ns, "rRadius");
            if (all != null) setRadius(parseDimension(all));
        }
    }

    private float parseDimension(String value) {
        float d = getResources().getDisplayMetrics().density;
        try {
            if (value.endsWith("dip")) return Float.parseFloat(value.substring(0, value.length() - 3)) * d;
            if (value.endsWith("dp")) return Float.parseFloat(value.substring(0, value.length() - 2)) * d;
            if (value.endsWith("px")) return Float.parseFloat(value.substring(0, value.length() - 2));
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public void setRadius(float radius) {
        setRadius(radius, radius, radius, radius);
    }

    public void setRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        radii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(path);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
