/*
 * Holds GPS, network and mock-app quality values for a location result as plain public fields with
 * getters and setters, next to a wrapped SGGISLocationQualityReport. Only clone reads the wrapped
 * report, and it fills the copy from that report rather than from this object's own fields.
 */
package cn.renrevan.api.location;

import com.renrevan.api.location.SGGISLocationQualityReport;

public class RenreVanLocationQualityReport implements Cloneable {
    /**
     * 当前定位结果来自WiFi定位
     */
    public boolean isWifiAble;
    /**
     * Expected to hold one of the GPS_STATUS constants, 0 to 4; the constructor starts it at
     * GPS_STATUS_OFF, which is 2.
     */
    public int gpsStatus;
    public int gpsStatellites;
    public String networkType;
    public long netUseTime;
    /**
     * Not set by the constructor, so it starts false.
     */
    public boolean isInstalledHighDangerMockApp;
    public String adviseMessage;

    //装饰Wifi定位质量报告
    public SGGISLocationQualityReport sggisLocationQualityReport;

    /**
     * 当前GPS处于工作状态。
     */
    public static final int GPS_STATUS_OK = 0;

    /**
     * 手机缺少GPS Provider，可能是GPS硬件未打开。
     */
    public static final int GPS_STATUS_NOGPSPROVIDER = 1;

    /**
     * 未开启高精度定位模式,只用网络定位，建议打开GPS精度。
     */
    public static final int GPS_STATUS_OFF = 2;

    /**
     * 设备处于省电模式。
     */
    public static final int GPS_STATUS_MODE_SAVING = 3;

    /**
     * 应用没有gps权限。
     */
    public static final int GPS_STATUS_NOGPSPERMISSION = 4;

    /**
     * Defaults describe a report with no data yet: Wi-Fi flag false, GPS off, zero satellites,
     * network UNKNOWN, zero time and an empty advice string.
     */
    public RenreVanLocationQualityReport() {
        sggisLocationQualityReport = new SGGISLocationQualityReport();
        isWifiAble = false;
        gpsStatus = GPS_STATUS_OFF;
        gpsStatellites = 0;
        networkType = "UNKNOWN";
        netUseTime = 0;
        adviseMessage = "";
    }

    /**
     * 获取当前定位结果是来自WiFi定位还是GPS定位
     *
     * @return boolean true表示当前定位结果来自WiFi定位，GPS定位结果时返回false
     */
    public boolean isWifiAble() {
        return isWifiAble;
    }

    /**
     * 设置当前定位是wifi定位
     *
     * @param isWifiAble 当前定位结果来自WiFi
     */
    public void setWifiAble(boolean isWifiAble) {
        this.isWifiAble = isWifiAble;
    }

    /**
     * gps状态，表示当前手机的gps开关、工作状态、权限、是否被其他应用占用等状态。
     *
     * @return {@link #GPS_STATUS_OK 当前GPS处于工作状态}<br>
     * {@link #GPS_STATUS_NOGPSPROVIDER 手机缺少GPS Provider，可能是GPS硬件未打开}<br>
     * {@link #GPS_STATUS_OFF 手机的GPS开关未打开}<br>
     * {@link #GPS_STATUS_MODE_SAVING 设备处于省电模式}<br>
     * {@link #GPS_STATUS_NOGPSPERMISSION 未开启GPS权限}<br>
     */
    public int getGPSStatus() {
        return gpsStatus;
    }

    public void setGpsStatus(int gpsStatus) {
        this.gpsStatus = gpsStatus;
    }

    /**
     * gps搜星的数量，表示搜索到可用的卫星数，该数据在定位后可直接使用。
     *
     * @return gps固定卫星数
     */
    public int getGPSSatellites() {
        return gpsStatellites;
    }

    public void setGPSSatellites(int gpsStatellites) {
        this.gpsStatellites = gpsStatellites;
    }

    /**
     * 获取当前的网络环境
     */
    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public long getNetUseTime() {
        return netUseTime;
    }

    public void setNetUseTime(long netUseTime) {
        this.netUseTime = netUseTime;
    }

    public String getAdviseMessage() {
        return adviseMessage;
    }

    public void setAdviseMessage(String adviseMessage) {
        this.adviseMessage = adviseMessage;
    }

    /**
     * 判断手机上是否已经安装了模拟位置信息的软件
     * @return -<b>true</b> 安装了
     *          <b>false</b> 没安装
     */
    public boolean isInstalledHighDangerMockApp() {
        return isInstalledHighDangerMockApp;
    }

    public void setInstallHighDangerMockApp(boolean installHighDangerMockApp) {
        isInstalledHighDangerMockApp = installHighDangerMockApp;
    }

    /**
     * Returns a new report that shares this object's wrapped report. It takes GPS status,
     * satellites, Wi-Fi flag, network time, network type and mock-app flag from that wrapped
     * report. adviseMessage is not copied, so the copy keeps an empty string.
     */
    @Override
    public RenreVanLocationQualityReport clone() {
        RenreVanLocationQualityReport report = new RenreVanLocationQualityReport();
        // Shared rather than copied, so a change made through either report's wrapped object shows
        // in both.
        report.sggisLocationQualityReport = sggisLocationQualityReport;

        try {
            super.clone();
        } catch (Throwable e) {
        }
        // Any exception while copying is swallowed, leaving the fields not yet copied at their
        // constructor defaults.
        try {
            report.setGpsStatus(sggisLocationQualityReport.getGPSStatus());
            report.setGPSSatellites(sggisLocationQualityReport.getGPSSatellites());
            report.setWifiAble(sggisLocationQualityReport.isWifiAble());
            report.setNetUseTime(sggisLocationQualityReport.getNetUseTime());
            report.setNetworkType(sggisLocationQualityReport.getNetworkType());
            report.setInstallHighDangerMockApp(sggisLocationQualityReport.isInstalledHighDangerMockApp());
        } catch (Throwable e) {

        }
        return report;
    }
}
