package com.calvizo.base.utility.extensions

import timber.log.Timber
import java.math.BigDecimal
import java.math.RoundingMode

fun Float?.floatOrZero(): Float = this ?: 0.0f

fun Int?.intOrZero(): Int = this ?: 0

/** Percentage of this value in [denominator], rounded to two decimals; 0.0 for a non-positive value, null for a non-positive denominator. */
fun Long.percentageOf(denominator: Long): Double? =
    runCatching {
        // Zero or negative numerators give 0.0 even when the denominator is invalid, because this
        // check runs first.
        val numerator = this.takeIf { it > 0 }?.toDouble() ?: return@runCatching 0.0
        val denominator = denominator.takeIf { it > 0 }?.toDouble() ?: return@runCatching null
        // For example, 1 of 3 gives 33.333…, which rounds to 33.33.
        val percentage = ((numerator * 100) / denominator)
        if (!(percentage.isInfinite() || percentage.isNaN()))
            runCatching {
                // HALF_EVEN rounds ties to the even digit, and since BigDecimal(double) keeps the
                // exact binary value, a value shown as x.xx5 may round either way.
                BigDecimal(percentage).setScale(2, RoundingMode.HALF_EVEN).toDouble()
            }.getOrElse {
                Timber.d(it)
                percentage
            }
        else
            throw NumberFormatException("Infinite or NaN")
    }.getOrElse {
        // Any failure, including the Infinite or NaN guard, is logged and returns null.
        Timber.d(it)
        null
    }

fun Double?.doubleOrZero(): Double = this ?: 0.0

fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0L

fun Float?.orZero(): Float = this ?: 0.0f

fun Double?.orZero(): Double = this ?: 0.0

/**
 * The number helpers under one name, for callers that reach them as NumberUtils members (Java
 * callers among them).
 */
object NumberUtils {

    @JvmStatic
    fun orZero(value: Int?): Int = value ?: 0

    @JvmStatic
    fun orZero(value: Long?): Long = value ?: 0L

    @JvmStatic
    fun orZero(value: Float?): Float = value ?: 0.0f

    @JvmStatic
    fun orZero(value: Double?): Double = value ?: 0.0

    @JvmStatic
    fun intOrZero(value: Int?): Int = value ?: 0

    @JvmStatic
    fun floatOrZero(value: Float?): Float = value ?: 0.0f

    @JvmStatic
    fun doubleOrZero(value: Double?): Double = value ?: 0.0

    /** [dp] in pixels of the device's display; a null value is 0. */
    @JvmStatic
    fun toPx(dp: Number?): Float =
        (dp?.toFloat() ?: 0f) * android.content.res.Resources.getSystem().displayMetrics.density

    /** [dp] in whole pixels, rounded to the nearest. */
    @JvmStatic
    fun toPxInt(dp: Number?): Int = Math.round(toPx(dp))
}
