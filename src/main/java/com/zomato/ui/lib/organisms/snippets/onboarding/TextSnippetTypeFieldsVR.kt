/*
 * Supplies TextSnippetTypeFieldsVH views for TextSnippetTypeFieldsData items under a view type
 * that defaults to 1. Unlike the OTP renderer, it takes no listener and passes only the parent's
 * context to each view.
 */
package com.zomato.ui.lib.organisms.snippets.onboarding

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class TextSnippetTypeFieldsVR @JvmOverloads constructor(
    viewType: Int = 1
) : SnippetRenderer<TextSnippetTypeFieldsData>(TextSnippetTypeFieldsData::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextSnippetTypeFieldsData> {
        val viewHolder = TextSnippetTypeFieldsVH(parent.context)
        return DataViewHolder(viewHolder, viewHolder)
    }
}
