/*
 * Builds the rows for SeparatorV2Data. Each holder gets a new SeparatorV2VH, used both as the item
 * view and as the DataBindable that receives setData.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeSeparatorV2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class SeparatorV2VR(holderTypeCount: Int = 1) :
    SnippetRenderer<SeparatorV2Data>(SeparatorV2Data::class.java, holderTypeCount) {

    override fun createViewHolder(parent: ViewGroup) : DataViewHolder<SeparatorV2Data> {
        val ctx = parent.context
        val v = SeparatorV2VH(ctx)
        return DataViewHolder(v, v)
    }
}
