package cn.renrevan.api.plugins.location;

/**
 * Interface that is invoked when the current location icon gets clicked.
 */

public interface OnLocationLayerClickListener {

    /**
     * Fired when location icon is clicked.
     */
    void onLocationLayerClick();
}
