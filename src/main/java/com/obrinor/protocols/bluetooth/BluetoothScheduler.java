/*
 * Drives a Bluetooth LE device link for a message handler: it searches, filters found devices by
 * name, connects to one, and passes bytes between the device and the handler. A connect runs as a
 * callback chain: the connect response requests an MTU, the MTU response subscribes to read
 * characteristics, and the notify response marks the service ready and starts the handler. Most
 * public commands act only while a device is selected and deviceStatus is STATE_SERVICE_READY,
 * which only the notify response sets. deviceModelMap is shared between search callbacks and
 * selectDevice under locker. A background CheckThread started by startLocation checks the link
 * every 30 seconds and reconnects when the status is neither 1 nor 2.
 */
package com.obrinor.protocols.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.obrinor.bluetooth.library.BluetoothClient;
import com.obrinor.bluetooth.library.BluetoothContext;
import com.obrinor.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.obrinor.bluetooth.library.connect.options.BleConnectOptions;
import com.obrinor.bluetooth.library.connect.response.BleConnectResponse;
import com.obrinor.bluetooth.library.connect.response.BleMtuResponse;
import com.obrinor.bluetooth.library.connect.response.BleNotifyResponse;
import com.obrinor.bluetooth.library.model.BleGattProfile;
import com.obrinor.bluetooth.library.search.SearchRequest;
import com.obrinor.bluetooth.library.search.SearchResult;
import com.obrinor.bluetooth.library.search.response.SearchResponse;
import com.obrinor.protocols.bluetooth.listener.OnDeviceInfoQueryListener;
import com.obrinor.protocols.bluetooth.listener.OnDeviceSearchListener;
import com.obrinor.protocols.bluetooth.listener.OnDeviceStatusUpdateListener;
import com.obrinor.protocols.bluetooth.listener.OnFirmwareUpgradeListener;
import com.obrinor.protocols.bluetooth.listener.OnHealthIndexUpdateListener;
import com.obrinor.protocols.bluetooth.listener.OnLocationUpdateListener;
import com.obrinor.protocols.bluetooth.model.DeviceModel;
import com.obrinor.protocols.bluetooth.type.BluetoothStatus;
import com.obrinor.protocols.bluetooth.type.CoordType;
import com.obrinor.protocols.bluetooth.type.DeviceType;
import com.obrinor.protocols.bluetooth.type.FirmwareType;
import com.obrinor.protocols.bluetooth.type.LocationMode;
import com.obrinor.protocols.util.ByteUtils;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * Device client for bluetooth.
 */
public final class BluetoothScheduler {

    /**
     * Log tag for most messages; listener-facing traces use LISTENER_TAG and are written only when
     * debug is on.
     */
    public static final String TAG = BluetoothScheduler.class.getSimpleName();
    public final Context context;
    /**
     * Library client used for every search, connect, MTU request, notify subscription, write and
     * status query in this class.
     */
    public final BluetoothClient client;
    /**
     * Receives all incoming notification bytes and the configuration and command calls; it is
     * built in the constructor with this scheduler passed in.
     */
    public final BaseMessageHandler messageHandler;

    /**
     * 0xFF equals 255, so until a type is set searchDevice builds the mixed LE and classic request
     * and checkDeviceName accepts any named device. deviceStatus moves through the connect
     * callbacks and gates most commands; coordType and locationMode are stored here and forwarded
     * to the handler, with bit 0 of locationMode deciding whether the handler service runs.
     */
    public @DeviceType
    int deviceType = 0xFF;
    // 设备绑定状态
    public @BluetoothStatus
    int deviceStatus = 0;
    // 坐标系转换
    public @CoordType
    int coordType = 1;
    // 当前位置图标工作方式
    public @LocationMode
    int locationMode = 0;

    /**
     * Timeout in seconds, multiplied by 1000 in searchDevice; -1 is not above zero, so the default
     * LE request is used until a positive timeout is given. selectDevice reuses the last stored
     * value.
     */
    public int searchTime = -1;
    /**
     * When non-null, checkDeviceName matches names against this pattern alone and ignores
     * deviceType; searchDevice overwrites it on each accepted call, and selectDevice passes null.
     */
    public String regexExp = null;

    /**
     * Listeners are plain fields set by the setters at the end of the class; each use below checks
     * for null first.
     */
    public OnDeviceStatusUpdateListener statusUpdateListener;
    public OnDeviceSearchListener deviceSearchListener;
    public OnLocationUpdateListener locationUpdateListener;
    public OnHealthIndexUpdateListener healthIndexUpdateListener;
    public OnDeviceInfoQueryListener queryUpdateListener;
    public OnFirmwareUpgradeListener firmwareUpgradeListener;
    /**
     * The device chosen for connection; replaced by updateDeviceModel and cleared by selectDevice
     * with an empty address.
     */
    public DeviceModel selectedDeviceModel = null;

    /**
     * Guards deviceModelMap in searchDevice, onDeviceFounded and selectDevice.
     */
    public final Object locker = new Object();
    /**
     * Found devices keyed by the address string reported by the search; created in initialize and
     * cleared at the start of each search.
     */
    public Map<String, DeviceModel> deviceModelMap = null;
    /**
     * Volatile because search callbacks and callers read these from different threads; isSearching
     * blocks a second searchDevice call, and isConnecting stops further found devices from
     * starting a connect.
     */
    public volatile boolean isSearching = false;
    public volatile boolean isConnecting = false;
    /**
     * When true and no device is selected, the first device passing checkDeviceName is connected
     * even if it does not match the filter.
     */
    public boolean isAutoConnected = false;
    /**
     * Packet payload size; 20 until the MTU response replaces it with the granted MTU minus 3.
     */
    public int mtuSize = 20;
    /**
     * Incremented by each new notify response so onNotify can tell whether it belongs to the
     * latest connect.
     */
    public long notifyId = 0;
    public boolean isOnceLocation = false;
    public long frequency = 0;

