/*
 * Sends a list of points to a remote coordinate-conversion service and returns the converted
 * points through a callback. requestGeoconv builds a form body with pointsToStr and posts it on a
 * new thread to the base URL plus /geoconv/v1. It reads the reply with streamToString, parses it
 * with Gson into a GeoconvResult, and maps the values to points with toPoints. HTTPS and HTTP URLs
 * take parallel branches. cgcs2000ToSg fixes the from and to codes, and callbacks run on the
 * worker thread, not the caller's.
 */
package cn.renrevan.api.services.geoconv;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import cn.renrevan.commons.Constants;
import cn.renrevan.commons.auth.RenreVanAuthManager;
import cn.renrevan.commons.geojson.Point;


import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

public class GeoconvUtil {

    /**
     * Both methods are called from the worker thread. If onSuccess throws, the catch block in
     * requestGeoconv then calls onFail with that exception's message, so both can fire for one
     * request.
     */
    public interface GeoconvCallback {
        /**
         * 获取成功
         * @param geoconvResult 转换后的坐标点
         */
        void onSuccess(List<Point> geoconvResult);

        /**
         * 获取失败
         * @param err 异常
         */
        void onFail(String err);
    }

    /**
     * Joins the points as "lng,lat" pairs separated by semicolons, longitude first. For example,
     * (116.3, 39.9) and (117.0, 40.1) give "116.3,39.9;117.0,40.1". A null or empty list gives an
     * empty string.
     */
    public static String pointsToStr(List<Point> points) {
        String res = "";
        if (points!= null && points.size()> 0) {
            for (int i = 0; i < points.size(); i++) {
                String pointStr = points.get(i).longitude() + "," + points.get(i).latitude();
                // The separator goes before every pair except the first, so the result never
                // starts or ends with a semicolon.
                if (i != 0) {
                    res += (";" + pointStr);
                }else {
                    res += pointStr;
                }
            }
        }
        return res;
    }

