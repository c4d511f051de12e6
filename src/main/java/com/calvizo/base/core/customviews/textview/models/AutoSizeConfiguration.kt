/*
 * Holds minimum and maximum sizes, step and TypedValue unit for auto-sizing; with the -1 defaults,
 * isValid is false until both sizes are set.
 */
package com.calvizo.base.core.customviews.textview.models

import android.util.TypedValue
import java.io.Serializable

data class AutoSizeConfiguration(
    val minSize: Int = -1,
    val maxSize: Int = -1,
    val stepGranularity: Int = 1,
    val unit: Int = TypedValue.COMPLEX_UNIT_PX
) : Serializable {

    fun isValid() = minSize > 0 && maxSize > 0 && stepGranularity > 0 && maxSize > minSize
}
