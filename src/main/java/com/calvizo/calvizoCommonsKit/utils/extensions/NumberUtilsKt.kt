/*
 * Number helpers for nullable or loosely typed values: null becomes zero, Any? values convert to
 * Double or Long, doubles format with a pattern, and small ints get a leading zero. The JvmName
 * makes Java callers see the class NumberUtilsKt.
 */
@file:JvmName("NumberUtilsKt")

package com.calvizo.calvizoCommonsKit.utils.extensions

import timber.log.Timber
import kotlin.math.abs

fun formatDouble(formatSpecifier: String, value: Double): String? {
    return try {
        // Formats in the default locale; an invalid specifier or mismatched argument gives null.
        String.format(formatSpecifier, value)
    } catch (e: Exception) {
        Timber.d(e)
        null
    }
}

fun intOrZero(num: Int?): Int {
    return num ?: 0
}

/**
 * The same as intOrZero(num), called on the value itself.
 */
@JvmName("intOrZeroExtension")
fun Int?.intOrZero(): Int = intOrZero(this)

/**
 * A null number counts as zero.
 */
fun Int?.orZero(): Int = this ?: 0

fun longOrZero(l: Long?): Long {
    return l ?: 0L
}

/**
 * A null number counts as zero, in the receiver form.
 */
@JvmName("longOrZeroExtension")
fun Long?.longOrZero(): Long = longOrZero(this)

/**
 * "3.5" gives 3.5, "abc" gives 0.0, and types other than String, Int or Double, such as Long, give
 * 0.0.
 */
fun toDoubleOrZero(value: Any?): Double {
    return when (value) {
        is String -> value.toDoubleOrNull() ?: 0.0
        is Int -> value.toDouble()
        is Double -> value
        else -> 0.0
    }
}

/**
 * Float and Double truncate toward zero, so 2.9 gives 2. The String "12" gives 12, but "1.5" gives
 * null.
 */
fun toLongOrNull(value: Any?): Long? {
    if (value is Long) {
        return value
    }
    if (value is Int) {
        return value.toLong()
    }
    if (value is Float) {
        return value.toLong()
    }
    if (value is Double) {
        return value.toLong()
    }
    if (value is String) {
        try {
            return value.toLongOrNull()
        } catch (e: NumberFormatException) {
        }
    }
    return null
}

fun toPaddedString(i: Int): String {
    // 5 gives "05", -3 gives "-03", and 10 or -10 are unchanged.
    return if (i in 0..9) "0$i" else if (i in -9..-1) "-0${abs(i)}" else i.toString()
}
