/*
 * Wraps a GeofenceManager so an app can query geofences, terminal positions relative to fences,
 * and a terminal's status in a given fence, with each answer delivered asynchronously as a
 * GeoFenceResult. init must run first: it stores the context and service ID and builds the manager
 * with a callback that pulls the access token from RenreVanAuthManager. Each query checks the
 * service ID, then (for two of the queries) the terminal ID held by TrackUtil, then that the
 * manager exists, and reports the first failed check with a fixed code. Every result, whether a
 * local error or a server reply, goes to the per-call listener and then to the shared
 * onGeoFenceListener field when one is set.
 */
package cn.renrevan.api.services.geofence;

import android.content.Context;
import android.util.Log;

import cn.renrevan.api.services.geofence.model.GeoFenceResult;
import cn.renrevan.api.services.track.TrackUtil;
import cn.renrevan.commons.auth.RenreVanAuthManager;
import cn.renrevan.commons.geofenceManager.GeofenceCallback;
import cn.renrevan.commons.geofenceManager.GeofenceListenter;
import cn.renrevan.commons.geofenceManager.GeofenceManager;
import cn.renrevan.commons.utils.TextUtils;

import java.util.Locale;

/**
 * 描述：
 * <p>
 * 此类作为电子围栏服务的入口，进行电子围栏服务相关操作
 */
public class RenreVanGeoFenceClient {

    /**
     * Null until init receives a non-empty domain and service ID; while it stays null, every query
     * reports code 10004.
     */
    public GeofenceManager geofenceManager;

    /**
     * Set only by init on valid input; the queries check it first and stop with code 10006 when it
     * is empty.
     */
    public String mServiceId;

    /**
     * Stored so the token callback can reach RenreVanAuthManager after init has returned.
     */
    public Context mContext;

    /**
     * Optional listener that receives every result after the per-call listener; init reports its
     * own 10001 error only here, so it must be assigned before init to see that error.
     */
    public OnGeoFenceListener onGeoFenceListener;

    /**
     * 初始化
     *
     * @param context
     * @param sgServiceDomain
     * @param serviceID
     */
    public void init(Context context, String sgServiceDomain, String serviceID) {

        mContext = context;
        // TrackUtil is initialized before any check, so the terminal ID store is set up even when
        // the arguments below are rejected.
        TrackUtil.init(context);
        try {
            // Both the domain and the service ID must be non-empty; otherwise nothing is built,
            // and mServiceId and geofenceManager keep whatever values they had before.
            if (!TextUtils.isEmpty(sgServiceDomain) && !TextUtils.isEmpty(serviceID)) {

                mServiceId = serviceID;
                //初始化围栏管理类
                geofenceManager = new GeofenceManager();
                // The callback does not capture a token at init time; it asks the auth manager for
                // the stored context whenever the manager requests one.
                geofenceManager.init(sgServiceDomain, new GeofenceCallback() {
                    @Override
                    public String onGetToken() {
                        String token = RenreVanAuthManager.getInstance(RenreVanGeoFenceClient.this.mContext).getAccessToken();
                        return token;
                    }
                });

            } else {
                // Invalid input is reported only through the shared listener, with code 10001; if
                // no shared listener is set, the failure is silent.
                if (onGeoFenceListener != null) {
                    GeoFenceResult geoFenceResult = new GeoFenceResult();
                    geoFenceResult.setCode("10001");
                    geoFenceResult.setSuccess(false);
                    geoFenceResult.setMessage("\u53c2\u6570\u6821\u9a8c\u5931\u8d25\uff1a\u670d\u52a1\u57df\u540d\u6216\u670d\u52a1ID\u4e0d\u80fd\u4e3a\u7a7a");
                    onGeoFenceListener.onCallback(geoFenceResult);
                }

            }

        } catch (Exception e) {
            // Any exception is only printed; if it happens before the manager is assigned, the
            // queries later report 10004.
            e.printStackTrace();
        }
    }

