/*
 * Builds and binds the list items for type 14 video restaurant cards. When auto play is on, holder
 * creation first takes the next unused view from the shared CardVideoPool and advances its index.
 * Otherwise, or once the pool is used up, it assembles a new CardVideoView with its own player
 * container, view model and player item. Payload binding then turns visibility, lifecycle and
 * sound changes into play, pause and sound-state calls on the card already bound to the holder.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.performance.utils.DefaultValueProvider
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.applyWidthRatio
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.SoundChangedPayload
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.video.utils.PlayerItem
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer
import kotlin.jvm.internal.Ref

class ResCardVideoRenderer(
    private val interaction: CardVideoView.CardVideoInteraction?,
    private val autoPlay: Boolean? = false,
    columnSpan: Int = 1
) : SnippetRenderer<ZV2ResCardVideoData14>(
    clazz = ZV2ResCardVideoData14::class.java,
    columnSpan = columnSpan
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV2ResCardVideoData14> {
        val context = parent.context
        val cardRef = Ref.ObjectRef<CardVideoView>()
        // With three pooled views, the first three holders get indices 0, 1 and 2, and poolIndex
        // ends at 3. The fourth call finds 3 not below the size and builds a new card. The index
        // only moves when a view was actually returned.
        if (autoPlay == true) {
            cardRef.element = try {
                if (CardVideoPool.poolIndex < CardVideoPool.pool.size) {
                    getListItemOrNull(CardVideoPool.poolIndex, CardVideoPool.pool)
                        ?.also { CardVideoPool.poolIndex++ }
                } else {
                    null
                }
            } catch (e: ArrayIndexOutOfBoundsException) {
                UiLibBridge.delegate?.logException(e)
                null
            }?.apply { this.interaction = this@ResCardVideoRenderer.interaction }
        }
        if (cardRef.element == null) {
            val playerView = ZPlayerViewContainer(context)
            val playerPlaceHolder = playerView.findViewById<PlayerView>(R.id.playerView)
            val videoViewModel = ResCardVideoViewModel()
            val playerItem = PlayerItem(playerPlaceHolder, videoViewModel)
            cardRef.element = CardVideoView(
                parent.context,
                viewModel = videoViewModel,
                playerView = playerView,
                playerItem = playerItem,
                interaction = interaction,
            ).apply {
                applyWidthRatio(
                    widthId = R.dimen.items_per_screen_v2_res_snippet_type_14_carousel,
                    columnSpan = columnSpan
                )
                // Fresh cards are at least three quarters of the screen tall; on a 2000 px screen
                // that is 1500 px.
                minimumHeight = (ViewUtils2.getScreenHeight() * 0.75).toInt()
                defaultValueProvider = DefaultValueProvider(3)
            }
        }
        return CardVideoViewHolder(cardRef)
    }

    override fun bindPayloads(
        dataUniversal: ZV2ResCardVideoData14,
        holder: DataViewHolder<ZV2ResCardVideoData14>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(dataUniversal, holder, payloads)
        // Payloads are handled one by one in list order, and payload types not matched below are
        // ignored.
        payloads.forEach {
            when (it) {
                is CompletelyVisiblePayload -> {
                    (holder?.itemView as? CardVideoView)?.apply {
                        if (it.visible) {
                            toroPlayerImplementation.play()
                        } else {
                            toroPlayerImplementation.pause()
                        }
                    }
                }
                is Lifecycle.State -> {
                    (holder?.itemView as? CardVideoView)?.apply {
                        // RESUMED plays the video, STARTED but not yet RESUMED pauses it, and
                        // lower states such as CREATED leave playback untouched.
                        if (it.isAtLeast(Lifecycle.State.RESUMED))
                            viewModel?.playVideo()
                        else if (it.isAtLeast(Lifecycle.State.STARTED))
                            viewModel?.pausePlayback()
                    }
                }
                is SoundChangedPayload -> {
                    (holder?.itemView as? CardVideoView)?.let { videoView ->
                        videoView.setSoundState(it.isSoundEnabled)
                    }
                }
            }
        }
    }
}
