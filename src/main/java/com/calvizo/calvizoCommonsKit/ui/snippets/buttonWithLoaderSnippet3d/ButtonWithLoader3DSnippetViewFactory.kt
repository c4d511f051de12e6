/*
 * Creates the views for ButtonWithLoader3DSnippetData items. The renderer is keyed by that data
 * class, and every view it creates shares the one interaction passed to the constructor.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet3d

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet.ButtonWithLoader3DSnippetInteraction
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet.ButtonWithLoader3dSnippet

class ButtonWithLoader3DSnippetViewFactory(
    @JvmField val interaction: ButtonWithLoader3DSnippetInteraction
) : BaseSnippetRenderer<ButtonWithLoader3DSnippetData, View>(ButtonWithLoader3DSnippetData::class.java)  {

    override fun createView(parent: ViewGroup): View {
        // The parent's context is used, so the new view picks up the parent's theme.
        val context: Context = parent.context
        return ButtonWithLoader3dSnippet(context, interaction = interaction).apply {
            // MATCH_PARENT width and WRAP_CONTENT height make the snippet span the parent's width
            // while its content sets its height. MarginLayoutParams carries margin fields, though
            // none are set here.
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
