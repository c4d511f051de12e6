/*
 * Builds and updates video card rows for ZV2ResCardVideoData11 items in a RecyclerView.
 * createViewHolder either takes a pre-built ZV2ResCardVideoViewHolder from CarouselViewPool
 * (autoplay only) or builds a new one around a ZPlayerViewContainer, then wraps it in a
 * CarouselVideoViewHolder. bindPayloads sends partial updates (toggle state, full visibility,
 * lifecycle state and sound) to that view, which it reaches by casting the holder's itemView.
 * CarouselViewPool.nextIndex is shared state that this code only moves forward, so it hands out
 * pooled views one by one in order.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.performance.utils.DefaultValueProvider
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.SoundChangedPayload
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.video.utils.PlayerItem
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer
import kotlin.jvm.internal.Ref

class ResCardVideoRenderer(
    val interaction: ZV2ResCardVideoViewHolder.ZV2ResCardVideoListener?,
    val autoPlay: Boolean? = false,
) : SnippetRenderer<ZV2ResCardVideoData11>(ZV2ResCardVideoData11::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV2ResCardVideoData11> {
        // With autoplay on, reuse the next pre-built view from the pool if one is left
        val pooledHolder = if (autoPlay == true) {
            try {
                if (CarouselViewPool.nextIndex < CarouselViewPool.items.size) {
                    getListItemOrNull(CarouselViewPool.nextIndex, CarouselViewPool.items)?.also {
                        // The index moves only when a view is returned. With a pool of 2, calls
                        // one and two get items 0 and 1, and the third call finds index 2 and
                        // builds a new view.
                        CarouselViewPool.nextIndex++
                    }
                } else {
                    null
                }
            } catch (e: ArrayIndexOutOfBoundsException) {
                UiLibBridge.delegate?.logException(e)
                null
            }
        } else {
            null
        }
        // Pooled views get this renderer's listener here; new views receive it through the
        // constructor below.
        pooledHolder?.interaction = interaction
        val videoHolder = pooledHolder ?: run {
            val container = ZPlayerViewContainer(parent.context)
            val containerView = container.findViewById<PlayerView>(R.id.playerView)
            val playerViewModel = VisibilityPlayerVM()
            // The !! throws if the container has no view with id R.id.playerView.
            val playerItem = PlayerItem(containerView!!, playerViewModel)
            ZV2ResCardVideoViewHolder(
                context = parent.context,
                itemView = container,
                playerViewModel = playerViewModel,
                playerItem = playerItem,
                interaction = interaction
            ).also {
                // The minimum height is 60% of screen height, so a 2000 px screen gives 1200 px.
                it.minimumHeight = (ViewUtils2.getScreenHeight() * 0.6).toInt()
                it.defaultValueProvider = DefaultValueProvider(3)
            }
        }
        // The holder is passed inside a Ref.ObjectRef rather than directly.
        return CarouselVideoViewHolder(Ref.ObjectRef<ZV2ResCardVideoViewHolder>().apply { element = videoHolder })
    }

    override fun bindPayloads(
        item: ZV2ResCardVideoData11,
        holder: DataViewHolder<ZV2ResCardVideoData11>?,
        payloads: MutableList<Any>
    ) {
        // The base class handles payloads first.
        super.bindPayloads(item, holder, payloads)
        // Each payload is handled on its own, and types not matched below are ignored.
        for (payload in payloads) {
            when (payload) {
                is TogglePayload -> {
                    (holder?.itemView as? ZV2ResCardVideoViewHolder)?.let {
                        // The toggle animation is skipped when the view has no bound data yet.
                        it.data?.let { data ->
                            ToggleButtonHelper.toggleAnimationState(data, it.topRightLottie, payload.state)
                        }
                    }
                }

                is CompletelyVisiblePayload -> {
                    (holder?.itemView as? ZV2ResCardVideoViewHolder)?.let {
                        if (payload.visible) {
                            if (it.subtitle3Container != null) {
                                if (it.data?.subtitle3Data?.animationData?.animate == true) {
                                    // The flag is cleared before the shimmer starts, so the
                                    // shimmer runs only on the first full visibility of this data
                                    // item.
                                    it.data?.subtitle3Data?.animationData?.animate = false
                                    it.subtitle3Container.startShimmer()
                                }
                            }
                            // The video plays only while the card is fully visible and
                            // pauses otherwise.
                            it.toroPlayerImplementation.play()
                        } else {
                            it.toroPlayerImplementation.pause()
                        }
                    }
                }

                is Lifecycle.State -> {
                    (holder?.itemView as? ZV2ResCardVideoViewHolder)?.let {
                        // RESUMED must be checked first because isAtLeast(STARTED) is also true
                        // for RESUMED. STARTED pauses playback, and CREATED or lower does nothing.
                        if (payload.isAtLeast(Lifecycle.State.RESUMED)) {
                            it.videoViewModel?.playVideo()
                        } else if (payload.isAtLeast(Lifecycle.State.STARTED)) {
                            it.videoViewModel?.pausePlayback()
                        }
                    }
                }

                is SoundChangedPayload -> {
                    (holder?.itemView as? ZV2ResCardVideoViewHolder)?.setSoundState(payload.isSoundEnabled)
                }
            }
        }
    }
}