    /**
     * Milliseconds passed to Object.wait in CheckThread, so one check round lasts up to 30
     * seconds.
     */
    public static final int CHECKING_INTERVAL = 30000;

    /**
     * Static, so setLogActive on any instance turns listener tracing on or off for all instances.
     */
    public static boolean debug = false;
    public static final String LISTENER_TAG = "renrevan-bd-location";

    /**
     * Monitor that CheckThread waits on between checks.
     */
    public final Object checkObject = new Object();
    /**
     * Created once by startLocation and set back to null by stopLocation after it has been
     * interrupted and joined.
     */
    public Thread checkThread;

    /**
     * Constructor of the device scheduler.
     *
     * @param context to access system and application data of Android
     */
    public BluetoothScheduler(Context context) {
        this.context = context;
        // Stores the context for the library before any library object is created here.
        BluetoothContext.set(context);
        this.client = new BluetoothClient(context);
        // The handler is given this scheduler; initialize then creates deviceModelMap, which
        // searchDevice and selectDevice need before their first use.
        this.messageHandler = new BluetoothMessageHandler(this);

        this.initialize();
    }

    /**
     * 设置是否自动连接。默认值满足下面条件之一，连接；否则不连接.
     * <ul>
     * <li>设备名称和终端名称相同</li>
     * <li>设备号码和终端号码相同</li>
     * </ul>
     *
     * @param isAutoConnect 是否自动连接
     */
    public void configAutoConnect(boolean isAutoConnect) {
        // Only stored; onDeviceFounded reads it when deciding whether to connect, and selectDevice
        // with a non-empty address resets it to false.
        this.isAutoConnected = isAutoConnect;
    }

    /**
     * Configurate account info for verification.
     *
     * @param account    User account.
     * @param password   Account password.
     * @param timestamp  Timestamp mills.
     */
    public void configAccountInfo(String account, String password, String timestamp) {
        // Forwarded without checking the connection state, unlike the command methods below.
        if (this.messageHandler != null) {
            this.messageHandler.configAccountInfo(account, password, timestamp);

        }
    }


    /**
     * 设置坐标系.
     *
     * @param coordType espg7842 or bd09
     */
    public void configLocationCoordType(@CoordType int coordType) {
        this.coordType = coordType;
        // Stored and forwarded at once, whether or not a device is ready.
        if (this.messageHandler != null) {
            this.messageHandler.configLocationCoordType(coordType);
        }
    }

    /**
     * 设置位置上报间隔。
     *
     * @param frequency 位置上报间隔。
     */
    public void configLocationFrequency(long frequency) {
        // The frequency is kept even when no device is ready, and readable through
        // getLocationFrequency, but the handler is told only when ready, together with the current
        // locationMode.
        this.frequency = frequency;
        if (selectedDeviceModel == null || deviceStatus != BluetoothStatus.STATE_SERVICE_READY) {
            return;
        }

        if (this.messageHandler != null) {
            this.messageHandler.configLocationFrequency(this.locationMode, frequency);
        }
    }

    /**
     * 设置当前模式。
     *
     * @param locationMode 工作模式
     */
    public void configLocationMode(@LocationMode int locationMode) {
        // Stored first so that a later notify success applies it through configLocationMode even
        // if this call returns early.
        this.locationMode = locationMode;

        if (selectedDeviceModel == null || deviceStatus != BluetoothStatus.STATE_SERVICE_READY) {
            return;
        }

        if (this.messageHandler != null) {
            this.messageHandler.configLocationMode(locationMode);
            // Bit 0 of the mode decides the handler service: mode 1 or 3 starts it, mode 0 or 2
            // stops it.
            if ((this.locationMode & 1) != 0) {
                this.messageHandler.startService();
            } else {
                this.messageHandler.stopService();
            }
        }
    }

    /**
     * 设置每次发送最大数据包。
     *
     * @param size 数据包大小。
     */
    public void configMtuSize(int size) {
        // Does not touch the mtuSize field; the MTU response sets that field before calling here.
        if (this.messageHandler != null) {
            this.messageHandler.configMtuSize(size);
        }
    }

    /**
     * Configurate Sockect server info for sending data.
     *
     * @param host Host to send data to.
     * @param port Port to send data to.
     */
    public void configServerInfo(String host, Integer port) {
        if (this.messageHandler != null) {
            this.messageHandler.configServerInfo(host, port);
        }
    }

    /**
     * Forwarded only while ready; otherwise the message is dropped and the caller gets no signal.
     */
    public void pushMessage(int messageType, String from, String to) {
        if (selectedDeviceModel == null || deviceStatus != BluetoothStatus.STATE_SERVICE_READY) {
            return;
        }

        if (this.messageHandler != null) {
            this.messageHandler.pushMessage(messageType, from, to);
        }
    }

    /**
     * 查询设备信息。
     */
    public boolean queryDeviceInfo() {
        // Returns false only when no device is ready; once the check passes it returns true.
        if (selectedDeviceModel == null || deviceStatus != BluetoothStatus.STATE_SERVICE_READY) {
            return false;
        }

        if (this.messageHandler != null) {
            this.messageHandler.queryDeviceInfo();
        }

        return true;
    }

