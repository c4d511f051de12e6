/*
 * Creates card views for ZV2ResCardData13 items in a grid-based recycler list and wires each card
 * to the shared interaction listener.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type13

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AbstractDataViewHolder

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.GridRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder

class ZV2ResCardType13ViewRenderer(
    private val listener: ZV2ResCardType13.Interaction,
) : GridRenderer<ZV2ResCardData13>(ZV2ResCardData13::class.java) {

    override fun createViewHolder(parent: ViewGroup): AbstractDataViewHolder<ZV2ResCardData13> {
        val view = ZV2ResCardType13(
            ctx = parent.context,
            interaction = listener,
        ).apply {
            // Each card spans the parent's full width and takes the height of its content.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // The same card view is passed as all three holder arguments.
        return WindowAwareViewHolder(view, view, view)
    }
}
