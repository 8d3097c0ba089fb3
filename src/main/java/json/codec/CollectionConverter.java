/*
 * Converts between Java collections and the a type for the JSON codec. Serialization turns any
 * Iterable into an ArrayList of plain values through JsonSerializer. Deserialization picks a
 * concrete collection for the target type with newCollection and fills it by converting each
 * element through JsonBinder with the declared element type, so nested collections and objects
 * recurse.
 */
package json.codec;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeSet;

import json.util.TypeUtils;

import org.json.alipay.a;

public final class CollectionConverter implements TypedDeserializer, ValueSerializer {

    /**
     * Checks run in order and take the first concrete class the requested type can hold: Set and
     * Collection get HashSet, SortedSet gets TreeSet, List gets ArrayList; AbstractCollection is
     * tested first because HashSet also extends it. Any other type is built through its
     * no-argument constructor, and a failure there becomes IllegalArgumentException.
     */
    private static Collection<Object> newCollection(Class<?> clz, Type type) {
        Collection<Object> collection;
        if (clz == AbstractCollection.class) {
            collection = new ArrayList<Object>();
        } else if (clz.isAssignableFrom(HashSet.class)) {
            collection = new HashSet<Object>();
        } else if (clz.isAssignableFrom(LinkedHashSet.class)) {
            collection = new LinkedHashSet<Object>();
        } else if (clz.isAssignableFrom(TreeSet.class)) {
            collection = new TreeSet<Object>();
        } else if (clz.isAssignableFrom(ArrayList.class)) {
            collection = new ArrayList<Object>();
        } else if (clz.isAssignableFrom(EnumSet.class)) {
            Type itemType = (type instanceof ParameterizedType)
                                     ? ((ParameterizedType) type).getActualTypeArguments()[0]
                                     : Object.class;
            collection = (Collection<Object>) EnumSet.noneOf((Class) itemType);
        } else {
            try {
                collection = (Collection<Object>) clz.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("create instane error, class " + clz.getName());
            }
        }

        return collection;
    }

    @Override
    public final Object serialize(Object object) {
        List<Object> result = new ArrayList<Object>();
        Iterable<Object> items = (Iterable<Object>) object;
        for (Object item : items) {
            result.add(JsonSerializer.toPlainValue(item));
        }
        return result;
    }

    @Override
    final public boolean supports(Class<?> clz) {
        return Collection.class.isAssignableFrom(clz);
    }

    @Override
    final public Object deserialize(Object object, Type type) {
        // Only an a input is handled. Returning null lets JsonBinder try the next converter.
        if (!object.getClass().equals(a.class)) {
            return null;
        }
        Class<?> clz = TypeUtils.getRawClass(type);

        a array = (a) object;
        Collection<Object> collection = newCollection(clz, type);

        // A raw collection type is rejected because each element's conversion needs the element
        // type; an element no converter handles is added as null.
        if ((type instanceof ParameterizedType) != false) {
            Type itemType = ((ParameterizedType)type).getActualTypeArguments()[0];
            for (int i = 0; i < array.a(); i ++) {
                Object o = JsonBinder.fromObject(array.a(i), itemType);
                collection.add(o);
            }
        } else {
            throw new IllegalArgumentException("Does not support the implement for generics.");
        }

        return collection;
    }

}
