package com.calvizo.base.core.customviews.textview.markdown.parser

import android.content.Context
import android.text.SpannableStringBuilder
import com.calvizo.base.core.init.CoreInitializer
import com.zomato.ui.atomiclib.markdown.SpanRule
import com.zomato.ui.atomiclib.markdown.SpannableProcessor
import com.zomato.ui.atomiclib.utils.DashedUnderlineConfig
import com.zomato.ui.atomiclib.utils.ViewUtils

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

    /**
     * The markdown [text] as styled text, with links clickable when [isClickable] is set; the
     * markdown [version] and the dashed underline [lineConfig] go to the atomic library's parser.
     */
    fun parseMarkdown(
        context: Context?,
        text: String?,
        isClickable: Boolean?,
        version: Int?,
        lineConfig: DashedUnderlineConfig?
    ): CharSequence = ViewUtils.parseMarkdown(context, text, isClickable, version, lineConfig)
}
