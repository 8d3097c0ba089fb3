/*
 * An animation curve that stretches input by 8, grows with a linear-minus-exponential part below
 * 1, and then approaches its limit exponentially.
 */
package touch;

import android.view.animation.Interpolator;

public class ExponentialEaseInterpolator implements Interpolator {
    private static float exponentialEase(float t) {
        t *= 8.0f;
        if (t < 1.0) {
            return t - (1 - (float) Math.exp(-t));
        } else {
            // At t = 1 both branches give 0.36787945, so the curve is continuous where the
            // branches meet.
            return (1 - (float) Math.exp(1 - t)) * 0.63212055f + 0.36787945f;
        }
    }

    // scale and offset normalize the curve so that an input of 1 maps to 1
    private static final float scale = 1 / ExponentialEaseInterpolator.exponentialEase(1.0f);
    private static final float offset = 1.0f - scale * ExponentialEaseInterpolator.exponentialEase(1.0f);

    public ExponentialEaseInterpolator() {

    }

    @Override
    public float getInterpolation(float t) {
        float result = scale * ExponentialEaseInterpolator.exponentialEase(t);
        // Only positive results get the offset, so an input of 0 (eased value 0) still maps to 0.
        if (result > 0) {
            result += offset;
        }
        return result;
    }
}
