package com.calvizo.base.core.customviews.textview.markdown.parser

import android.text.SpannableStringBuilder
import com.calvizo.base.core.init.CoreInitializer
import com.zomato.ui.atomiclib.markdown.SpanRule
import com.zomato.ui.atomiclib.markdown.SpannableProcessor

object SpanBuilderDefaults {

    var defaultMarkdownProcessors: Map<String, SpanRule> = emptyMap()

    var defaultRegexProcessors: List<SpannableProcessor<SpannableStringBuilder>> = emptyList()

    /**
     * The default maps are captured on first access to defaultHelper. Changes to them after that
     * point don't reach the helper.
     */
    private val helperLazy: Lazy<BSpanBuilderHelper> = lazy {
        BSpanBuilderHelper(
            defaultMarkdownProcessors, defaultRegexProcessors
        )
    }

    val callback get() = callbackLazy.value
    /**
     * CoreInitializer.callback is read once, on first access, and cached from then on.
     */
    private val callbackLazy = lazy { CoreInitializer.callback }

    val defaultHelper get() = helperLazy.value
}
