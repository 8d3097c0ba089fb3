/*
 * Bridges a Bluetooth positioning device to the location framework. A shared instance registers
 * itself with BluetoothDeviceManager and turns each incoming LocationModel into a
 * RenreVanLocation. It stores that as the last known location and passes it to every listener.
 * Device status events are forwarded the same way, to one set listener and a list of added ones,
 * and Wi-Fi updates go to an optional RenreVanLocationExtAdapter. setLocationOption pushes
 * interval and mode to the manager. onDestroy stops location, detaches the manager's listeners and
 * drops the shared instance so getInstance can build a fresh one.
 */
package cn.renrevan.api.location;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import cn.renrevan.api.location.device.BluetoothDeviceInfo;
import cn.renrevan.api.location.device.DeviceParam;
import cn.renrevan.api.location.device.DeviceStatus;
import cn.renrevan.api.location.device.OnBluetoothDeviceListener;
import cn.renrevan.api.location.device.PlatformStatus;
import cn.renrevan.api.location.util.LogUitl;
import cn.renrevan.commons.coordinate.CoordType;
import cn.renrevan.commons.coordinate.CoordinateConverter;
import cn.renrevan.commons.coordinate.GeoPoint;

import com.obrinor.protocols.bluetooth.BluetoothDeviceManager;
import com.obrinor.protocols.bluetooth.listener.OnLocationUpdateListener;
import com.obrinor.protocols.bluetooth.model.ExtScanResultModel;
import com.obrinor.protocols.bluetooth.model.ExtWifiInfoModel;
import com.obrinor.protocols.bluetooth.model.LocationModel;
import com.obrinor.protocols.bluetooth.type.LocationMode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 定位适配器，框架对第三方平台提供发定位服务的对接
 */
public class RenreVanLocationExtProvider implements OnLocationUpdateListener, OnBluetoothDeviceListener {
    public final String TAG = RenreVanLocationExtProvider.class.getSimpleName();

    /**
     * Single listener slot, notified before the list on each accepted fix; setLocationListener
     * replaces it rather than adding to it.
     */
    public RenreVanLocationListener locationListener;

    /**
     * Copy-on-write, so a listener can add or remove listeners while onLocationUpdate iterates
     * without a ConcurrentModificationException. It stays null if construction failed, which makes
     * add and remove do nothing.
     */
    public List<RenreVanLocationListener> locationListeners;

    public OnBluetoothDeviceListener onBluetoothDeviceListener;
    /**
     * Filled by addDeviceListener, which skips duplicates; null if construction failed.
     */
    public List<OnBluetoothDeviceListener> deviceListeners;
    public Context mContext;

    /**
     * Created lazily by getInstance and cleared again by onDestroy.
     */
    public static RenreVanLocationExtProvider PROVIDER_INSTANCE;
    public RenreVanLocationClientOption option;
    /**
     * Last fix that passed the filters in onLocationUpdate; null until the first one arrives.
     */
    public RenreVanLocation mLastLocation;

    //蓝牙设备管理类
    public BluetoothDeviceManager bluetoothDeviceManager;

    public RenreVanLocationExtAdapter extAdapter;

    /**
     * Static synchronized, so it holds the class lock that onDestroy also takes when clearing the
     * slot, and the check-then-create runs once. The context from the first call is kept; later
     * contexts are ignored until onDestroy clears the instance.
     */
    public static synchronized RenreVanLocationExtProvider getInstance(Context context) {
        if (PROVIDER_INSTANCE == null) {
            PROVIDER_INSTANCE = new RenreVanLocationExtProvider(context);
        }
        Log.i("TAG", "RenreVanLocationExtProvider=" + PROVIDER_INSTANCE);
        return PROVIDER_INSTANCE;
    }

