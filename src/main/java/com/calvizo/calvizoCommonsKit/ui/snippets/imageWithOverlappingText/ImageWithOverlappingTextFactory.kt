/*
 * Renderer that builds an ImageWithOverlappingTextView for ImageWithOverlappingTextSnippetData
 * items, passing every created view the same interaction so that button clicks from any of them
 * reach one handler.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.imageWithOverlappingText

import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer

class ImageWithOverlappingTextFactory(val interaction: ImageWithOverlappingTextView.Interaction, defaultViewType: Int = 1) : BaseSnippetRenderer<ImageWithOverlappingTextSnippetData, View>(ImageWithOverlappingTextSnippetData::class.java, defaultViewType) {
    /**
     * Only the parent's context is used here; the new view is returned without being added to the
     * parent.
     */
    override fun createView(parent: ViewGroup): View {
        val ctx = parent.context
        return ImageWithOverlappingTextView(
            ctx,
            interaction = interaction
        )
    }
}
