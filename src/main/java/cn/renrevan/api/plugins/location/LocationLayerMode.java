package cn.renrevan.api.plugins.location;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class LocationLayerMode {

    /**
     * The private constructor keeps this a constants-only holder that is never instantiated.
     */
    private LocationLayerMode() {
    }

    /**
     * With SOURCE retention, lint checks that only these ints are passed, and nothing survives to
     * runtime. The values are neither contiguous nor ordered, so compare against the named
     * constants, never against a range.
     */
    @IntDef( {NONE, TRACKING, COMPASS, NAVIGATION, WALK, ROUTE, TANLUING})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {
    }

    /**
     * Location layer hidden.
     */
    public static final int NONE = 0;

    /**
     * Location layer visible, no rendering.
     */
    public static final int TRACKING = 18;

    /**
     * Location layer visible, with compass bearing rendering.
     */
    public static final int COMPASS = 4;

    /**
     * Location layer visible, with compass bearing rendering.
     */
    public static final int NAVIGATION = 8;

    /**
     * Location layer visible, with compass bearing rendering.
     */
    public static final int WALK = 9;

    /**
     * Location layer visible, with 2D directional arrow rendering.
     * These are map direction elements that are based off the current map bearing instead
     * of the users compass bearing. Useful for showing direction of the device while it is
     * pointing at various context in the surrounding area.
     */
    public static final int ROUTE = 5;

    /**
     * Location layer visible, with 3D location puck and orientation rendering.
     */
    public static final int TANLUING = 19;

}
