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
                Timber.a.d(it)
                percentage
            }
        else
            throw NumberFormatException("Infinite or NaN")
    }.getOrElse {
        // Any failure, including the Infinite or NaN guard, is logged and returns null.
        Timber.a.d(it)
        null
    }

fun Double?.doubleOrZero(): Double = this ?: 0.0
