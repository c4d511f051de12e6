/*
 * Renderer for BottomGroupImageSnippetData that builds a fresh BottomGroupImageSnippetView on
 * every createView call and passes in the interaction supplied at construction.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.groupimagesnippet.bottom

import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.snippets.groupimagesnippet.BaseGroupImageSnippetView
import com.calvizo.calvizoCommonsKit.ui.snippets.groupimagesnippet.GroupImageSnippetRenderer

/**
 * diffThreshold is forwarded unchanged to the base renderer as columnSpan, and defaults to 1.
 */
class BottomGroupImageSnippetFactory(
    val interaction: BaseGroupImageSnippetView.Interaction,
    diffThreshold: Int = 1
) : GroupImageSnippetRenderer<BottomGroupImageSnippetData, BottomGroupImageSnippetView>(
    clazz = BottomGroupImageSnippetData::class.java,
    columnSpan = diffThreshold
) {
    override fun createView(parent: ViewGroup): BottomGroupImageSnippetView = BottomGroupImageSnippetView(
        context = parent.context,
        interaction = interaction
    )
}
