// Stand-in for the bluetooth library's proxy handler: asks the interceptor, then calls the (optionally weakly held) target, on the UI thread when asked.
package com.obrinor.bluetooth.library.utils.proxy;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class ProxyInvocationHandler implements InvocationHandler {
    private final Object strong;
    private final WeakReference<Object> weak;
    private final ProxyInterceptor interceptor;
    private final boolean uiThread;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ProxyInvocationHandler(Object target, ProxyInterceptor interceptor, boolean weak, boolean uiThread) {
        this.strong = weak ? null : target;
        this.weak = weak ? new WeakReference<>(target) : null;
        this.interceptor = interceptor;
        this.uiThread = uiThread;
    }

    @Override
    public Object invoke(final Object proxy, final Method method, final Object[] args) throws Throwable {
        if (interceptor != null && interceptor.onIntercept(proxy, method, args)) return null;
        final Object target = weak != null ? weak.get() : strong;
        if (target == null) return null;
        if (uiThread && Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(() -> {
                try {
                    method.invoke(target, args);
                } catch (Exception ignored) {
                }
            });
            return null;
        }
        return method.invoke(target, args);
    }
}
