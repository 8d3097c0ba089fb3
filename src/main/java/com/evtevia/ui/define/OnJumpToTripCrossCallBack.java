package com.evtevia.ui.define;

import android.content.Context;
import android.os.Bundle;

/**
 * Opens the travel-booking cross page with the business bundle a module hands over.
 */
public interface OnJumpToTripCrossCallBack {
    void jumpToTripCross(Context context, Bundle bundle);
}