    /**
     * 围栏查询接口
     * 描述：电子围栏围栏查询
     *
     * @param name      模糊查询，围栏名称
     * @param startTime 查询开始时间
     * @param endTime   查询结束时间
     * @param lat       查询经纬度，经纬度为-1时不带坐标查询
     * @param lon
     * @param page      页码
     * @param limit     分页大小
     * @param listenter
     */
    public final void queryGeofence(String name, String startTime, String endTime, Double lat, Double lon, int page, int limit, final OnGeoFenceListener listenter) {


        // Checks run in a fixed order, service ID (10006), then terminal ID (10002), then manager
        // (10004), and only the first failure is reported before returning.
        if (TextUtils.isEmpty(mServiceId)) {
            GeoFenceResult geoFenceResult = new GeoFenceResult();
            geoFenceResult.setCode("10006");
            geoFenceResult.setMessage("\u53c2\u6570\u6821\u9a8c\u5931\u8d25\uff1a\u670d\u52a1ID\u4e3a\u7a7a\uff0c\u8bf7\u5148\u8bbe\u7f6e\u670d\u52a1ID");
            geoFenceResult.setSuccess(false);
            // The caller's listener is called before the shared one, the same order used for every
            // result in this class.
            listenter.onCallback(geoFenceResult);
            if (onGeoFenceListener != null) {
                onGeoFenceListener.onCallback(geoFenceResult);
            }
            return;
        }

        if (TextUtils.isEmpty(getTerminalId())) {
            GeoFenceResult geoFenceResult = new GeoFenceResult();
            geoFenceResult.setCode("10002");
            geoFenceResult.setMessage("\u53c2\u6570\u6821\u9a8c\u5931\u8d25\uff1a\u7ec8\u7aefID\u4e3a\u7a7a\uff0c\u8bf7\u5148\u8bbe\u7f6e\u7ec8\u7aefID");
            geoFenceResult.setSuccess(false);
            listenter.onCallback(geoFenceResult);
            if (onGeoFenceListener != null) {
                onGeoFenceListener.onCallback(geoFenceResult);
            }
            return;
        }
        // An empty coordinate sends the query without a location.
        String coordinate = "";

        // The location is sent only when neither value is -1; for example, lat 31.2 and lon 121.5
        // become "31.200000,121.500000", while lat -1 leaves the coordinate empty.
        if (lat != -1 && lon != -1) {
            // Locale.US keeps a dot as the decimal separator, so the comma between latitude and
            // longitude stays unambiguous on devices whose locale writes decimals with a comma.
            coordinate = String.format(Locale.US, "%.6f", lat) + "," + String.format(Locale.US, "%.6f", lon);
        }


        try {

            if (geofenceManager == null) {
                Log.e("SGCommon", "10004:\u8bf7\u5148\u521d\u59cb\u5316\u7535\u5b50\u56f4\u680f\u7ba1\u7406\u7c7b");
                GeoFenceResult geoFenceResult = new GeoFenceResult();
                geoFenceResult.setCode("10004");
                geoFenceResult.setSuccess(false);
                geoFenceResult.setMessage("\u8bf7\u5148\u521d\u59cb\u5316\u7535\u5b50\u56f4\u680f\u7ba1\u7406\u7c7b");
                listenter.onCallback(geoFenceResult);
                if (onGeoFenceListener != null) {
                    onGeoFenceListener.onCallback(geoFenceResult);
                }
            } else {
                // The terminal ID is read from TrackUtil again here, and the numeric arguments are
                // passed to the manager unchanged; the reply arrives later as raw JSON in
                // onRequest.
                geofenceManager.queryGeofence(mServiceId, name, getTerminalId(), startTime, endTime, coordinate, page, limit, 1, 100, new GeofenceListenter() {
                    @Override
                    public void onRequest(String strJson) {

                        // The reply is parsed and logged, then passed to both listeners in the
                        // usual order.
                        GeoFenceResult geoFenceResult = GeoFenceResult.fromJson(strJson);
                        Log.e("SGCommon", "queryGeofence strJson:" + strJson);
                        listenter.onCallback(geoFenceResult);
                        if (onGeoFenceListener != null) {
                            onGeoFenceListener.onCallback(geoFenceResult);
                        }
                    }
                });
            }

        } catch (Exception e) {
            // An exception thrown while starting the request is only printed, so neither listener
            // is told about it.
            e.printStackTrace();
        }

    }


    /**
     * 查询终端的实时位置及在围栏内外信息
     * 描述：电子围栏
     *
     * @param dateStart  开始时间
     * @param dateEnd    结束时间
     * @param listenter
     */
    public void queryLocationAndGeofenceStatus(String dateStart, String dateEnd, final OnGeoFenceListener listenter) {


        // Unlike the other two queries, this one does not check the terminal ID; it needs only the
        // service ID and the manager.
        if (TextUtils.isEmpty(mServiceId)) {
            GeoFenceResult geoFenceResult = new GeoFenceResult();
            geoFenceResult.setCode("10006");
            geoFenceResult.setMessage("\u53c2\u6570\u6821\u9a8c\u5931\u8d25\uff1a\u670d\u52a1ID\u4e3a\u7a7a\uff0c\u8bf7\u5148\u8bbe\u7f6e\u670d\u52a1ID");
            geoFenceResult.setSuccess(false);
            listenter.onCallback(geoFenceResult);
            if (onGeoFenceListener != null) {
                onGeoFenceListener.onCallback(geoFenceResult);
            }
            return;
        }


        try {

            if (geofenceManager == null) {
                Log.e("SGCommon", "10004:\u8bf7\u5148\u521d\u59cb\u5316\u7535\u5b50\u56f4\u680f\u7ba1\u7406\u7c7b");
                GeoFenceResult geoFenceResult = new GeoFenceResult();
                geoFenceResult.setCode("10004");
                geoFenceResult.setSuccess(false);
                geoFenceResult.setMessage("\u8bf7\u5148\u521d\u59cb\u5316\u7535\u5b50\u56f4\u680f\u7ba1\u7406\u7c7b");
                listenter.onCallback(geoFenceResult);
                if (onGeoFenceListener != null) {
                    onGeoFenceListener.onCallback(geoFenceResult);
                }
            } else {
                // The request carries the service ID and the date range but no terminal ID; the
                // numeric arguments are passed through unchanged.
                geofenceManager.queryLocationAndGeofenceStatus(mServiceId, dateStart, dateEnd, 10000, 1, 100, new GeofenceListenter() {
                    @Override
                    public void onRequest(String strJson) {

                        GeoFenceResult geoFenceResult = GeoFenceResult.fromJson(strJson);
                        Log.e("SGCommon", "queryLocationAndGeofenceStatus strJson:" + strJson);
                        listenter.onCallback(geoFenceResult);
                        if (onGeoFenceListener != null) {
                            onGeoFenceListener.onCallback(geoFenceResult);
                        }
                    }
                });
            }

        } catch (Exception e) {
            // As in queryGeofence, a thrown exception is printed and no listener is called.
            e.printStackTrace();
        }

    }


