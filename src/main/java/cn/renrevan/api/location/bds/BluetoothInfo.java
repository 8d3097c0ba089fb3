package cn.renrevan.api.location.bds;

import android.util.Log;

/**
 * @brief 北斗蓝牙信息
 */
public class BluetoothInfo implements Comparable<BluetoothInfo> {

    private String mName;
    private String mAddress;
    private long mTime;
    private String status = "unConnect";

    /**
     * 返回设备状态
     *
     * @return 返回设备状态
     */
    public String getStatus() {
        return status;
    }

    /**
     * 设置状态
     *
     * @param status 设备状态
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * 构造函数。
     *
     * @param name    蓝牙设备的名称
     * @param address 蓝牙设备的地址
     * @param time    蓝牙设备的出现时间
     */
    public BluetoothInfo(String name, String address, long time) {
        this.mName = name;
        // address must be non-null. It is stored upper-cased, so "aa:bb" and "AA:BB" give the same
        // address.
        this.mAddress = address.toUpperCase();
        this.mTime = time;
        status = "unConnect";
    }

    // Newer devices sort first.
    @Override
    public int compareTo(BluetoothInfo another) {
        // Example: this.mTime=100 and another.mTime=250 give 150, which is positive, so another
        // sorts first.
        long diff = another.mTime - this.mTime;
        int result = Long.signum(diff);
        Log.i("BluetoothInfo", another.mTime + "compareTo" + diff + "," + this.mTime + "," + result);
        return result;
    }

    /**
     * 返回该蓝牙设备的地址
     *
     * @return 该蓝牙设备的地址
     */
    public String getAddress() {
        return mAddress;
    }

    /**
     * 返回该蓝牙设备的名称
     *
     * @return 该蓝牙设备的名称
     */
    public String getName() {
        return mName;
    }

    /**
     * 返回该蓝牙设备最后出现的时间
     *
     * @return 该蓝牙设备最后出现的时间
     */
    public long getTime() {
        return mTime;
    }

    /**
     * 将该蓝牙对象以字符串的形式返回
     *
     * @return 该蓝牙对象的字符串形式
     */
    @Override
    public String toString() {
        // Only the address is returned; the name and status are left out.
        return mAddress;
    }

}
