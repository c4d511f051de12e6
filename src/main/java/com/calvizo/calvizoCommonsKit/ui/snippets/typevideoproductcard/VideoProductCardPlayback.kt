package com.calvizo.calvizoCommonsKit.ui.snippets.typevideoproductcard

import android.view.View
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.PlayerItem
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoItem
import java.lang.ref.WeakReference

/**
 * Adapts the video product card holder to VideoItem so a toro Container can drive its playback
 * through one PlayerItem.
 */
class VideoProductCardPlayback : BaseSnippetRenderer<VideoProductCardData, VideoProductCardVH>.SnippetItemHolder, VideoItem {

    constructor(
            playerItem: PlayerItem,
            snippet: VideoProductCardSnippet,
            vh: VideoProductCardVH,
    ) : super(vh) {
        // videoHelper and playbackHelper always refer to the same PlayerItem. Window attach and
        // detach go through videoHelper, and all playback calls go through playbackHelper.
        videoHelper = playerItem
        playbackHelper = playerItem
    }

    private val videoHelper: PlayerItem
    private val playbackHelper: PlayerItem

    override fun getPlaybackInfo(): PlaybackInfo {
        // Playback state and video data are read from the PlayerItem's view model, not from the
        // card data.
        return playbackHelper.viewModel.getPlaybackInfo()
    }

    override val isPlaying: Boolean
        get() = playbackHelper.isPlaying()

    override fun getVideoData(): BaseVideoData? {
        return playbackHelper.viewModel.videoData
    }

    override fun getVideoView(): View {
        return playbackHelper.playerView
    }

    override fun onAttachToWindow() {
        videoHelper.onAttachToWindow()

    }

    override fun onContainerBound(container: Container?) {
        playbackHelper.onContainerBound(container)
    }

    override fun attachToContainer(container: WeakReference<Container?>, info: PlaybackInfo?) {
        playbackHelper.attachToContainer(container, info)
    }

    override fun onDetachFromWindow() {
        videoHelper.onDetachFromWindow()
    }

    override fun isPrepared(): Boolean {
        return playbackHelper.isPrepared()
    }

    override fun pause() {
        playbackHelper.pause()
    }

    override fun play() {
        playbackHelper.play()
    }

    override fun release() {
        playbackHelper.release()
    }

    override fun isPlaybackEnabled(): Boolean {
        // Whether the container may start this item depends on the view model's canPlay.
        return playbackHelper.viewModel.canPlay()
    }

    override fun getPlaybackPosition(): Int {
        return playbackHelper.getPlaybackPosition()
    }

}
