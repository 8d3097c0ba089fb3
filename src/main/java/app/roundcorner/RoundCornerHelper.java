/*
 * Clips a view's drawing to rounded corners or a circle and can draw a border around it. init
 * reads the radii and stroke from XML attributes, and onSizeChanged sizes the rectangles. On each
 * frame, beginDraw opens an offscreen layer, shrunk inside the stroke. The view then draws its
 * content, and draw erases everything outside the rounded rectangle with DST_OUT, restores the
 * layer and strokes the border on top. The four corner floats are copied into two eight-value
 * arrays that the paths read, and each radius setter refreshes those arrays and invalidates the
 * view.
 */
package app.roundcorner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.kproduce.roundcorners.R;

public class RoundCornerHelper {

    private View view;

    private float strokeWidth;
    private int strokeColor;

    private float topLeftRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;
    /**
     * Holds x and y radius pairs in the order top-left, top-right, bottom-right, bottom-left, as
     * Path.addRoundRect reads them. outerRadii shape the clipping mask and innerRadii shape the
     * stroke.
     */
    private float[] outerRadii;
    private float[] innerRadii;

    private boolean isCircle;

    private RectF contentRect;
    private RectF strokeRect;

    private Paint paint;
    private Xfermode xfermode;
    private Path roundPath;
    private Path invertPath;

    private int width;
    private int height;

    private Context context;

    private void updateRadiusArrays() {
        // The mask radii are the corner radii minus the stroke width, while the stroke path uses
        // the full radii.
        outerRadii[0] = outerRadii[1] = topLeftRadius - strokeWidth;
        outerRadii[2] = outerRadii[3] = topRightRadius - strokeWidth;
        outerRadii[4] = outerRadii[5] = bottomRightRadius - strokeWidth;
        outerRadii[6] = outerRadii[7] = bottomLeftRadius - strokeWidth;

        innerRadii[0] = innerRadii[1] = topLeftRadius;
        innerRadii[2] = innerRadii[3] = topRightRadius;
        innerRadii[4] = innerRadii[5] = bottomRightRadius;
        innerRadii[6] = innerRadii[7] = bottomLeftRadius;
    }

