/*
 * Registers FaqCardData with the snippet rendering system, using a column span that defaults to 1.
 * Each holder is built from a new FaqCardVH, which serves as both the view and the data binder.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class FaqCardVR @JvmOverloads constructor(columnSpan: Int = 1): SnippetRenderer<FaqCardData>(
    FaqCardData::class.java,
    columnSpan
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<FaqCardData> {
        val ctx = parent.context
        val vr = FaqCardVH(ctx)
        return DataViewHolder(vr, vr)
    }
}
