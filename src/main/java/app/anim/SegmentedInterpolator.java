/*
 * Remaps animation progress piecewise. The values array holds breakpoints. When the input falls
 * between two adjacent breakpoints, the base curve is applied to the input's local fraction of
 * that segment and then scaled back into the segment, so each segment repeats the base curve's
 * shape. An input outside every segment, or an array with fewer than two values, gets the base
 * curve over the whole range.
 */
package app.anim;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

public class SegmentedInterpolator implements Interpolator {
    private TimeInterpolator baseInterpolator;
    private float[] values;

    public SegmentedInterpolator(TimeInterpolator baseInterpolator, float... values) {
        this.baseInterpolator = baseInterpolator;
        this.values = values;
    }

    public static SegmentedInterpolator ofLinear(float... values) {
        SegmentedInterpolator interpolator = new SegmentedInterpolator(new android.view.animation.LinearInterpolator());
        interpolator.setValues(values);
        return interpolator;
    }

    public static SegmentedInterpolator ofCubicBezier(float x1, float y1, float x2, float y2, float... values) {
        SegmentedInterpolator interpolator = new SegmentedInterpolator(new android.view.animation.PathInterpolator(x1, y1, x2, y2));
        interpolator.setValues(values);
        return interpolator;
    }

    @Override
    public float getInterpolation(float input) {

        if (values.length > 1) {
            for (int i = 0; i < values.length - 1; i++) {
                float from = values[i];
                float to = values[i + 1];
                float mapLength = to - from;

                // The first matching segment wins, so a breakpoint shared by two segments goes to
                // the earlier one. Example: with values {0, 0.5, 1}, input 0.75 gives 0.5 + f(0.5)
                // * 0.5.
                if (input >= from && input <= to) {
                    return from + baseInterpolator.getInterpolation((input - from) / mapLength) * mapLength;
                }
            }
        }

        return baseInterpolator.getInterpolation(input);
    }

    public void setValues(float... values) {
        this.values = values;
    }
}
