// Stand-in for the map/location SDK's Gson reader of "lon,lat" strings into LatLonPoint.
package cn.renrevan.api.services.poisearch;

import cn.renrevan.api.services.core.LatLonPoint;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class LatLonPointDeserializer implements JsonDeserializer<LatLonPoint> {
    @Override
    public LatLonPoint deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || !json.isJsonPrimitive()) return null;
        String[] parts = json.getAsString().split(",");
        if (parts.length < 2) return null;
        try {
            return new LatLonPoint(Double.parseDouble(parts[1].trim()), Double.parseDouble(parts[0].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
