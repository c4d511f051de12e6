/*
 * Creates ZTagLayout1 views for TagLayoutDataType1 items and attaches the optional tag interaction
 * listener to each.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.ZTagLayout1

/**
 * pageType defaults to 1 and is passed to SnippetRenderer together with the data class.
 */
class TagLayoutVewRendererType1(
    private val listener: ZTagLayout1.TagInteractionListener? = null,
    pageType: Int = 1
) :
    SnippetRenderer<TagLayoutDataType1>(TagLayoutDataType1::class.java, pageType) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TagLayoutDataType1> {
        val tagLayout = ZTagLayout1(
            parent.context,
            interaction = listener
        )
        // The tag layout fills both holder arguments.
        return DataViewHolder(tagLayout, tagLayout)
    }
}
