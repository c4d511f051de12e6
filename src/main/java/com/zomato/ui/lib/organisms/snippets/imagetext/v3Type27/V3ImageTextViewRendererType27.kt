/*
 * Supplies the recycler view renderer for V3ImageTextSnippetDataType27, creating one
 * ZV3ImageTextSnippetType27 per holder and sizing it from a dimension resource and the column
 * span.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calvizo.calvizoCommonsKit.utils.FallbackMediaSourceFactory

import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R

class V3ImageTextViewRendererType27(
    factory: FallbackMediaSourceFactory? = null,
    columnSpan: Int = 1
) : SnippetRenderer<V3ImageTextSnippetDataType27>(V3ImageTextSnippetDataType27::class.java, columnSpan) {

    /**
     * Marked final so subclasses cannot change how the view is built. The width ratio is applied
     * before the holder is returned, and the same view instance is passed to DataViewHolder twice.
     */
    final override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType27> {
        val context = parent.context
        val view = ZV3ImageTextSnippetType27(context, null, 0, 0, null)
        ViewLayoutUtils.applyWidthRatio(view, R.dimen.items_per_screen_image_text_type_35, columnSpan)
        return DataViewHolder(view, view)
    }
}
