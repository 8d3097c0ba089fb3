/*
 * Application subclass whose onCreate does nothing beyond the platform's own startup.
 */
package com.jalbevia.trip.lnvoiceclip;

import android.app.Application;

public class MianApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
