/*
 * Makes Moshi lenient when it reads plain values. For String, Int, Long, Double, Float and Boolean
 * with no qualifier annotation, create returns adapters that accept null and mismatched JSON
 * tokens. For example, "12" becomes 12, 1 becomes true, and an object in place of a string becomes
 * null; nothing throws on a mismatched token. Every other type goes to a KotlinJsonAdapterFactory
 * held by this factory. Writing sends the value through unchanged.
 */
package adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.Type

/**
 * Lenient Moshi adapters for the plain value types: a null or a value of the other kind (a
 * number sent as text, text sent as a number) reads as the nearest value instead of failing the
 * whole response. Numbers that do not parse read as 0, missing texts as null. Kotlin classes with no
 * generated adapter (nested beans such as PushKey) fall back to moshi-kotlin's reflective adapter.
 */
class FallbackAdapter : JsonAdapter.Factory {

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // A type with a qualifier annotation returns null, so Moshi passes it to its other
        // factories and any qualifier-specific adapter there still applies.
        if (annotations.isNotEmpty()) return null
        return when (type) {
            String::class.java -> StringAdapter
            // Both the primitive class and the boxed class must be listed, because Kotlin's Int
            // maps to int in non-null fields and to Integer in nullable ones or generics.
            Int::class.javaPrimitiveType, Int::class.javaObjectType -> NumberAdapter { it.toInt() }
            Long::class.javaPrimitiveType, Long::class.javaObjectType -> LongAdapter
            Double::class.javaPrimitiveType, Double::class.javaObjectType -> NumberAdapter { it }
            Float::class.javaPrimitiveType, Float::class.javaObjectType -> NumberAdapter { it.toFloat() }
            Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> BooleanAdapter
            else -> kotlinClasses.create(type, annotations, moshi)
        }
    }

    /**
     * KotlinJsonAdapterFactory returns null for types it does not handle, and Moshi then asks the
     * next factory in its chain.
     */
    private val kotlinClasses = KotlinJsonAdapterFactory()

    private object StringAdapter : JsonAdapter<String>() {
        override fun fromJson(reader: JsonReader): String? = when (reader.peek()) {
            // Only a String field can read null; the numeric and boolean adapters turn null into 0
            // or false.
            JsonReader.Token.NULL -> reader.nextNull()
            JsonReader.Token.BOOLEAN -> reader.nextBoolean().toString()
            // A nested object or array is consumed with skipValue so the reader stays in step with
            // the rest of the document, and the field reads as null.
            JsonReader.Token.BEGIN_OBJECT, JsonReader.Token.BEGIN_ARRAY -> {
                reader.skipValue()
                null
            }
            else -> reader.nextString()
        }

        override fun toJson(writer: JsonWriter, value: String?) {
            writer.value(value)
        }
    }

    private class NumberAdapter<T : Number>(private val convert: (Double) -> T) : JsonAdapter<T>() {
        override fun fromJson(reader: JsonReader): T? = when (reader.peek()) {
            JsonReader.Token.NULL -> {
                // The null token must be consumed before returning; if it stayed in the reader,
                // the next field would read it.
                reader.nextNull<Any>()
                convert(0.0)
            }
            JsonReader.Token.NUMBER -> convert(reader.nextDouble())
            // Surrounding spaces are trimmed before parsing. Example: " 12.5 " reads as 12.5,
            // "abc" reads as 0, and for Int the value 12.5 becomes 12, because converting a Double
            // to Int drops the fraction.
            JsonReader.Token.STRING -> convert(reader.nextString().trim().toDoubleOrNull() ?: 0.0)
            // A boolean reads as 1 or 0.
            JsonReader.Token.BOOLEAN -> convert(if (reader.nextBoolean()) 1.0 else 0.0)
            else -> {
                reader.skipValue()
                convert(0.0)
            }
        }

        override fun toJson(writer: JsonWriter, value: T?) {
            writer.value(value)
        }
    }

    private object LongAdapter : JsonAdapter<Long>() {
        /**
         * This is used for null, boolean and nested values, which become 0, 1 or 0 exactly as for
         * the other numeric types.
         */
        private val fallback = NumberAdapter { it.toLong() }

        override fun fromJson(reader: JsonReader): Long? = when (reader.peek()) {
            // Numbers are read as text rather than through a Double, so an integer beyond 2^53
            // keeps every digit.
            JsonReader.Token.NUMBER, JsonReader.Token.STRING -> reader.nextString().trim().let {
                // Text that is not a whole number is parsed as a decimal and cut toward zero.
                // Example: "12.9" gives 12, and "x" gives 0.
                it.toLongOrNull() ?: (it.toDoubleOrNull() ?: 0.0).toLong()
            }
            else -> fallback.fromJson(reader)
        }

        override fun toJson(writer: JsonWriter, value: Long?) {
            writer.value(value)
        }
    }

    private object BooleanAdapter : JsonAdapter<Boolean>() {
        override fun fromJson(reader: JsonReader): Boolean? = when (reader.peek()) {
            JsonReader.Token.NULL -> {
                reader.nextNull<Any>()
                false
            }
            JsonReader.Token.BOOLEAN -> reader.nextBoolean()
            // Any nonzero number is true, so 0.5 and -1 both read as true.
            JsonReader.Token.NUMBER -> reader.nextDouble() != 0.0
            // Only "1" and "true" in any letter case read as true; every other text, such as "yes"
            // or "0", reads as false.
            JsonReader.Token.STRING -> reader.nextString().trim().let { it == "1" || it.equals("true", true) }
            else -> {
                reader.skipValue()
                false
            }
        }

        override fun toJson(writer: JsonWriter, value: Boolean?) {
            writer.value(value)
        }
    }
}
