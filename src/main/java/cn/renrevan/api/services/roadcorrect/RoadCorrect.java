/*
 * Sends a batch of Android locations to the authenticated track-rectify endpoint and reports the
 * results through a listener. requestRoadCorrect builds a JSON body from the points, posts it
 * asynchronously, parses the reply with Gson into RoadCorrectResult, then turns the corrected
 * points back into Location objects. A successful reply can fire two callbacks in order: first the
 * per-point corrected locations, then, if the reply also carries an encoded points string, the
 * decoded smoothed path. Empty input and failed or unsuccessful replies go to onFailure instead.
 */
package cn.renrevan.api.services.roadcorrect;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import cn.renrevan.api.services.SGFastHttpClient;
import cn.renrevan.commons.geojson.LineString;
import cn.renrevan.commons.geojson.Point;
import cn.renrevan.commons.http.RequestCall;
import cn.renrevan.commons.utils.TextUtils;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @Desc :路网纠偏
 */
public class RoadCorrect {

    /**
     * Passed to the HTTP client's authenticated post builder on every request.
     */
    public Context mContext;
    public final String TAG = RoadCorrect.class.getSimpleName();

    public RoadCorrect(Context context) {
        mContext = context;
    }

    /**
     * 请求路网纠偏
     *
     * @param locationinfos 位置点信息数组
     */
    public void requestRoadCorrect(ArrayList<Location> locationinfos, final OnRoadCorrectListener callback) {


        // A null or empty list fails at once, with no network call.
        if (locationinfos != null && locationinfos.size() > 0) {

            // The body is built on the calling thread before the asynchronous request starts.
            String jsonData = getRequestBoby(locationinfos);

            SGFastHttpClient.postAuth(mContext)
                    .addPath("/rectify/v1/track")
                    .jsonParams(jsonData)
                    .build()
                    .executeAsync(new RequestCall.HttpCallback() {
                        // Transport failures pass the exception text to the listener; the callback
                        // is optional everywhere, so each call is null-checked.
                        @Override
                        public void onFailure(Call request, IOException e) {
                            Log.d(TAG, "onFailure()");
                            if (callback != null)
                                callback.onFailure(e.toString());
                        }

                        @Override
                        public void onResponse(Call request, Response response, String responseBody) throws IOException {
                            Log.d(TAG, "onResponse()");
                            // An empty body produces no callback at all, neither success nor
                            // failure.
                            if (!TextUtils.isEmpty(responseBody)) {
                                Gson gson = new Gson();
                                RoadCorrectResult roadCorrectResult = gson.fromJson(responseBody, RoadCorrectResult.class);

                                // A null parse result or isSuccess false reports the server
                                // message, or an empty suffix when nothing was parsed.
                                if (roadCorrectResult != null && roadCorrectResult.isSuccess()) {
                                    // A successful result with no resultValue also produces no
                                    // callback.
                                    if (roadCorrectResult.getResultValue() != null) {
                                        List<LocationInfo> locaionlist = roadCorrectResult.getResultValue().getLocations();
                                        // Null when the server lists no locations, in which case
                                        // the listener receives null.
                                        List<Location> locations = getLocations(locaionlist);
                                        if (callback != null)
                                            callback.onRoadCorrectSuccess(locations);

                                        // The smoothed path arrives as one encoded string rather
                                        // than a list, and is handled only after the per-point
                                        // callback has fired.
                                        String point_srt = roadCorrectResult.getResultValue().getPoints();
                                        Log.d(TAG, "points=" + point_srt);

                                        if (!TextUtils.isEmpty(point_srt)) {
                                            // The string is decoded with a precision argument of
                                            // 5.
                                            LineString fromPolyline = LineString.fromPolyline(point_srt, 5);
                                            List<Point> pointlist = fromPolyline.coordinates();
                                            List<Location> points = switchPoinsToLocations(pointlist);
                                            if (callback != null)
                                                callback.onSmoothRoadCorrectSuccess(points);
                                        }


                                    }
                                } else {
                                    if (callback != null)
                                        callback.onFailure("服务请求失败 " + (roadCorrectResult != null ? roadCorrectResult.getMessage() : ""));
                                }
                            }
                        }
                    });

        } else {
            if (callback != null)
                callback.onFailure("经纬度不能为空");
        }
    }

