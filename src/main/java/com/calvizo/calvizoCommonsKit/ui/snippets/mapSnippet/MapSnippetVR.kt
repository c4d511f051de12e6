package com.calvizo.calvizoCommonsKit.ui.snippets.mapSnippet

import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer

/**
 * Renders MapSnippetData items as the map snippet: a map with its overlay and reset button; each item gets a fresh MapSnippetVH, which binds the data itself.
 */
class MapSnippetVR : BaseSnippetRenderer<MapSnippetData, MapSnippetVH>(MapSnippetData::class.java) {

    override fun createView(parent: ViewGroup): MapSnippetVH = MapSnippetVH(parent.context)
}
