/*
 * Converts objects to and from JSON with Gson, turning any Throwable into a fallback instead of
 * letting it escape. toJson2 goes through toJsonWithDefault, which builds a new Gson on each call
 * with modifier and AnnotationExclusionStrategy filters. The two readers return null after
 * printStackIfDebug. Nothing is shared between calls.
 */
package app.util

import app.ext.printStackIfDebug
import app.gson.AnnotationExclusionStrategy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Modifier
import java.lang.reflect.Type

object JsonUtils {


    @JvmStatic
    fun toJson2(any: Any?): String {
        // Relies on the default defaultJson, so callers always get a non-null String.
        return toJsonWithDefault(any = any)
    }

    @JvmStatic
    fun <T> fromJson2(json: String, clazz: Class<T>): T? {
        return try {
            // No exclusions are set for reading, so protected fields present in the JSON are still
            // filled.
            val gson = GsonBuilder()
                .disableHtmlEscaping()
                .create()
            gson.fromJson(json,clazz)
        }catch (ex: Throwable){
            ex.printStackIfDebug()
            null
        }
    }

    @JvmStatic
    fun <T> fromJsonType(json: String,type:Type): T? {
        return try {
            // The explicit Type keeps generic targets such as List<Item> intact, which a plain
            // Class cannot.
            Gson().fromJson<T>(json,type)
        }catch (ex: Throwable){
            ex.printStackIfDebug()
            null
        }
    }

    @JvmStatic
    fun toJsonWithDefault(any: Any?, defaultJson: String = ""): String {
        return any?.let {
            var toJson = defaultJson
            try {
                // excludeFieldsWithModifiers replaces Gson's default static/transient exclusion,
                // so both are named again beside protected. A null input or a failed
                // serialization returns defaultJson.
                toJson = GsonBuilder()
                    .excludeFieldsWithModifiers(Modifier.PROTECTED, Modifier.TRANSIENT, Modifier.STATIC)
                    .setExclusionStrategies(AnnotationExclusionStrategy())
                    .disableHtmlEscaping()
                    .create().toJson(it)
            }catch (ex: Throwable){
                ex.printStackIfDebug()
            }
            toJson
        } ?: defaultJson
    }

}
