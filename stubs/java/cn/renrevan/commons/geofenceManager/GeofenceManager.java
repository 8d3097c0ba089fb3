// Stand-in for the map/location SDK's geofence manager: queries the geofence service and hands back the raw JSON.
package cn.renrevan.commons.geofenceManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class GeofenceManager {
    private String domain;
    private GeofenceCallback callback;

    public void init(String domain, GeofenceCallback callback) {
        this.domain = domain;
        this.callback = callback;
    }

    public void queryGeofence(String serviceId, String name, String terminalId, String startTime, String endTime,
                              String coordinate, int page, int limit, int pageNo, int pageSize, GeofenceListenter listener) {
        get("/geofence/v1/query?sid=" + enc(serviceId) + "&name=" + enc(name) + "&tid=" + enc(terminalId)
                + "&startTime=" + enc(startTime) + "&endTime=" + enc(endTime) + "&coordinate=" + enc(coordinate)
                + "&page=" + page + "&limit=" + limit + "&pageNo=" + pageNo + "&pageSize=" + pageSize, listener);
    }

    public void queryLocationAndGeofenceStatus(String serviceId, String dateStart, String dateEnd, int radius,
                                               int pageNo, int pageSize, GeofenceListenter listener) {
        get("/geofence/v1/status/location?sid=" + enc(serviceId) + "&start=" + enc(dateStart) + "&end=" + enc(dateEnd)
                + "&radius=" + radius + "&pageNo=" + pageNo + "&pageSize=" + pageSize, listener);
    }

    public void queryTerminalAndGeofenceStatus(String serviceId, String terminalId, String gfId, int pageNo, int pageSize,
                                               GeofenceListenter listener) {
        get("/geofence/v1/status/terminal?sid=" + enc(serviceId) + "&tid=" + enc(terminalId) + "&gfid=" + enc(gfId)
                + "&pageNo=" + pageNo + "&pageSize=" + pageSize, listener);
    }

    private void get(final String path, final GeofenceListenter listener) {
        new Thread(() -> {
            String body = "{\"success\":false,\"code\":\"10001\",\"message\":\"request failed\"}";
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(domain + path).openConnection();
                String token = callback != null ? callback.onGetToken() : null;
                if (token != null) conn.setRequestProperty("Authorization", "Bearer " + token);
                InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
                if (in != null) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] b = new byte[4096];
                    for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
                    in.close();
                    body = out.toString("UTF-8");
                }
            } catch (Exception ignored) {
            } finally {
                if (conn != null) conn.disconnect();
            }
            if (listener != null) listener.onRequest(body);
        }, "geofence").start();
    }

    private static String enc(String s) {
        try {
            return s == null ? "" : URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}
