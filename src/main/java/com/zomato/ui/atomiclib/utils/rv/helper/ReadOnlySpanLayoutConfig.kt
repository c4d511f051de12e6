package com.zomato.ui.atomiclib.utils.rv.helper

/**
 * How many sections (columns) a grid item spans and the kind of layout it sits in, as readers see
 * it; SpanLayoutConfig is the writable form.
 */
abstract class ReadOnlySpanLayoutConfig {
    // Abstract, so that only the writable form holds the fields (Gson reads each name once).
    abstract val layoutSectionCount: Int?
    abstract val layoutType: String?
}