    /**
     * 转换位置信息
     *
     * @param locationinfos 位置点信息
     */
    private List<Location> getLocations(List<LocationInfo> locationinfos) {
        // Returns null, not an empty list, for null or empty input.
        List<Location> locationList = null;
        if (locationinfos != null && locationinfos.size() > 0) {
            locationList = new ArrayList<>();
            Location os = null;
            for (LocationInfo roadCorrectInfo : locationinfos) {
                // The provider name is only a label, since these locations come from server data
                // rather than a device provider.
                os = new Location("dummyprovider");
                os.setLatitude(roadCorrectInfo.getLatitude());
                os.setLongitude(roadCorrectInfo.getLongitude());

                // The server's locatetime becomes the fix time; direction and speed are narrowed
                // to float for bearing and speed.
                os.setTime(roadCorrectInfo.getLocatetime());
                os.setBearing((float) roadCorrectInfo.getDirection());
                os.setSpeed((float) roadCorrectInfo.getSpeed());
                locationList.add(os);
            }
        }
        return locationList;
    }

    /**
     * 创建网络请求Body
     *
     * @param locationinfos 位置点集合
     */
    private String getRequestBoby(ArrayList<Location> locationinfos) {
        // Options go as string values; transportMode and radiusThreshoid are sent as empty
        // strings.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("needDenoise", "1");
            jsonObject.put("needMapmatch", "1");
            jsonObject.put("transportMode", "");
            jsonObject.put("inSRID", "9959");
            jsonObject.put("radiusThreshoid", "");

            JSONArray jsonArray = new JSONArray();
            for (Location roadCorrectInfo : locationinfos) {
                JSONObject location = new JSONObject();
                // Each numeric field is sent in its string form through concatenation, so a
                // latitude of 39.9 becomes "39.9".
                location.put("accuracy", roadCorrectInfo.getAccuracy() + "");
                location.put("direction", roadCorrectInfo.getBearing() + "");
                location.put("latitude", roadCorrectInfo.getLatitude() + "");
                location.put("longitude", roadCorrectInfo.getLongitude() + "");
                long locatetime = roadCorrectInfo.getTime();
                Log.d(TAG, "roadcorrectcomponent() time=" + locatetime);
                // Only locatetime is sent as a JSON number, the millisecond time from
                // Location.getTime.
                location.put("locatetime", roadCorrectInfo.getTime());
                location.put("speed", roadCorrectInfo.getSpeed() + "");

                jsonArray.put(location);
            }
            jsonObject.put("locations", jsonArray);

        } catch (JSONException e) {
            // On a JSONException the partly filled object is still serialized and returned.
            e.printStackTrace();
        }

        String jsonData = jsonObject.toString();
        return jsonData;
    }


    /**
     * 路网优化点集合转换为位置集合
     *
     * @param roadoptimizpoints 路网优化点集合
     */
    private List<Location> switchPoinsToLocations(List<Point> roadoptimizpoints) {
        // Follows the same null-on-empty rule as getLocations; only latitude and longitude are
        // set, so time, bearing and speed keep their Location defaults.
        List<Location> locations = null;
        if (roadoptimizpoints != null && roadoptimizpoints.size() > 0) {
            locations = new ArrayList<>();
            Location location = null;
            for (Point point : roadoptimizpoints) {
                location = new Location("dummyprovider");
                location.setLatitude(point.latitude());
                location.setLongitude(point.longitude());
                locations.add(location);
            }
        }
        return locations;
    }


    /**
     * 路网纠偏结果监听
     */
    public interface OnRoadCorrectListener {

        /**
         * Receives the matched points with time, bearing and speed, or null if the server returned
         * none.
         */
        void onRoadCorrectSuccess(List<Location> locations);

        /**
         * Receives the decoded smoothed path with coordinates only; it is called only when the
         * points string is non-empty.
         */
        void onSmoothRoadCorrectSuccess(List<Location> locations);

        /**
         * The message is the exception text, the server message after a fixed prefix, or the fixed
         * empty-input text.
         */
        void onFailure(String message);
    }
}
