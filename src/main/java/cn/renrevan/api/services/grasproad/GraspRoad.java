/*
 * Sends a list of raw track locations to a road-correction endpoint and returns the corrected
 * points as Android Location objects. requestGraspRoad serializes the list with Gson and posts it
 * asynchronously. The reply is parsed into GraspRoadResult, and its points are converted by
 * getLocations before the listener is called. Of the listener's methods, only onRoadCorrectSuccess
 * and onFailure are ever called from this class.
 */
package cn.renrevan.api.services.grasproad;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import cn.renrevan.api.services.SGFastHttpClient;
import cn.renrevan.commons.geojson.Point;
import cn.renrevan.commons.http.RequestCall;
import cn.renrevan.commons.utils.TextUtils;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;
import okhttp3.Call;

public class GraspRoad {
    public final String TAG = GraspRoad.class.getSimpleName();

    public Context mContext;

    /**
     * Receives the outcome of a correction request; nothing in this class invokes
     * onSmoothRoadCorrectSuccess.
     */
    public interface OnRoadCorrectListener {
        void onRoadCorrectSuccess(List<Location> locationList);

        void onSmoothRoadCorrectSuccess(List<Location> locationList);

        void onFailure(String errMessage);
    }

    public GraspRoad(Context context) {
        mContext = context;
    }

    /**
     * A null or empty list returns at once, with no request and no callback, so callers get no
     * onFailure in that case. A null callback is allowed: the request still runs and its result is
     * dropped.
     */
    public void requestGraspRoad(ArrayList<GraspRoadLocation> locations, final OnRoadCorrectListener callback) {
        if (null != locations && locations.size() > 0) {
            // Gson writes each GraspRoadLocation as a JSON object keyed by its field names, and
            // the array becomes the request body.
            String jsonLocations = new Gson().toJson(locations);
            SGFastHttpClient.postAuth(mContext)
                    .addPath("/rest/v1/grasproad/driving")
                    .jsonParams(jsonLocations)
                    .build()
                    .executeAsync(new RequestCall.HttpCallback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            Log.d(TAG, "onFailure()");
                            if (null != callback) {
                                callback.onFailure(e.toString());
                            }
                        }

                        @Override
                        public void onResponse(Call call, Response response, String responseStr) throws IOException {
                            Log.d(TAG, "onResponse()");
                            // When TextUtils reports the body as empty, the callback ends without
                            // reporting either success or failure.
                            if (!TextUtils.isEmpty(responseStr)) {
                                GraspRoadResult roadResult = new Gson().fromJson(responseStr, GraspRoadResult.class);
                                // A missing data object counts as a service error, and the
                                // server's errmsg is appended to the fixed failure prefix.
                                if (null != roadResult.getData()) {
                                    List<GraspRoadResult.GraspRoadData.GraspRoadDataInfo> pointList
                                            = roadResult.getData().getPoints();
                                    // getLocations returns null for a null or empty point list, so
                                    // onRoadCorrectSuccess can receive null rather than an empty
                                    // list.
                                    List<Location> locationList = getLocations(pointList);
                                    if (null != callback) {
                                        callback.onRoadCorrectSuccess(locationList);
                                    }
                                } else {
                                    if (null != callback) {
                                        callback.onFailure("服务请求失败 " + roadResult.getErrmsg());
                                    }
                                }
                            }
                        }
                    });
        }
    }




    /**
     * Maps y to latitude and x to longitude, e.g. x=116.4, y=39.9 becomes latitude 39.9, longitude
     * 116.4. Returns null, not an empty list, for null or empty input. Only the coordinates are
     * set, so the other fields keep the values a new Location starts with.
     */
    private List<Location> getLocations(List<GraspRoadResult.GraspRoadData.GraspRoadDataInfo> infoList) {
        List<Location> locationList = null;
        if (null != infoList && infoList.size() > 0) {
            locationList = new ArrayList<>();
            for (GraspRoadResult.GraspRoadData.GraspRoadDataInfo info : infoList) {
                // Location requires a provider name; this one is only a label and plays no part in
                // the coordinates.
                Location location = new Location("dummyprovider");
                location.setLatitude(info.getY());
                location.setLongitude(info.getX());
                locationList.add(location);
            }
        }
        return locationList;
    }

    /**
     * Same conversion for GeoJSON Point objects, reading latitude and longitude directly; null or
     * empty input also yields null.
     */
    private List<Location> switchPoinsToLocations(List<Point> points) {
        List<Location> locationList = null;
        if (null != points && points.size() > 0) {
            locationList = new ArrayList<>();
            for (Point point : points) {
                Location location = new Location("dummyprovider");
                location.setLatitude(point.latitude());
                location.setLongitude(point.longitude());
                locationList.add(location);
            }
        }
        return locationList;
    }
}
