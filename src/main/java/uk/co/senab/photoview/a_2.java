/*
 * Handles double taps and single taps for the PhotoViewAttacher stored in one field. Each handler
 * returns false and does nothing while no attacher is set.
 */
package uk.co.senab.photoview;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class a_2 implements GestureDetector.OnDoubleTapListener {

    private PhotoViewAttacher a;

    public a_2(PhotoViewAttacher attacher) {
        a(attacher);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (null == a) {
            return false;
        }

        try {
            float scale = a.w();
            float x = e.getX();
            float y = e.getY();

            // Compares w() with s() and r(): below s() it goes to s(), from s() up to r() it goes
            // to r(), and otherwise it goes to t(), passing the tap point each time. An
            // ArrayIndexOutOfBoundsException is swallowed, and the tap still counts as handled.
            if (scale < a.s()) {
                a.S(a.s(), x, y, true);
            } else if (scale >= a.s() && scale < a.r()) {
                a.S(a.r(), x, y, true);
            } else {
                a.S(a.t(), x, y, true);
            }

        } catch (ArrayIndexOutOfBoundsException e1) {
        }
        return true;
    }

    public void a(PhotoViewAttacher attacher) {
        this.a = attacher;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (null == a) {
            return false;
        }

        ImageView imageView = a.o();

        // A tap inside the display rect goes to u() and consumes the event. A tap outside it, or
        // with no rect, falls through to v() with the raw coordinates and returns false.
        if (a.u() != null) {
            RectF displayRect = a.l();

            if (null != displayRect) {
                final float x = e.getX(), y = e.getY();

                // Check to see if the user tapped on the photo
                if (displayRect.contains(x, y)) {

                    // Converts the tap to a fraction of the rect: x=150 in a rect from 100 to 300
                    // gives 0.25.
                    float xResult = (x - displayRect.left)
                            / displayRect.width();
                    float yResult = (y - displayRect.top)
                            / displayRect.height();

                    a.u().onPhotoTap(imageView, xResult, yResult);
                    return true;
                }
            }
        }
        if (a.v() != null) {
            a.v().onViewTap(imageView, e.getX(), e.getY());
        }

        return false;
    }
}
