// Stand-in for LiveEventBus (com.jeremyliao): named channels; post delivers to the channel's observers on the main thread.
package com.jeremyliao.liveeventbus;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.core.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LiveEventBus {

    private static final Map<String, Channel> CHANNELS = new HashMap<>();

    private LiveEventBus() {
    }

    /** The channel named key (made on first use). */
    public static synchronized Observable<Object> get(String key) {
        Channel channel = CHANNELS.get(key);
        if (channel == null) {
            channel = new Channel();
            CHANNELS.put(key, channel);
        }
        return channel;
    }

    private static final class Channel implements Observable<Object> {
        private final List<Observer<Object>> observers = new CopyOnWriteArrayList<>();
        private final Handler main = new Handler(Looper.getMainLooper());

        @Override
        public void post(Object value) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                deliver(value);
            } else {
                main.post(() -> deliver(value));
            }
        }

        private void deliver(Object value) {
            for (Observer<Object> observer : observers) {
                observer.onChanged(value);
            }
        }

        @Override
        public void observeForever(Observer<Object> observer) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        }

        @Override
        public void removeObserver(Observer<Object> observer) {
            observers.remove(observer);
        }
    }
}
