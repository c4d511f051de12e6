/*
 * Holds the markdown rules keyed by string and the regex processors, both empty by default, plus a
 * mutable SpannableStringBuilder.
 */
package com.calvizo.base.core.customviews.textview.markdown.parser

import android.text.SpannableStringBuilder
import com.zomato.ui.atomiclib.markdown.SpanRule
import com.zomato.ui.atomiclib.markdown.SpannableProcessor

class BSpanBuilderHelper(
    val markdownProcessorMap: Map<String, SpanRule> = emptyMap(),
    val regexProcessorList: List<SpannableProcessor<SpannableStringBuilder>> = emptyList()
) {
    var spannableBuilder = SpannableStringBuilder()
}
