// Stand-in for SmartRefreshLayout 1.x PathsDrawable: draws a set of paths in the given colours.
package com.scwang.smartrefresh.layout.internal.pathview;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class PathsDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Path> paths = new ArrayList<>();
    private int[] colors = {0xff11bbff};

    /**
     * Takes ready Path objects, while the library's method takes SVG path-data strings and parses
     * them.
     */
    public void parserPaths(Path... newPaths) {
        paths.clear();
        for (Path p : newPaths) paths.add(p);
        invalidateSelf();
    }

    public void parserColors(int... newColors) {
        if (newColors != null && newColors.length > 0) colors = newColors;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        for (int i = 0; i < paths.size(); i++) {
            paint.setColor(colors[Math.min(i, colors.length - 1)]);
            canvas.drawPath(paths.get(i), paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
