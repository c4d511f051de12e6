/*
 * Creates and updates the type 10 image-text snippet in a recycler view. createViewHolder builds
 * the view, wraps its PlayerView in a PlayerItem and makes the holder. One PlaybackCallbacks
 * instance is shared by the view and the player, and the same PlayerItem goes to both view and
 * holder. bindPayloads passes lifecycle states from partial updates straight to the view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.media3.ui.PlayerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65ValueProvider
import com.zomato.ui.lib.organisms.snippets.video.utils.PlayerItem

class V3ImageTextViewRendererType10(
    private val interactionListener: ZV3ImageTextSnippetType10.SnippetInteractionListener? = null
) : SnippetRenderer<V3ImageTextSnippetDataType10>(V3ImageTextSnippetDataType10::class.java) {

    override fun bindPayloads(
        item: V3ImageTextSnippetDataType10,
        holder: DataViewHolder<V3ImageTextSnippetDataType10>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(item, holder, payloads)
        for (payload in payloads){
            // Payloads that are not lifecycle states are left to the super call. A holder whose
            // view is not this snippet type is skipped by the safe cast.
            if(payload is Lifecycle.State){
                (holder?.itemView as? ZV3ImageTextSnippetType10)
                    ?.onEvent(payload)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType10> {
        val callbacks = PlaybackCallbacks()
        val view = ZV3ImageTextSnippetType10(parent.context, playbackCallbacks = callbacks,interactionListener=interactionListener)
        // The inflated layout must contain R.id.playerView; otherwise the !! throws while the
        // holder is being created.
        val playerView = view.findViewById<PlayerView>(R.id.playerView)!!

        val mediaItem = PlayerItem(playerView,callbacks)
        view.setToroImplementation(mediaItem)
        val viewHolder = V3ImageTextPlayerHolder(mediaItem, view)
        val posProvider = ZV2ImageTextSnippetType65ValueProvider(viewHolder, 1)
        // The lambda asks the provider each time it is called, so the player gets the holder's
        // position only when it needs it. If the provider returns something other than an Int, the
        // cast throws.
        mediaItem.positionProvider = { posProvider.invoke() as Int }
        return viewHolder
    }
}
