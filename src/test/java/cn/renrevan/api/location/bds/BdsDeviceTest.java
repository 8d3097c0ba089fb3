package cn.renrevan.api.location.bds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import cn.renrevan.api.location.device.ExtWifiInfo;
import cn.renrevan.commons.utils.SharedPreferencesUtil;
import com.obrinor.protocols.bluetooth.model.ExtWifiInfoModel;
import testsupport.RowViews;
import testsupport.Screens;

/**
 * The device SDK's screens (nothing in the app opens them): the device list opens with its three tabs
 * and, as the bluetooth stand-in finds no device, the nearby-device search ends showing that none was found.
 */
@RunWith(RobolectricTestRunner.class)
public class BdsDeviceTest {

    @Test
    public void theNearbySearchFindsNoDevice() {
        Activity devices = Screens.start(new Intent(Screens.app(), BdsMainTabActivity.class));
        String tabs = RowViews.texts(Screens.view(devices, "custom_tab_container"));
        assertTrue(tabs, tabs.contains("扫码添加") && tabs.contains("附近设备") && tabs.contains("历史设备"));
        Screens.settle(200);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, Screens.view(devices, "search_failed").getVisibility());
        assertTrue(RowViews.texts(Screens.view(devices, "search_failed")).contains("未搜索到设备"));
        assertEquals(View.GONE, Screens.view(devices, "searching").getVisibility());
    }

    /** 搜索 tapped while a search runs starts a new one, which the first search's end does not stop. */
    @Test
    public void searchingAgainKeepsSearchingPastTheFirstSearchsEnd() {
        Activity devices = Screens.start(new Intent(Screens.app(), BdsMainTabActivity.class));
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        Screens.click(devices, "btn_search_again");
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, Screens.view(devices, "searching").getVisibility());
        assertEquals(View.GONE, Screens.view(devices, "search_failed").getVisibility());
    }

    /** A server saved without its port: connecting a history device asks for the setup instead of crashing. */
    @Test
    public void connectingWithAServerSavedWithoutPortAsksForTheSetup() {
        Activity configure = Screens.start(new Intent(Screens.app(), BdsConfigureActivity.class));
        Screens.type(configure, "config_ip", "203.0.113.10");
        Screens.click(configure, "btn_done");
        Activity devices = Screens.start(Screens.nextStarted(configure));
        // a device connected before (the stand-in finds none to connect now)
        SharedPreferencesUtil.saveList("listBean", Collections.singletonList(new BluetoothInfo("205A1001", "00:11:22:33:44:55", 1L)));
        RowViews.tapText(devices, "历史设备");
        RowViews.tapText(Screens.view(devices, "rv_connected_dev"), "点击连接");
        assertEquals("当前还未配置有效的账号和密码。", Screens.toast());
    }

    /** Driven directly: only a connected device reports its Wi-Fi, and the stand-in finds none. */
    @Test
    public void theWifiConnectionKeepsItsIpAndLinkSpeedThroughAParcel() {
        ExtWifiInfo sent = new ExtWifiInfo();
        sent.setSSID("office");
        sent.setIpAddress(0x0A01A8C0);
        sent.setLinkSpend(72);
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ExtWifiInfo received = ExtWifiInfo.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("office", received.getSSID());
        assertEquals(0x0A01A8C0, received.getIpAddress());
        assertEquals(72, received.getLinkSpend());
    }

    /** Driven directly, as above: the device's Wi-Fi report as the bluetooth protocol hands it on. */
    @Test
    public void theDevicesWifiReportKeepsItsIpAndLinkSpeedThroughAParcel() {
        ExtWifiInfoModel sent = new ExtWifiInfoModel();
        sent.setSSID("office");
        sent.setIpAddress(0x0A01A8C0);
        sent.setLinkSpend(72);
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ExtWifiInfoModel received = ExtWifiInfoModel.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("office", received.getSSID());
        assertEquals(0x0A01A8C0, received.getIpAddress());
        assertEquals(72, received.getLinkSpend());
    }
}
