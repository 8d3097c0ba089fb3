/*
 * Turns device-link, platform-link and fix-quality codes into Chinese display labels, and renders
 * a location as a multi-line text block. It also holds static, publicly writable time fields that
 * other code can set and read; the methods shown here do not use them. Each status method starts
 * from a default label and replaces it only on an exact match, so an unmatched code keeps the
 * default.
 */
package cn.renrevan.api.location.bds;

import cn.renrevan.api.location.RenreVanLocation;
import cn.renrevan.api.location.device.DeviceStatus;
import cn.renrevan.api.location.device.PlatformStatus;

import java.text.SimpleDateFormat;

/**
 * 配置工具类
 *
 */
public class ConfigUtil {
    /**
     * 外设时间
     */

    public static String deviceTime="";
    public static long deviceReadyTime;
    /**
     * 差分时间
     */
    public static long deviceDiffTime;
    /**
     * 定位时间
     */
    public static String locationTime="";
    static String locationTimeDevice="";
    /**
     * Shared formatter behind both timestamps in getLocInfo.
     */
    static SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * 1 获取蓝牙状态
     */
    public   static  String getBluetoothStatus(DeviceStatus deviceStatus){
        // Returned for None and also for any value not matched by the branches below.
        String status="没有外设";
        if(deviceStatus!=DeviceStatus.None){
            if(deviceStatus==DeviceStatus.Found)
                status="已找到设备";
            else if(deviceStatus==DeviceStatus.Connected)
                status="外设已连接";
            else if(deviceStatus==DeviceStatus.NotReady){
                status="外设未就绪";
            }
            else if(deviceStatus==DeviceStatus.Already)
                status="外设已就绪";
            else if(deviceStatus==DeviceStatus.Disconnected)
                status="外设已断开";
            else if(deviceStatus==DeviceStatus.Other)
                status="其他错误";
        }
        return status;
    }

    /**
     * 获取蓝牙状态
     */
    public   static  String getBluetoothStatus(int deviceStatus){
        String status="没有外设";
        // The numeric codes yield the same labels as the enum overload: for example, 4 gives
        // "外设已就绪", while an unlisted code such as 6 keeps "没有外设".
        if(deviceStatus!=0){
            if(deviceStatus==1)
                status="已找到设备";
            else if(deviceStatus==2)
                status="外设已连接";
            else if(deviceStatus==3)
                status="外设未就绪";
            else if(deviceStatus==4)
                status="外设已就绪";
            else if(deviceStatus==5)
                status="外设已断开";
            else if(deviceStatus==255)
                status="其他错误";
        }
        return status;
    }
    /**
     * 2 获取平台状态
     */
    public static String getPlatformStatus(PlatformStatus platformStatus){
        String status="没有配置";
        if(platformStatus!=PlatformStatus.None){
            if(platformStatus==PlatformStatus.Disconnected)
                status="未连接";
            else if(platformStatus==PlatformStatus.Connected)
                status="已连接";
            else if(platformStatus==PlatformStatus.NoAuth){
                status="鉴权失败";
            }
            else if(platformStatus==PlatformStatus.Authed)
                status="鉴权成功";
        }
        return status;
    }
    /**
     * 获取平台状态
     */
    public static String getPlatformStatus(int flag){
        // Code 5 has its own label, "连接失败", which the enum overload has no case for. The codes are
        // distinct, so the order of the checks does not change the result.
        String status="没有配置";
        if(flag!=0){
            if(flag==1)
                status="未连接";
            else if(flag==5)
                status="连接失败";
            else if(flag==2)
                status="已连接";
            else if(flag==3){
                status="鉴权失败";
            }
            else if(flag==4)
                status="鉴权成功";
        }
        return status;
    }


    /**
     * 3 获取时间
     */
    private static String getTimeStr(long start) {
        // Integer division truncates, so 1999 gives "1秒" and 999 gives "999毫秒".
        if(start >= 1000) {
            return start/1000 + "秒";
        } else {
            return start + "毫秒";
        }

    }
    public static String getTimeDiff(long start, long end) {
        // If end is earlier than start, diff is negative and takes the millisecond branch: start
        // 500 and end 200 give "-300毫秒".
        long diff = end - start;
        if(diff >= 1000) {
            return diff/1000 + "秒";
        } else {
            return diff + "毫秒";
        }
    }

    /**
     * 获取定位信息
     */
    public  static String getLocInfo(RenreVanLocation location){
        StringBuffer sb = new StringBuffer();

        // A null location yields a fixed English message instead of throwing.
        if (location == null) {
            sb.append("location is null");
        }
        else if (location.getLongitude() == 0 || location.getLatitude() == 0) {
            sb.append("定位中" + "\n");
        }
        else {
            sb.append("定位状态码：" + location.getErrorCode() + "\n");
            sb.append("定位时间：" + df.format(location.getTime()) + "\n");
            // This line shows when the text was built, taken from the current clock, as distinct
            // from the fix time above.
            sb.append("更新时间：" + df.format(System.currentTimeMillis()) + "\n");
            sb.append("flag：" + location.getFlag()+ "\n");
            sb.append("经    度: " + location.getLongitude() + "\n");
            sb.append("纬    度: " + location.getLatitude() + "\n");
            sb.append("高度：" + location.getAltitude() + "\n");
            sb.append("速度：" + location.getSpeed() + "\n");
            sb.append("provider: " + location.getProvider() + "\n");
            sb.append( "地址    : " + location.getAddress() + "\n");
        }
        return sb.toString();
    }


    /**
     * 获取定位状态
     */

    public   static  String getFlag(int status){
        // Code 3, like any other unlisted code, keeps "无效".
        String statusStr="无效";
        if(status!=0){
            if(status==1)
                statusStr="单点定位";
            else if(status==2)
                statusStr="差分定位";
            else if(status==4)
                statusStr="RTK固定解定位";
            else if(status==5)
                statusStr="RTK浮点解定位";
            else if(status==6)
                statusStr="推算定位";

        }
        return statusStr;
    }
}
