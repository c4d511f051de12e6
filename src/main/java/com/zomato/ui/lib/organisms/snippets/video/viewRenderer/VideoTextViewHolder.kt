/*
 * Lets a video-and-text snippet take part in list video playback by implementing VideoItem
 * entirely through delegation to a PlayerItem. That PlayerItem owns the player view, the container
 * link, readiness and play order, and the holder keeps no playback state of its own.
 * VideoViewRendererType2 builds this holder after the delegate, then sets the delegate's position
 * provider from it.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer

import android.view.View

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZVideoTextSnippetType2
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.PlayerItem
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoItem
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType2
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container

import java.lang.ref.WeakReference

/**
 * The snippet view fills both view arguments of DataViewHolder. Unlike VideoAllControlsViewHolder,
 * no view model is held here; the VideoTextViewModel is held only by the delegate and the views.
 */
class VideoTextViewHolder(val playbackDelegate: PlayerItem, inflatedView: ZVideoTextSnippetType2) :
    DataViewHolder<VideoTextSnippetDataType2>(inflatedView, inflatedView), VideoItem {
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
     * Returns the delegate's playerView property directly rather than the delegate's getView
     * result.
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

    /**
     * pause and play go straight to the delegate, so this holder never touches the paused flag in
     * the item data.
     */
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
