/*
 * Ties NonServiceableData to a renderer that builds a NonServiceableVH for each holder. The same
 * view object is passed to DataViewHolder as both item view and binder.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeNonServiceable

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class NonServiceableVR(
    position: Int = 1,
) : SnippetRenderer<NonServiceableData>(NonServiceableData::class.java, position) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<NonServiceableData> {
        val viewHolder = NonServiceableVH(parent.context)
        return DataViewHolder(viewHolder, viewHolder)
    }
}
