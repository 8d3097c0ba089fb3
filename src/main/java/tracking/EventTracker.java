package tracking;

import android.content.Context;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends analytics events and the signed-in user to the analytics SDK. Events carry the entry
 * source (a deep link's action) while one is set.
 */
public class EventTracker {

    private static final EventTracker INSTANCE = new EventTracker();
    private static String source;
    private static String userId;

    public static EventTracker getInstance(Context context) {
        return INSTANCE;
    }

    public static void init() {
        source = null;
    }

    public static void track(TrackEvent event) {
        if (event == null || TextUtils.isEmpty(event.getEventId())) {
            return;
        }
        track(event.getEventId(), event.toProperties());
    }

    /** An event of the given user: the user is signed in for analytics first. */
    public static void track(TrackEvent event, String userId) {
        setUserId(userId);
        track(event);
    }

    public static void trackEvent(TrackEvent event) {
        track(event);
    }

    public static void track(String eventId, JSONObject properties) {
        if (TextUtils.isEmpty(eventId)) {
            return;
        }
        JSONObject props = properties == null ? new JSONObject() : properties;
        try {
            if (!TextUtils.isEmpty(source) && !props.has("source")) {
                props.put("source", source);
            }
        } catch (JSONException ignored) {
        }
        SensorsDataAPI.sharedInstance().track(eventId, props);
    }

    public static void sendEvent(String eventId, JSONObject properties) {
        track(eventId, properties);
    }

    /** An event with one "value" property. */
    public void track(String eventId, String value) {
        JSONObject props = new JSONObject();
        try {
            props.put("value", value);
        } catch (JSONException ignored) {
        }
        track(eventId, props);
    }

    /** The user the following events belong to; null or empty signs the user out. */
    public static void setUserId(String id) {
        userId = id;
        if (TextUtils.isEmpty(id) || "null".equals(id)) {
            SensorsDataAPI.sharedInstance().logout();
        } else {
            SensorsDataAPI.sharedInstance().login(id);
        }
    }

    public static void setLoginId(String id) {
        setUserId(id);
    }

    public static void bindUser(String id) {
        setUserId(id);
    }

    public static void login(String id) {
        setUserId(id);
    }

    /** A login for the user id. */
    public static void track(String id) {
        setUserId(id);
    }

    public static String getUserId() {
        return userId;
    }

    public static void setSource(String value) {
        source = value;
    }
}
