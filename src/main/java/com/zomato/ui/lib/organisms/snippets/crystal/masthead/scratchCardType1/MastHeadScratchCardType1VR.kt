/*
 * Renders scratch-card masthead items in a RecyclerView by building one MastHeadScratchCardType1VH
 * per item and sending partial rebinds to that view. A full data payload is copied into the bound
 * item and redrawn. Toggle and transition-image payloads go to their own view methods. The
 * superclass binding runs only after every payload has been handled.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1

import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.TransitionImageData

class MastHeadScratchCardType1VR(
    val interaction: MastHeadScratchCardType1VH.MastHeadScratchCardInteraction? = null
) : SnippetRenderer<MastHeadScratchCardDataType1>(MastHeadScratchCardDataType1::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<MastHeadScratchCardDataType1> {
        val dataView = MastHeadScratchCardType1VH(parent.context, interaction = interaction)
        dataView.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return DataViewHolder(dataView, dataView)
    }

    override fun bindPayloads(
        data: MastHeadScratchCardDataType1,
        holder: DataViewHolder<MastHeadScratchCardDataType1>?,
        payloads: MutableList<Any>
    ) {
        // Casts to a star-projected holder before the safe cast to the view type. A null holder or
        // a different view gives null, so payload fields are still copied into data but no view is
        // updated.
        val mastHead = (holder as DataViewHolder<*>?)?.itemView as? MastHeadScratchCardType1VH
        for (payload in payloads) {
            when (payload) {
                is MastHeadScratchCardDataType1 -> {
                    // Copies each field onto the bound item so it matches what updateData draws.
                    payload.let { mastheadData ->
                        data.titleData = mastheadData.titleData
                        data.subtitleData = mastheadData.subtitleData
                        data.buttonData = mastheadData.buttonData
                        data.clickAction = mastheadData.clickAction
                        data.scratchCardData = mastheadData.scratchCardData
                        mastHead?.updateData(mastheadData)
                    }
                }
                is TogglePayload -> {
                    mastHead?.toggleButtonState(payload)
                }
                is TransitionImageData -> {
                    mastHead?.setTransitionImageData(payload)
                }
            }
        }
        // Runs after the loop, so the superclass sees data already carrying any full payload's
        // fields.
        super.bindPayloads(data, holder, payloads)
    }

}
