/*
 * Application subclass whose onCreate startup work is implemented in native code.
 */
package com.jalbevia.trip.train;

import android.app.Application;

public class TrainApplication extends Application {
    @Override
    native
    public void onCreate();
}
