/*
 * Supplies view holders for ZV2ResCardVideoData15 items and sends partial-update payloads to their
 * video view. createViewHolder either takes the next unclaimed VideoSnippetView from the shared
 * VideoSnippetViewPool or builds a new one with its own player container, view model and player
 * item. The pool's activeCount records how many pooled views are already claimed. bindPayloads
 * then casts each holder's itemView back to VideoSnippetView and forwards toggle, visibility,
 * lifecycle and sound changes to it.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video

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
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.video.utils.PlayerItem
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer
import kotlin.jvm.internal.Ref

/**
 * Only usePool == true turns on pooling. Null and false both build a fresh view for every holder.
 */
class ResCardVideo15Renderer(
    val interaction: VideoSnippetView.VideoInteraction,
    val usePool: Boolean? = false
) : SnippetRenderer<ZV2ResCardVideoData15>(ZV2ResCardVideoData15::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV2ResCardVideoData15> {
        val context = parent.context

        // Reuse a pre-created view from the pool when pooling is enabled
        val videoSnippetView = if (usePool == true) {
            try {
                // activeCount is the index of the next free pooled view. For example, with two
                // pooled views the first two calls take items 0 and 1 and raise activeCount to 2.
                // The third call gets null and builds a new view.
                if (VideoSnippetViewPool.activeCount < VideoSnippetViewPool.videoDataList.size) {
                    getListItemOrNull(VideoSnippetViewPool.activeCount, VideoSnippetViewPool.videoDataList)?.also {
                        VideoSnippetViewPool.activeCount++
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
        }?.apply {
            // This runs only for a pooled view. It gives that view this renderer's interaction.
            this.interaction = this@ResCardVideo15Renderer.interaction
        } ?: run {
            val container = ZPlayerViewContainer(parent.context)
            val playerView: PlayerView? = container.findViewById(R.id.playerView)
            val viewModel = ResCardVideoBasicViewModel()
            val playerItem = PlayerItem(playerView!!, viewModel)
            VideoSnippetView(
                parent.context,
                baseVideoVM = viewModel,
                zPlayerViewContainer = container,
                playerItem = playerItem,
                interaction = interaction
            ).apply {
                // This holds the view at 60% of screen height. For example, a 2000 px screen gives
                // a minimum of 1200 px.
                minimumHeight = (ViewUtils2.getScreenHeight() * 0.6).toInt()
                defaultValueProvider = DefaultValueProvider(3)
            }
        }

        // The view is passed to the holder wrapped in a Ref.ObjectRef holding that view.
        return ZV2ResCardVideoViewRenderer(Ref.ObjectRef<VideoSnippetView>().apply { element = videoSnippetView })
    }

    override fun bindPayloads(
        item: ZV2ResCardVideoData15,
        holder: DataViewHolder<ZV2ResCardVideoData15>?,
        payloads: MutableList<Any>
    ) {
        // The base renderer handles the payloads first. The loop below adds the video-specific
        // handling.
        super.bindPayloads(item, holder, payloads)

        // Payloads of any other type are ignored. A null holder, or an itemView that is not a
        // VideoSnippetView, makes each branch a no-op.
        payloads.forEach { payload ->
            when (payload) {
                is TogglePayload -> {
                    (holder?.itemView as? VideoSnippetView)?.toggleTopRightLottie(
                        payload.state
                    )
                }
                is CompletelyVisiblePayload -> {
                    (holder?.itemView as? VideoSnippetView)?.run {
                        // Playback starts only when the item is reported completely visible and
                        // pauses otherwise.
                        if (payload.visible) {
                            toroPlayerImplementation.play()
                        } else {
                            toroPlayerImplementation.pause()
                        }
                    }
                }
                is Lifecycle.State -> {
                    (holder?.itemView as? VideoSnippetView)?.run {
                        // RESUMED is tested first because a resumed state also passes
                        // isAtLeast(STARTED). STARTED alone calls onStop, and states below STARTED
                        // do nothing.
                        when {
                            payload.isAtLeast(Lifecycle.State.RESUMED) -> {
                                baseVideoVM?.onResumed()
                            }
                            payload.isAtLeast(Lifecycle.State.STARTED) -> {
                                baseVideoVM?.onStop()
                            }
                        }
                    }
                }
                is SoundChangedPayload -> {
                    (holder?.itemView as? VideoSnippetView)?.setSoundState(payload.isSoundEnabled)
                }
            }
        }
    }

}
