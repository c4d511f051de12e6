/*
 * Renderer that creates a TextToggleSnippetView for each BTextToggleSnippetData, giving every view
 * the same selection listener.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bTextToggleSnippet

import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer

class BTextToggleSnippetVR(
    private val interaction: TextToggleSnippetView.SelectionListener
) : BaseSnippetRenderer<BTextToggleSnippetData, View>(BTextToggleSnippetData::class.java) {

    /**
     * Only the parent's context is used to build the view.
     */
    override fun createView(parent: ViewGroup): View =
        TextToggleSnippetView(parent.context, listener = interaction)

}