    /**
     * 请求坐标转换服务，将from坐标系下的坐标转换为to坐标系下的坐标
     */
    public static void requestGeoconv(Context context, final List<Point> points, final String from, final String to,
                                      final GeoconvUtil.GeoconvCallback converterCallback) {
        // Keeps the application context so the worker thread does not hold on to the passed-in
        // context; the auth manager is looked up with it.
        final Context appContext = context.getApplicationContext();
        // Each call starts a fresh thread, so this method returns at once and results arrive only
        // through the callback.
        new Thread(new Runnable() {
            public void run() {
                URL url;
                HttpURLConnection httpCon = null;
                HttpsURLConnection httpsCon = null;
                try {
                    String strUrl = getBaseUrl();
                    Log.d("GeoconvUtil", "strUrl: " + strUrl);
                    url = new URL(strUrl + "/geoconv/v1");
                    // The protocol check selects the HttpsURLConnection cast. This branch sends
                    // the token only as Authorization, while the HTTP branch also sends it as
                    // access_token.
                    if (url.getProtocol().toLowerCase().equals("https")) {
                        httpsCon = (HttpsURLConnection) url.openConnection();
                        httpsCon.setRequestMethod("POST");
                        httpsCon.setConnectTimeout(5000);
                        // from and to are inserted as given, and the coordinate string is not
                        // URL-encoded, so its commas and semicolons go into the body verbatim.
                        String body = "coords=" + pointsToStr(points) + "&from=" + from + "&to=" + to;
                        httpsCon.setRequestProperty("Content-Length", String.valueOf(body.length()));
                        String accessToken = RenreVanAuthManager.getInstance(appContext).getAccessToken();
                        httpsCon.setRequestProperty("Authorization", accessToken);
                        if (Build.VERSION.SDK != null) {
                            httpsCon.setRequestProperty("Connection", "close");
                        }
                        httpsCon.setDoOutput(true);
                        DataOutputStream out = new DataOutputStream(httpsCon.getOutputStream());
                        byte[] b = body.getBytes("UTF-8");
                        out.write(b);
                        out.flush();
                        // Closing the output ends the request body; getResponseCode then sends the
                        // request and waits for the reply.
                        out.close();

                        int statusCode = httpsCon.getResponseCode();
                        // Only status 200 is parsed; any other status reports the server's
                        // response message through onFail.
                        if (statusCode == HttpURLConnection.HTTP_OK) {
                            String result = streamToString(httpsCon.getInputStream());
                            GeoconvResult geoconvResult = new Gson().fromJson(result, GeoconvResult.class);
                            Log.d("GeoconvUtil", "result2: " + result);
                            // A reply that Gson maps to null makes this call throw, and the catch
                            // block reports it through onFail.
                            List<Value> values = geoconvResult.getValue();
                            // toPoints returns an empty list, not null, when the reply has no
                            // values, so onSuccess may receive an empty list.
                            List<Point> pointList= toPoints(values);
                            if (converterCallback != null) {
                                converterCallback.onSuccess(pointList);
                            }
                            Log.d("GeoconvUtil", "result: " + result);
                        } else {
                            if (converterCallback != null) {
                                converterCallback.onFail(httpsCon.getResponseMessage());
                            }
                        }
                    } else {
                        httpCon = (HttpURLConnection) url.openConnection();
                        httpCon.setRequestMethod("POST");
                        httpCon.setConnectTimeout(5000);
                        String body = "coords=" + pointsToStr(points) + "&from=" + from + "&to=" + to;
                        Log.d("GeoconvUtil", "body: " + body);
                        httpCon.setRequestProperty("Content-Length", String.valueOf(body.length()));
                        String accessToken = RenreVanAuthManager.getInstance(appContext).getAccessToken();
                        httpCon.setRequestProperty("access_token", accessToken);
                        httpCon.setRequestProperty("Authorization", accessToken);
                        if (Build.VERSION.SDK != null) {
                            httpCon.setRequestProperty("Connection", "close");
                        }
                        httpCon.setDoOutput(true);
                        DataOutputStream out = new DataOutputStream(httpCon.getOutputStream());
                        byte[] b = body.getBytes("UTF-8");
                        out.write(b);
                        out.flush();
                        out.close();
                        int statusCode = httpCon.getResponseCode();
                        if (statusCode == HttpURLConnection.HTTP_OK) {
                            String result = streamToString(httpCon.getInputStream());
                            GeoconvResult geoconvResult = new Gson().fromJson(result, GeoconvResult.class);
                            Log.d("GeoconvUtil", "result2: " + result);
                            List<Value> values = geoconvResult.getValue();
                            List<Point> pointList= toPoints(values);
                            if (converterCallback != null) {
                                converterCallback.onSuccess(pointList);
                            }
                        } else {
                            if (converterCallback != null) {
                                converterCallback.onFail(httpCon.getResponseMessage());
                            }

                        }
                    }
                } catch (Exception e) {
                    // Reports any exception here, including URL, I/O and JSON errors and
                    // exceptions from onSuccess; e.getMessage() may be null.
                    if (converterCallback != null) {
                        converterCallback.onFail(e.getMessage());
                    }
                } finally {
                    // Only one of the two connections is ever assigned, and whichever was opened
                    // is disconnected even after an exception.
                    if (httpsCon != null){
                        httpsCon.disconnect();
                    }
                    if (httpCon != null){
                        httpCon.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * 将InputStream流转为String
     */
    public static String streamToString(InputStream is){
        // Reads one byte at a time until end of stream. An IOException stops reading and is
        // rethrown as a RuntimeException. toString decodes with the platform default charset.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            int tmp =0;
            while ((tmp=is.read())!=-1){
                outputStream.write(tmp);
            }
        } catch (IOException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
        return outputStream.toString();
    }

    /**
     * Takes getX as longitude and getY as latitude, matching the lng,lat order that pointsToStr
     * sends. Null or empty input yields an empty list.
     */
    public static List<Point> toPoints(List<Value> values) {
        List<Point> pointList = new ArrayList<>();
        if (values != null && values.size() > 0) {
            for (Value value : values) {
                Point point = Point.fromLngLat(value.getX(), value.getY());
                pointList.add(point);
            }
        }
        return pointList;
    }

    /**
     * 将CGCS2000坐标系下的坐标转换为胜图坐标系下的坐标
     */
    public static void cgcs2000ToSg(Context context, final List<Point> points,
                                  final GeoconvUtil.GeoconvCallback converterCallback) {
        // Delegates with from code "1" and to code "5", and is asynchronous like requestGeoconv.
        requestGeoconv(context, points, "1", "5", converterCallback);
    }

    /**
     * requestGeoconv calls this on every request, then appends /geoconv/v1.
     */
    public static String getBaseUrl() {
        return Constants.getApiBaseUrl();
    }
}
