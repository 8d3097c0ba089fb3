/*
 * Turns Java values into JSON text in two stages: toPlainValue reduces an object to simple values,
 * Lists and Maps through an ordered list of serializers, and toJson writes that reduced form with
 * the a or b types. Collections reduce to ArrayLists and other objects to maps through
 * ObjectConverter, which is why toJson needs only the simple, Collection and Map branches.
 */
package json.codec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import json.util.TypeUtils;

import org.json.alipay.a;
import org.json.alipay.b;

public final class JsonSerializer {
    private static List<ValueSerializer> serializers = new ArrayList<ValueSerializer>();
    static {
        serializers.add(new PrimitiveConverter());
        serializers.add(new BooleanConverter());
        serializers.add(new NumberConverter());
        serializers.add(new StringConverter());
        serializers.add(new CollectionConverter());
        serializers.add(new ArrayConverter());
        serializers.add(new ObjectConverter());
    }

    public static String toJson(Object object) {
        if (object == null) {
            return null;
        }

        Object value = toPlainValue(object);
        // Simple values are passed through b.d as their string form.
        if (TypeUtils.isSimpleType(value.getClass())) {
            return b.d(value.toString());
        }

        if (Collection.class.isAssignableFrom(value.getClass())) {
            // The cast holds because the Collection form comes from CollectionConverter, which
            // returns an ArrayList.
            List<?> list = (List<?>)value;
            return new a(list).toString();
        }

        if (Map.class.isAssignableFrom(value.getClass())) {
            Map<?,?> map = (Map<?,?>)value;
            return new b(map).toString();
        }

        throw new IllegalArgumentException("Unsupported Class : " + value.getClass());
    }

    static public Object toPlainValue(Object object) {
        if (object == null) {
            return null;
        }

        // The first serializer that supports the class and returns non-null wins; a null result
        // lets the next one try.
        for (ValueSerializer serializer : serializers) {
            if (serializer.supports(object.getClass())) {
                Object value = serializer.serialize(object);
                if (value != null) {
                    return value;
                }
            }
        }

        throw new IllegalArgumentException("Unsupported Class : " + object.getClass());
    }


}
