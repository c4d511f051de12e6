package com.zomato.ui.atomiclib.markdown

import android.text.SpannableStringBuilder

/**
 * One inline markdown style: the [marker] that opens (and closes) it, and how it styles the text
 * between two markers.
 */
interface SpanRule {

    /** The marker of the style, for example "**" for bold. */
    val marker: String

    /** Styles the characters from [spanStart] to [spanEnd] of [ssb] and returns the builder. */
    fun applySpan(ssb: SpannableStringBuilder, spanStart: Int, spanEnd: Int): SpannableStringBuilder
}
