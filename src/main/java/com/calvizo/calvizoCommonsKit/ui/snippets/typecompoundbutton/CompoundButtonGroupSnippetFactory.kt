/*
 * Registers the compound-button group with the snippet renderer base, keyed by its data class, and
 * builds its view.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton

import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer

class CompoundButtonGroupSnippetFactory(
    private val interactionProvider: BaseCalvizoSnippetInteractionProvider?,
    positionInAdapter: Int = 1
) : BaseSnippetRenderer<CompoundButtonGroupSnippetDataType, View>(
    CompoundButtonGroupSnippetDataType::class.java,
    positionInAdapter
) {
    /**
     * Each call makes a fresh group view bound to the same provider, so every group made by this
     * factory reports to one provider.
     */
    override fun createView(parent: ViewGroup): View {
        return CompoundButtonGroupSnippetType(parent.context, interactionProvider = interactionProvider)
    }
}
