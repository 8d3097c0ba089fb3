/*
 * Holds one log record as plain strings, which leaves the process either as compact JSON through
 * Gson or as an Android Parcel. The fields are public and can also be reached through getters and
 * setters. Each setter returns the record, so a record can be built with one constructor and then
 * filled by a chain of setX calls. The Parcel path needs writeToParcel, readFromParcel and the
 * Parcel constructor to walk the fourteen fields in the same order. The JSON path emits the short
 * annotation keys, not the Java field names.
 */
package cn.renrevan.commons.logger.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import cn.renrevan.commons.auth.RenreVanAuthManager;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class LogContent implements Parcelable {

    /**
     * The JSON key for each field is the short string in its annotation, so requestId "abc"
     * serializes as "r":"abc". Renaming a Java field leaves the output unchanged, but editing a
     * key changes the format that readers of the JSON see.
     */
    @SerializedName("r")
    public String requestId;
    @SerializedName("s")
    public String spanId;
    @SerializedName("l")
    public String level;
    @SerializedName("ak")
    public String appkey;
    @SerializedName("tg")
    public String tag;
    @SerializedName("sn")
    public String serviceName;
    @SerializedName("mn")
    public String moduleName;
    @SerializedName("mdn")
    public String methodName;
    @SerializedName("p")
    public String platformType;
    @SerializedName("d")
    public String deviceId;
    @SerializedName("m")
    public String message;
    @SerializedName("st")
    public String stackTrace;
    @SerializedName("ec")
    public String errorCode;
    /**
     * Epoch milliseconds held as decimal text. The constructors produce it by concatenating
     * System.currentTimeMillis() with an empty string.
     */
    @SerializedName("t")
    public String logTimestamp;

    /**
     * Stamps the creation time and sets platformType "1" and level "ERROR". Every other field,
     * deviceId and appkey included, stays null until it is set.
     */
    public LogContent() {
        this.logTimestamp = System.currentTimeMillis() + "";
        this.platformType = "1";
        this.level = "ERROR";
    }

    /**
     * Same defaults as the no-argument constructor. deviceId also starts as "0" rather than null,
     * and appkey is read from RenreVanAuthManager for this context.
     */
    public LogContent(Context context) {
        this.logTimestamp = System.currentTimeMillis() + "";
        this.platformType = "1";
        this.level = "ERROR";
        this.deviceId = 0 + "";
        this.appkey = RenreVanAuthManager.getInstance(context).getAppKey();
    }

    /**
     * Overwrites all fourteen fields of an existing instance, so any constructor defaults are
     * replaced. The reads follow the writeToParcel order; a read skipped or swapped here would
     * shift every later value into the wrong field.
     */
    public void readFromParcel(Parcel parcel) {
        requestId = parcel.readString();
        spanId = parcel.readString();
        level = parcel.readString();
        appkey = parcel.readString();
        tag = parcel.readString();
        serviceName = parcel.readString();
        moduleName = parcel.readString();
        methodName = parcel.readString();
        platformType = parcel.readString();
        deviceId = parcel.readString();
        message = parcel.readString();
        stackTrace = parcel.readString();
        errorCode = parcel.readString();
        logTimestamp = parcel.readString();
    }

    /**
     * Same read sequence as readFromParcel, and this is the one CREATOR uses. Both must change
     * together with writeToParcel whenever a field is added or reordered.
     */
    public LogContent(Parcel parcel) {
        requestId = parcel.readString();
        spanId = parcel.readString();
        level = parcel.readString();
        appkey = parcel.readString();
        tag = parcel.readString();
        serviceName = parcel.readString();
        moduleName = parcel.readString();
        methodName = parcel.readString();
        platformType = parcel.readString();
        deviceId = parcel.readString();
        message = parcel.readString();
        stackTrace = parcel.readString();
        errorCode = parcel.readString();
        logTimestamp = parcel.readString();
    }

    /**
     * Android calls createFromParcel to rebuild a record from data written by writeToParcel, and
     * newArray to size typed arrays of records.
     */
    public static final Creator<LogContent> CREATOR = new Creator<LogContent>() {
        public LogContent createFromParcel(Parcel parcel) {
            return new LogContent(parcel);
        }

        public LogContent[] newArray(int size) {
            return new LogContent[size];
        }
    };


    /**
     * Zero because only strings are written and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String getAppkey() {
        return appkey;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getLevel() {
        return level;
    }

    public String getLogTimestamp() {
        return logTimestamp;
    }

    public String getMessage() {
        return message;
    }

    public String getMethodName() {
        return methodName;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getPlatformType() {
        return platformType;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getSpanId() {
        return spanId;
    }

    public String getStackTrace() {
        return stackTrace;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Returns this so calls can chain, e.g. new
     * LogContent(ctx).setTag(t).setMessage(m).setErrorCode(c).
     */
    public LogContent setAppkey(String appkey) {
        this.appkey = appkey;
        return this;
    }

    public LogContent setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public LogContent setErrorCode(String errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public LogContent setLevel(String level) {
        this.level = level;
        return this;
    }

    public LogContent setLogTimestamp(String logTimestamp) {
        this.logTimestamp = logTimestamp;
        return this;
    }

    public LogContent setMessage(String message) {
        this.message = message;
        return this;
    }

    public LogContent setMethodName(String methodName) {
        this.methodName = methodName;
        return this;
    }

    public LogContent setModuleName(String moduleName) {
        this.moduleName = moduleName;
        return this;
    }

    public LogContent setPlatformType(String platformType) {
        this.platformType = platformType;
        return this;
    }

    public LogContent setRequestId(String requestId) {
        this.requestId = requestId;
        return this;
    }

    public LogContent setServiceName(String serviceName) {
        this.serviceName = serviceName;
        return this;
    }

    public LogContent setSpanId(String spanId) {
        this.spanId = spanId;
        return this;
    }

    public LogContent setStackTrace(String stackTrace) {
        this.stackTrace = stackTrace;
        return this;
    }

    public LogContent setTag(String tag) {
        this.tag = tag;
        return this;
    }

    /**
     * A new Gson is built on each call. Gson's defaults leave null fields out of the output, so a
     * record from the no-argument constructor has no "d" or "ak" key unless those are set.
     */
    public String toJson(){
        return new Gson().toJson(this);
    }

    /**
     * Writes fourteen strings in the fixed order that both read paths expect; flags is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(requestId);
        parcel.writeString(spanId);
        parcel.writeString(level);
        parcel.writeString(appkey);
        parcel.writeString(tag);
        parcel.writeString(serviceName);
        parcel.writeString(moduleName);
        parcel.writeString(methodName);
        parcel.writeString(platformType);
        parcel.writeString(deviceId);
        parcel.writeString(message);
        parcel.writeString(stackTrace);
        parcel.writeString(errorCode);
        parcel.writeString(logTimestamp);
    }
}
