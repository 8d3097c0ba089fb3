// Stand-in for the map/location SDK's road matching result (read from JSON).
package cn.renrevan.api.services.grasproad;

import java.util.List;

public class GraspRoadResult {
    private String errmsg;
    private GraspRoadData data;

    public static class GraspRoadData {
        private List<GraspRoadDataInfo> points;
        public List<GraspRoadDataInfo> getPoints() { return points; }
        public static class GraspRoadDataInfo {
            private double x;
            private double y;
            public double getX() { return x; }
            public double getY() { return y; }
        }
    }
    public String getErrmsg() { return errmsg; }
    public GraspRoadData getData() { return data; }
}
