/*
 * Pairs the suggested-keywords data class with its row view for the base renderer, which receives
 * that class and spanCount (default 1). Every row this renderer creates shares the one listener
 * instance.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords

import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer

/**
 * Renders ImageTextSnippetDataTypeSuggestedKeywords items into ImageTextSnippetTypeSuggestedKeywords
 * views, each told about taps through [listener].
 */
class SuggestedKeywordsVR(
    val listener: ImageTextSnippetTypeSuggestedKeywords.KeywordClickListener? = null,
    spanCount: Int = 1,
) : BaseSnippetRenderer<ImageTextSnippetDataTypeSuggestedKeywords, ImageTextSnippetTypeSuggestedKeywords>(
    ImageTextSnippetDataTypeSuggestedKeywords::class.java,
    spanCount,
) {
    /**
     * Only the listener is passed, so attrs and defStyleAttr keep their defaults of null and 0.
     */
    override fun createView(parent: ViewGroup): ImageTextSnippetTypeSuggestedKeywords =
        ImageTextSnippetTypeSuggestedKeywords(parent.context, listener = listener)
}
