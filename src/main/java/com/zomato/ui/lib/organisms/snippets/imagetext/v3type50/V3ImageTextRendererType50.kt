/*
 * Builds and binds the video form of the V3 image-text type 50 snippet in a RecyclerView.
 * createViewHolder wires a player container, a PlayerStateHandler, a LifecycleVideoPlayer and the
 * VideoV3ImageTextSnippet together. The handler and the holder need the snippet before it exists,
 * so they share a Ref that is filled once the snippet is built. bindPayloads then sends
 * lifecycle-state and sound payloads to the bound snippet view instead of doing a full rebind.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type50

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.performance.utils.DefaultValueProvider
import com.zomato.ui.atomiclib.utils.applyWidthRatio
import com.zomato.ui.atomiclib.utils.dimenToPx
import com.zomato.ui.atomiclib.utils.rv.data.SoundChangedPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65ValueProvider
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer
import kotlin.jvm.internal.Ref

class V3ImageTextRendererType50(
    val interactionListener: VideoV3ImageTextSnippet.SnippetInteraction? = null,
    columnSpan : Int = 1
) : SnippetRenderer<V3ImageTextSnippetDataType50>(V3ImageTextSnippetDataType50::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType50> {
        val rootView = ZPlayerViewContainer(parent.context)
        val playerView = rootView.findViewById<PlayerView>(R.id.playerView)
        // This holder is handed to the handler and the renderer while still empty. Its element
        // stays null until the snippet is assigned below, so any read before that point sees null.
        val videoSnippetRef = Ref.ObjectRef<VideoV3ImageTextSnippet>()
        val playerStateHandler =PlayerStateHandler(videoSnippetRef)
        val lifecycleVideoPlayer = LifecycleVideoPlayer(playerView, playerStateHandler, true)
        val videoSnippet =
            VideoV3ImageTextSnippet(
                parent.context,
                null,
                0,
                playerStateHandler,
                rootView,
                lifecycleVideoPlayer,
                interactionListener
            )
        videoSnippetRef.element = videoSnippet
        // columnSpan here is the renderer's span, set from the constructor argument.
        applyWidthRatio(
            videoSnippet,
            ratioRes = R.dimen.items_per_screen_image_text_v3_type_50,
            columnSpan = columnSpan
        )
        videoSnippet.minimumHeight = dimenToPx(R.dimen.size_200, parent.context)
        videoSnippet.inflate2 { DefaultValueProvider(3)() }
        val imageTextVideoRenderer = ImageTextVideoRenderer(lifecycleVideoPlayer, videoSnippetRef)
        val positionProvider = ZV2ImageTextSnippetType65ValueProvider(imageTextVideoRenderer, 9)
        // The position is read each time the player calls this lambda, through the provider built
        // around the returned holder.
        lifecycleVideoPlayer.positionProvider = { positionProvider.invoke() as Int }
        return imageTextVideoRenderer
    }

    override fun bindPayloads(item: V3ImageTextSnippetDataType50, holder: DataViewHolder<V3ImageTextSnippetDataType50>?, payloads: MutableList<Any>) {
        // The base handling runs first. The loop then acts only on the two payload types below and
        // ignores any others.
        super.bindPayloads(item, holder, payloads)
        for (payload in payloads) {
            when (payload) {
                is Lifecycle.State -> {
                    // When holder is null, it is null and fails the type check, so the payload is
                    // dropped.
                    holder?.itemView.let {
                        if (it is VideoV3ImageTextSnippet) {
                            it.onEvent(payload)
                        }
                    }
                }

                is SoundChangedPayload -> {
                    holder?.itemView.let {
                        if (it is VideoV3ImageTextSnippet) {
                            it.setSoundState(payload.isSoundEnabled)
                        }
                    }
                }
            }
        }
    }
}