    /**
     * 查询固件升级结果。
     */
    public boolean queryUpgradeResult(@FirmwareType int deviceType) {
        // Same ready rule as queryDeviceInfo: false means nothing was sent.
        if (selectedDeviceModel == null || deviceStatus != BluetoothStatus.STATE_SERVICE_READY) {
            return false;
        }

        if (this.messageHandler != null) {
            this.messageHandler.queryUpgradeResult(deviceType);
        }

        return true;
    }

    /**
     * 搜索设备，设置匹配规则。
     *
     * @param deviceType 设备搜索类型
     * @param timeout    从启动到停止的时间。
     * @param regex      设备匹配
     * @param filter     要连接的设备名称或地址
     */
    public void searchDevice(@DeviceType int deviceType, int timeout, String regex, String filter) {
        // If Bluetooth is off it tries to open it; a failure is only logged and the search request
        // is still sent.
        if (!this.client.isBluetoothOpened()) {
            Log.e(TAG, "[searchDevice] Device service is not open.");
            boolean opened = this.client.openBluetooth();
            if (!opened) {
                Log.e(TAG, "[searchDevice] Open device widget is failed.");
            }
        }

        // A second call while searching returns before any field changes, so its type, timeout,
        // regex and filter are dropped.
        if (isSearching) {
            return;
        }
        isSearching = true;
        // Clearing isConnecting here lets a new search connect again after an earlier attempt left
        // the flag set.
        isConnecting = false;

        this.deviceType = deviceType;
        this.searchTime = timeout;
        this.regexExp = regex;

        // Previous results are dropped under locker, the same lock onDeviceFounded holds when
        // adding entries.
        synchronized (this.locker) {
            this.deviceModelMap.clear();
        }

        SearchRequest request;
        // Type 255 builds a three-step LE, classic, LE request; a positive timeout in seconds
        // gives one LE step, e.g. timeout 10 passes 10000 with count 1; otherwise one LE step with
        // 3000 and count 4 is used.
        if (this.deviceType == 255) {
            request = new SearchRequest.Builder().searchBluetoothLeDevice(3000, 3)
                    .searchBluetoothClassicDevice(5000).searchBluetoothLeDevice(2000).build();
        } else if (this.searchTime > 0) {
            request = new SearchRequest.Builder().searchBluetoothLeDevice(this.searchTime * 1000, 1).build();
        } else {
            request = new SearchRequest.Builder().searchBluetoothLeDevice(3000, 4).build();
        }

        // The filter reaches the callbacks only through the anonymous response built by
        // createImpl.
        this.client.search(request, this.createImpl(filter));
    }

    /**
     * send data to ble impl.
     * @param data data
     */
    public void sendMessage(byte[] data, int channel) {
        // Writes go straight to the client, not through the message handler, but still need the
        // ready state.
        if (selectedDeviceModel == null || deviceStatus != BluetoothStatus.STATE_SERVICE_READY) {
            return;
        }

        // Channel 1 writes to WATCH_WRITE_UUID; any other value, 0 included, writes to
        // DEVICE_WRITE_UUID, both under DEVICE_SERVICE_UUID.
        this.client.write(this.selectedDeviceModel.getAddress(),
            BluetoothConstants.DEVICE_SERVICE_UUID, channel == 1 ? BluetoothConstants.WATCH_WRITE_UUID
                : BluetoothConstants.DEVICE_WRITE_UUID, data, code -> {
                // The write result code is only logged, with 0 taken as success; callers get no
                // result.
                if (code == 0) {
                    Log.d(TAG, "[ble-write] Write byte array package is succeed, value = "
                        + ByteUtils.bytesToHexString(data));
                } else {
                    Log.e(TAG, "[ble-write] Write byte array package to device failed, "
                        + "code = " + code + ", " + ByteUtils.bytesToHexString(data));
                }
            });
    }

    /**
     * Set whether debug logging is active.
     *
     * @param active The state of open.
     */
    public void setLogActive(boolean active) {
        // Sets the static flag first, then mirrors it to the handler.
        debug = active;

        if (this.messageHandler != null) {
            this.messageHandler.setLogActive(active);
        }
    }

    /**
     * Start location service.
     *
     * @return true if started successfully
     */
    public boolean startLocation() {
        // The private startService acts only when locationMode has bit 0 set, so with mode 0 the
        // handler stays stopped here.
        this.startService();

        // The mode reaches the device only when ready; otherwise the notify response pushes it
        // once the link is up.
        if (selectedDeviceModel != null && deviceStatus == BluetoothStatus.STATE_SERVICE_READY) {
            if (this.messageHandler != null) {
                this.messageHandler.configLocationMode(this.locationMode);
            }
        }

        // Only one check thread is created; repeated calls leave the existing one in place.
        if (this.checkThread == null) {
            this.checkThread = new CheckThread(this);
            this.checkThread.start();
        }

        return true;
    }

