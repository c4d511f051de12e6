/*
 * Registers FeatureDescriptionData with the snippet renderer, using a column span that defaults to
 * 1. Each holder wraps a new FeatureDescriptionVH built from the parent's context and passed as
 * both view and binder.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeFeatureDescription

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class FeatureDescriptionVR @JvmOverloads constructor(columnSpan: Int = 1): SnippetRenderer<FeatureDescriptionData>(
    FeatureDescriptionData::class.java,
    columnSpan
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<FeatureDescriptionData> {
        val ctx = parent.context
        val vr = FeatureDescriptionVH(ctx)
        return DataViewHolder(vr, vr)
    }
}
