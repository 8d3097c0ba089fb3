// Stand-in for the map/location SDK's converted coordinate (read from JSON).
package cn.renrevan.api.services.geoconv;

public class Value {
    private double x;
    private double y;

    public double getX() { return x; }
    public double getY() { return y; }
}
