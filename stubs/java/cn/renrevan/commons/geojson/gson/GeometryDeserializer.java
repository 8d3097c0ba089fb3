// Stand-in for the map/location SDK's Gson reader of GeoJSON geometries (points and line strings).
package cn.renrevan.commons.geojson.gson;

import cn.renrevan.commons.geojson.Geometry;
import cn.renrevan.commons.geojson.LineString;
import cn.renrevan.commons.geojson.Point;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GeometryDeserializer implements JsonDeserializer<Geometry> {
    @Override
    public Geometry deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || !json.isJsonObject()) return null;
        JsonObject o = json.getAsJsonObject();
        String type = o.has("type") ? o.get("type").getAsString() : "";
        JsonArray c = o.has("coordinates") ? o.getAsJsonArray("coordinates") : new JsonArray();
        if ("Point".equals(type)) return new PointDeserializer().deserialize(c, Point.class, context);
        if ("LineString".equals(type)) {
            List<Point> points = new ArrayList<>();
            for (JsonElement e : c) points.add(new PointDeserializer().deserialize(e, Point.class, context));
            return LineString.fromLngLats(points);
        }
        return null;
    }
}
