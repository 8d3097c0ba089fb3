/*
 * String checks and conversions that fall back to safe results on empty, null or malformed input
 * instead of throwing, plus a masking helper and an Editable builder.
 */
@file:JvmName("StringExtKt")

package app.ext

import android.text.Editable
import android.text.TextUtils

/**
 * Only these literal spellings count as zero, so "0.000" or " 0" give false.
 */
fun String?.isNullOrZero() = isNullOrEmpty() || this == "0" || this == "0.0" || this == "0.00"

/**
 * Checks only the first and last characters, so "{]" passes and nothing is parsed.
 */
fun String.isJsonObjectOrArray() =
    isNotEmpty() && (first() == '{' || first() == '[')
            && (last() == '}' || last() == ']')

fun String.containsLetters(): Boolean {
    val pattern = "[a-zA-Z+]"
    return pattern.toRegex().containsMatchIn(this)
}

fun String.isMobileNumber(): Boolean {
    if (TextUtils.isEmpty(this)) {
        return false
    }

    // matches needs the whole string: exactly 11 digits, a leading 1, then a digit from 1 to 9.
    val regex = "1[123456789]\\d{9}"
    return this.matches(Regex(regex))
}

fun String.isBlank(): Boolean {
    var space = true
    val len = this.length
    var i = 0
    while (i < len) {
        if (!Character.isWhitespace(this[i])) {
            space = false
            break
        }
        i++
    }
    return len == 0 || space
}

/**
 * An offset equal to or past the length returns the string unchanged, so this never appends at the
 * end.
 */
fun String.insertAt(offset: Int, content: String): String {
    return when {
        isEmpty() -> {
            ""
        }

        length <= offset -> {
            this
        }

        else -> {
            StringBuilder(this).insert(offset, content).toString()
        }
    }
}

/**
 * Keeps four characters at each end and stars the rest, e.g. "1234567890" becomes "1234**7890";
 * eight or fewer characters are returned unchanged.
 */
fun String.maskMiddle(): String {
    var originStr = this
    if (originStr.length > 8) {
        val stringBuilder = StringBuilder().append(originStr, 0, 4)
        for (i in 0 until this.length - 8) {
            stringBuilder.append("*")
        }
        stringBuilder.append(originStr, originStr.length - 4, originStr.length)
        originStr = stringBuilder.toString()
    }
    return originStr
}

fun String?.toDoubleOr(defaultValue: Double = 0.0): Double {
    return runCatching {
        if (this.isNullOrEmpty()) defaultValue else this.toDouble()
    }.getOrElse {
        it.printStackIfDebug()
        defaultValue
    }
}

fun String?.splitToList(): List<String> {
    return if (this.isNullOrEmpty()) emptyList() else this.split(",").toList()
}

fun String?.toEditable(): Editable {
    return Editable.Factory.getInstance().newEditable(this ?: "")
}
