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
    public String mCarNumber;

    public String getCarNumber() { return mCarNumber; }
    public int getCarType() { return mCarType; }
    public float getVehicleAxis() { return mVehicleAxis; }
    public float getVehicleHeight() { return mVehicleHeight; }
    public float getVehicleLength() { return mVehicleLength; }
    public float getVehicleLoad() { return mVehicleLoad; }
    public float getVehicleSize() { return mVehicleSize; }
    public float getVehicleWeight() { return mVehicleWeight; }
    public float getVehicleWidth() { return mVehicleWidth; }
}
