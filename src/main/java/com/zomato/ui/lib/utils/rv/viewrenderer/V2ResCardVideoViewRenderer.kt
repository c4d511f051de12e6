/*
 * Supplies the video restaurant card snippet for a list and routes update payloads to it. When
 * autoplay is on, createViewHolder first tries to take the next pre-built snippet from the shared
 * registry and advances its counter. Otherwise it builds a fresh snippet with its own player
 * container, player view and view model. Either way the snippet gets a minimum height and a player
 * offset action before it is wrapped. bindPayloads runs the base handling, then maps toggle,
 * visibility, tooltip, lifecycle, sound and API payloads onto calls on the bound snippet.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.daldelia.quickdelivery.ui.screens.print.views.DeferredAction
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.data.ApiRequestPayload
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.SoundChangedPayload
import com.zomato.ui.atomiclib.utils.rv.data.TooltipPayload
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.SnippetListRegistry
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardSnippetType3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
import com.zomato.ui.lib.organisms.snippets.video.utils.PlayerItem
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer
import kotlin.jvm.internal.Ref

class V2ResCardVideoViewRenderer(
    val interaction: SnippetInteraction?,
    val autoPlayEnabled: Boolean? = false
) : SnippetRenderer<ZV2ResCardVideoData3>(ZV2ResCardVideoData3::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV2ResCardVideoData3> {
        // A Ref lets the reuse step and the fallback step fill the same slot, and the Ref itself,
        // not its element, is what gets passed on at the end.
        val snippet = Ref.ObjectRef<ZV2ResCardSnippetType3>()
        // Only an explicit true turns on reuse; false and null both go straight to building a new
        // snippet.
        if (autoPlayEnabled == true) {
            // Reuse a pre-created snippet from the registry when one is still available
            snippet.element = try {
                // The registry count is the index of the next unused snippet. With count 0 and two
                // snippets, this call takes index 0 and leaves count at 1. Once count reaches 2,
                // the result is null.
                val index = SnippetListRegistry.count
                if (index < SnippetListRegistry.snippets.size) {
                    getListItemOrNull(index, SnippetListRegistry.snippets)?.apply {
                        // Incremented only when a non-null item was found, so a null slot does not
                        // advance the counter.
                        SnippetListRegistry.count++
                    }
                } else {
                    null
                }
            } catch (e: ArrayIndexOutOfBoundsException) {
                // The exception is logged when a bridge delegate is set, and reuse then falls back
                // to null.
                UiLibBridge.delegate?.logException(e)
                null
            }?.apply {
                // A reused snippet gets this renderer's interaction, which is then also handed to
                // its helper.
                restaurantInteraction = this@V2ResCardVideoViewRenderer.interaction
                setHelperInteraction(restaurantInteraction)
            }
        }

        snippet.element = snippet.element ?: run {
            val container = ZPlayerViewContainer(parent.context)
            // The container must hold a view with this id, because the non-null assertion below
            // throws otherwise.
            val playerView = container.findViewById<PlayerView?>(R.id.playerView)
            val vm = ExoPlayerVideoVM()
            ZV2ResCardSnippetType3(
                parent.context,
                vm = vm,
                zPlayerViewContainer = container,
                playerItem = PlayerItem(playerView!!, vm),
                interaction = interaction
            )
        }.apply {
            // Applied to reused and new snippets alike; on a 2000 px tall screen this gives 1400.
            minimumHeight = (ViewUtils2.getScreenHeight() * 0.7).toInt()
            setPlayerOffset(DeferredAction(29, this, this@V2ResCardVideoViewRenderer))
        }
        return VideoResCard3Renderer(snippet)
    }

    /**
     * A null holder makes each branch a no-op.
     */
    override fun bindPayloads(
        data: ZV2ResCardVideoData3,
        holder: DataViewHolder<ZV2ResCardVideoData3>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(data, holder, payloads)

        // Payloads are handled in list order, and unknown types fall through to the empty else
        // branch.
        payloads.forEach { payload ->

            when (payload) {
                is TogglePayload -> {
                    val snippet = holder?.itemView as? ZV2ResCardSnippetType3
                    snippet?.let {
                        val playbackStatus = payload.state
                        // Without current data there is nothing to animate, so the toggle is
                        // dropped.
                        it.currentData?.let { data ->
                            ToggleButtonHelper.toggleAnimationState(
                                toggleButtonDataHandler = data,
                                lottieAnimationView = it.topRightLottie,
                                isSelected = playbackStatus
                            )
                        }
                    }
                }

                is CompletelyVisiblePayload -> {
                    val snippet = holder?.itemView as? ZV2ResCardSnippetType3
                    snippet?.let {
                        // Fully visible cards start playback when possible, and any other
                        // visibility pauses them.
                        if (payload.visible) {
                            it.playVideosIfPossible()
                        } else {
                            it.pauseVideos()
                        }
                    }
                }

                is TooltipPayload -> {
                    val snippet = holder?.itemView as? ZV2ResCardSnippetType3
                    snippet?.let {
                        payload.showTooltip
                        it.showTooltipIfNeeded()
                    }
                }

                is Lifecycle.State -> {
                    val snippet = holder?.itemView as? ZV2ResCardSnippetType3
                    snippet?.let {
                        // RESUMED must be tested first, because a resumed state also satisfies
                        // isAtLeast(STARTED). States below STARTED do nothing.
                        when {
                            (payload.isAtLeast(Lifecycle.State.RESUMED)) -> {
                                it.vm?.playVideo()
                            }
                            payload.isAtLeast(Lifecycle.State.STARTED) -> {
                                it.vm?.pausePlayback()
                            }
                        }
                    }
                }

                is SoundChangedPayload -> {
                    val snippet = holder?.itemView as? ZV2ResCardSnippetType3
                    // The as? cast yields null for any other view class, so the assignment is
                    // skipped.
                    snippet?.soundState = payload.isSoundEnabled
                }

                is ApiRequestPayload -> {
                    val snippet = holder?.itemView as? ZV2ResCardSnippetType3
                    snippet?.handlePayload(payload)
                }
                else -> {}
            }
        }
    }

}
