// Stand-in for the map/location SDK's corrected track point (read from JSON).
package cn.renrevan.api.services.roadcorrect;

public class LocationInfo {
    private double latitude;
    private double longitude;
    private long locatetime;
    private double direction;
    private double speed;

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public long getLocatetime() { return locatetime; }
    public double getDirection() { return direction; }
    public double getSpeed() { return speed; }
}
