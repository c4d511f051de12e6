/*
 * Renders BVImageTextSnippetType10Data items by creating a BVImageTextSnippetType10 view for each
 * one. It passes its optional listener to each view so image load events reach it.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type10

import android.content.Context
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer

class BVImageTextSnippetType10VR(
    val listener: BVImageTextSnippetType10.ImageLoadingStatusListener? = null
) : BaseSnippetRenderer<BVImageTextSnippetType10Data, BVImageTextSnippetType10>(BVImageTextSnippetType10Data::class.java) {

    override fun createView(parent: ViewGroup): BVImageTextSnippetType10 {
        val view = BVImageTextSnippetType10(parent.context, listener = listener).apply {
            // Each created view fills its parent in both directions.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return view
    }

    /**
     * Adds nothing beyond the base renderer's handling.
     */
    override fun onContextBound(context: Context, item: BVImageTextSnippetType10Data) {
        super.onContextBound(context, item)
    }
}