    public RenreVanLocationExtProvider(Context context) {
        // Any exception while getting the manager leaves it null and skips init. isLoadSuccess
        // then reports false, the listener lists are never created, and start and stop return
        // false.
        try {
            bluetoothDeviceManager = BluetoothDeviceManager.getInstance(context);
            if (bluetoothDeviceManager != null)
                init(context);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.toString());
            bluetoothDeviceManager = null;
        }
    }

    private void init(Context context) {
        // Only reached with a non-null manager, so the branch below always runs. It subscribes
        // this object to location updates and starts in mode 3, the same value convertLocationMode
        // gives for high accuracy.
        Log.i(TAG, "init() isLoadSuccess=" + isLoadSuccess());
        mContext = context;
        locationListeners = new CopyOnWriteArrayList<>();
        deviceListeners = new ArrayList<>();

        if (isLoadSuccess()) {
            LogUitl.saveExtData("init() isLoadSuccess=" + isLoadSuccess());
            bluetoothDeviceManager.setLocationUpdateListener(this);
            setMode(3);
        }
    }

    public boolean isLoadSuccess() {
        return bluetoothDeviceManager != null;
    }

    public BluetoothDeviceManager getBluetoothDeviceManager() {
        return bluetoothDeviceManager;
    }

    public void configLocationCoordType(@com.obrinor.protocols.bluetooth.type.CoordType int type) {
        if (bluetoothDeviceManager != null)
            bluetoothDeviceManager.configLocationCoordType(type);
    }

    /**
     * Does nothing when the listener is already present or the list was never created.
     */
    public void addDeviceListener(OnBluetoothDeviceListener deviceListener) {
        if (deviceListeners != null && !deviceListeners.contains(deviceListener))
            deviceListeners.add(deviceListener);
    }

    public boolean removeDeviceListener(OnBluetoothDeviceListener deviceListener) {
        if (deviceListeners != null)
            return deviceListeners.remove(deviceListener);
        return false;
    }

    public void addLocationListener(RenreVanLocationListener locationListener) {
        if (locationListeners != null && !locationListeners.contains(locationListener)) {
            locationListeners.add(locationListener);
        }
    }

    public boolean removeLocationListener(RenreVanLocationListener locationListener) {
        return locationListeners != null && locationListeners.remove(locationListener);
    }

    public void setLocationListener(RenreVanLocationListener locationListener) {
        Log.i(TAG, "setLocationListener()");
        LogUitl.saveExtData("setLocationListener()");
        this.locationListener = locationListener;
    }

    /**
     * Returns the manager's own result, or false when no manager was loaded or onDestroy has run.
     */
    public boolean startLocation() {
        Log.i(TAG, "start() isLoadSuccess=" + isLoadSuccess());
        LogUitl.saveExtData(LogUitl.getCurTime() + ",start() isLoadSuccess=" + isLoadSuccess());

        if (isLoadSuccess()) {
            return bluetoothDeviceManager.startLocation();
        }
        return false;
    }

    public boolean stopLocation() {
        Log.i(TAG, "stop()");
        LogUitl.saveExtData(LogUitl.getCurTime() + ", stop()");
        if (isLoadSuccess()) {
            return bluetoothDeviceManager.stopLocation();
        }

        return false;
    }

    /**
     * Stops location and detaches the manager's location, search and info listeners before
     * dropping the reference. After this, isLoadSuccess is false and every manager call in this
     * class is skipped.
     */
    public void onDestroy() {
        Log.d(TAG, "onDestroy()");
        LogUitl.saveExtData(LogUitl.getCurTime() + ",onDestroy() ");
        if (isLoadSuccess()) {
            bluetoothDeviceManager.stopLocation();
            bluetoothDeviceManager.setLocationUpdateListener(null);
            bluetoothDeviceManager.setDeviceSearchListener(null);
            bluetoothDeviceManager.setDeviceInfoQueryListener(null);
            bluetoothDeviceManager = null;
        }
        // Clears the shared slot only if it still points at this object, so destroying an older
        // instance does not discard a newer one made by getInstance.
        synchronized (RenreVanLocationExtProvider.class) {
            if (PROVIDER_INSTANCE == this)
                PROVIDER_INSTANCE = null;
        }

    }

    /**
     * Maps the option's mode to the manager's integer: HIGHT_ACCURACY gives 3, DEVICE_SENSORS 1,
     * BATTERY_SAVING 2 and any other value 0.
     */
    private int convertLocationMode(RenreVanLocationClientOption option) {
        Log.d(TAG, "convertLocationMode() locationmode=" + option.getLocationMode());
        int mode = 3;
        switch (option.getLocationMode()) {
            case HIGHT_ACCURACY:
                //高精度
                mode = 3;
                break;
            case DEVICE_SENSORS:
                //仅设备
                mode = 1;
                break;
            case BATTERY_SAVING:
                //仅网络
                mode = 2;
                break;
            default:
                mode = 0;
                break;
        }
        return mode;
    }

    private void setFrequency(long frequency) {
        Log.i(TAG, "setFrequency() frequency=" + frequency);
        if (isLoadSuccess()) {
            // Intervals under 100 ms are raised to 100, so 50 becomes 100 while 1000 passes
            // unchanged.
            if (frequency < 100) {//设置的最小值为100ms
                frequency = 100;
            }

            frequency = (long) Math.floor(frequency);

            Log.i(TAG, "setFrequency() end  frequency=" + frequency);

            bluetoothDeviceManager.configLocationFrequency(frequency);
        }
    }

    /**
     * 配置定位模式
     */
    private void setMode(int mode) {
        if (isLoadSuccess()) {
            Log.d(TAG, "setMode() mode=" + mode);
            LogUitl.saveExtData(LogUitl.getCurTime() + ", setMode() mode=" + mode);
            bluetoothDeviceManager.configLocationMode(mode);
        }
    }

    /**
     * Unlike setMode, passes the value straight to the manager without logging.
     */
    public void configLocationMode(@LocationMode int mode) {
        if (bluetoothDeviceManager != null)
            bluetoothDeviceManager.configLocationMode(mode);
    }

    /**
     * 获取最新一次定位结果
     *
     * @return RenreVanLocation
     */
    public RenreVanLocation getLastKnownLocation() {
        return mLastLocation;
    }

    /**
     * Coordinates come from cgcs2000ToSG and the remaining fields are copied unchanged. The
     * provider name given to the constructor is then replaced with EXT_PROVIDER.
     */
    private RenreVanLocation createLocation(LocationModel locationModel) {
        RenreVanLocation result = new RenreVanLocation("dummyprovider");

        cgcs2000ToSG(locationModel.getLatitude(), locationModel.getLongitude(), result);

        // Tagged CoordType.SG on both branches of cgcs2000ToSG, including the one that copies
        // coordinates without conversion.
        result.setCoordType(CoordType.SG.name());
        result.setAltitude(locationModel.getAltitude());
        result.setBearing(locationModel.getBearing());
        result.setSpeed(locationModel.getSpeed());
        result.setTime(locationModel.getTime());
        result.setFlag(locationModel.getFlag());

        result.setProvider(RenreVanLocationClient.EXT_PROVIDER);

        Log.d(TAG, "createLocation() " + locationModel.getLatitude() + "," + locationModel.getLongitude() + ", flag = " + locationModel.getFlag() + " , time=" + locationModel.getTime() + ", speed=" + locationModel.getSpeed());

        return result;
    }

    /**
     * When RenreVanLocationClient.isBdsCgcs2000 is set, the raw coordinates are copied as they
     * are; otherwise they go through CoordinateConverter first.
     */
    private void cgcs2000ToSG(double latitude, double longitude, Location location) {
        Log.i(TAG, "cgcs2000ToSG()  isBdsCgcs2000 = " + RenreVanLocationClient.isBdsCgcs2000);
        if (RenreVanLocationClient.isBdsCgcs2000) {
            if (location != null) {
                location.setLongitude(longitude);
                location.setLatitude(latitude);
            }
        } else {
            // GeoPoint takes longitude first, then latitude. If the converter returns null, the
            // location keeps the coordinates it already had, which for a new Location are 0.0.
            GeoPoint point = new GeoPoint(longitude, latitude, CoordType.WGS84);
            GeoPoint sgPoint = CoordinateConverter.getInstance().cgcs2000ToSG(point);
            if (location != null && sgPoint != null) {
                location.setLongitude(sgPoint.getLongitude());
                location.setLatitude(sgPoint.getLatitude());
            }
        }
    }

    /**
     * Stores the option and publishes its external-provider flag to
     * RenreVanLocationClient.isExtEnable even when no manager is loaded. Interval and mode reach
     * the manager only when one is loaded.
     */
    public void setLocationOption(RenreVanLocationClientOption option) {
        Log.i(TAG, "setLocationOption()");
        this.option = option;
        //判断是否开启了蓝牙设备定位
        RenreVanLocationClient.isExtEnable = option.isExtLocationProviderEnable();

        if (isLoadSuccess()) {
            setFrequency(option.getInterval());
            setMode(convertLocationMode(option));
        }
    }

    public void setDeviceListener(OnBluetoothDeviceListener deviceListener) {
        onBluetoothDeviceListener = deviceListener;
    }

    @Override
    public void onLocationUpdate(LocationModel locationModel) {
        LogUitl.saveLZFData(LogUitl.getTime(locationModel.getTime()) + " , onUpdateLocation()  lat=" + locationModel.getLatitude() + " ,lon=" + locationModel.getLongitude() + ",alt=" + locationModel.getAltitude() +
                "," + "bds-cgcs2000" + " , " + locationModel.getTime() + "，flag=" + locationModel.getFlag() + ",speed=" + locationModel.getSpeed() +
                ",bearing=" + locationModel.getBearing());
        Log.i(TAG, "onUpdateLocation()  lat=" + locationModel.getLatitude() + " ,lon=" + locationModel.getLongitude() + ",alt=" + locationModel.getAltitude() +
                "," + "bds-cgcs2000" + " , " + locationModel.getTime() + "，flag=" + locationModel.getFlag() + ",speed=" + locationModel.getSpeed() +
                ",bearing=" + locationModel.getBearing());

        // Fixes with a latitude of zero or below are dropped entirely and leave mLastLocation
        // unchanged.
        if (locationModel.getLatitude() > 0) {
            // With an option that enables the external provider, only fixes whose flag is at least
            // 2 are kept: flag 1 is dropped, flag 2 is delivered. With no option, or with the
            // provider disabled, every fix with positive latitude is delivered.
            if (option != null && option.isExtLocationProviderEnable()) {
                int flagMin = 2;
                if (locationModel.getFlag() >= flagMin) {
                    RenreVanLocation result = createLocation(locationModel);

                    // Updated before listeners run, so a listener that calls getLastKnownLocation
                    // sees this same fix.
                    mLastLocation = result;
                    if (locationListener != null)
                        locationListener.onLocationChanged(result);

                    for (RenreVanLocationListener listener : locationListeners) {
                        listener.onLocationChanged(result);
                    }
                }
            } else {
                RenreVanLocation result = createLocation(locationModel);

                mLastLocation = result;
                if (locationListener != null)
                    locationListener.onLocationChanged(result);

                for (RenreVanLocationListener listener : locationListeners) {
                    listener.onLocationChanged(result);
                }
            }
        }
    }

    /**
     * Each device callback follows the same order: first the single listener from
     * setDeviceListener, then each added listener in insertion order.
     */
    @Override
    public void onDeviceReady(DeviceStatus deviceStatus) {
        Log.i(TAG, "DeviceListener onDeviceReady:" + deviceStatus);
        if (onBluetoothDeviceListener != null) {
            onBluetoothDeviceListener.onDeviceReady(deviceStatus);
        }
        if (deviceListeners != null) {
            for (OnBluetoothDeviceListener listener : deviceListeners) {
                listener.onDeviceReady(deviceStatus);
            }
        }
    }

    @Override
    public void onPlatformReady(PlatformStatus platformStatus) {
        Log.i(TAG, "DeviceListener onPlatformReady:" + platformStatus);
        if (onBluetoothDeviceListener != null) {
            onBluetoothDeviceListener.onPlatformReady(platformStatus);
        }
        if (deviceListeners != null) {
            for (OnBluetoothDeviceListener listener : deviceListeners) {
                listener.onPlatformReady(platformStatus);
            }
        }
    }

    /**
     * Wi-Fi data goes only to the adapter, which converts and caches it, and device listeners are
     * not told. Without an adapter the update is dropped after logging.
     */
    @Override
    public void onWifiListUpdate(ExtWifiInfoModel extWifiInfoModel, List<ExtScanResultModel> list) {
        LogUitl.saveExtData(LogUitl.getCurTime() + " , onUpdateWIFIList()  ");
        if (list != null) {
            Log.d(TAG, "onUpdateWIFIList() size=" + list.size());
        }
        if (extAdapter != null) {
            extAdapter.updateData(extWifiInfoModel, list);
        }
    }

    @Override
    public void onDeviceElectricity(float power) {
        Log.i(TAG, "DeviceListener onDeviceElectricity:" + power);
        if (onBluetoothDeviceListener != null) {
            onBluetoothDeviceListener.onDeviceElectricity(power);
        }
        if (deviceListeners != null) {
            for (OnBluetoothDeviceListener listener : deviceListeners) {
                listener.onDeviceElectricity(power);
            }
        }
    }

    @Override
    public void onQueryDeviceParam(DeviceParam deviceParam) {
        Log.i(TAG, "DeviceListener onQueryDeviceParam:" + deviceParam);
        if (onBluetoothDeviceListener != null) {
            onBluetoothDeviceListener.onQueryDeviceParam(deviceParam);
        }
        if (deviceListeners != null) {
            for (OnBluetoothDeviceListener listener : deviceListeners) {
                listener.onQueryDeviceParam(deviceParam);
            }
        }
    }

    @Override
    public void onSearchResult(List<BluetoothDeviceInfo> list, String address) {
        Log.i(TAG, "DeviceListener onSearchResult:" + address);
        if (onBluetoothDeviceListener != null) {
            onBluetoothDeviceListener.onSearchResult(list, address);
        }
        if (deviceListeners != null) {
            for (OnBluetoothDeviceListener listener : deviceListeners) {
                listener.onSearchResult(list, address);
            }
        }
    }

    /**
     * 设置第三方平台适配器
     */
    public void setExtAdapter(RenreVanLocationExtAdapter extAdapter) {
        // Later Wi-Fi updates go to the new adapter; a replaced adapter keeps its last snapshot.
        this.extAdapter = extAdapter;
    }
}
