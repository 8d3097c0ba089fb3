// Stand-in for the carrier one-key login SDK's helper: no carrier network here, so a prefetch answers that one-key login is unavailable.
package onekeylogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.evtevia.trip.business.login.ui.activity.OneKeyLoginCallback;

import org.json.JSONException;
import org.json.JSONObject;

import onekeytheme.AuthThemeConfig;

public class OneKeyLoginHelper {

    private static OneKeyLoginHelper instance;

    private AuthThemeConfig themeConfig;

    private OneKeyLoginHelper() {
    }

    public static synchronized OneKeyLoginHelper getInstance(Context context) {
        if (instance == null) {
            instance = new OneKeyLoginHelper();
        }
        return instance;
    }

    public void init(AuthThemeConfig themeConfig) {
        this.themeConfig = themeConfig;
    }

    public AuthThemeConfig getThemeConfig() {
        return themeConfig;
    }

    /** Ends an open authorisation page; none is open in the stand-in. */
    public void quit() {
    }

    /** Asks for the number of this device; the stand-in has no carrier and answers "200022". */
    public void prefetch(String appId, String appKey, OneKeyLoginCallback callback, int timeoutMillis) {
        JSONObject result = new JSONObject();
        try {
            result.put("resultCode", "200022");
            result.put("resultDesc", "carrier network not available");
        } catch (JSONException ignored) {
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(0, result));
    }
}
