/*
 * Renders BTextTimerSnippetType1Data by creating a BTextTimerSnippetType1VH for each new view,
 * passing the shared interaction so timer-finish callbacks reach one handler.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bTextTimerSnippetType1

import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer

class BTextTimerSnippetType1Adapter(private val interaction: BTextTimerSnippetType1VH.Interaction) :
    BaseSnippetRenderer<BTextTimerSnippetType1Data, View>(BTextTimerSnippetType1Data::class.java) {
    override fun createView(parent: ViewGroup): View {
        return BTextTimerSnippetType1VH(parent.context, interaction = interaction)
    }
}
