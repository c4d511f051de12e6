/*
 * Builds the list rows for ImageTextTagSnippetData by creating an ImageTextTagSnippetView and
 * handing it the click listener. Before the view is wrapped in a SimpleViewHolder, the renderer
 * gives it layout params and a width scaled by a ratio dimension and the column span. The same
 * view object is passed to SimpleViewHolder as both arguments.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.imageTextTagSnippet

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calvizo.calvizoCommonsKit.R
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SimpleViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * columnSpan defaults to 1. It goes both to the base SnippetRenderer and to the width-ratio call
 * in createViewHolder.
 */
class ImageTextTagSnippetRenderer(
    val interaction: ImageTextTagSnippetClickListener,
    columnSpan: Int = 1,
) :
    SnippetRenderer<ImageTextTagSnippetData>(
        clazz = ImageTextTagSnippetData::class.java,
        columnSpan = columnSpan
    ) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextTagSnippetData> {
        return ImageTextTagSnippetView(
            parent.context,
            interaction = interaction
        ).apply {
            // Full width and content height are assigned first. applyWidthRatio then works from
            // R.dimen.items_per_screen_image_text_v2_type_10 and columnSpan.
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            ViewLayoutUtils.applyWidthRatio(
                this@apply,
                R.dimen.items_per_screen_image_text_v2_type_10,
                columnSpan,
            )
        }.let { SimpleViewHolder(it, it) }
    }
}
