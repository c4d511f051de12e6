/*
 * Supplies list rows for ZSeparatorWithTextData by creating one ZSeparatorWithText view per
 * holder. It takes no listener and passes no view type, so the type is whatever SnippetRenderer's
 * one-argument constructor sets.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.separator.textseparator.ZSeparatorWithText
import com.zomato.ui.lib.organisms.separator.textseparator.ZSeparatorWithTextData

class ZSeparatorWithTextVR : SnippetRenderer<ZSeparatorWithTextData>(ZSeparatorWithTextData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZSeparatorWithTextData> {
        return DataViewHolder(
            ZSeparatorWithText(parent.context).apply {
                // The separator fills the parent's width and takes the height of its content.
                // Unlike most renderers here, the holder receives the view as its only argument.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        )
    }

}
