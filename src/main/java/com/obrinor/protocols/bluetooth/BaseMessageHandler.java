/*
 * Declares the operations a message handler takes. These include setting account, server, location
 * and MTU values, being told which device was selected, and accepting incoming bytes. A handler
 * also sends images, messages and firmware, answers queries, and starts or stops its service.
 */
package com.obrinor.protocols.bluetooth;

import com.obrinor.protocols.bluetooth.model.DeviceModel;
import com.obrinor.protocols.bluetooth.type.CoordType;
import com.obrinor.protocols.bluetooth.type.FirmwareType;
import com.obrinor.protocols.bluetooth.type.LocationMode;

public interface BaseMessageHandler {

    void configAccountInfo(String deviceId, String clientSecret, String clientCert);

    void notifyDeviceSelected(DeviceModel model);

    void onReceiveMessage(byte[] data);

    void updateImage(byte[] data);

    void pushMessage(int type, String from, String message);

    void upgradeFirmware(@FirmwareType int type, byte[] data);

    void configLocationMode(@LocationMode int mode);

    void configLocationCoordType(@CoordType int coordType);

    /**
     * validateTimeout is a boxed Integer, so an implementation can receive null here.
     */
    void configServerInfo(String url, Integer validateTimeout);

    /**
     * Takes a location mode together with an interval, whereas BluetoothDeviceManager's form takes
     * only the frequency.
     */
    void configLocationFrequency(@LocationMode int mode, long interval);

    void configMtuSize(int mtuSize);

    void syncTime();

    void queryAccountInfo();

    void queryDeviceInfo();

    void queryUpgradeResult(@FirmwareType int type);

    void setLogActive(boolean logActive);

    void startService();

    void stopService();

}
