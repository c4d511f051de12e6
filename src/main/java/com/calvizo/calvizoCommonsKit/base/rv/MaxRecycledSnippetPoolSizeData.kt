/*
 * Pairs a snippet data class with a recycled pool count and a cap defaulting to count * 1.5,
 * rounded: count 3 gives 4.5, which rounds to 5.
 */
package com.calvizo.calvizoCommonsKit.base.rv

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable
import kotlin.math.roundToInt

data class MaxRecycledSnippetPoolSizeData(
    val viewClazz: Class<out UniversalRvData>,
    val count: Int,
    val maxCount: Int = (count.times(1.5f)).roundToInt()
) : Serializable
