// Stand-in for the location device SDK's device parameters.
package cn.renrevan.api.location.device;

public class DeviceParam {
    private String model;
    private String version;
    private int battery;

    @Override
    public String toString() { return "DeviceParam{model=" + model + ", version=" + version + ", battery=" + battery + "}"; }
    public String getModel() { return model; }
    public void setModel(String model) { this.model = model; }
    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    public int getBattery() { return battery; }
    public void setBattery(int battery) { this.battery = battery; }
}
