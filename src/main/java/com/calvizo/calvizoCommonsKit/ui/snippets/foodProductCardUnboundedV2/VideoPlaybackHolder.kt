package com.calvizo.calvizoCommonsKit.ui.snippets.foodProductCardUnboundedV2

import android.view.View
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetViewRenderer.SnippetItemHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.videoBannerSnippet.VideoAutoPlaySnippetVM
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvItemMarker
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoItem
import java.lang.ref.WeakReference

class VideoPlaybackHolder(
    val videoHelper: FixedRatioVideoHelper,
    renderClass: FoodProductCardUnboundedV2ViewRenderer,
    val videoView: FoodProductCardUnboundedV2View,
    val viewModel: VideoAutoPlaySnippetVM,
    val playerListener: VideoPlayerListener
) : SnippetItemHolder(videoView), VideoItem, RvItemMarker {
    // Playback position kept across release() so the next play() resumes from it
    var savedPosition: Long? = null

    override val playbackInfo: PlaybackInfo
        get() = videoHelper.videoVM.getCurrentPlaybackInfo()
    override val isPlaying: Boolean
        get() = videoHelper.isPlaying()
    override val videoData: BaseVideoData?
        get() = videoHelper.videoVM.data
    override val playbackView: View
        get() = videoHelper.playbackView
    override val playbackPosition: Int
        get() = videoHelper.playbackPosition
    override val isFullyVisible: Boolean
        get() = videoView.hasVideo()
    override val isAutoPlayEnabled: Boolean
        get() = videoHelper.videoVM.canPlayInline()

    override fun attachContainer(container: WeakReference<Container>, playbackInfo: PlaybackInfo?) {
        videoHelper.attachContainer(container, playbackInfo)
    }

    override fun onContainerChanged(newContainer: Container?) {}

    override fun onAttachToWindow() {
        viewModel.playerListener = playerListener
        videoHelper.onAttachToWindow()
    }

    /**
     * Releases the player before dropping the listener; unlike release(), this does not save the
     * position.
     */
    override fun onDetachFromWindow() {
        videoHelper.release()
        viewModel.playerListener = null
    }

    override fun isReady(): Boolean = videoHelper.isReady()

    override fun pause() {
        videoHelper.pause()
    }

    override fun play() {
        // Seeks before videoHelper.play() so playback starts from the saved point; with no player
        // yet the position is still cleared and lost.
        val saved = savedPosition
        if (saved != null) {
            videoView.videoPlayer.player?.seekTo(saved)
            savedPosition = null
        }
        videoHelper.play()
    }

    override fun release() {
        // Captured before releasing, while the player still exists; null if there is no player.
        savedPosition = videoView.videoPlayer.player?.currentPosition
        videoHelper.release()
    }
}
