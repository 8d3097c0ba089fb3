/*
 * Wraps Gson for JSON validity checks, parsing into lists and objects, and serialization.
 * fromJsonList describes List<clazz> at runtime with ListTypeImpl so that Gson knows the element
 * class despite erasure. fromJsonList and toJson3 share one configuration that skips protected,
 * transient and static fields and the fields excluded by AnnotationExclusionStrategy. fromJson3
 * and fromJsonType parse without those exclusions and let parse errors reach the caller.
 */
package app.util2;

import android.text.TextUtils;

import app.ext.ThrowableExtKt;
import app.gson.AnnotationExclusionStrategy;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class JsonUtils {
    public static boolean isJsonValid(String jsonString) {
        // Null or empty text is rejected without parsing.
        if (TextUtils.isEmpty(jsonString)) return false;
        try {
            JsonElement je = JsonParser.parseString(jsonString);
            // A bare primitive such as "42" or a quoted string parses, but here it counts as not
            // JSON.
            return je.isJsonObject() || je.isJsonArray();
        } catch (Exception e) {
            ThrowableExtKt.printStackIfDebug(e);
        }
        return false;
    }

    public static <T> List<T> fromJsonList(String source, Class<?> clazz) {
        try {
            ListTypeImpl listType = new ListTypeImpl(clazz);
            AnnotationExclusionStrategy strategy = new AnnotationExclusionStrategy();
            Gson gson = new GsonBuilder()
                    .excludeFieldsWithModifiers(Modifier.PROTECTED, Modifier.TRANSIENT, Modifier.STATIC)
                    .setExclusionStrategies(strategy)
                    .disableHtmlEscaping()
                    .create();
            return gson.fromJson(source, listType);
        } catch (Exception e) {
            ThrowableExtKt.printStackIfDebug(e);
        }
        // Any failure, including malformed JSON, gives a new empty list, so an empty result and a
        // failed parse look the same to the caller.
        return new ArrayList<T>();
    }

    public static <T> T fromJson3(String source, Class<T> clazz3) {
        Gson gson = new GsonBuilder()
                .disableHtmlEscaping()
                .create();
        return gson.fromJson(source, clazz3);
    }

    public static <T> T fromJsonType(String json, Type type) {
        Gson gson = new Gson();
        return gson.fromJson(json, type);
    }

    /**
     * Describes List<elementClass> as a parameterized type for Gson.
     */
    private static class ListTypeImpl implements ParameterizedType {
        Class<?> elementClass;

        public ListTypeImpl(Class<?> elementClass) {
            this.elementClass = elementClass;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{elementClass};
        }

        @Override
        public Type getOwnerType() {
            // List is a top-level type, so it has no owner type.
            return null;
        }

        @Override
        public Type getRawType() {
            return List.class;
        }
    }

    public static String toJson3(Object obj) {
        Gson gson = new GsonBuilder()
                .excludeFieldsWithModifiers(Modifier.PROTECTED, Modifier.TRANSIENT, Modifier.STATIC)
                .setExclusionStrategies(new AnnotationExclusionStrategy())
                .disableHtmlEscaping()
                .create();
        return gson.toJson(obj);
    }

    public static boolean isNotJson(String resp) {
        return !isJsonValid(resp);
    }
}
