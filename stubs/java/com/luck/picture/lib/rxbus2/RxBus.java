// Stand-in for PictureSelector 2.2's RxBus (com.luck.picture.lib.rxbus2), which the served PictureSelector
// release lacks: the picture screens' event bus; each posted event goes on to the app's EventBus.
package com.luck.picture.lib.rxbus2;

import org.greenrobot.eventbus.EventBus;

public class RxBus {
    private static final RxBus DEFAULT = new RxBus();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
