// Stand-in for JCore's HttpUtils: posts a request with HttpURLConnection.
package cn.jiguang.net;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class HttpUtils {
    public static HttpResponse httpPost(Context context, HttpRequest request) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            for (Map.Entry<String, String> e : request.getHeaders().entrySet()) {
                conn.setRequestProperty(e.getKey(), e.getValue());
            }
            if (request.getBody() != null) {
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(request.getBody());
                }
            }
            int code = conn.getResponseCode();
            InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            if (in != null) {
                byte[] b = new byte[4096];
                for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
                in.close();
            }
            return new HttpResponse(code, buf.toString("UTF-8"));
        } catch (Exception e) {
            return new HttpResponse(-1, null);
        } finally {
            if (conn != null) conn.disconnect();
        }
    }
}
