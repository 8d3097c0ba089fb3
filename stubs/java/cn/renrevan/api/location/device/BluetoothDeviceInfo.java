// Stand-in for the location device SDK's found bluetooth device (kept as JSON).
package cn.renrevan.api.location.device;

public class BluetoothDeviceInfo implements java.io.Serializable {
    private String name;
    private String address;
    private int rssi;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public int getRssi() { return rssi; }
    public void setRssi(int rssi) { this.rssi = rssi; }
}
