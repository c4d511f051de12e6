/*
 * Registers BTipSnippetData with the renderer base and builds a new BTipSnippetView per call,
 * handing each view the same interaction.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bTipSnippet

import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer

class BTipSnippetRenderer(val interaction: BTipSnippetInteraction) :
    BaseSnippetRenderer<BTipSnippetData, View>(
        BTipSnippetData::class.java
    ) {
    override fun createView(parent: ViewGroup): View =
        BTipSnippetView(parent.context, null, 0, interaction = interaction)
}
