// Stand-in for the bluetooth library's bluetooth-manager binder proxy: passes every call to the real binder.
package com.obrinor.bluetooth.library.utils.hook;

import android.os.IBinder;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class BluetoothManagerBinderProxyHandler implements InvocationHandler {
    private final IBinder binder;

    public BluetoothManagerBinderProxyHandler(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(binder, args);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
    }
}
