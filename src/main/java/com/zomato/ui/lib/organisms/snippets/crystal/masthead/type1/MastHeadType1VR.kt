/*
 * Renders MastHeadType1VH items at full width and wrap-content height, passing the shared
 * interaction to each one. A partial rebind first calls the superclass, then sends toggle and
 * transition-image payloads to the view. Payloads of any other type are left only to the
 * superclass.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead.type1

import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.TransitionImageData

class MastHeadType1VR(val interaction: MastHeadType1VH.MastHeadType1Interaction? = null) : SnippetRenderer<MastHeadSnippetDataType1>(MastHeadSnippetDataType1::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<MastHeadSnippetDataType1> {
        val dataView = MastHeadType1VH(parent.context, interaction = interaction)
        // ConstraintLayout params fill the row's width and let the content decide the height.
        dataView.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The same view serves as both the item view and its data binder.
        return DataViewHolder(dataView, dataView)
    }

    override fun bindPayloads(
        data: MastHeadSnippetDataType1,
        holder: DataViewHolder<MastHeadSnippetDataType1>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(data, holder, payloads)
        // Becomes null when the holder is null or holds a different view, and then each payload
        // call is skipped.
        val mastHeadType1VH = holder?.itemView as? MastHeadType1VH
        for (payload  in payloads) {
            when (payload) {
                is TogglePayload -> {
                    mastHeadType1VH?.toggleButtonState(payload)
                }
                is TransitionImageData -> {
                    mastHeadType1VH?.setTransitionImageData(payload)
                }
            }
        }
    }

}
