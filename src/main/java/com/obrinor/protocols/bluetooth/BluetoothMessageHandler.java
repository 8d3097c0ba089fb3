/*
 * Turns app requests into protocol calls and delivers protocol results to the scheduler's
 * listeners. The native-prefixed methods are plain Java: configuration calls only store values in
 * private fields, and start and stop toggle a running flag. Every request that needs a device,
 * including incoming message buffers, ends in noDevice, which at most writes a debug log. Each
 * result callback posts a Runnable to the main-thread handler, which checks the matching scheduler
 * listener for null when it runs and skips delivery if it is absent. Outgoing buffers skip the
 * handler and go straight to the scheduler.
 */
package com.obrinor.protocols.bluetooth;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.obrinor.protocols.LibraryLoader;
import com.obrinor.protocols.bluetooth.model.DeviceInfoModel;
import com.obrinor.protocols.bluetooth.model.DeviceModel;
import com.obrinor.protocols.bluetooth.model.ExtScanResultModel;
import com.obrinor.protocols.bluetooth.model.ExtWifiInfoModel;
import com.obrinor.protocols.bluetooth.model.LocationModel;
import com.obrinor.protocols.bluetooth.type.CoordType;
import com.obrinor.protocols.bluetooth.type.DeviceType;
import com.obrinor.protocols.bluetooth.type.FirmwareType;
import com.obrinor.protocols.bluetooth.type.LocationMode;
import com.obrinor.protocols.bluetooth.type.PlatformStatus;

import java.util.List;

/**
 * Bridges the app and the device protocol. Calls from the app go to the protocol methods; results
 * come back through the callback methods, which post them to the main thread and forward them to
 * the scheduler's listeners.
 */
public final class BluetoothMessageHandler implements BaseMessageHandler, BluetoothMessageCallback {

    static {
        // Runs once, when the class is first initialized, so it completes before any constructor
        // of this class runs.
        LibraryLoader.load();
    }

    /**
     * Log tag for every debug line this class writes.
     */
    public static final String LISTENER_TAG = "renrevan-bd-location";

    /**
     * Read again inside each posted Runnable, so whether a listener is set when the Runnable runs,
     * not when the result arrived, decides delivery.
     */
    public final BluetoothScheduler scheduler;
    public final Handler handler;
    /**
     * Static, so setLogActive on any instance turns logging on or off for every instance at once.
     */
    public static boolean debug = false;

    /**
     * The scheduler must not be null, because every result callback and onSendMessage dereference
     * it.
     */
    public BluetoothMessageHandler(BluetoothScheduler scheduler) {
        super();
        this.scheduler = scheduler;
        // Bound to the main looper so listener callbacks always run on the main thread, whatever
        // thread the results are delivered on.
        this.handler = new Handler(Looper.getMainLooper());
        // Runs after the scheduler and handler fields are set, so initialization sees a fully
        // built object.
        initialize();
    }

    @Override
    public void finalize() {
        // The protocol state is released only when the garbage collector finalizes this object, so the
        // timing is not deterministic.
        nativeDestroy();
    }

    /**
     * Only sets the running flag; unlike stopService, starting sends no status callback.
     */
    @Override
    public void startService() {
        nativeStartService();
    }

    @Override
    public void stopService() {
        nativeStopService();
    }

    @Override
    public void setLogActive(boolean active) {
        debug = active;
    }

    @Override
    public void configServerInfo(String hostname, Integer port) {
        // The port must not be null, since it is unboxed here, and it is narrowed to a 16-bit
        // short, so 8080 stays 8080 but 40000 is stored as -25536.
        nativeConfigServerInfo(hostname, port.shortValue());
    }

    @Override
    public void configAccountInfo(String appId, String clientId, String key) {
        nativeConfigAccountInfo(appId, clientId, key);
    }

    @Override
    public void configLocationMode(@LocationMode int mode) {
        // Resets the stored frequency to 0 along with the mode; configLocationFrequency sets both,
        // so whichever of the two runs last decides the frequency.
        nativeConfigLocationMode(mode, 0);
    }

    @Override
    public void configLocationFrequency(@LocationMode int mode, long frequency) {
        nativeConfigLocationMode(mode, frequency);
    }

    @Override
    public void configLocationCoordType(@CoordType int type) {
        nativeConfigLocationCoordType(type);
    }

    @Override
    public void configMtuSize(int size) {
        nativeConfigMtuSize(size);
    }

