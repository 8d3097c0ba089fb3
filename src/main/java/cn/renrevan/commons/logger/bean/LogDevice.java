/*
 * Describes the app and device that produce logs, as strings that go out either as compact JSON
 * through Gson or as an Android Parcel. The Context constructor fills the identity, version and
 * hardware fields from RenreVanAuthManager, LogUtil and VersionManager. The network, carrier,
 * location, IMEI and similar fields stay null until their setters are called. Parceling needs
 * writeToParcel, readFromParcel and the Parcel constructor to share one order over the
 * twenty-three fields. Unlike in LogContent, the setters return void and cannot be chained, and
 * there is no no-argument constructor, so an instance needs either a Context or a Parcel.
 */
package cn.renrevan.commons.logger.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import cn.renrevan.commons.VersionManager;
import cn.renrevan.commons.auth.RenreVanAuthManager;
import cn.renrevan.commons.logger.LogUtil;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class LogDevice implements Parcelable {

    /**
     * Short annotation keys are the JSON names. "ak", "d" and "t" match the keys LogContent uses
     * for its appkey, deviceId and logTimestamp.
     */
    @SerializedName("ai")
    public String appId;

    @SerializedName("ak")
    public String appKey;

    @SerializedName("an")
    public String appName;

    @SerializedName("av")
    public String appVersion;

    @SerializedName("acl")
    public String appChannel;

    @SerializedName("si")
    public String sdksInfo;

    @SerializedName("d")
    public String deviceId;

    @SerializedName("imei")
    public String imei;

    @SerializedName("imsi")
    public String imsi;

    @SerializedName("bd")
    public String brand;

    @SerializedName("dm")
    public String deviceModel;

    @SerializedName("res")
    public String resolution;

    @SerializedName("os")
    public String os;

    @SerializedName("ov")
    public String osVersion;

    @SerializedName("cr")
    public String carrier;

    @SerializedName("acn")
    public String accessNetwork;

    @SerializedName("as")
    public String accessSubtype;

    @SerializedName("ci")
    public String clientIp;

    @SerializedName("cy")
    public String country;

    @SerializedName("pro")
    public String province;

    @SerializedName("cty")
    public String city;

    @SerializedName("dit")
    public String district;

    /**
     * Epoch milliseconds as decimal text, set to the creation time by the Context constructor.
     */
    @SerializedName("t")
    public String logTimestamp;

    /**
     * Replaces all twenty-three fields in writeToParcel order. A read skipped or swapped here
     * would shift every later value into the wrong field.
     */
    public void readFromParcel(Parcel parcel) {
        appId = parcel.readString();
        appKey = parcel.readString();
        appName = parcel.readString();
        appVersion = parcel.readString();
        appChannel = parcel.readString();
        sdksInfo = parcel.readString();
        deviceId = parcel.readString();
        imei = parcel.readString();
        imsi = parcel.readString();
        brand = parcel.readString();
        deviceModel = parcel.readString();
        resolution = parcel.readString();
        os = parcel.readString();
        osVersion = parcel.readString();
        carrier = parcel.readString();
        accessNetwork = parcel.readString();
        accessSubtype = parcel.readString();
        clientIp = parcel.readString();
        country = parcel.readString();
        province = parcel.readString();
        city = parcel.readString();
        district = parcel.readString();
        logTimestamp = parcel.readString();
    }

    /**
     * Same read sequence as readFromParcel, used by CREATOR. Keep both in step with writeToParcel
     * when a field is added.
     */
    public LogDevice(Parcel parcel){
        appId = parcel.readString();
        appKey = parcel.readString();
        appName = parcel.readString();
        appVersion = parcel.readString();
        appChannel = parcel.readString();
        sdksInfo = parcel.readString();
        deviceId = parcel.readString();
        imei = parcel.readString();
        imsi = parcel.readString();
        brand = parcel.readString();
        deviceModel = parcel.readString();
        resolution = parcel.readString();
        os = parcel.readString();
        osVersion = parcel.readString();
        carrier = parcel.readString();
        accessNetwork = parcel.readString();
        accessSubtype = parcel.readString();
        clientIp = parcel.readString();
        country = parcel.readString();
        province = parcel.readString();
        city = parcel.readString();
        district = parcel.readString();
        logTimestamp = parcel.readString();
    }

    /**
     * Lets Android rebuild a LogDevice from data written by writeToParcel, and build typed arrays
     * through newArray.
     */
    public static final Creator<LogDevice> CREATOR = new Creator<LogDevice>() {

        public LogDevice createFromParcel(Parcel parcel) {
            return new LogDevice(parcel);
        }

        public LogDevice[] newArray(int size) {
            return new LogDevice[size];
        }
    };

    /**
     * Zero because only strings are written and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Gathers values once, when the instance is created. appChannel, sdksInfo, imei, imsi,
     * resolution, os, carrier, accessNetwork, accessSubtype, clientIp, country, province, city and
     * district are not touched here and remain null.
     */
    public LogDevice(Context context){
        logTimestamp = System.currentTimeMillis() + "";
        // deviceId starts as "0" rather than null, so the "d" key appears in JSON even before
        // setDeviceId is called.
        deviceId = 0 + "";
        // appKey comes from the same auth manager source that LogContent's Context constructor
        // uses for its appkey.
        appKey = RenreVanAuthManager.getInstance(context).getAppKey();
        appVersion = LogUtil.getVersionName(context);
        brand = LogUtil.getDeviceBrand();
        deviceModel = LogUtil.getSystemModel();
        osVersion = LogUtil.getSystemVersion();
        appName = LogUtil.getAppName(context);
        appId = LogUtil.getPackageName(context);
        // This runs after the LogUtil.getVersionName assignment above, so appVersion ends up
        // holding the value from VersionManager.getAllVersion().
        appVersion = VersionManager.getAllVersion();
    }

    public String getAccessNetwork() {
        return accessNetwork;
    }

    public String getAccessSubtype() {
        return accessSubtype;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getBrand() {
        return brand;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getCity() {
        return city;
    }

    public String getClientIp() {
        return clientIp;
    }

    public String getCountry() {
        return country;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDistrict() {
        return district;
    }

    public String getImei() {
        return imei;
    }

    public String getImsi() {
        return imsi;
    }

    public String getLogTimestamp() {
        return logTimestamp;
    }

    public String getOs() {
        return os;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getProvince() {
        return province;
    }

    public String getResolution() {
        return resolution;
    }

    public String getSdksInfo() {
        return sdksInfo;
    }

    /**
     * Returns void, so each setter is a separate statement. The public field can also be assigned
     * directly with the same effect.
     */
    public void setAccessNetwork(String accessNetwork) {
        this.accessNetwork = accessNetwork;
    }

    public void setAccessSubtype(String accessSubtype) {
        this.accessSubtype = accessSubtype;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setLogTimestamp(String logTimestamp) {
        this.logTimestamp = logTimestamp;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setSdksInfo(String sdksInfo) {
        this.sdksInfo = sdksInfo;
    }

    /**
     * A new Gson is built on each call. Its defaults skip null fields, so unset fields such as
     * imei or city are absent from the output rather than written as null.
     */
    public String toJson(){
        return new Gson().toJson(this);
    }

    /**
     * Writes twenty-three strings in the order that both read paths expect; flags is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(appId);
        parcel.writeString(appKey);
        parcel.writeString(appName);
        parcel.writeString(appVersion);
        parcel.writeString(appChannel);
        parcel.writeString(sdksInfo);
        parcel.writeString(deviceId);
        parcel.writeString(imei);
        parcel.writeString(imsi);
        parcel.writeString(brand);
        parcel.writeString(deviceModel);
        parcel.writeString(resolution);
        parcel.writeString(os);
        parcel.writeString(osVersion);
        parcel.writeString(carrier);
        parcel.writeString(accessNetwork);
        parcel.writeString(accessSubtype);
        parcel.writeString(clientIp);
        parcel.writeString(country);
        parcel.writeString(province);
        parcel.writeString(city);
        parcel.writeString(district);
        parcel.writeString(logTimestamp);
    }
}
