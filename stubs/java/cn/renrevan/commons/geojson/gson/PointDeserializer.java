// Stand-in for the map/location SDK's Gson reader of GeoJSON points ([lng, lat] or {"coordinates": [...]}).
package cn.renrevan.commons.geojson.gson;

import cn.renrevan.commons.geojson.Point;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class PointDeserializer implements JsonDeserializer<Point> {
    @Override
    public Point deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || json.isJsonNull()) return null;
        JsonArray a = json.isJsonArray() ? json.getAsJsonArray()
                : json.isJsonObject() && json.getAsJsonObject().has("coordinates") ? json.getAsJsonObject().getAsJsonArray("coordinates") : null;
        if (a != null && a.size() >= 2) return Point.fromLngLat(a.get(0).getAsDouble(), a.get(1).getAsDouble());
        if (json.isJsonPrimitive()) {
            String[] p = json.getAsString().split(",");
            if (p.length >= 2) return Point.fromLngLat(Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim()));
        }
        return null;
    }
}
