/*
 * Returns true only for a non-null Double unequal to zero; -0.0 counts as zero.
 */
package com.zomato.android.locationkit.utils

object DoubleUtils {
    fun isNonZero(d: Double?): Boolean {
        return d != null && d != 0.0
    }
}