    /**
     * 查询终端在指定围栏的当前状态
     *
     * @param gfId
     * @param listenter
     */
    public final void queryTerminalAndGeofenceStatus(String gfId, final OnGeoFenceListener listenter) {

        // Same validation order as queryGeofence: service ID, then terminal ID, then manager.
        if (TextUtils.isEmpty(mServiceId)) {

            GeoFenceResult geoFenceResult = new GeoFenceResult();
            geoFenceResult.setCode("10006");
            geoFenceResult.setMessage("\u53c2\u6570\u6821\u9a8c\u5931\u8d25\uff1a\u670d\u52a1ID\u4e3a\u7a7a\uff0c\u8bf7\u5148\u8bbe\u7f6e\u670d\u52a1ID");
            geoFenceResult.setSuccess(false);
            listenter.onCallback(geoFenceResult);
            if (onGeoFenceListener != null) {
                onGeoFenceListener.onCallback(geoFenceResult);
            }
            return;
        }

        if (TextUtils.isEmpty(getTerminalId())) {
            GeoFenceResult geoFenceResult = new GeoFenceResult();
            geoFenceResult.setCode("10002");
            geoFenceResult.setMessage("\u53c2\u6570\u6821\u9a8c\u5931\u8d25\uff1a\u7ec8\u7aefID\u4e3a\u7a7a\uff0c\u8bf7\u5148\u8bbe\u7f6e\u7ec8\u7aefID");
            geoFenceResult.setSuccess(false);
            listenter.onCallback(geoFenceResult);
            if (onGeoFenceListener != null) {
                onGeoFenceListener.onCallback(geoFenceResult);
            }
            return;
        }


        try {


            if (geofenceManager == null) {
                Log.e("SGCommon", "10004:\u8bf7\u5148\u521d\u59cb\u5316\u7535\u5b50\u56f4\u680f\u7ba1\u7406\u7c7b");
                GeoFenceResult geoFenceResult = new GeoFenceResult();
                geoFenceResult.setCode("10004");
                geoFenceResult.setSuccess(false);
                geoFenceResult.setMessage("\u8bf7\u5148\u521d\u59cb\u5316\u7535\u5b50\u56f4\u680f\u7ba1\u7406\u7c7b");
                listenter.onCallback(geoFenceResult);
                if (onGeoFenceListener != null) {
                    onGeoFenceListener.onCallback(geoFenceResult);
                }
            } else {
                // gfId is passed on without any check in this method, so an empty fence ID is left
                // to the manager and the server.
                geofenceManager.queryTerminalAndGeofenceStatus(mServiceId, getTerminalId(), gfId, 1, 100, new GeofenceListenter() {
                    @Override
                    public void onRequest(String strJson) {

                        GeoFenceResult geoFenceResult = GeoFenceResult.fromJson(strJson);
                        Log.e("SGCommon", "queryTerminalAndGeofenceStatus strJson:" + strJson);
                        listenter.onCallback(geoFenceResult);
                        if (onGeoFenceListener != null) {
                            onGeoFenceListener.onCallback(geoFenceResult);
                        }
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取终端id
     *
     * @return
     */

    private String getTerminalId() {

        // The terminal ID is held by TrackUtil rather than by this object, so every user of
        // TrackUtil sees the same value.
        return TrackUtil.getTerminalId();
    }

    /**
     * 设置终端id
     *
     * @param terminalId
     */
    public void setTerminalId(String terminalId) {
        // Must be called before queryGeofence or queryTerminalAndGeofenceStatus, which report code
        // 10002 while this ID is empty.
        TrackUtil.setTerminalId(terminalId);
    }

    /**
     * 获取电子围栏版本
     *
     * @return
     */
    public static String getVersion() {
        // Returns a constant; it does not read any build metadata.
        return "1.0.0";
    }
}
