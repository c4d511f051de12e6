/*
 * A renderer for `CompoundButtonDataTypeWithSuffixText` items that creates suffix-text rows and
 * passes its column count to the base renderer.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.selectionButton

import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer

class CompoundButtonTypeWithSuffixVR(
    private val interactionProvider: BaseCalvizoSnippetInteractionProvider? = null,
    column: Int = 1,
) : BaseSnippetRenderer<CompoundButtonDataTypeWithSuffixText, View>(CompoundButtonDataTypeWithSuffixText::class.java, column) {

    /**
     * Each call builds a fresh row from the parent's context. The same optional provider is passed
     * to every row, so a null provider leaves rows without callbacks.
     */
    override fun createView(parent: ViewGroup): View {
        val context = parent.context
        return CompoundButtonTypeWithSuffixText(ctx = context, interactionProvider = interactionProvider)
    }
}
