/*
 * Builds BrandHeaderSnippet views for a recycler renderer and wires each one for inline video.
 * createItemHolder gives each snippet its own view model, stores it on the snippet and wraps the
 * snippet's player view in a BrandHeaderVideoController. The returned holder implements VideoItem
 * mostly by delegating to that controller, so an autoplay container can drive it. The holder's own
 * state is a seek position saved on release and applied on the next play.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.brandHeader

import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.videoBannerSnippet.VideoAutoPlaySnippetVM
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoItem
import java.lang.ref.WeakReference

class BrandHeaderSnippetFactory(private val interaction: BrandHeaderInteraction) :
    BaseSnippetRenderer<BrandHeaderSnippetData, BrandHeaderSnippet>(BrandHeaderSnippetData::class.java) {
    override fun createView(parent: ViewGroup): BrandHeaderSnippet {
        return BrandHeaderSnippet(context = parent.context, interaction = interaction)
    }

    override fun createItemHolder(view: BrandHeaderSnippet): SnippetItemHolder {
        val snippet = view
        // A new view model per holder, with a fresh PlaybackInfo, keeps playback state apart
        // between snippets. The same instance goes to both the snippet and the controller.
        val snippetPlayerVM = VideoAutoPlaySnippetVM().apply {
            playbackInfo = PlaybackInfo()
        }

        snippet.videoVM = snippetPlayerVM
        val videoController = BrandHeaderVideoController(
            view = snippet.playerView,
            vm = snippetPlayerVM
        )

        return BrandHeaderViewHolder(videoHelper = videoController, snippet = snippet)
    }

    inner class BrandHeaderViewHolder(
        private val videoHelper: BrandHeaderVideoController,
        private val snippet: BrandHeaderSnippet
    ) : SnippetItemHolder(snippet),
        VideoItem {

        private var seekPosition: Long? = null // playback position saved on release, restored on next play

        private val videoController = videoHelper


        init {
            videoHelper.apply {
                // The controller reads the adapter position through this lambda at call time, so
                // it sees the current position after items move.
                positionProvider = {
                    bindingAdapterPosition
                }
            }
        }

        override fun setContainer(container: Container?) {
            videoController.setContainer(container)
        }

        override fun getPlaybackInfo(): PlaybackInfo {
            return videoController.viewModel.getCurrentPlaybackInfo()
        }

        override fun getView(): View = videoController.getView()

        override fun isAttached(): Boolean = videoController.isAttached()

        override fun isReady(): Boolean = videoController.isReady()

        override fun isPlaying(): Boolean = videoController.isPlaying()

        override fun getVideoData(): BaseVideoData? {
            return videoController.viewModel.data
        }

        override fun getPlayOrder(): Int {
            return videoController.getPlayOrder()
        }

        override fun getPlayerView(): View {
            return videoController.playerView
        }

        override fun canPlayInline(): Boolean {
            return videoController.viewModel.canPlayInline()
        }

        override fun attachContainer(container: WeakReference<Container>, playbackInfo: PlaybackInfo?) {
            videoController.attachContainer(container, playbackInfo)
        }

        override fun onAttachToWindow() {
            videoHelper.onAttachToWindow()
        }

        /**
         * Detaching calls the controller's release directly, not this holder's release(), so no
         * seek position is saved on this path.
         */
        override fun onDetachFromWindow() {
            videoHelper.release()
        }

        override fun canPlay(): Boolean = videoController.canPlay()

        override fun pause() {
            videoController.pause()
        }

        override fun play() {
            // Resumes from the position saved by release() and then clears it. If no player is
            // attached, the saved position is dropped without seeking.
            seekPosition?.let {
                snippet.playerView.player?.seekTo(it)
                seekPosition = null
            }

            videoHelper.play()
        }

        override fun release() {
            // Saves the position before releasing. It is null when the view has no player, and
            // then play() does not seek.
            seekPosition = snippet.playerView.player?.currentPosition
            videoHelper.release()
        }
    }
}
