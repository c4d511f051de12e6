/*
 * Registers a renderer for TextInputLayoutSnippetData items that builds a TextInputLayoutHolder
 * from the parent's context and hands it the shared interaction provider; dataSource defaults to 1
 * and goes to the base renderer.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.textInputLayoutSnippet

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer

class TextInputLayoutSnippetType(
    private val interaction: BaseCalvizoSnippetInteractionProvider,
    dataSource: Int = 1,
) : BaseSnippetRenderer<TextInputLayoutSnippetData, View>(
    TextInputLayoutSnippetData::class.java,
    dataSource
) {
    override fun createView(parent: ViewGroup): View =
        TextInputLayoutHolder(parent.context, interaction = interaction)
}
