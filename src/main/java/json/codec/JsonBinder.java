/*
 * Turns parsed JSON values into typed Java objects by offering each value to an ordered list of
 * converters. fromJson classifies the trimmed text by its first and last characters and hands the
 * result to fromObject.
 */
package json.codec;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import json.util.TypeUtils;

import org.json.alipay.a;
import org.json.alipay.b;

public final class JsonBinder {
    /**
     * Order matters: ObjectConverter supports every class, so it must stay last or it would claim
     * values meant for the more specific converters.
     */
    static List<TypedDeserializer> converters = new ArrayList<TypedDeserializer>();
    static {
        converters.add(new PrimitiveConverter());
        converters.add(new BooleanConverter());
        converters.add(new NumberConverter());
        converters.add(new StringConverter());
        converters.add(new EnumConverter());
        converters.add(new CollectionConverter());
        converters.add(new ArrayConverter());
        converters.add(new ObjectConverter());
    }

    public JsonBinder() {

    }

    @SuppressWarnings("unchecked")
    public static final <T>T fromObject(Object object, Type type) {
        for (TypedDeserializer converter :converters) {
            if (converter.supports(TypeUtils.getRawClass(type))) {
                Object value = converter.deserialize(object, type);
                // A converter that supports the type but returns null passes the value on to the
                // next one; if none produces a value the result is null.
                if (value != null) {
                    // 一旦converter能处理
                    return (T)value;
                }
            }

        }
        return null;
    }

    public final static Object fromJson(String json, Type type) {
        if (json == null || json.length() == 0) {
            return null;
        }

        json = json.trim();

        Object object;
        if (json.startsWith("[") && json.endsWith("]")) {
            object = new a(json);
        } else if (json.startsWith("{") && json.endsWith("}")) {
            object = new b(json);
        } else {
            object = (String)json;
        }
        return fromObject(object, type);
    }
}
