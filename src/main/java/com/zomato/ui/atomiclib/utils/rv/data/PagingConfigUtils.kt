/*
 * Maps the string indicator settings of a PagingConfig to integer indexes, written as extension
 * functions plus static wrappers that forward to them.
 */
package com.zomato.ui.atomiclib.utils.rv.data

fun PagingConfig.indicatorAlignmentToIndex(): Int {
    // Any alignment other than "top" (0) or "center" (2) gives 1.
    return if (indicatorAlignment == "top") 0 else if (indicatorAlignment == "center") 2 else 1
}

fun PagingConfig.indicatorTypeToIndex(): Int {
    // Any type string not listed below gives 0.
    return when (indicatorType) {
        "scrollable_bar" -> 3
        "dash_long" -> 2
        "dash" -> 1
        "animated_dash" -> 4
        else -> 0
    }
}

/**
 * The same mappings for Java-style callers that pass the paging config in.
 */
object PagingConfigUtils {

    @JvmStatic
    fun indicatorAlignmentToIndex(config: PagingConfig): Int = config.indicatorAlignmentToIndex()

    @JvmStatic
    fun indicatorTypeToIndex(config: PagingConfig): Int = config.indicatorTypeToIndex()
}
