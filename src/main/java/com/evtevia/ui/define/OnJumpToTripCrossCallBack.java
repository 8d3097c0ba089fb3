package com.evtevia.ui.define;

import android.content.Context;
import android.os.Bundle;

/**
 * Opens the cross-trip screen; the screen that registers it decides where the jump goes. The
 * bundle carries the trip data, e.g. its JSON under "json".
 */
public interface OnJumpToTripCrossCallBack {
    void jump(Context context, Bundle bundle);
}
