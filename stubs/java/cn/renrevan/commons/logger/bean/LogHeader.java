// Stand-in for the map/location SDK's log upload header fields.
package cn.renrevan.commons.logger.bean;

public class LogHeader {
    public String appKey;
    public String appSecret;
    public String deviceId;
    public String contentType;
    public String algo;
    public String md5;
    public String logVersion;
    public String date;
    @Override
    public String toString() {
        return "LogHeader{appKey=" + appKey + ", deviceId=" + deviceId + ", contentType=" + contentType + ", algo=" + algo + ", logVersion=" + logVersion + ", date=" + date + "}";
    }
}
