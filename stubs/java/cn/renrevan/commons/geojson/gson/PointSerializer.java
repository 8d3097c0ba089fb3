// Stand-in for the map/location SDK's Gson writer of GeoJSON points as [lng, lat].
package cn.renrevan.commons.geojson.gson;

import cn.renrevan.commons.geojson.Point;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class PointSerializer implements JsonSerializer<Point> {
    @Override
    public JsonElement serialize(Point src, Type typeOfSrc, JsonSerializationContext context) {
        JsonArray a = new JsonArray();
        a.add(src.longitude());
        a.add(src.latitude());
        return a;
    }
}
