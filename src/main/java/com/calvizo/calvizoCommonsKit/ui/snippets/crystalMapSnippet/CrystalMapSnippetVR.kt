/*
 * Supplies map snippet rows to a list. Each row's view is a CrystalMapSnippetVH given the optional
 * listener, wrapped in a DataViewHolder that uses it as both view and binder. Partial updates
 * arrive through bindPayloads, which forwards map motion progress to the view in inverted form.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateMapMotionProgress
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class CrystalMapSnippetVR(
    private val listener: CrystalMapSnippetListener? = null,
) : SnippetRenderer<CrystalMapSnippetData>(CrystalMapSnippetData::class.java, 1) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<CrystalMapSnippetData> {
        val viewHolder = CrystalMapSnippetVH(parent.context, interactions = listener)
        return DataViewHolder(viewHolder, viewHolder)
    }

    override fun bindPayloads(
        data: CrystalMapSnippetData,
        viewHolder: DataViewHolder<CrystalMapSnippetData>?,
        payloads: MutableList<Any>) {
        super.bindPayloads(
            data,
            viewHolder,
            payloads
        )
        // This runs after the base payload handling. Each UpdateMapMotionProgress sets scroll
        // progress to 1 - progress, so 0.25 becomes 0.75. When several such payloads arrive, the
        // last one wins. Nothing happens if the holder is null or its itemView is not a
        // CrystalMapSnippetVH.
        payloads.forEach { if (it is UpdateMapMotionProgress) (viewHolder?.itemView as? CrystalMapSnippetVH)?.setScrollProgress(1 - it.progress) }
    }
}
