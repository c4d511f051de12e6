/*
 * Renders ReceiverFormFieldDataType2 items in a recycler list. Each row is a new
 * ReceiverFormFieldType2VH that shares the renderer's interaction, and that same object is passed
 * as both constructor arguments of DataViewHolder.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.formFieldType2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class ReceiverFormFieldType2Renderer(val interaction: ReceiverFormFieldType2VH.ReceiverFormFieldInteraction) : SnippetRenderer<ReceiverFormFieldDataType2>(
    ReceiverFormFieldDataType2::class.java
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ReceiverFormFieldDataType2> {
        val context = parent.context
        val view = ReceiverFormFieldType2VH(context = context, interaction = interaction).apply {
            // Match-parent width and wrap-content height make the field span the row while its
            // height follows its content.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return DataViewHolder(view, view)
    }
}