    /**
     * Stop location service.
     *
     * @return true if stopped successfully.
     */
    public boolean stopLocation() {
        // Stops the handler service whatever locationMode holds.
        this.stopService();

        if (selectedDeviceModel != null && deviceStatus == BluetoothStatus.STATE_SERVICE_READY) {
            if (this.messageHandler != null) {
                // Mode 0 is sent to the device while the stored locationMode field is kept, so a
                // later startLocation sends the stored mode again.
                this.messageHandler.configLocationMode(0);
            }
        }

        // 尝试停止一次检测。
        if (this.checkThread != null && this.checkThread.isAlive()) {
            // Interrupting makes the thread's wait throw InterruptedException, which breaks its
            // loop; join then blocks this caller until the thread has exited.
            this.checkThread.interrupt();

            try {
                this.checkThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // Cleared so the next startLocation creates a fresh thread.
            this.checkThread = null;
        }

        return true;
    }

    /**
     * Try to sync time with device.
     */
    public void syncTime() {
        if (selectedDeviceModel == null || deviceStatus != BluetoothStatus.STATE_SERVICE_READY) {
            return;
        }

        if (this.messageHandler != null) {
            this.messageHandler.syncTime();
        }
    }

    /**
     * 上传图片.
     *
     * @param byteArray 图片字节。
     */
    public void updateImage(byte[] byteArray) {
        // The image bytes are handed to the handler as given; nothing is sent when not ready.
        if (selectedDeviceModel == null || deviceStatus != BluetoothStatus.STATE_SERVICE_READY) {
            return;
        }

        if (this.messageHandler != null) {
            this.messageHandler.updateImage(byteArray);
        }
    }

    /**
     * 升级固件。
     *
     * @param stream 升级地址的输入流，二进制文件流。
     */
    public boolean upgradeFirmware(@FirmwareType int deviceType, InputStream stream) {
        // Returns true without sending when not ready or when the stream is null; false only when
        // reading the stream throws.
        if (selectedDeviceModel == null || deviceStatus != BluetoothStatus.STATE_SERVICE_READY
                || stream == null) {
            return true;
        }

        byte[] firmwareByteArray = new byte[]{};
        try {
            // Reads in 4096-byte chunks and passes each chunk's read count to ByteUtils.add with
            // the running array; a 10000-byte stream reads 4096, 4096 and 1808, then read returns
            // -1.
            byte[] bufferByteArray = new byte[4096];
            int size;
            // The test is greater than zero, so a read returning 0 also ends the loop.
            while ((size = stream.read(bufferByteArray)) > 0) {
                firmwareByteArray = ByteUtils.add(firmwareByteArray, bufferByteArray, 0, size);
            }
        } catch (Exception ex) {
            // Any read failure is logged and the data read so far is discarded.
            Log.e(TAG, "[upgradeFirmware]" + ex.getMessage());
            return false;
        }

        if (this.messageHandler != null) {
            this.messageHandler.upgradeFirmware(deviceType, firmwareByteArray);
        }

        return true;
    }
    /**
     * Upgrade devcie firmware.
     *
     * @param firmwareByteArray firmware bytes to be used to upgrade.
     */
    public boolean upgradeFirmware(@FirmwareType int deviceType, byte[] firmwareByteArray) {
        // Same ready check as the stream form; the array goes to the handler without a null or
        // length check.
        if (selectedDeviceModel == null || deviceStatus != BluetoothStatus.STATE_SERVICE_READY) {
            return true;
        }

        if (this.messageHandler != null) {
            this.messageHandler.upgradeFirmware(deviceType, firmwareByteArray);
        }

        return true;
    }

    ///////////////////////////////////private methods////////////////////////////////////////////////////
    private void connect(DeviceModel deviceInfo) {
        if (deviceInfo == null) {
            Log.e(TAG, "[connect] Device info is null.");
            return;
        }

        // The retry and timeout values apply both to the link itself and to service discovery.
        BleConnectOptions options = new BleConnectOptions.Builder()
            // 连接如果失败重试3次
            .setConnectRetry(3)
            // 连接超时5s
            .setConnectTimeout(5000)
            // 发现服务如果失败重试3次
            .setServiceDiscoverRetry(3)
            // 发现服务超时5s
            .setServiceDiscoverTimeout(5000).build();

        // The responses are built in reverse order of use so each can hold the next: connect leads
        // to MTU, MTU subscribes with notify. Building the notify response also increments
        // notifyId, so any earlier notify response stops forwarding data.
        BleNotifyResponse notifyResponse = new BleNotifyResponseImpl(BluetoothScheduler.this, deviceInfo);
        BleMtuResponse mtuResponse = new BleMtuResponseImpl(BluetoothScheduler.this, deviceInfo,
                notifyResponse);
        BleConnectResponse bleConnectResponse = new BleConnectResponseImpl(BluetoothScheduler.this,
                deviceInfo, mtuResponse);

        String address = deviceInfo.getAddress();
        Log.d("SGBluetooth", ">>> deviceModel: " + deviceInfo.getAddress());
        // Returns at once; the outcome arrives in BleConnectResponseImpl.onResponse.
        this.client.connect(address, options, bleConnectResponse);
    }

    /**
     * Initialize.
     */
    private void initialize() {
        // Missing LE support is only logged; construction continues.
        if (!this.client.isBleSupported()) {
            Log.e(TAG, "Device is not support low energy bluetooth.");
        }


        // 绑定的设备列表。
        this.deviceModelMap = new HashMap<>(20);
    }

    @SuppressLint("MissingPermission")
    private boolean checkDeviceName(BluetoothDevice device) {
        // Devices without a name or address are rejected, so unnamed devices never reach
        // deviceModelMap or the search listener.
        if (device == null || device.getName() == null || device.getAddress() == null) {
            return false;
        }
        if (!device.getName().isEmpty()) {
            Log.d(TAG, "BLE name: " + device.getName());
        }

        // A custom regex overrides the type lookup; String.matches needs the whole name to match
        // the pattern.
        if (this.regexExp != null) {
            return device.getName().matches(regexExp);
        }

        // Types 1 to 4 use DEVICE_REG_EXPR entry type minus 1, e.g. type 3 uses index 2; any other
        // type, 255 included, accepts every named device.
        int deviceType = this.deviceType;
        if (deviceType == 1) {
            return device.getName().matches(BluetoothConstants.DEVICE_REG_EXPR[0]);
        }
        if (deviceType == 2) {
            return device.getName().matches(BluetoothConstants.DEVICE_REG_EXPR[1]);
        }
        if (deviceType == 3) {
            return device.getName().matches(BluetoothConstants.DEVICE_REG_EXPR[2]);
        }
        if (deviceType == 4) {
            return device.getName().matches(BluetoothConstants.DEVICE_REG_EXPR[3]);
        }

        return true;
    }

    /**
     * Start message handler service.
     */
    private void startService() {
        // Account info is queried before the handler service starts; both are skipped when bit 0
        // of locationMode is clear.
        if (this.messageHandler != null && (this.locationMode & 1) != 0) {
            this.messageHandler.queryAccountInfo();
            this.messageHandler.startService();
        }
    }

    /**
     * Stop message handler service.
     */
    private void stopService() {
        if (this.messageHandler != null) {
            this.messageHandler.stopService();
        }
    }

    /**
     * The filter is captured by the anonymous callbacks and compared case-insensitively with each
     * found device's name and address.
     */
    private SearchResponse createImpl(String filter) {
        return new SearchResponse() {
            @Override
            public void onSearchStarted() {
                isSearching = true;
                Log.d(TAG, "[ble-search#onSearchStarted] Device searching has been started.");
                if (deviceSearchListener != null) {
                    if (debug) {
                        Log.d(LISTENER_TAG, "[deviceSearch#onSearchStarted] Device searching has been started.");
                    }
                    deviceSearchListener.onSearchStarted();
                }
            }

            @Override
            public void onDeviceFounded(SearchResult searchResult) {
                Log.d("SWH-onDeviceFounded", searchResult.getName());
                // Rejected devices are neither reported to the listener nor stored.
                if (!checkDeviceName(searchResult.device)) {
                    return;
                }

                // Each result is wrapped with the deviceType of the current search.
                DeviceModel deviceModel = new DeviceModel(searchResult.getName(),
                    searchResult.getAddress(), deviceType);
                if (deviceSearchListener != null) {
                    if (debug) {
                        Log.d(LISTENER_TAG, "[deviceSearch#onDeviceFounded] onDeviceFounded:" + searchResult.getName());
                    }
                    deviceSearchListener.onDeviceFound(deviceModel);
                }

                synchronized (locker) {
                    // A later result with the same address replaces the earlier model.
                    deviceModelMap.put(searchResult.getAddress(), deviceModel);
                }

                // While the selected device reports connect status 2, found devices are still
                // listed but none is connected.
                if (selectedDeviceModel != null
                    && client.getConnectStatus(selectedDeviceModel.getAddress()) == 2) {
                    return;
                }

                // Connect only when no connect is in progress and either auto-connect is on with
                // no device selected, or the name or address equals the filter. A null filter
                // matches nothing, since equalsIgnoreCase(null) is false, so then only the
                // auto-connect case applies.
                if (isConnecting
                    || ((selectedDeviceModel != null || !isAutoConnected)
                    && !deviceModel.getName().equalsIgnoreCase(filter)
                    && !deviceModel.getAddress().equalsIgnoreCase(filter))) {
                    return;
                }

                // Set before updateDeviceModel so results arriving during the connect chain are
                // skipped; cleared by notify success or by the next searchDevice.
                isConnecting = true;
                updateDeviceModel(deviceModel);
            }

            @Override
            public void onSearchStopped() {
                // Stop and cancel both clear isSearching and pass the listener a new list of all
                // found models together with a reason string.
                isSearching = false;
                if (deviceSearchListener != null) {
                    if (debug) {
                        Log.d(LISTENER_TAG, "[deviceSearch#onSearchStopped]");
                    }
                    deviceSearchListener.onSearchStopped();
                    if (debug) {
                        Log.d(LISTENER_TAG, "[deviceSearch#onSearchResult]" + new ArrayList<>(deviceModelMap.values()));
                    }
                    deviceSearchListener
                            .onSearchResult(new ArrayList<>(deviceModelMap.values()), "onSearchStopped");
                }
            }

            @Override
            public void onSearchCanceled() {
                isSearching = false;
                if (deviceSearchListener != null) {
                    if (debug) {
                        Log.d(LISTENER_TAG, "[deviceSearch#onSearchCanceled]");
                    }
                    deviceSearchListener.onSearchCancelled();
                    if (debug) {
                        Log.d(LISTENER_TAG, "[deviceSearch#onSearchResult]" + new ArrayList<>(deviceModelMap.values()));
                    }
                    deviceSearchListener
                            .onSearchResult(new ArrayList<>(deviceModelMap.values()), "onSearchCanceled");
                }
            }
        };
    }

    /**
     * Select device to be connected.
     *
     * @param deviceModel Device model
     */
    private void updateDeviceModel(DeviceModel deviceModel) {
        // Status drops to STATE_NONE before the switch, so the ready-gated commands stop at once.
        deviceStatus = BluetoothStatus.STATE_NONE;

        // Stop searching and drop the old connection.
        client.stopSearch();

        // Only a previous device with connect status 2 is disconnected and reported as
        // STATE_DISCONNECTED.
        if (selectedDeviceModel != null && client.getConnectStatus(selectedDeviceModel.getAddress()) == 2) {
            client.disconnect(selectedDeviceModel.getAddress());
            if (this.statusUpdateListener != null) {
                if (debug) {
                    Log.d(LISTENER_TAG, "[updateDevice#onBluetoothStatusUpdate] delete old connect to BluetoothStatus.STATE_DISCONNECTED");
                }
                this.statusUpdateListener.onBluetoothStatusUpdate(BluetoothStatus.STATE_DISCONNECTED);
            }
        }

        // A null model clears the selection after searching has been stopped, and no connect
        // follows.
        selectedDeviceModel = deviceModel;
        if (selectedDeviceModel == null) {
            return;
        }

        if (this.messageHandler != null) {
            // The handler is told of the selection now and again after notify success.
            this.messageHandler.notifyDeviceSelected(selectedDeviceModel);
        }

        if (this.statusUpdateListener != null) {
            if (debug) {
                Log.d(LISTENER_TAG, "[updateDevice#onBluetoothStatusUpdate] find to BluetoothStatus.STATE_FOUND");
            }
            this.statusUpdateListener.onBluetoothStatusUpdate(BluetoothStatus.STATE_FOUND);
        }

        // 立即连接
        this.connect(selectedDeviceModel);

    }

    /////////////////////////////////////////////////////////
    private static final class BleConnectResponseImpl implements BleConnectResponse {

        /**
         * The model this connect was started for, used in log messages.
         */
        public final DeviceModel mDeviceInfo;
        /**
         * Weak reference, so a pending callback does not keep the scheduler alive; once cleared,
         * the callback only logs.
         */
        public final WeakReference<BluetoothScheduler> mSchedulerWeakRef;
        public final BleMtuResponse mMtuResponse;

        /**
         * class of BleConnectResponseImpl construction.
         *
         * @param mtuResponse connect success to response call.
         */
        public BleConnectResponseImpl(BluetoothScheduler scheduler, DeviceModel deviceInfo,
            BleMtuResponse mtuResponse) {
            this.mSchedulerWeakRef = new WeakReference<BluetoothScheduler>(scheduler);
            this.mDeviceInfo = deviceInfo;
            this.mMtuResponse = mtuResponse;
        }

        @Override
        public void onResponse(int code, BleGattProfile profile) {
            BluetoothScheduler scheduler = this.mSchedulerWeakRef.get();
            // Code 0 is success; any other code sets STATE_CONNECT_FAILED and ends the chain
            // there.
            if (code == 0) {
                Log.d(TAG, "[ble-connect#onResponse] Connect Device "
                    + this.mDeviceInfo.getName() + " is successfully.");
                if (scheduler != null) {
                    scheduler.deviceStatus = BluetoothStatus.STATE_CONNECTED;
                    if (scheduler.statusUpdateListener != null) {
                        if (debug) {
                            Log.d(LISTENER_TAG, "[BleConnectResponse#onBluetoothStatusUpdate] ok to BluetoothStatus.STATE_CONNECTED");
                        }
                        scheduler.statusUpdateListener.onBluetoothStatusUpdate(BluetoothStatus.STATE_CONNECTED);
                    }

                    // Request mtu first once successful connection.
                    if (scheduler.selectedDeviceModel != null) {
                        // Requests an MTU of 500 for the currently selected address; the granted
                        // value arrives in BleMtuResponseImpl.
                        scheduler.client.requestMtu(scheduler.selectedDeviceModel.getAddress(), 500, this.mMtuResponse);
                    } else {
                        Log.d(TAG, "scheduler.selectedDeviceMode is null.");
                    }
                }
            } else {
                Log.e(TAG, "[ble-connect#onResponse] Failed to connect "
                    + this.mDeviceInfo.getName() + ", code = " + code + ".");
                if (scheduler != null) {
                    scheduler.deviceStatus = BluetoothStatus.STATE_CONNECT_FAILED;
                    if (scheduler.statusUpdateListener != null) {
                        if (debug) {
                            Log.d(LISTENER_TAG, "[BleConnectResponse#onBluetoothStatusUpdate] fail to BluetoothStatus.STATE_CONNECT_FAILED");
                        }
                        scheduler.statusUpdateListener.onBluetoothStatusUpdate(BluetoothStatus.STATE_CONNECT_FAILED);
                    }
                }
            }
        }

    }

    /**
     * class of BleMtuResponseImpl.
     */
    private static final class BleMtuResponseImpl implements BleMtuResponse {

        public final DeviceModel mDeviceInfo;
        public final WeakReference<BluetoothScheduler> mSchedulerWeakRef;
        public final BleNotifyResponse mNotifyResponse;

        public BleMtuResponseImpl(BluetoothScheduler scheduler, DeviceModel deviceInfo,
            BleNotifyResponse notifyResponse) {
            this.mSchedulerWeakRef = new WeakReference<BluetoothScheduler>(scheduler);
            this.mDeviceInfo = deviceInfo;
            this.mNotifyResponse = notifyResponse;
        }

        @Override
        public void onResponse(int code, Integer data) {
            // A failed MTU request is only logged; status stays STATE_CONNECTED and no notify
            // subscription is made.
            if (code == 0) {
                // Set mtu size of message handler, 3 bytes of each packet are reserved for the header.
                Log.d(TAG, "[ble-mtu#onResponse] Device: " + this.mDeviceInfo.getName()
                    + " request mtu succeed, mut is " + data + " bytes"
                    + ", one packet max size is " + (data.intValue() - 3) + " bytes.");
                BluetoothScheduler scheduler = this.mSchedulerWeakRef.get();
                if (scheduler == null) {
                    return;
                }

                // E.g. a granted MTU of 500 gives mtuSize 497, which is also pushed to the handler
                // through configMtuSize.
                scheduler.mtuSize = data.intValue() - 3;
                scheduler.configMtuSize(scheduler.mtuSize);

                // Connected but not yet subscribed, so the ready-gated commands are still blocked.
                scheduler.deviceStatus = BluetoothStatus.STATE_SERVICE_NOT_READY;
                if (scheduler.statusUpdateListener != null) {
                    if (debug) {
                        Log.d(LISTENER_TAG, "[BleMtuResponse#onBluetoothStatusUpdate] connected but not ready to BluetoothStatus.STATE_SERVICE_NOT_READY");
                    }
                    scheduler.statusUpdateListener.onBluetoothStatusUpdate(BluetoothStatus.STATE_SERVICE_NOT_READY);
                }

                // The location read characteristic is always subscribed; type 2 devices also
                // subscribe the other read characteristic with the same response object.
                scheduler.client.notify(scheduler.selectedDeviceModel.getAddress(),
                    BluetoothConstants.DEVICE_SERVICE_UUID, BluetoothConstants.DEVICE_LOC_READ_UUID, this.mNotifyResponse);
                if (scheduler.deviceType == 2) {
                    scheduler.client.notify(scheduler.selectedDeviceModel.getAddress(),
                        BluetoothConstants.DEVICE_SERVICE_UUID, BluetoothConstants.DEVICE_OTHER_READ_UUID, this.mNotifyResponse);
                }
            } else {
                Log.e(TAG, "[ble-mtu#onResponse] Device: " + this.mDeviceInfo.getName()
                    + " request mtu failed, code = " + code + ".");
            }
        }

    }

    /**
     * class of BleNotifyResponseImpl.
     */
    private static final class BleNotifyResponseImpl implements BleNotifyResponse {

        /**
         * Sequence number taken from notifyId when this response is built.
         */
        public final long mId;
        public final DeviceModel mDeviceInfo;
        /**
         * Strong reference, unlike the weak references held by the connect and MTU responses.
         */
        public final BluetoothScheduler mScheduler;

        public BleNotifyResponseImpl(BluetoothScheduler scheduler, DeviceModel deviceInfo) {
            this.mScheduler = scheduler;
            this.mDeviceInfo = deviceInfo;
            // Pre-increment, so the first response gets id 1 and each later connect a higher id.
            this.mId = ++this.mScheduler.notifyId;
        }

        @Override
        public void onNotify(UUID service, UUID character, byte[] value) {
            // Data is forwarded only for the two read characteristics and only from the newest
            // response: after two connects, ids 1 and 2 exist and only id 2 still equals notifyId.
            if (service.equals(BluetoothConstants.DEVICE_SERVICE_UUID)
                && (character.equals(BluetoothConstants.DEVICE_LOC_READ_UUID)
                || character.equals(BluetoothConstants.DEVICE_OTHER_READ_UUID))
                && this.mId == this.mScheduler.notifyId) {

                Log.d(TAG, "[ble-data-channel#onNotify] " + ByteUtils.bytesToHexString(value));
                // Raw bytes go to the handler unparsed.
                this.mScheduler.messageHandler.onReceiveMessage(value);
            }
        }

        @Override
        public void onResponse(int code) {
            if (code == 0) {
                Log.d(TAG, "[ble-notify#onResponse] Device: "
                    + this.mDeviceInfo.getName() + " notify succeed.");
                // The only place deviceStatus becomes STATE_SERVICE_READY, which unblocks the
                // gated public methods.
                this.mScheduler.deviceStatus = BluetoothStatus.STATE_SERVICE_READY;

                if (this.mScheduler.messageHandler != null) {
                    // The stored locationMode is applied and the handler service started here
                    // whatever bit 0 holds.
                    this.mScheduler.messageHandler.configLocationMode(this.mScheduler.locationMode);

                    this.mScheduler.messageHandler.startService();
                }

                if (this.mScheduler.statusUpdateListener != null) {
                    if (debug) {
                        Log.d(LISTENER_TAG, "[BleNotifyResponse#onBluetoothStatusUpdate] onResponse to BluetoothStatus.STATE_SERVICE_READY");
                    }
                    this.mScheduler.statusUpdateListener
                        .onBluetoothStatusUpdate(BluetoothStatus.STATE_SERVICE_READY);
                }

                if (this.mScheduler.messageHandler != null) {
                    this.mScheduler.messageHandler.notifyDeviceSelected(this.mScheduler.selectedDeviceModel);
                }

                // Cleared only after subscription succeeds, so search results stay ignored through
                // the whole connect chain.
                this.mScheduler.isConnecting = false;

                // A status listener for this address waits for status 32; then it sets
                // STATE_DISCONNECTED, stops the handler service, reports the change and
                // unregisters itself, so it acts once.
                this.mScheduler.client.registerConnectStatusListener(this.mDeviceInfo.getAddress(),
                    new BleConnectStatusListener() {
                        @Override
                        public void onConnectStatusChanged(String mac, int status) {
                            Log.d(TAG, "[onConnectStatusChanged] Mac= " + mac + ", status = " + status);
                            if (Objects.equals(mac, mDeviceInfo.getAddress())
                                && status == 32) {
                                mScheduler.deviceStatus = BluetoothStatus.STATE_DISCONNECTED;
                                if (mScheduler.messageHandler != null) {
                                    mScheduler.messageHandler.stopService();
                                }
                                if (mScheduler.statusUpdateListener != null) {
                                    if (debug) {
                                        Log.d(LISTENER_TAG, "[BleNotifyResponse#onBluetoothStatusUpdate] 设备主动断开 to BluetoothStatus.STATE_DISCONNECTED");
                                    }
                                    mScheduler.statusUpdateListener
                                        .onBluetoothStatusUpdate(BluetoothStatus.STATE_DISCONNECTED);
                                }

                                mScheduler.client.unregisterConnectStatusListener(mDeviceInfo.getAddress(), this);
                            }
                        }
                    });
            } else {
                // Failure is only logged; deviceStatus stays STATE_SERVICE_NOT_READY and
                // isConnecting stays set.
                Log.e(TAG, "[ble-notify#onResponse] Device: "
                    + this.mDeviceInfo.getName() + " notify failed.");
            }
        }

    }

    /**
     * 连接订阅数据后，每30s读取连接状态，
     * 状态未连接需要重新连接。
     */
    private static final class CheckThread extends Thread {
        /**
         * Holds a strong reference to the scheduler for the thread's lifetime.
         */
        public final BluetoothScheduler mScheduler;

        public CheckThread(BluetoothScheduler scheduler) {
            this.mScheduler = scheduler;
        }

        @Override
        public void run() {
            // Loops until an InterruptedException from the wait breaks it out.
            while (true) {
                if (this.mScheduler == null) {
                    continue;
                }

                synchronized (this.mScheduler.checkObject) {
                    try {
                        // Waits up to 30 seconds per round; a notify on checkObject would end the
                        // wait early.
                        this.mScheduler.checkObject.wait(CHECKING_INTERVAL);

                        if (this.mScheduler.selectedDeviceModel != null) {
                            int status = this.mScheduler.client.getConnectStatus(this.mScheduler.selectedDeviceModel.getAddress());

                            // Statuses 1 and 2 are left alone; any other status is reported as
                            // STATE_DISCONNECTED and a new connect is started from this thread.
                            if (status != 2 && status != 1) {
                                this.mScheduler.deviceStatus = BluetoothStatus.STATE_DISCONNECTED;
                                if (this.mScheduler.statusUpdateListener != null) {
                                    if (debug) {
                                        Log.d(LISTENER_TAG, "[connectCheck#onBluetoothStatusUpdate] wait 3000 autoConnect to BluetoothStatus.STATE_DISCONNECTED");
                                    }
                                    this.mScheduler.statusUpdateListener.onBluetoothStatusUpdate(BluetoothStatus.STATE_DISCONNECTED);
                                }

                                this.mScheduler.connect(this.mScheduler.selectedDeviceModel);
                                // The handler service is restarted directly, without the
                                // locationMode bit test that the private startService applies.
                                this.mScheduler.messageHandler.startService();
                            }
                        }
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                        break;
                    }
                }
            }
        }
    }

    public void setDeviceStatusUpdateListener(OnDeviceStatusUpdateListener listener) {
        this.statusUpdateListener = listener;
    }

    public void setDeviceSearchListener(OnDeviceSearchListener listener) {
        this.deviceSearchListener = listener;
    }

    public void setLocationUpdateListener(OnLocationUpdateListener listener) {
        this.locationUpdateListener = listener;
    }

    public void setHealthUpdateListener(OnHealthIndexUpdateListener listener) {
        this.healthIndexUpdateListener = listener;
    }

    public void setDeviceInfoQueryListener(OnDeviceInfoQueryListener listener) {
        this.queryUpdateListener = listener;
    }

    public void setFirmwareUpgradeListener(OnFirmwareUpgradeListener listener) {
        this.firmwareUpgradeListener = listener;
    }

    /**
     * A null or empty address disconnects the current device, reports STATE_NONE and clears the
     * selection before returning.
     */
    public void selectDevice(@DeviceType int deviceType, String address) {
        this.deviceType = deviceType;
        if (TextUtils.isEmpty(address)) {
            if (this.selectedDeviceModel != null) {
                this.client.disconnect(this.selectedDeviceModel.getAddress());
            }
            if (this.statusUpdateListener != null) {
                if (debug) {
                    Log.d(LISTENER_TAG, "[selectDevice#onBluetoothStatusUpdate] null param to BluetoothStatus.STATE_NONE");
                }
                this.statusUpdateListener.onBluetoothStatusUpdate(BluetoothStatus.STATE_NONE);
            }
            this.selectedDeviceModel = null;
            return;
        }

        // A manual choice turns auto-connect off, so a follow-up search connects only to the
        // matching name or address.
        this.isAutoConnected = false;
        // Only the part before the first comma is used, e.g. for "dev1,x" the lookup value is
        // "dev1".
        String[] info = address.split(",");
        String value = info[0];
        DeviceModel deviceModel = null;

        synchronized (this.locker) {
            // A value without a colon is treated as a device name and matched case-insensitively;
            // otherwise it is used as the exact map key.
            if (!value.contains(":")) {
                for (DeviceModel device : this.deviceModelMap.values()) {
                    if (device.getName().equalsIgnoreCase(value)) {
                        deviceModel = device;
                        break;
                    }
                }
            } else {
                deviceModel = this.deviceModelMap.get(value);
            }
        }

        // A known model is connected at once; an unknown value starts a new search with the stored
        // timeout and no regex, using the value as the connect filter.
        if (deviceModel != null) {
            updateDeviceModel(deviceModel);
        } else {
            // 立即搜索。
            searchDevice(this.deviceType, this.searchTime, null, value);
        }
    }

    public void configOnceLocation(boolean isOnce) {
        this.isOnceLocation = isOnce;
    }

    public boolean isOnceLocation() {
        return this.isOnceLocation;
    }

    public long getLocationFrequency() {
        return this.frequency;
    }

    public boolean isAutoConnect() {
        return this.isAutoConnected;
    }

    public @CoordType
    int getLocationCoordType() {
        return this.coordType;
    }

    public @LocationMode
    int getLocationMode() {
        return locationMode;
    }


    public @BluetoothStatus
    int queryBluetoothStatus() {
        return this.deviceStatus;
    }

    /**
     * Counts the connected, subscribing and ready states alike, so true does not mean the gated
     * commands will be accepted.
     */
    public boolean isBluetoothConnected() {
        int status = this.deviceStatus;
        return status == BluetoothStatus.STATE_CONNECTED || status == BluetoothStatus.STATE_SERVICE_NOT_READY
                || status == BluetoothStatus.STATE_SERVICE_READY;
    }

    public DeviceModel queryDeviceModel() {
        return this.selectedDeviceModel;
    }
}
