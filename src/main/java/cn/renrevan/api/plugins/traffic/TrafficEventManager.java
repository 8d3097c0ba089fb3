/*
 * Handles clicks on the traffic event layer of a RenreVan map and shows a detail popup for the
 * clicked event. The constructor builds the layer and a marker view manager, then registers itself
 * as a map click listener. onMapClick finds the first point feature under the click, stores the
 * click location, optionally requests event details and notifies the registered listener. The
 * detail response becomes a MarkerTrafficEventView that is first added hidden, then re-measured
 * and re-added with offsets after a delay. The currentLatLng and markerView fields are shared
 * between the click handler and the asynchronous callbacks so that stale results are dropped.
 */
package cn.renrevan.api.plugins.traffic;

import android.content.Context;
import android.graphics.PointF;
import android.util.Log;
import android.view.View;

import cn.renrevan.api.RenreVanManager;
import cn.renrevan.api.annotations.MarkerView;
import cn.renrevan.api.annotations.MarkerViewManager;
import cn.renrevan.api.geometry.LatLng;
import cn.renrevan.api.maps.MapView;
import cn.renrevan.api.maps.RenreVan;
import cn.renrevan.api.services.SGFastHttpClient;
import cn.renrevan.commons.geojson.Feature;
import cn.renrevan.commons.geojson.Point;
import cn.renrevan.commons.http.RequestCall;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import okhttp3.Response;
import okhttp3.Call;

public class TrafficEventManager implements RenreVan.OnMapClickListener {
    /**
     * Read once when the class is loaded, so later changes to the API base URL are not reflected
     * in this value.
     */
    public static String TRAFFIC_EVENT_URL = RenreVanManager.getApiBaseUrl();

    private String TAG = TrafficEventManager.class.getSimpleName();
    private Context context;
    private MapView mapView;
    private RenreVan renreVan;
    private TrafficEventLayer trafficEventLayer;
    private OnTrafficEventClickListener onTrafficEventClickListener;
    private MarkerViewManager markerViewManager;
    /**
     * Location of the most recent event click; asynchronous detail responses compare against this
     * reference to decide whether they are still current.
     */
    private LatLng currentLatLng;
    /**
     * Defaults to true, so a popup is requested on each event click until it is turned off.
     */
    private boolean isTrafficEventPopupEnable = true;
    /**
     * The marker currently shown or pending; it is set to null on every map click so that a
     * delayed re-add for an older popup sees a mismatch and stops.
     */
    MarkerView markerView;

    public TrafficEventManager(MapView mapView, RenreVan map, Context context) {
        this.mapView = mapView;
        this.renreVan = map;
        this.context = context;
        trafficEventLayer = new TrafficEventLayer(mapView, map, context);
        if (markerViewManager == null) {
            markerViewManager = new MarkerViewManager(mapView, map);
        }
        // Registering here means the manager receives clicks as soon as it is built, even before
        // addLayer is called.
        map.addOnMapClickListener(this);
    }

