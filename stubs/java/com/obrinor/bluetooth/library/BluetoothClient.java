// Stand-in for the bluetooth library's client: reports the adapter state; searches end with no devices and connections fail (no bluetooth link here).
package com.obrinor.bluetooth.library;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.obrinor.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.obrinor.bluetooth.library.connect.options.BleConnectOptions;
import com.obrinor.bluetooth.library.connect.response.BleConnectResponse;
import com.obrinor.bluetooth.library.connect.response.BleMtuResponse;
import com.obrinor.bluetooth.library.connect.response.BleNotifyResponse;
import com.obrinor.bluetooth.library.connect.response.BleWriteResponse;
import com.obrinor.bluetooth.library.search.SearchRequest;
import com.obrinor.bluetooth.library.search.response.SearchResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BluetoothClient {
    public static final int STATUS_DISCONNECTED = 0;
    public static final int REQUEST_FAILED = -1;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, List<BleConnectStatusListener>> statusListeners = new HashMap<>();
    private SearchResponse searching;

    public BluetoothClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        BluetoothContext.set(context);
    }

    public boolean isBleSupported() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
                && BluetoothAdapter.getDefaultAdapter() != null;
    }

    public boolean isBluetoothOpened() {
        BluetoothAdapter a = BluetoothAdapter.getDefaultAdapter();
        return a != null && a.isEnabled();
    }

    @SuppressWarnings("MissingPermission")
    public boolean openBluetooth() {
        BluetoothAdapter a = BluetoothAdapter.getDefaultAdapter();
        try {
            return a != null && (a.isEnabled() || a.enable());
        } catch (SecurityException e) {
            return false;
        }
    }

    public void search(SearchRequest request, final SearchResponse response) {
        searching = response;
        int total = 0;
        for (SearchRequest.Task t : request.getTasks()) total += t.duration;
        handler.post(response::onSearchStarted);
        handler.postDelayed(() -> {
            if (searching == response) {
                searching = null;
                response.onSearchStopped();
            }
        }, total);
    }

    public void stopSearch() {
        final SearchResponse r = searching;
        searching = null;
        if (r != null) handler.post(r::onSearchCanceled);
    }

    public void connect(String mac, BleConnectOptions options, final BleConnectResponse response) {
        handler.post(() -> response.onResponse(REQUEST_FAILED, null));
    }

    public void disconnect(String mac) {
        List<BleConnectStatusListener> list = statusListeners.get(mac);
        if (list != null) for (BleConnectStatusListener l : new ArrayList<>(list)) l.onConnectStatusChanged(mac, STATUS_DISCONNECTED);
    }

    public int getConnectStatus(String mac) {
        return STATUS_DISCONNECTED;
    }

    public void registerConnectStatusListener(String mac, BleConnectStatusListener listener) {
        statusListeners.computeIfAbsent(mac, k -> new ArrayList<>()).add(listener);
    }

    public void unregisterConnectStatusListener(String mac, BleConnectStatusListener listener) {
        List<BleConnectStatusListener> list = statusListeners.get(mac);
        if (list != null) list.remove(listener);
    }

    public void requestMtu(String mac, int mtu, final BleMtuResponse response) {
        handler.post(() -> response.onResponse(REQUEST_FAILED, null));
    }

    public void notify(String mac, UUID service, UUID character, final BleNotifyResponse response) {
        handler.post(() -> response.onResponse(REQUEST_FAILED));
    }

    public void write(String mac, UUID service, UUID character, byte[] value, final BleWriteResponse response) {
        handler.post(() -> response.onResponse(REQUEST_FAILED));
    }
}
