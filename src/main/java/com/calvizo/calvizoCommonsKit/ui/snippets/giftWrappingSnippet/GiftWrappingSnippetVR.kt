/*
 * Renders gift-wrapping snippets as video-capable list items. createView builds the view holder
 * with the optional click callback, and createItemHolder gives each holder a fresh video view
 * model, a controller bound to its player view, and a GiftWrappingPlayable wrapper. The wrapper is
 * the VideoItem the autoplay code talks to, and it forwards almost every call to the controller or
 * its view model. Its only state of its own is a saved playback position, which release writes and
 * the next play consumes.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.giftWrappingSnippet

import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.foodProductCardUnboundedV2.ViewSupplier
import com.calvizo.calvizoCommonsKit.ui.snippets.videoBannerSnippet.VideoAutoPlaySnippetVM
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoItem
import java.lang.ref.WeakReference

class GiftWrappingSnippetVR(private val callback: GiftWrappingSnippetVH.GiftWrappingSnippetClickListener? = null) :
    BaseSnippetRenderer<GiftWrappingSnippetData, GiftWrappingSnippetVH>(GiftWrappingSnippetData::class.java) {

    /**
     * The holder must exist before positionProvider is set, because the lambda captures it; the
     * cast to Int throws when the provider is called if the supplier returns anything else.
     */
    override fun createItemHolder(view: GiftWrappingSnippetVH): SnippetItemHolder {
        val videoVM = VideoAutoPlaySnippetVM().apply {
            playbackInfo = PlaybackInfo()
        }
        // The view holder and the controller share this one view model instance.
        view.videoVM = videoVM
        val controller = GiftWrappingVideoController(view.playerView, videoVM)
        val holder = GiftWrappingPlayable(controller, view)
        controller.positionProvider = { ViewSupplier(holder, 1).invoke() as Int }
        return holder
    }

    override fun createView(parent: ViewGroup): GiftWrappingSnippetVH {
        return GiftWrappingSnippetVH(context = parent.context, listener = this.callback)
    }

    inner class GiftWrappingPlayable(
        private val videoPlayer: GiftWrappingVideoController,
        private val viewHolder: GiftWrappingSnippetVH,
    ) : SnippetItemHolder(viewHolder), VideoItem {

        // Playback position saved on release, restored on the next play
        private var pendingSeekPosition: Long? = null

        override fun getPlaybackInfo(): PlaybackInfo {
            return videoPlayer.viewModel.getCurrentPlaybackInfo()
        }
        override fun getVideoData(): BaseVideoData? {
            return videoPlayer.viewModel.data
        }

        override fun attachContainer(containerRef: WeakReference<Container>, playbackInfo: PlaybackInfo?) {
            videoPlayer.attachContainer(containerRef, playbackInfo)
        }

        override fun onAttachToWindow() {
            videoPlayer.onAttachToWindow()
        }

        /**
         * This calls the controller's release directly, not this wrapper's release, so no position
         * is saved on detach.
         */
        override fun onDetachFromWindow() {
            videoPlayer.run {
                release()
            }
        }

        override fun canPlay(): Boolean {
            return videoPlayer.canPlay()
        }

        override fun pause() {
            videoPlayer.pause()
        }

        override fun play() {
            // The seek runs before playback starts and then clears the value, so it applies once:
            // released at 12000 ms, the next play resumes at 12000 ms and later plays do not seek.
            pendingSeekPosition?.let { position ->
                viewHolder.playerView.player?.seekTo(position)
                pendingSeekPosition = null
            }
            videoPlayer.play()
        }

        override fun release() {
            // This is null when the player view has no player, so the next play skips the seek.
            pendingSeekPosition = viewHolder.playerView.player?.currentPosition
            videoPlayer.release()
        }

        override fun isPlaying(): Boolean {
            return videoPlayer.isPlaying()
        }

        override fun getView(): View {
            return videoPlayer.getView()
        }

        override fun getPlayOrder(): Int {
            return videoPlayer.getPlayOrder()
        }

        override fun isAttached(): Boolean {
            return videoPlayer.isAttached()
        }

        override fun isReady(): Boolean {
            return videoPlayer.isReady()
        }

        /**
         * Unlike the other checks, this one asks the view model, not the controller.
         */
        override fun canPlayInline(): Boolean {
            return videoPlayer.viewModel.canPlayInline()
        }

        override fun setContainer(container: Container?) {
            videoPlayer.setContainer(container)
        }
    }

}
