/*
 * Replaces the Bluetooth manager service binder with a dynamic proxy. It fetches the real binder
 * through a reflective ServiceManager call and wraps it in an IBinder proxy whose calls go to
 * BluetoothManagerBinderProxyHandler. It then stores the proxy in the service cache under the same
 * name.
 */
package com.obrinor.bluetooth.library.utils.hook;

import android.os.IBinder;

import com.obrinor.bluetooth.library.utils.hook.compat.ServiceManagerCompat;
import com.obrinor.bluetooth.library.utils.hook.utils.HookUtils;

import java.lang.reflect.Proxy;

public class BluetoothHooker {

    public final static String BLUETOOTH_MANAGER = "bluetooth_manager";

    public static void hook() {
        IBinder bluetoothManagerService = (IBinder) HookUtils.invoke(ServiceManagerCompat.getService(), null, BLUETOOTH_MANAGER);
        Object bluetoothManager = Proxy.newProxyInstance(
                bluetoothManagerService.getClass().getClassLoader(),
                new Class<?>[] {IBinder.class}, new BluetoothManagerBinderProxyHandler(bluetoothManagerService));
        ServiceManagerCompat.getCacheValue().put(BLUETOOTH_MANAGER, (IBinder) bluetoothManager);
    }

}
