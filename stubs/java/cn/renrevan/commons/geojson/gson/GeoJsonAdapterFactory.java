// Stand-in for the map/location SDK's Gson adapter factory for GeoJSON types.
package cn.renrevan.commons.geojson.gson;

import cn.renrevan.commons.geojson.Geometry;
import cn.renrevan.commons.geojson.Point;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.reflect.TypeToken;

public abstract class GeoJsonAdapterFactory implements TypeAdapterFactory {
    public static TypeAdapterFactory create() {
        return new TypeAdapterFactory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
                Class<? super T> raw = type.getRawType();
                if (raw == Point.class) {
                    return (TypeAdapter<T>) new TreeTypeAdapter<>(new PointSerializer(), new PointDeserializer(), gson, TypeToken.get(Point.class), this, true);
                }
                if (raw == Geometry.class) {
                    return (TypeAdapter<T>) new TreeTypeAdapter<>(null, new GeometryDeserializer(), gson, TypeToken.get(Geometry.class), this, true);
                }
                return null;
            }
        };
    }
}
