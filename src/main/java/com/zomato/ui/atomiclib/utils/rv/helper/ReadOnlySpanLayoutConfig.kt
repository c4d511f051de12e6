package com.zomato.ui.atomiclib.utils.rv.helper

/**
 * How many sections (columns) a grid item spans and the kind of layout it sits in, as readers see
 * it; SpanLayoutConfig is the writable form.
 */
open class ReadOnlySpanLayoutConfig(
    open val layoutSectionCount: Int?,
    open val layoutType: String?
)
