/*
 * Clips a RecyclerView's drawing to a rounded rectangle. The clip path is built once, after the
 * first layout, from the view's measured size and the four corner radii. onDraw then clips the
 * canvas to that rectangle and path before items are drawn.
 */
package app.attachment;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

public class RoundCornerDecoration extends RecyclerView.ItemDecoration {

    private RectF bounds;
    private int radiusTopLeft=0;
    private int radiusTopRight=0;
    private int radiusBottomRight=0;
    private int radiusBottomLeft=0;
    private Path clipPath;

    /**
     * The radii are read when the first layout finishes, so setRadius must be called before then
     * for the corners to be rounded.
     */
    public RoundCornerDecoration(RecyclerView recyclerView){

        ViewTreeObserver observer = recyclerView.getViewTreeObserver();

        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                bounds = new RectF(0,0,recyclerView.getMeasuredWidth(),recyclerView.getMeasuredHeight());



                // Create a Path object which we will clip our canvas to.
                clipPath = new Path();

                // Reset the Path.
                clipPath.reset();

                // addRoundRect takes an x and a y radius per corner, in the order top-left,
                // top-right, bottom-right, bottom-left, giving 8 values.
                float[] elements = {radiusTopLeft,radiusTopLeft,
                        radiusTopRight,radiusTopRight,
                        radiusBottomRight,radiusBottomRight,
                        radiusBottomLeft,radiusBottomLeft
                };
                // Add a round rect object to the Path with the params specified.
                clipPath.addRoundRect(bounds,
                        elements,
                        Path.Direction.CCW);

                // The listener removes itself, so later size changes do not rebuild the bounds or
                // the path.
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public void setRadius(int radius){
        radiusTopLeft = radius;
        radiusTopRight=radius;
        radiusBottomRight = radius;
        radiusBottomLeft=radius;

    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {

        canvas.clipRect(bounds);

        // From API 26 the path is intersected with the current clip. Older versions pass
        // Region.Op.REPLACE explicitly.
        if (Build.VERSION.SDK_INT >= 26) {
            canvas.clipPath(clipPath);
        }else{
            canvas.clipPath(clipPath, Region.Op.REPLACE);
        }
    }
}
