/*
 * Renders MastHeadVideoSnippetDataType1 items in a recycler list, with MastHeadVideoType1VH acting
 * as both the item view and its binder. createViewHolder builds each view with the shared
 * videoListener. bindPayloads then applies partial updates to an already-bound view, sending
 * toggle payloads and transition images to the matching view methods.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.TransitionImageData

class MastHeadVideoType1VR(
    @JvmField val videoListener: MastHeadVideoType1VH.MastHeadVideoActionListener? = null
) : SnippetRenderer<MastHeadVideoSnippetDataType1>(MastHeadVideoSnippetDataType1::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<MastHeadVideoSnippetDataType1> {
        // Every holder this renderer creates gets the same listener instance, which may be null.
        val view = MastHeadVideoType1VH(parent.context, null, 0, videoListener)
        view.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        return DataViewHolder(view, view)
    }

    override fun bindPayloads(
        data: MastHeadVideoSnippetDataType1,
        holder: DataViewHolder<MastHeadVideoSnippetDataType1>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(data, holder, payloads)
        // If the holder is null or its item view is another type, view is null and every payload
        // is skipped without error.
        val view = holder?.itemView as? MastHeadVideoType1VH
        payloads.forEach {
            when (it) {
                is TogglePayload -> view?.toggleButtonState(it)
                is TransitionImageData -> view?.setTransitionImageData(it)
            }
        }
    }
}
