/*
 * A stateless singleton BiConsumer whose accept method is native, so its handling lives outside
 * the Java code; the private constructor leaves INSTANCE as the only instance.
 */
package com.android.sgcc.flightlib.activity;

import java.util.function.BiConsumer;

public final class ActivityBiConsumer implements BiConsumer {
    public static final ActivityBiConsumer INSTANCE = new ActivityBiConsumer();

    private ActivityBiConsumer() {
    }

    @Override
    public final native void accept(Object first, Object second);
}