    @Override
    public void notifyDeviceSelected(DeviceModel device) {
        // Version 1 needs both the low bit of the device type and a name starting with "204": type
        // 3 named "2045" gives 1, while type 2 with the same name gives 2. The name is read only
        // when the low bit is set, so a null name throws only in that case.
        if ((device.getDeviceType() & 1) == 1 && device.getName().startsWith("204")) {
            nativeSetVersion(1);
        } else {
            nativeSetVersion(2);
        }
    }

    @Override
    public void syncTime() {
        nativeSyncTime();
    }

    @Override
    public void queryAccountInfo() {
        nativeQueryAccountInfo();
    }

    @Override
    public void queryDeviceInfo() {
        nativeQueryDeviceInfo();
    }

    @Override
    public void pushMessage(int type, String message, String messageEx) {
        nativePushMessage(type, message, messageEx);
    }

    @Override
    public void updateImage(byte[] buffer) {
        nativeUpdateImage(buffer);
    }

    @Override
    public void upgradeFirmware(@FirmwareType int type, byte[] buffer) {
        nativeUpgradeFirmware(type, buffer);
    }

    @Override
    public void queryUpgradeResult(@DeviceType int type) {
        nativeQueryUpgradeResult(type);
    }

    @Override
    public void onReceiveMessage(byte[] buffer) {
        // Incoming bytes go to nativeHandleMessage, which only logs in debug mode; nothing is
        // decoded and no result callback follows.
        nativeHandleMessage(buffer);
    }

    @Override
    public void onSendMessage(byte[] buffer, int opcode) {
        // Runs on the caller's thread, unlike the result callbacks, which are posted to the main
        // thread.
        scheduler.sendMessage(buffer, opcode);
    }

