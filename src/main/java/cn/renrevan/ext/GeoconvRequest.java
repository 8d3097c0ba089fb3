/*
 * Performs one coordinate-conversion call on the background thread that GeoconvUtil.requestGeoconv
 * starts. run posts the points, joined by GeoconvUtil.joinCoords, with the from and to codes and
 * the stored access token to the geoconv/v1 path under GeoconvUtil.getBaseUrl. It parses the JSON
 * reply with Gson into GeoconvResult and hands the points from GeoconvUtil.toPoints to the
 * callback. HTTP and HTTPS take separate, parallel branches; each exception, including one thrown
 * by the callback, reaches onFail when a callback is set, and finally disconnects whichever
 * connection was opened.
 */
package cn.renrevan.ext;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import cn.renrevan.commons.auth.RenreVanAuthManager;
import cn.renrevan.commons.geojson.Point;

import com.google.gson.Gson;

import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import cn.renrevan.api.services.geoconv.GeoconvResult;
import cn.renrevan.api.services.geoconv.Value;

class GeoconvRequest implements Runnable {

    final List<Point> coords;
    final String from;
    final String to;
    final Context context;
    final GeoconvUtil.GeoconvCallback callback;

    GeoconvRequest(List<Point> coords, String from, String to, Context context, GeoconvUtil.GeoconvCallback callback) {
        this.coords = coords;
        this.from = from;
        this.to = to;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Two handles, one per branch, so the finally block can disconnect whichever one was
        // opened; both stay null if openConnection never ran.
        HttpURLConnection urlConn = null;
        HttpsURLConnection urlConns = null;
        try {
            String strUrl = GeoconvUtil.getBaseUrl();
            Log.d("GeoconvUtil", "strUrl: " + strUrl);
            URL url = new URL(strUrl + "/geoconv/v1");
            // The scheme comes from the configured base URL; both branches build the same request,
            // except that the plain HTTP one also sends the token in an access_token header.
            boolean isHttpsConnect = url.getProtocol().toLowerCase().equals("https") ? true : false;
            if (isHttpsConnect) {
                // default certificate and hostname checks apply
                urlConns = (HttpsURLConnection) url.openConnection();
                urlConns.setRequestMethod("POST");
                // The 5000 ms limit covers establishing the connection.
                urlConns.setConnectTimeout(5 * 1000);
                // Example with the codes ThirdMapRouter passes: points at longitude 120.1,
                // latitude 30.2 and 121.5, 31.3 give coords=120.1,30.2;121.5,31.3&from=5&to=2.
                String body = "coords=" + GeoconvUtil.joinCoords(coords) + "&from=" + from + "&to=" + to;
                Log.i("GeoconvUtil", "body:" + body);
                urlConns.setRequestProperty("Content-Length", String.valueOf(body.length()));
                String access_token = RenreVanAuthManager.getInstance(context).getAccessToken();
                urlConns.setRequestProperty("Authorization", access_token);
                if (Build.VERSION.SDK != null) {
                    urlConns.setRequestProperty("Connection", "close");
                }
                // Output must be enabled before getOutputStream; the body is written and closed
                // before getResponseCode reads the reply.
                urlConns.setDoOutput(true);
                DataOutputStream out = new DataOutputStream(urlConns.getOutputStream());
                out.write(body.getBytes("UTF-8"));
                out.flush();
                out.close();
                GeoconvResult result;
                // Only status 200 counts as success; any other status passes the server's response
                // message, which may be null, to onFail.
                if (urlConns.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    String strResult = GeoconvUtil.readStream(urlConns.getInputStream());
                    Gson gson = new Gson();
                    // An empty body makes fromJson return null, and a missing value list gives an
                    // empty point list; the NullPointerException that follows, or an
                    // IndexOutOfBoundsException from a callback's get(0), lands in the catch
                    // below.
                    result = gson.fromJson(strResult, GeoconvResult.class);
                    Log.d("GeoconvUtil", "result2: " + strResult);
                    List<Point> points = GeoconvUtil.toPoints(result.getValue());
                    if (callback != null) {
                        // onSuccess runs on this worker thread inside the try, so anything it
                        // throws is reported through onFail.
                        callback.onSuccess(points);
                    }
                    Log.d("GeoconvUtil", "result: " + strResult);
                } else {
                    if (callback != null) {
                        callback.onFail(urlConns.getResponseMessage());
                    }
                }
            } else {
                urlConn = (HttpURLConnection) url.openConnection();
                urlConn.setRequestMethod("POST");
                urlConn.setConnectTimeout(5 * 1000);
                String body = "coords=" + GeoconvUtil.joinCoords(coords) + "&from=" + from + "&to=" + to;
                Log.d("GeoconvUtil", "body: " + body);

                urlConn.setRequestProperty("Content-Length", String.valueOf(body.length()));
                String access_token = RenreVanAuthManager.getInstance(context).getAccessToken();
                urlConn.setRequestProperty("access_token", access_token);
                urlConn.setRequestProperty("Authorization", access_token);
                if (Build.VERSION.SDK != null) {
                    urlConn.setRequestProperty("Connection", "close");
                }

                urlConn.setDoOutput(true);
                DataOutputStream out = new DataOutputStream(urlConn.getOutputStream());
                out.write(body.getBytes("UTF-8"));
                out.flush();
                out.close();
                GeoconvResult result;
                if (urlConn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    String strResult = GeoconvUtil.readStream(urlConn.getInputStream());
                    Gson gson = new Gson();
                    result = gson.fromJson(strResult, GeoconvResult.class);
                    Log.d("GeoconvUtil", "result2: " + strResult);
                    List<Point> points = GeoconvUtil.toPoints(result.getValue());
                    if (callback != null) {
                        callback.onSuccess(points);
                    }
                } else {
                    if (callback != null) {
                        callback.onFail(urlConn.getResponseMessage());
                    }
                }
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onFail(e.getMessage());
            }
        } finally {
            if (urlConns != null) {
                urlConns.disconnect();
            }
            if (urlConn != null) {
                urlConn.disconnect();
            }
        }
    }
}
