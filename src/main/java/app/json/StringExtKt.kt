@file:JvmName("StringExtKt")

/*
 * String checks and transforms for zero-like amounts, JSON-looking text, phone numbers, masking,
 * insertion, number parsing and comma splitting. Each is a pure function of its receiver, apart
 * from debug stack printing when parsing fails.
 */
package app.json

import android.text.Editable
import android.text.TextUtils

/**
 * 是否为空或为 0
 */
fun String?.isBlankOrZero(): Boolean =
    isNullOrEmpty() || this == "0" || this == "0.0" || this == "0.00"

/**
 * 是否是json字符串
 */
fun String.isJsonString(): Boolean {
    // Only the first and last characters are checked, so mismatched pairs such as "{]" also pass.
    return isNotEmpty() && (first() == '{' || first() == '[') && (last() == '}' || last() == ']')
}

/**
 * 是否包含字母或"+"
 */
fun String.containsLetterOrPlus(): Boolean {
    return Regex("[a-zA-Z+]").containsMatchIn(this)
}

/**
 * 是否是手机号
 */
fun String.isPhoneNumber(): Boolean {
    // The whole string must match: 11 digits, starting with 1 and then a non-zero digit, such as
    // "13800000000".
    return if (TextUtils.isEmpty(this)) false else Regex("1[123456789]\\d{9}").matches(this)
}

/**
 * 判断字符串是否为空或者只包含空白字符
 */
fun String.isBlank(): Boolean {
    if (this.length == 0) return true
    for (i in this.indices) {
        if (!Character.isWhitespace(this[i])) return false
    }
    return true
}

/**
 * 在 offset 处插入 content，offset 超出长度时原样返回
 */
fun String.insertAt(offset: Int, content: String): String {
    // An empty receiver returns "" even when content is not empty.
    if (isEmpty()) {
        return ""
    }

    // An offset equal to the length returns the string unchanged instead of appending. For
    // example, "abc".insertAt(1, "-") gives "a-bc".
    return if (length > offset) {
        val sb = StringBuilder(this)
        sb.insert(offset, content).toString()
    } else {
        this
    }
}

/**
 * 保留首尾各4位，中间用*替换
 */
fun String.maskMiddle(): String {
    // Strings of 8 characters or fewer come back unmasked. "1234567890" has 2 middle characters
    // and becomes "1234**7890".
    if (this.length > 8) {
        val sb = StringBuilder()
        sb.append(this, 0, 4)
        for (i in 0 until this.length - 8) {
            sb.append("*")
        }
        sb.append(this, this.length - 4, this.length)
        return sb.toString()
    }
    return this
}

/**
 * String? 扩展
 * 安全转换为Double
 */
fun String?.toDoubleOrDefault(defaultValue: Double = 0.0): Double {
    return runCatching {
        if (this.isNullOrEmpty()) defaultValue else this.toDouble()
    }
        .onFailure { it.printStackTraceIfDebug() }
        .getOrDefault(defaultValue)
}

/**
 * String? 扩展
 * 安全分割逗号分隔的字符串
 */
fun String?.splitComma(): List<String> =
    if (isNullOrEmpty()) emptyList() else split(",").toList()

/**
 * A null receiver becomes an empty Editable.
 */
fun String?.toEditable(): Editable = android.text.Editable.Factory.getInstance().newEditable(this ?: "")
