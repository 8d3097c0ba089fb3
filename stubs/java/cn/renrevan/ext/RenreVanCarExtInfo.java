// Stand-in for the map SDK's external-navigation truck info.
package cn.renrevan.ext;

public class RenreVanCarExtInfo {
    public int mCarType;
    public float mVehicleAxis;
    public float mVehicleHeight;
    public float mVehicleLength;
    public float mVehicleLoad;
    public float mVehicleSize;
    public float mVehicleWeight;
    public float mVehicleWidth;
}
