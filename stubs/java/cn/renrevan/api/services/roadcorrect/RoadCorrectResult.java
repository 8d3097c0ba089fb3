// Stand-in for the map/location SDK's road correction result (read from JSON).
package cn.renrevan.api.services.roadcorrect;

import java.util.List;

public class RoadCorrectResult {
    private boolean success;
    private String message;
    private ResultValue resultValue;

    public static class ResultValue {
        private List<LocationInfo> locations;
        private String points;
        public List<LocationInfo> getLocations() { return locations; }
        public String getPoints() { return points; }
    }
    public boolean isSuccess() { return success; }
    public String getMessage() { return message; }
    public ResultValue getResultValue() { return resultValue; }
}
