/*
 * Adapts a PlayerItem to the VideoItem interface for all-controls rows. Every VideoItem method
 * forwards unchanged to playbackDelegate, so playback state, container attachment, readiness and
 * play order all live in that delegate. The holder itself adds only the ItemRenderer binding of
 * the view and its view model, so a change to playback behaviour belongs in PlayerItem and not
 * here.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer

import android.view.View

import com.zomato.ui.atomiclib.utils.recycler.ItemRenderer
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoControlsViewModel
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.utils.PlayerItem
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoItem
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoAllControlsView1

import java.lang.ref.WeakReference

/**
 * The view model arrives as VideoPlaybackViewModel but is handed to ItemRenderer under its
 * VideoControlsViewModel base type. AllControlsViewRenderer puts this same instance into the
 * PlayerItem, so data binding and playback share one model.
 */
class VideoAllControlsViewHolder(val playbackDelegate: PlayerItem, inflatedView: ZVideoAllControlsView1, viewModel: VideoPlaybackViewModel) :
    ItemRenderer<BaseVideoData?, VideoControlsViewModel>(inflatedView, viewModel), VideoItem {
    override fun getPlaybackInfo(): PlaybackInfo {
        return playbackDelegate.getPlaybackInfo()
    }

    override fun isPlaying(): Boolean {
        return playbackDelegate.isPlaying()
    }

    override fun getVideoData(): BaseVideoData? {
        return playbackDelegate.getVideoData()
    }

    /**
     * Returns the delegate's playerView property directly, whereas getView goes through the
     * delegate's own getView method.
     */
    override fun getPlayerView(): View {
        return playbackDelegate.playerView
    }

    override fun getView(): View {
        return playbackDelegate.getView()
    }

    override fun attachContainer(container: WeakReference<Container>, order: PlaybackInfo?) {
        playbackDelegate.attachContainer(container, order)
    }

    override fun onAttachToWindow() {
        playbackDelegate.onAttachToWindow()
    }

    override fun onDetachFromWindow() {
        playbackDelegate.onDetachFromWindow()
    }

    override fun isReady(): Boolean {
        return playbackDelegate.isReady()
    }

    override fun isAttached(): Boolean {
        return playbackDelegate.isAttached()
    }

    override fun pause() {
        playbackDelegate.pause()
    }

    override fun play() {
        playbackDelegate.play()
    }

    override fun release() {
        playbackDelegate.release()
    }

    override fun getPlayOrder(): Int {
        return playbackDelegate.getPlayOrder()
    }

    override fun canPlayInline(): Boolean {
        return playbackDelegate.canPlayInline()
    }

    override fun setContainer(container: Container?) {
        playbackDelegate.setContainer(container)
    }
}
