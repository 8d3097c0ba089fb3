/*
 * Turns a JSON array string into a typed list with a Gson instance that excludes protected fields
 * and fields rejected by AnnotationExclusionStrategy; any failure is logged and yields an empty list.
 */
package app.json

import app.gson.AnnotationExclusionStrategy
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Modifier

/**
 * Converts a [String] containing a JSON array into a [List] of [T] objects
 * using Gson.
 *
 * Because of type erasure, a List type is built around the provided [clazz]
 * so that Gson can deserialize the JSON array into a list of the correct
 * element type. Protected fields are excluded.
 *
 * Returns an empty list if the JSON cannot be parsed into a list.
 */
fun <T> String.fromJsonList(clazz: Class<T>): List<T> =
        runCatching {
                    val listType = TypeToken.getParameterized(List::class.java, clazz).type
                    // A new Gson is built on every call. Input such as "null" makes fromJson
                    // return null, and casting that to List<T> throws, so the result is an empty
                    // list.
                    return@runCatching GsonBuilder()
                            .run {
                                excludeFieldsWithModifiers(Modifier.PROTECTED, Modifier.TRANSIENT, Modifier.STATIC)
                                setExclusionStrategies(AnnotationExclusionStrategy())
                                disableHtmlEscaping()
                            }
                            .create()
                            .fromJson(this, listType) as List<T>
                }
                .onFailure { it.printStackTraceIfDebug() }
                .getOrElse { emptyList() }
