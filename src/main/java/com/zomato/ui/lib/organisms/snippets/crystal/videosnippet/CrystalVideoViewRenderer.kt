package com.zomato.ui.lib.organisms.snippets.crystal.videosnippet

import android.view.ViewGroup

import androidx.lifecycle.Lifecycle

import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListenerView
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerView
import com.zomato.ui.atomiclib.utils.rv.data.SoundChangedPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R

/**
 * ViewRenderer for [CrystalVideoSnippetType1].
 * Maps [CrystalVideoSnippetDataType1] to the UI component.
 */
class CrystalVideoViewRenderer(
    val interaction: CrystalVideoSnippetType1.InteractionListener,
    spanCount: Int = 1
) : SnippetRenderer<CrystalVideoSnippetDataType1>(
    CrystalVideoSnippetDataType1::class.java,
    spanCount
) {

    /**
     * Creates the [CrystalVideoViewHolder] containing the [CrystalVideoSnippetType1] view.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<CrystalVideoSnippetDataType1> {
        val context = parent.context
        return CrystalVideoViewHolder(
            CrystalVideoSnippetType1(context, interaction = interaction).also {
                // The item width is sized by the items-per-screen dimension and the span count.
                // For example, a value of 2 would let two items share the screen width.
                ViewLayoutUtils.applyWidthRatio(
                    it,
                    R.dimen.items_per_screen_crystal_video_type_1,
                    columnSpan
                )
            }
        )
    }

    /**
     * Binds the item and forwards lifecycle, sound and visibility payloads to the item view.
     */
    override fun bindPayloads(
        item: CrystalVideoSnippetDataType1,
        holder: DataViewHolder<CrystalVideoSnippetDataType1>?,
        payloads: MutableList<Any>
    ) {
        // The default binding runs before the payloads are handled, so each payload is applied on
        // top of the bound item.
        super.bindPayloads(item, holder, payloads)
        
        // Every payload in the list is handled in order. Unknown payload types are ignored. A null
        // holder, or an item view that does not implement the target interface, turns the
        // forwarding into a no-op.
        payloads.forEach { payload ->
            when (payload) {
                // Forwards the lifecycle state if the item view listens for it.
                is Lifecycle.State -> {
                    (holder?.itemView as? LifecycleStateListenerView)?.onLifecycleStateChanged(payload)
                }
                // Handle muting/unmuting. Passed directly to the internal CrystalVideoSnippetType1.
                is SoundChangedPayload -> {
                    (holder?.itemView as? CrystalVideoSnippetType1)?.setSoundState(payload.isSoundEnabled)
                }
                // Forwards complete-visibility changes if the item view listens for them.
                is CompletelyVisiblePayload -> {
                    (holder?.itemView as? CompletelyVisibleScrollListenerView)?.onScrollVisibilityListener(payload)
                }
            }
        }
    }
}
