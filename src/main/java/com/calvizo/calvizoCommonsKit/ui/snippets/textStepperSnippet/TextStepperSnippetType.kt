/*
 * Creates one TextStepperSnippet for each TextStepperSnippetData item and passes along the
 * interaction, which may be null.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.textStepperSnippet

import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer

class TextStepperSnippetType(
    private val interaction: TextStepperSnippetInteraction?,
    dataSource: Int = 1
) : BaseSnippetRenderer<TextStepperSnippetData, View>(
    TextStepperSnippetData::class.java,
    dataSource
) {
    /**
     * The width matches the parent and the height wraps the content.
     */
    override fun createView(parent: ViewGroup): View = TextStepperSnippet(parent.context, interaction = interaction).apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) }
}