    private void addMarkerView(LatLng latLng, String time, String event, String addr) {
        // Only one popup is kept: any existing marker views are cleared before the new one is
        // built.
        markerViewManager.removeAllMarkerViews();

        MarkerTrafficEventView markerTipViewV2 = new MarkerTrafficEventView(context);
        markerTipViewV2.setEventTime(time);
        markerTipViewV2.setEventType(event);
        markerTipViewV2.setEventAddress(addr);
        // Measuring with 0 specs (unspecified) gives the view's natural content size; these values
        // are only logged, because the real offsets are computed after the delay.
        markerTipViewV2.measure(0, 0);
        int height = markerTipViewV2.getMeasuredHeight();
        int width = markerTipViewV2.getMeasuredWidth();
        // The first marker is added invisible and without offsets, so the user never sees it at
        // the unadjusted position.
        markerTipViewV2.setVisibility(View.INVISIBLE);
        Log.d("2222", "addPopup w two=" + width + " h=" + height);
        markerView = new MarkerView(latLng, markerTipViewV2);
        markerViewManager.addMarker(markerView);
        final MarkerView added = markerView;
        // Re-measure after layout and re-add the marker centered above the point
        markerTipViewV2.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If a newer click cleared or replaced the marker within the 500 ms, this task
                // belongs to a stale popup and must not re-add it.
                if (markerView != added) {
                    return;
                }
                markerTipViewV2.measure(0, 0);
                int height = markerTipViewV2.getMeasuredHeight();
                int width = markerTipViewV2.getMeasuredWidth();
                markerTipViewV2.setVisibility(View.VISIBLE);
                markerViewManager.removeMarker(markerView);
                markerView = new MarkerView(latLng, markerTipViewV2);
                // For a view measured at 200 by 80 pixels, the offsets become -100 left and -90
                // top, so the view is centered horizontally with a 10 pixel gap.
                markerView.setLeftOffsetPixels(-width / 2);
                markerView.setTopOffsetPixels(-height - 10);
                markerViewManager.addMarker(markerView);
                Log.d("2222", "addPopup3 w two=" + width + " h=" + height);
            }
        }, 500);
    }

    /**
     * The popup is placed at the location of the click that sent this request. A response for a
     * click that is no longer the latest is dropped. Failures are only logged.
     */
    private void requestEventDetail(String eventId) {
        // Captured before the asynchronous call so the callback can tell whether another click
        // happened in the meantime.
        final LatLng requestLatLng = currentLatLng;
        SGFastHttpClient.get(context)
                .addPath("/event/v1/detail")
                .addParams("eventid", eventId)
                .addParams("local", true)
                .build()
                .executeAsync(new RequestCall.HttpCallback() {
                    @Override
                    public void onFailure(Call request, IOException e) {
                        Log.i(TAG, "error:" + e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(Call request, Response response, String body) throws IOException {
                        // The check is by reference: a new click at the same coordinates still
                        // yields a different LatLng object, so the older response is dropped.
                        if (currentLatLng != null && currentLatLng == requestLatLng) {
                            try {
                                JSONObject json = new JSONObject(body);
                                JSONObject object = json.getJSONObject("resultValue");
                                String time = object.getString("lastupdate");
                                // Newlines in the head text are removed before it is shown as the
                                // event type.
                                String event = object.getString("head").replaceAll("\n", "");
                                String addr = "暂无";
                                // When the response has no address, a fixed placeholder string is
                                // shown instead.
                                if (object.has("address")) {
                                    addr = object.getString("address");
                                }

                                time = stampToDate(time);
                                addMarkerView(requestLatLng, time, event, addr);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    public interface OnTrafficEventClickListener {
        void onTrafficEventClick(long eventId, int eventType, int reliability);
    }

    /**
     * Turns a numeric epoch string into yyyy-MM-dd HH:mm in the device's default time zone. A
     * 10-character value is treated as seconds and padded to milliseconds, while a 13-character
     * value is used as is; any other length is parsed unchanged. A non-numeric string throws
     * NumberFormatException, and a null string throws NullPointerException at the length check.
     */
    public static String stampToDate(String s) {
        String res;
        // Seconds-based timestamps are converted to milliseconds
        if (s.length() == 10) {
            s += "000";
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    public void addLayer() {
        if (trafficEventLayer != null) {
            trafficEventLayer.addSourceLayer();
        }
    }

    public void hideLayer() {
        if (trafficEventLayer != null) {
            trafficEventLayer.hideLayer();
        }
    }

    @Override
    public boolean onMapClick(LatLng point) {
        // The click point is converted to screen pixels because rendered features are queried by
        // screen position, limited here to the traffic event layer.
        final PointF pixel = renreVan.getProjection()
                .toScreenLocation(point);
        List<Feature> features = renreVan.queryRenderedFeatures(pixel, TrafficEventLayer.TRAFFIC_EVENT_LAYER_ID);
        // Every click, on an event or not, removes any open popup and clears markerView.
        if (markerViewManager != null)
            markerViewManager.removeAllMarkerViews();
        markerView = null;

        if (features != null) {
            for (Feature feature : features) {
                // Only the first Point feature is handled; the method returns right after it, so
                // overlapping events do not open several popups.
                if (feature.geometry() instanceof Point) {
                    String eventId = feature.getStringProperty("eventId");
                    // Set before the request so that the response check in requestEventDetail
                    // matches this click.
                    currentLatLng = point;
                    if (isTrafficEventPopupEnable)
                        requestEventDetail(eventId);

                    // Missing or non-numeric eventId, eventType or reliability properties are
                    // caught here, so the listener is skipped without affecting the popup request
                    // already sent.
                    try {
                        if (null != onTrafficEventClickListener) {
                            long eventIds = feature.getNumberProperty("eventId").longValue();
                            int eventType = feature.getNumberProperty("eventType").intValue();
                            int reliability = feature.getNumberProperty("reliability").intValue();
                            onTrafficEventClickListener.onTrafficEventClick(eventIds, eventType, reliability);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Both return paths give false, so the click is never reported as consumed.
                    return false;
                }
            }
        }
        return false;
    }

    public void removeLayer() {
        if (trafficEventLayer != null) {
            trafficEventLayer.removeSourceLayer();
        }
    }

    public void showLayer() {
        if (trafficEventLayer != null) {
            trafficEventLayer.showLayer();
        }
    }

    /**
     * 请求交通事件详细信息
     *
     * @param eventId  事件id
     * @param callback 响应回调
     */
    public void requestEventDetail(String eventId, RequestCall.HttpCallback callback) {
        SGFastHttpClient.get(context)
                .addPath("/event/v1/detail")
                .addParams("eventid", eventId)
                .addParams("local", true)
                .build()
                .executeAsync(callback);
    }

    /**
     * 获取交通事件图层
     *
     * @return TrafficEventLayer
     */
    public TrafficEventLayer getTrafficEventLayer() {
        return trafficEventLayer;
    }

    /**
     * 获取交通事件气泡显示隐藏
     *
     * @return boolean
     */
    public boolean getTrafficEventPopupEnable() {
        return isTrafficEventPopupEnable;
    }

    /**
     * 添加一个点击交通事件点回调
     *
     * @param onTrafficEventClickListener
     */
    public void setOnTrafficEventClickListener(OnTrafficEventClickListener onTrafficEventClickListener) {
        this.onTrafficEventClickListener = onTrafficEventClickListener;
    }

    /**
     * 设置点击交通事件时是否显示气泡
     *
     * @param trafficEventPopupEnable true 显示， false 不显示
     */
    public void setTrafficEventPopupEnable(boolean trafficEventPopupEnable) {
        isTrafficEventPopupEnable = trafficEventPopupEnable;
    }
}
