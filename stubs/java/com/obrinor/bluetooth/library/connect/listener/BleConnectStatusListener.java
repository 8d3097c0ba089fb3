// Stand-in for the bluetooth library's connection state listener.
package com.obrinor.bluetooth.library.connect.listener;

public abstract class BleConnectStatusListener {
    public abstract void onConnectStatusChanged(String mac, int status);
}
