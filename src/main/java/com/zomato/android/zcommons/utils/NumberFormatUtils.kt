/*
 * Holds two shared decimal formatters with English symbols, so the decimal separator is a dot.
 */
package com.zomato.android.zcommons.utils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object NumberFormatUtils {
    /**
     * For example, 2.5 formats as "2.5" here but as "2.50" with twoDecimalFormat.
     */
    val shortDecimalFormat =
        DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH))
    val twoDecimalFormat =
        DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH))
}
