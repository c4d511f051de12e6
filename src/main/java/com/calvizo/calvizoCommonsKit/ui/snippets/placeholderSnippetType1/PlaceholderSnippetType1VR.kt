package com.calvizo.calvizoCommonsKit.ui.snippets.placeholderSnippetType1

import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer

/**
 * Renders PlaceholderSnippetType1Data items as the type 1 placeholder snippet, an empty view that holds a slot in the list; each item gets a fresh PlaceholderSnippetType1VH, which binds the data itself.
 */
class PlaceholderSnippetType1VR : BaseSnippetRenderer<PlaceholderSnippetType1Data, PlaceholderSnippetType1VH>(PlaceholderSnippetType1Data::class.java) {

    override fun createView(parent: ViewGroup): PlaceholderSnippetType1VH = PlaceholderSnippetType1VH(parent.context)
}
