// Stand-in for the map/location SDK's raw track point sent for road matching (written to JSON by field name).
package cn.renrevan.api.services.grasproad;

public class GraspRoadLocation {
    private double x;
    private double y;
    private double sp;
    private double ag;
    private long tm;

    public double getX() { return x; }
    public void setX(double x) { this.x = x; }
    public double getY() { return y; }
    public void setY(double y) { this.y = y; }
    public double getSp() { return sp; }
    public void setSp(double sp) { this.sp = sp; }
    public double getAg() { return ag; }
    public void setAg(double ag) { this.ag = ag; }
    public long getTm() { return tm; }
    public void setTm(long tm) { this.tm = tm; }
}
