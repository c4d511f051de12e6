/*
 * Connects the card view to a recycler renderer. Every view it creates gets the renderer's click
 * listener. Each bind first sets the image's dimensions from the item, then lets the base renderer
 * continue.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType9

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer
import com.calvizo.calvizoCommonsKit.utils.ViewStyleUtils

class BImageTextSnippetType9VR
    constructor(
        private val clickListener: BImageTextSnippetType9.ClickListener? = null,
        spanCount: Int = 1
    ) :
    BaseSnippetRenderer<BImageTextSnippetType9Data, View>(
        BImageTextSnippetType9Data::class.java,
        spanCount
    ) {
    override fun createView(parent: ViewGroup): View =
        BImageTextSnippetType9(parent.context, clickListener = clickListener)

    override fun onContextBound(context: Context, item: BImageTextSnippetType9Data) {
        // Runs before super, so the image data already has its dimensions when the base binding
        // proceeds.
        ViewStyleUtils.setImageDimension(item.imageData, item)
        super.onContextBound(context, item)
    }
}
