/*
 * Gives apps one entry point over a BluetoothScheduler. The constructor builds the scheduler from
 * a Context, and every other instance method forwards to it, sometimes after a null check or with
 * default arguments filled in. getInstance lazily creates one shared instance using double-checked
 * locking on a volatile static field. The constructor is public, so extra managers can still be
 * made, each with its own scheduler. The three searchDevice forms all end in one scheduler call,
 * and the upgradeFirmware forms return false on null input without reaching the scheduler.
 */
package com.obrinor.protocols.bluetooth;

import android.content.Context;

import com.obrinor.protocols.bluetooth.listener.OnDeviceInfoQueryListener;
import com.obrinor.protocols.bluetooth.listener.OnDeviceSearchListener;
import com.obrinor.protocols.bluetooth.listener.OnDeviceStatusUpdateListener;
import com.obrinor.protocols.bluetooth.listener.OnFirmwareUpgradeListener;
import com.obrinor.protocols.bluetooth.listener.OnHealthIndexUpdateListener;
import com.obrinor.protocols.bluetooth.listener.OnLocationUpdateListener;
import com.obrinor.protocols.bluetooth.model.DeviceModel;
import com.obrinor.protocols.bluetooth.type.BluetoothStatus;
import com.obrinor.protocols.bluetooth.type.CoordType;
import com.obrinor.protocols.bluetooth.type.FirmwareType;
import com.obrinor.protocols.bluetooth.type.LocationMode;

import java.io.InputStream;

public final class BluetoothDeviceManager {

    /**
     * Assigned once in the constructor and never reassigned, so every constructed manager holds a
     * scheduler.
     */
    public final BluetoothScheduler mScheduler;
    /**
     * Read without a lock on the fast path. volatile ensures that a thread seeing a non-null value
     * also sees a fully constructed manager.
     */
    public static volatile BluetoothDeviceManager mManager;

    public BluetoothDeviceManager(Context context) {
        mScheduler = new BluetoothScheduler(context);
    }

    /**
     * Only the context from the call that creates the instance reaches a scheduler; later calls
     * ignore their argument and return the same manager.
     */
    public static BluetoothDeviceManager getInstance(Context context) {
        if (mManager == null) {
            synchronized (BluetoothDeviceManager.class) {
                // This second check inside the lock stops two threads that both saw null from each
                // building a manager.
                if (mManager == null) {
                    mManager = new BluetoothDeviceManager(context);
                }
            }
        }
        return mManager;
    }

    public void setDeviceSearchListener(OnDeviceSearchListener listener) {
        mScheduler.setDeviceSearchListener(listener);
    }

    public void setHealthUpdateListener(OnHealthIndexUpdateListener listener) {
        mScheduler.setHealthUpdateListener(listener);
    }

    public void setLocationUpdateListener(OnLocationUpdateListener listener) {
        mScheduler.setLocationUpdateListener(listener);
    }

    public void setDeviceInfoQueryListener(OnDeviceInfoQueryListener listener) {
        mScheduler.setDeviceInfoQueryListener(listener);
    }

    public void setFirmwareUpgradeListener(OnFirmwareUpgradeListener listener) {
        mScheduler.setFirmwareUpgradeListener(listener);
    }

    public void setDeviceStatusUpdateListener(OnDeviceStatusUpdateListener listener) {
        mScheduler.setDeviceStatusUpdateListener(listener);
    }

    public void setLogActive(boolean active) {
        // mScheduler is final and set in the constructor, so this check passes for every
        // constructed manager.
        if (mScheduler != null) {
            mScheduler.setLogActive(active);
        }
    }

    public void searchDevice(int timeout) {
        // Defaults to scan type -1 and no filter.
        searchDevice(timeout, -1, null);
    }

    public void searchDevice(int timeout, int scanType) {
        searchDevice(timeout, scanType, null);
    }

    public void searchDevice(int timeout, int scanType, String filter) {
        // All three searchDevice overloads end here, and each passes null as the scheduler's
        // fourth argument.
        mScheduler.searchDevice(timeout, scanType, filter, null);
    }

    public void updateImage(byte[] data) {
        mScheduler.updateImage(data);
    }

    public void configLocationMode(@LocationMode int mode) {
        mScheduler.configLocationMode(mode);
    }

    public void configLocationCoordType(@CoordType int coordType) {
        mScheduler.configLocationCoordType(coordType);
    }

    public void configAutoConnect(boolean autoConnect) {
        mScheduler.configAutoConnect(autoConnect);
    }

    public void configOnceLocation(boolean onceLocation) {
        mScheduler.configOnceLocation(onceLocation);
    }

    /**
     * Takes only a frequency, unlike BaseMessageHandler.configLocationFrequency, which also takes
     * a mode.
     */
    public void configLocationFrequency(long frequency) {
        mScheduler.configLocationFrequency(frequency);
    }

    public void configAccountInfo(String userId, String password, String token) {
        mScheduler.configAccountInfo(userId, password, token);
    }

    /**
     * validateTimeout is passed through as is, so a null value reaches the scheduler unchanged.
     */
    public void configServerInfo(String url, Integer validateTimeout) {
        mScheduler.configServerInfo(url, validateTimeout);
    }

    public void syncTime() {
        mScheduler.syncTime();
    }

    /**
     * connType and uuid are forwarded unchanged; no validation happens in this class.
     */
    public void selectDevice(int connType, String uuid) {
        mScheduler.selectDevice(connType, uuid);
    }

    public void pushMessage(int type, String from, String message) {
        mScheduler.pushMessage(type, from, message);
    }

    public boolean queryUpgradeResult(@FirmwareType int firmwareType) {
        return mScheduler.queryUpgradeResult(firmwareType);
    }

    public boolean upgradeFirmware(@FirmwareType int firmwareType, byte[] firmware) {
        // A null array returns false without calling the scheduler; an empty, non-null array is
        // still forwarded.
        if (firmware != null) {
            return mScheduler.upgradeFirmware(firmwareType, firmware);
        } else {
            return false;
        }
    }

    public boolean upgradeFirmware(@FirmwareType int firmwareType, InputStream inputStream) {
        // A null stream returns false; otherwise the stream is handed over and this method neither
        // reads nor closes it.
        if (inputStream != null) {
            return mScheduler.upgradeFirmware(firmwareType, inputStream);
        } else {
            return false;
        }
    }

    public DeviceModel queryDeviceModel() {
        return mScheduler.queryDeviceModel();
    }

    @BluetoothStatus
    public int queryBluetoothStatus() {
        return mScheduler.queryBluetoothStatus();
    }

    /**
     * Returns the scheduler's boolean directly; the queried information itself arrives through the
     * listener set with setDeviceInfoQueryListener only if the scheduler reports it there.
     */
    public boolean queryDeviceInfo() {
        return mScheduler.queryDeviceInfo();
    }

    @LocationMode
    public int getLocationMode() {
        return mScheduler.getLocationMode();
    }

    @CoordType
    public int getLocationCoordType() {
        return mScheduler.getLocationCoordType();
    }

    public long getLocationFrequency() {
        return mScheduler.getLocationFrequency();
    }

    public boolean startLocation() {
        return mScheduler.startLocation();
    }

    public boolean stopLocation() {
        return mScheduler.stopLocation();
    }

    public boolean isBluetoothConnected() {
        return mScheduler.isBluetoothConnected();
    }

    public boolean isAutoConnect() {
        return mScheduler.isAutoConnect();
    }

    public boolean isOnceLocation() {
        return mScheduler.isOnceLocation();
    }

}
