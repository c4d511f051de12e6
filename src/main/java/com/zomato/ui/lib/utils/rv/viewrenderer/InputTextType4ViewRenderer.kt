/*
 * Creates multi-field input views that receive a shared list of renderers along with the optional
 * interaction. On partial rebinds, AnimationPayload payloads are passed to updateEditableState
 * once base payload handling has run. No width ratio or column span is applied here.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.inputtext.ZInputType3VH
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.AnimationPayloadBase
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.InputTextDataType4
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.ZInputTextType4

/**
 * The `in` projection lets callers pass a list typed for any supertype of these renderers. Reading
 * from it only yields Any?, which is why createViewHolder casts it back.
 */
class InputTextType4ViewRenderer(
    val list: MutableList<in BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
    val interaction: ZInputType3VH.Interaction?
) : SnippetRenderer<InputTextDataType4>(InputTextDataType4::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<InputTextDataType4> {
        // The same list object is handed on (not a copy), so renderers added to it later are seen.
        @Suppress("UNCHECKED_CAST")
        val renderers = list as List<BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>
        // The superclass call passes no column span, so whatever default SnippetRenderer declares
        // applies.
        val view = ZInputTextType4(parent.context, interaction = interaction, rvRenderers = renderers)
        return DataViewHolder(view, view)
    }

    override fun bindPayloads(
        data: InputTextDataType4,
        holder: DataViewHolder<InputTextDataType4>?,
        payloads: MutableList<Any>
    ) {
        val view = holder?.itemView
        super.bindPayloads(data, holder, payloads)
        // Each AnimationPayload is applied in order. Other payloads, a null holder or an item view
        // of another type are all skipped.
        for (payload in payloads) {
            if (payload is AnimationPayloadBase.AnimationPayload) {
                (view as? ZInputTextType4)?.updateEditableState(payload)
            }
        }
    }
}
