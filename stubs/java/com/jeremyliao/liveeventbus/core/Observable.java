// Stand-in for LiveEventBus (com.jeremyliao): one named channel.
package com.jeremyliao.liveeventbus.core;

import androidx.lifecycle.Observer;

public interface Observable<T> {
    void post(T value);

    void observeForever(Observer<T> observer);

    void removeObserver(Observer<T> observer);
}
