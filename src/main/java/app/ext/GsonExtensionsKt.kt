/*
 * Parses a JSON array string into a List of the given class, building a new Gson on each call and
 * returning an empty list if parsing throws.
 */
package app.ext

import app.gson.AnnotationExclusionStrategy
import com.google.gson.reflect.TypeToken
import com.google.gson.GsonBuilder
import java.lang.reflect.Modifier

/**
 * 根据Gson解析String为List对象
 */
fun <T> String.fromJsonList(clazz: Class<T>): List<T> =
    runCatching {
        GsonBuilder()
            .excludeFieldsWithModifiers(Modifier.PROTECTED, Modifier.TRANSIENT, Modifier.STATIC) //不序列化protected的字段
            .setExclusionStrategies(AnnotationExclusionStrategy())
            .disableHtmlEscaping()
            .create().fromJson<List<T>>(this, TypeToken.getParameterized(List::class.java, clazz).type)
    }.onFailure {
        // The failure is logged and not rethrown.
        it.printStackIfDebug()
    }.getOrElse { listOf() }
