package com.zomato.performance.utils

import java.util.Locale

/**
 * Formats ratios (0 to 1, such as cache hit ratios) for the performance reports, with two
 * decimals and a dot as the separator whatever the device locale, e.g. 0.8571 gives "0.86".
 */
object RatioFormatter {

    @JvmStatic
    fun format(ratio: Double): String = String.format(Locale.US, "%.2f", ratio)
}
