/*
 * Fetches a device-risk token from the DXRisk SDK on an AsyncTask worker thread and delivers it on
 * the main thread. fetchToken builds the SDK option map and calls DXRisk.getToken, mapping an
 * exception or an empty result to "-1". onPostExecute passes the token to the callback, and
 * onCancelled notifies the cancel listener; in both cases onFinish runs afterwards. The listeners
 * are read only when the task ends, so they must be set before execute.
 */
package app.captcha;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.dx.mobile.risk.DXRisk;

import app.config.AppConfig;
import app.config.ServerConfig;
import app.util.LogUtils2;

import java.util.HashMap;

public class RiskTokenTask extends AsyncTask<String, Integer, String> {

    public interface TokenCallback {
        void onTokenReceived(String token);
    }

    public interface CancelListener {
        void onCancel();
    }

    private TokenCallback callback = null;
    private CancelListener cancelListener = null;

    /**
     * Public and synchronous, so a direct call runs the SDK on the caller's thread. It returns
     * either the SDK's token or "-1", never null or an empty string.
     */
    public String fetchToken() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("KEY_URL", ServerConfig.udidUrl);
        map.put("KEY_BACKUP", "VALUE_ENABLE_BACKUP");
        map.put("KEY_DELAY_MS_TIME", "2000");
        map.put("PRIVATE_BLACK", "XXb3FDadT4sJIka3KF7ZjDAzPEpPo5XyqTwcGPXfETk=");

        String token;
        try {
            token = DXRisk.getToken(AppConfig.productSecret, map);
        } catch (Exception e) {
            LogUtils2.logStackTrace(e);
            token = "-1";
        }

        if (TextUtils.isEmpty(token)) {
            token = "-1";
        }
        return token;
    }

    @Override
    protected String doInBackground(String... strings) {
        return fetchToken();
    }

    public void setCancelListener(CancelListener listener) {
        this.cancelListener = listener;
    }

    public void setCallback(TokenCallback callback) {
        this.callback = callback;
    }

    private Runnable onFinish = null;

    /** Runs once the task ends, after the token callback or after a cancel. */
    public void setOnFinish(Runnable onFinish) {
        this.onFinish = onFinish;
    }

    @Override
    protected void onPostExecute(String token) {
        if (callback != null) {
            LogUtils2.logDebugWithTag("DXHelper", "IS_OPEN_RISK = true,token = " + token);
            callback.onTokenReceived(token);
        }
        if (onFinish != null) {
            onFinish.run();
        }
    }

    @Override
    protected void onCancelled() {
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
        if (onFinish != null) {
            onFinish.run();
        }
    }

    public static RiskTokenTask create() {
        return new RiskTokenTask();
    }
}
