/*
 * Uploads a log file as the raw body of an HTTP POST and judges success by the JSON reply's code
 * field. sendLog is the entry point: it opens the file, builds signed headers from the key, secret
 * and device ID fields, posts the stream, parses the reply, then calls finish and deletes the file
 * if its name contains ".copy". Every upload reads the public fields, so setIp or setTestIp must
 * run before uploading for a request to reach anything but the default endpoint. Checked
 * exceptions are caught and printed, and the upload then counts as failed.
 */
package cn.renrevan.commons.logger.service;

import android.text.TextUtils;
import android.util.Log;

import cn.renrevan.commons.logger.LogUtil;
import cn.renrevan.commons.logger.Logger;
import cn.renrevan.commons.logger.SendLogRunnable;
import cn.renrevan.commons.logger.bean.LogHeader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.json.JSONException;
import org.json.JSONObject;

public class SendFileLogRunnable extends SendLogRunnable {

    /**
     * Default target; setIp and setTestIp overwrite it, and doSendFileByAction reads it on each
     * upload.
     */
    public String mUploadLogUrl = "http://localhost:3000/logupload";
    public String TAG = "SGLog_log";
    /**
     * Key, secret and device ID start empty and are set only by setIp; getActionHeader copies them
     * into every signed header set.
     */
    public String mAppKey = "";
    public String mAppSecret = "";
    public String mDeviceId = "";


    /**
     * Returns the response body, or null when the status is not 200 or any I/O, protocol or URL
     * error occurs. It closes in itself in the finally block, so the caller hands over ownership
     * of the stream. headers must not be null because it is iterated.
     */
    private byte[] doPostRequest(String url, InputStream in, Map<String, String> headers) {
        byte[] result = null;
        HttpURLConnection urlConnection = null;
        InputStream inputStream = null;
        OutputStream outputStream = null;
        byte[] buff = new byte[2048];
        try {
            URL u = new URL(url);
            urlConnection = (HttpURLConnection) u.openConnection();
            // For HTTPS the verifier only delegates to the platform default, so host checks behave
            // as with no custom verifier.
            if (urlConnection instanceof HttpsURLConnection) {
                ((HttpsURLConnection) urlConnection).setHostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                });
            }

            for (Map.Entry<String, String> entry : headers.entrySet()) {
                urlConnection.addRequestProperty(entry.getKey(), entry.getValue());
            }

            // A stall past either 15 s limit surfaces as an IOException and a null result.
            urlConnection.setReadTimeout(15000);
            urlConnection.setConnectTimeout(15000);
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);

            urlConnection.setRequestMethod("POST");

            outputStream = urlConnection.getOutputStream();
            int len = 0;
            // Streams the body in 2048-byte chunks until read returns -1, so the file is never
            // held in memory whole; an empty file sends an empty body.
            while ((len = in.read(buff)) != -1) {
                outputStream.write(buff, 0, len);
            }
            outputStream.flush();
            int responseCode = urlConnection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                inputStream = urlConnection.getInputStream();
                while ((len = inputStream.read(buff)) != -1) {
                    baos.write(buff, 0, len);
                }
                result = baos.toByteArray();
            }
        } catch (ProtocolException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return result;
    }

    /**
     * True only when the post returns 200 and the reply's code is 10000; a missing file or a
     * non-JSON reply is printed and gives false.
     */
    private boolean doSendFileByAction(File logFile) {
        InputStream in = null;
        try {
            in = new FileInputStream(logFile);
            return handleSendLogBackData(doPostRequest(this.mUploadLogUrl, in, getActionHeader()));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

    private HashMap<String, String> getActionHeader() {
        // Fields are set on a LogHeader first and the same values are copied into the headers, so
        // what LogUtil.getAuthorization signs matches what is sent.
        LogHeader logHeader = new LogHeader();
        logHeader.appKey = mAppKey;
        logHeader.appSecret = mAppSecret;
        logHeader.deviceId = mDeviceId;
        logHeader.contentType = "binary/octet-stream";
        logHeader.algo = "hmac-sha256";
        logHeader.md5 = "54bf770c590b392b0914aefc259d8319";
        logHeader.logVersion = "1.0.0";
        // Current epoch milliseconds as a decimal string, so each call yields a fresh timestamp
        // and signature.
        logHeader.date = System.currentTimeMillis() + "";
        String authorization = LogUtil.getAuthorization(logHeader);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", logHeader.contentType);
        headers.put("client", "android");
        headers.put("X-Log-Version", logHeader.logVersion);
        headers.put("X-Log-Sign-Algo", logHeader.algo);
        headers.put("Content-MD5", logHeader.md5);
        headers.put("Date", logHeader.date);
        headers.put("Authorization", authorization);
        return headers;
    }

    /**
     * Null data, an empty body or any other code gives false; optString returns an empty string
     * when code is absent, so such a reply fails rather than throwing.
     */
    private boolean handleSendLogBackData(byte[] data) throws JSONException {
        if (data != null) {
            String result = new String(data);
            if (!TextUtils.isEmpty(result)) {
                JSONObject jsonObject = new JSONObject(result);
                String status = jsonObject.optString("code");
                Log.i(TAG, "code: " + status);
                if (status.equalsIgnoreCase("10000")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void sendLog(File logFile) {
        Log.i(TAG, "上传文件 logFile：" + logFile.getName());
        boolean sendRet = doSendFileByAction(logFile);
        Log.i(TAG, "日志上传测试结果：" + sendRet);
        finish();
        // The copy is deleted whatever sendRet was, so it is removed even when the upload failed.
        if (logFile.getName().contains(".copy")) {
            logFile.delete();
        }
        // Strips the suffix to recover the source name, e.g. app.log.copy becomes app.log, which
        // is then passed to Logger.d.
        String fileName = logFile.getName().replace(".copy", "");
        Log.i(TAG, "fileName: " + fileName);
        Logger.d(fileName);
    }

    public void setIp(String baseUrl, String key, String secret, String deviceId, String platform) {
        mAppKey = key;
        mAppSecret = secret;
        mDeviceId = deviceId;
        // For key k, device d and platform p this gives baseUrl +
        // "/log/v1/uploads?appKey=k&deviceId=d&platform=p"; values are concatenated without URL
        // encoding, and a baseUrl ending in a slash yields a doubled slash.
        mUploadLogUrl = baseUrl + "/log/v1/uploads?appKey=" + key + "&deviceId=" + deviceId + "&platform=" + platform;
        Log.i(TAG, "mUploadLogUrl " + mUploadLogUrl);
    }

    public void setTestIp(String baseUrl) {
        mUploadLogUrl = "http://" + baseUrl + ":3000/logupload";
    }

}
