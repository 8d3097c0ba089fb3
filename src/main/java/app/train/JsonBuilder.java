/*
 * Builds a JSON string by chaining puts on one org.json JSONObject, and instances are made only
 * through create(). A put that throws JSONException is logged and skipped, so the chain continues
 * with that key left out.
 */
package app.train;

import app.util.LogUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonBuilder {
    private final JSONObject json;

    private JsonBuilder() {
        json = new JSONObject();
    }

    public JsonBuilder putObject(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        return JsonBuilder.this;
    }

    /**
     * org.json rejects NaN and infinite numbers, so such a value is logged and its key is absent
     * from toJson.
     */
    public JsonBuilder putDouble(String key, double value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        return JsonBuilder.this;
    }

    public JsonBuilder putInt(String key, int value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        return JsonBuilder.this;
    }

    public String toJson() {

        return json.toString();
    }


    public static JsonBuilder create() {
        return new JsonBuilder();
    }


}