    @Override
    public void onDeviceInfoResult(final DeviceInfoModel result) {
        // The result is final so the posted Runnable can capture it; delivery happens later on the
        // main thread, after this method has returned.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (scheduler.queryUpdateListener != null) {
                    if (debug) {
                        Log.d(LISTENER_TAG, "[BluetoothMessageHandler#onDeviceInfoResult] id:" + result.getDeviceId());
                    }
                    scheduler.queryUpdateListener.onDeviceInfoResult(result);
                }
            }
        });
    }

    @Override
    public void onElectricityResult(final float result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (scheduler.queryUpdateListener != null) {
                    if (debug) {
                        Log.d(LISTENER_TAG, "[BluetoothMessageHandler#onElectricityResult] electricity:" + result);
                    }
                    scheduler.queryUpdateListener.onElectricityResult(result);
                }
            }
        });
    }

    @Override
    public void onUpgradeProgress(final int type, final float result, final int counter, final int total) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (scheduler.firmwareUpgradeListener != null) {
                    scheduler.firmwareUpgradeListener.onUpgradeProgress(type, result, counter, total);
                }
            }
        });
    }

    @Override
    public void onUpgradeResult(final int type, final int result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (scheduler.firmwareUpgradeListener != null) {
                    scheduler.firmwareUpgradeListener.onUpgradeResult(type, result);
                }
            }
        });
    }

    @Override
    public void onHeartRateUpdate(final int result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (scheduler.healthIndexUpdateListener != null) {
                    scheduler.healthIndexUpdateListener.onHeartRateUpdate(result);
                }
            }
        });
    }

    @Override
    public void onBloodOxygenUpdate(final int result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (scheduler.healthIndexUpdateListener != null) {
                    scheduler.healthIndexUpdateListener.onBloodOxygenUpdate(result);
                }
            }
        });
    }

    @Override
    public void onLocationUpdate(final LocationModel result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (scheduler.locationUpdateListener != null) {
                    if (debug) {
                        Log.d(LISTENER_TAG, "[BluetoothMessageHandler#onLocationUpdate] location:" + result.toString());
                    }
                    scheduler.locationUpdateListener.onLocationUpdate(result);
                    // The stop follows only a delivered fix: if no location listener is set, the
                    // update is dropped and a once-only request keeps running.
                    if (scheduler.isOnceLocation()) {
                        scheduler.stopLocation();
                    }
                }
            }
        });
    }

    @Override
    public void onWifiListUpdate(final ExtWifiInfoModel wifiInfo, final List<ExtScanResultModel> scanResultList) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (scheduler.locationUpdateListener != null) {
                    scheduler.locationUpdateListener.onWifiListUpdate(wifiInfo, scanResultList);
                    // The same once-only stop as in onLocationUpdate, so a Wi-Fi list alone can
                    // end a once-only location request.
                    if (scheduler.isOnceLocation()) {
                        scheduler.stopLocation();
                    }
                }
            }
        });
    }

    @Override
    public void onPlatformStatusUpdate(final int result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (scheduler.statusUpdateListener != null) {
                    if (debug) {
                        Log.d(LISTENER_TAG, "[BluetoothMessageHandler#onPlatformStatusUpdate] status:" + result);
                    }
                    // The protocol's status code is remapped before listeners see it.
                    scheduler.statusUpdateListener.onPlatformStatusUpdate(getPlatformStatus(result));
                }
            }
        });
    }

    // Maps the protocol's status code to the public platform status code
    private int getPlatformStatus(int status) {
        // Code 2 becomes 5, and 3, 4 and 5 each move down by one, so protocol 4 reaches listeners
        // as 3. Any other code, such as 1 or 6, passes through unchanged.
        switch (status) {
            case 2:
                return 5;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 4;
            default:
                return status;
        }
    }

    // The protocol library's state: what was configured, and whether the location service runs. No device is
    // ever connected here, so nothing is encoded for one or decoded from one.
    private String serverHost;
    private short serverPort;
    private String accountAppId, accountClientId, accountKey;
    private int locationMode, coordType, mtuSize, protocolVersion;
    private long locationFrequency;
    /**
     * Set by nativeStartService, cleared by nativeStopService, and checked there so that a
     * disconnect is reported once per start.
     */
    private boolean serviceRunning;

    private void nativeInitialize() {
        // The handle is the object's identity hash, an int widened to long; nativeDestroy later
        // writes 0 over it.
        nativePtr = System.identityHashCode(this);
    }

    private void nativeDestroy() {
        nativePtr = 0;
    }

    private void nativeStartService() {
        serviceRunning = true;
    }

    private void nativeStopService() {
        // The guard means repeated stops, or a stop before any start, emit nothing; only a change
        // from running to stopped reports STATE_DISCONNECTED.
        if (serviceRunning) {
            serviceRunning = false;
            // Goes through the normal callback path, so the constant passes through
            // getPlatformStatus and is posted to the main thread like a protocol status.
            onPlatformStatusUpdate(PlatformStatus.STATE_DISCONNECTED);
        }
    }

    private void nativeConfigServerInfo(String hostname, short port) {
        serverHost = hostname;
        serverPort = port;
    }

    private void nativeConfigAccountInfo(String appId, String clientId, String key) {
        accountAppId = appId;
        accountClientId = clientId;
        accountKey = key;
    }

    private void nativeConfigLocationMode(@LocationMode int mode, long frequency) {
        locationMode = mode;
        locationFrequency = frequency;
    }

    private void nativeConfigLocationCoordType(@CoordType int type) {
        coordType = type;
    }

    private void nativeConfigMtuSize(int size) {
        mtuSize = size;
    }

    private void nativeSetVersion(int version) {
        protocolVersion = version;
    }

    public void nativeSyncTime() {
        noDevice("syncTime");
    }

    private void nativeQueryAccountInfo() {
        noDevice("queryAccountInfo");
    }

    private void nativeQueryDeviceInfo() {
        noDevice("queryDeviceInfo");
    }

    public void nativePushMessage(int type, String message, String messageEx) {
        noDevice("pushMessage");
    }

    public void nativeUpdateImage(byte[] buffer) {
        noDevice("updateImage");
    }

    private void nativeUpgradeFirmware(@FirmwareType int type, byte[] buffer) {
        noDevice("upgradeFirmware");
    }

    private void nativeQueryUpgradeResult(@DeviceType int type) {
        noDevice("queryUpgradeResult");
    }

    private void nativeHandleMessage(byte[] buffer) {
        noDevice("handleMessage");
    }

    /** A request for the device: none is connected, so it goes nowhere. */
    private void noDevice(String request) {
        // The request name is used only in the log text; nothing is queued or retried.
        if (debug) {
            Log.d(LISTENER_TAG, "[BluetoothMessageHandler#" + request + "] no device connected");
        }
    }

    private void initialize() {
        nativeInitialize();
    }

    /** The protocol state's handle: set while the handler lives. */
    public long nativePtr;
}
