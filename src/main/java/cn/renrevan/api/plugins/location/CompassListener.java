package cn.renrevan.api.plugins.location;

/**
 * Two callbacks: the heading comes as a float and the accuracy as an int.
 */
public interface CompassListener {

    /**
     * Called when a change in the compass occurs.
     */
    void onCompassChanged(float userHeading);

    /**
     * Called when the compass accuracy changes.
     *
     * @param accuracy the new compass accuracy.
     */
    void onCompassAccuracyChange(int accuracy);
}