    /**
     * Must follow beginDraw and the view's own drawing, because restore closes the layer that
     * beginDraw saved. The mask is drawn while the shrink scale is still active, so with width 100
     * and stroke 4 it covers 4..96.
     */
    public void draw(Canvas canvas) {
        paint.reset();
        roundPath.reset();

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(xfermode);
        roundPath.addRoundRect(contentRect, outerRadii, Path.Direction.CCW);
        invertPath.reset();
        invertPath.addRect(contentRect, Path.Direction.CCW);
        // invertPath becomes the rectangle minus the rounded shape, so painting it with DST_OUT
        // erases only the corners outside the curve.
        invertPath.op(roundPath, Path.Op.DIFFERENCE);
        canvas.drawPath(invertPath, paint);

        // clear paint Xfermode
        paint.setXfermode(null);
        // The stroke is drawn after this, directly on the view's canvas, so it is neither scaled
        // nor erased by the mask.
        canvas.restore();

        // draw rect stroke
        if (strokeWidth > 0f) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            roundPath.reset();
            // strokeRect is inset by half the stroke width, so a centred stroke fits inside the
            // bounds. With stroke 4 on a width of 100, the rect spans 2..98 and the ink covers
            // 0..100.
            roundPath.addRoundRect(strokeRect, innerRadii, Path.Direction.CCW);
            canvas.drawPath(roundPath, paint);
        }
    }

    public void init(Context context, AttributeSet attrs, View view) {
        // A ViewGroup with no background normally skips its own drawing, so a transparent
        // background lets the draw hooks run.
        if (view instanceof ViewGroup) {
            if (view.getBackground() == null)
                view.setBackgroundColor(Color.parseColor("#00000000"));
        }

        this.context = context;
        this.view = view;
        outerRadii = new float[8];
        innerRadii = new float[8];

        paint = new Paint();
        contentRect = new RectF();
        strokeRect = new RectF();
        roundPath = new Path();
        invertPath = new Path();

        xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);

        strokeColor = Color.WHITE;

        // get xml attrs
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundCorner);
        // If no attributes are returned, radii and stroke stay at zero and the radius arrays keep
        // their zero defaults.
        if (a == null)
            return;
        float radius = a.getDimension(R.styleable.RoundCorner_rRadius, 0f);
        float leftRadius = a.getDimension(R.styleable.RoundCorner_rLeftRadius, radius);
        float rightRadius = a.getDimension(R.styleable.RoundCorner_rRightRadius, radius);
        float topRadius = a.getDimension(R.styleable.RoundCorner_rTopRadius, radius);
        float bottomRadius = a.getDimension(R.styleable.RoundCorner_rBottomRadius, radius);

        // Each corner takes its own attribute first. If that is unset, it uses the top or bottom
        // radius when that is above zero, then the left or right radius, which itself defaults to
        // rRadius. For example, with rRadius 8 and rTopRadius 12, the top corners are 12 and the
        // bottom ones 8.
        topLeftRadius =
                a.getDimension(
                        R.styleable.RoundCorner_rTopLeftRadius, topRadius > 0f ? topRadius : leftRadius);
        topRightRadius =
                a.getDimension(
                        R.styleable.RoundCorner_rTopRightRadius, topRadius > 0f ? topRadius : rightRadius);
        bottomLeftRadius =
                a.getDimension(
                        R.styleable.RoundCorner_rBottomLeftRadius,
                        bottomRadius > 0f ? bottomRadius : leftRadius);
        bottomRightRadius =
                a.getDimension(
                        R.styleable.RoundCorner_rBottomRightRadius,
                        bottomRadius > 0f ? bottomRadius : rightRadius);

        strokeWidth = a.getDimension(R.styleable.RoundCorner_rStrokeWidth, 0f);
        strokeColor = a.getColor(R.styleable.RoundCorner_rStrokeColor, strokeColor);

        a.recycle();

        // In circle mode the radii depend on the size, so the arrays are filled in onSizeChanged.
        if (!isCircle)
            updateRadiusArrays();
    }

    public void onSizeChanged(int w, int h) {
        width = w;
        height = h;

        if (isCircle) {
            // For a 200x100 view with stroke 4, this gives a radius of 50 - 4 = 46, and the mask
            // radii become 42.
            float radius = Math.min(h, w) * 1.0f / 2 - strokeWidth;
            topLeftRadius = topRightRadius = bottomRightRadius = bottomLeftRadius = radius;
            updateRadiusArrays();
        }

        // The null checks cover calls made before init has created the rectangles.
        if (contentRect != null)
            contentRect.set(0f, 0f, w, h);
        if (strokeRect != null)
            strokeRect.set(
                    strokeWidth / 2,
                    strokeWidth / 2,
                    w - strokeWidth / 2,
                    h - strokeWidth / 2);
    }

    public void beginDraw(Canvas canvas) {
        canvas.saveLayer(contentRect, null, Canvas.ALL_SAVE_FLAG);
        if (strokeWidth > 0f) {
            // Shrinks the content by twice the stroke width around the centre so it sits inside
            // the border. With width 100 and stroke 4, the scale is 0.92.
            canvas.scale(
                    1.0f * (width - strokeWidth * 2) / width,
                    1.0f * (height - strokeWidth * 2) / height,
                    width / 2f,
                    height / 2f);
        }
    }

    /**
     * Radius arguments are in dp and converted with the context's density. Before init the context
     * is null and the call does nothing. In circle mode the next onSizeChanged overwrites these
     * radii.
     */
    public void setRadius(float radius) {
        if (context == null)
            return;
        topLeftRadius =
                topRightRadius =
                        bottomLeftRadius =
                                bottomRightRadius = DensityUtils.dpToPx(context, radius);
        updateRadiusArrays();
        if (view != null)
            view.invalidate();
    }

    public void setBottomRadius(float radius) {
        if (context == null)
            return;
        bottomLeftRadius = bottomRightRadius = DensityUtils.dpToPx(context, radius);
        updateRadiusArrays();
        if (view != null)
            view.invalidate();
    }

    public void setBottomLeftRadius(float radius) {
        if (context == null)
            return;
        bottomLeftRadius = DensityUtils.dpToPx(context, radius);
        updateRadiusArrays();
        if (view != null)
            view.invalidate();
    }

    public void setBottomRightRadius(float radius) {
        if (context == null)
            return;
        bottomRightRadius = DensityUtils.dpToPx(context, radius);
        updateRadiusArrays();
        if (view != null)
            view.invalidate();
    }


    public void setLeftRadius(float radius) {
        if (context == null)
            return;
        bottomLeftRadius = topLeftRadius = DensityUtils.dpToPx(context, radius);
        updateRadiusArrays();
        if (view != null)
            view.invalidate();
    }

    public void setRightRadius(float radius) {
        if (context == null)
            return;
        bottomRightRadius = topRightRadius = DensityUtils.dpToPx(context, radius);
        updateRadiusArrays();
        if (view != null)
            view.invalidate();
    }

    public void setTopRadius(float radius) {
        if (context == null)
            return;
        topRightRadius = topLeftRadius = DensityUtils.dpToPx(context, radius);
        updateRadiusArrays();
        if (view != null)
            view.invalidate();
    }

    public void setTopLeftRadius(float radius) {
        if (context == null)
            return;
        topLeftRadius = DensityUtils.dpToPx(context, radius);
        updateRadiusArrays();
        if (view != null)
            view.invalidate();
    }

    public void setTopRightRadius(float radius) {
        if (context == null)
            return;
        topRightRadius = DensityUtils.dpToPx(context, radius);
        updateRadiusArrays();
        if (view != null)
            view.invalidate();
    }

    /**
     * Color needs no density conversion, so unlike the other setters it works before init.
     */
    public void setStrokeColor(int color) {
        this.strokeColor = color;
        if (view != null)
            view.invalidate();
    }

    public void setStrokeWidth(float width) {
        if (context == null)
            return;
        // Re-running onSizeChanged with the stored size recomputes strokeRect and the circle
        // radius for the new width. This happens only once a view is attached.
        this.strokeWidth = DensityUtils.dpToPx(context, width);
        if (view != null) {
            updateRadiusArrays();
            onSizeChanged(this.width, this.height);
            view.invalidate();
        }
    }

    /**
     * Only stores the flag. It takes effect in init, which then skips filling the arrays, and in
     * the next onSizeChanged.
     */
    public void setCircle(boolean circle) {
        isCircle = circle;
    }
}
