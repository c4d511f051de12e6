/*
 * Adapts a ZVideoSnippetType4 to the list and video-playback interfaces the holder declares. The
 * snippet's toro implementation is fetched once when the holder is built. Every playback and state
 * query then passes straight through to that object with arguments and results unchanged, while
 * window attach and detach go to the snippet. The holder itself keeps no playback state.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvItemMarker
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.atomiclib.utils.video.toro.widget.VideoPlayable
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoItem
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoSnippetType4
import java.lang.ref.WeakReference

/**
 * ViewHolder for [ZVideoSnippetType4] that delegates video playback calls to the
 * widget's toro implementation and window attach/detach calls to the widget itself.
 */
class VideoSnippetType4ViewHolder(
    private val snippet: ZVideoSnippetType4
) : DataViewHolder<VideoSnippetDataType4>(snippet, snippet),
    RvItemMarker,
    ViewRenderer,
    VideoItem,
    VideoPlayable {
    
    /**
     * Read once in the initializer; if the snippet later returned a different implementation, this
     * holder would keep using the first one.
     */
    private val toroImplementation: VideoItem = snippet.getToroImplementation()
    
    // Delegate all VideoItem methods to the widget's toroImplementation
    
    override fun getPlaybackInfo(): PlaybackInfo = toroImplementation.getPlaybackInfo()
    /**
     * Returns the implementation's view, which the holder does not compare with its own itemView.
     */
    override fun getView(): View = toroImplementation.getView()
    override fun isAttached(): Boolean = toroImplementation.isAttached()
    override fun isPlaying(): Boolean = toroImplementation.isPlaying()
    override fun getVideoData(): BaseVideoData? = toroImplementation.getVideoData()
    override fun getPlayerView(): View = toroImplementation.getPlayerView()
    /**
     * The weak container reference and the playback info, null included, are passed on as given.
     */
    override fun attachContainer(containerRef: WeakReference<Container>, playbackInfo: PlaybackInfo?) {
        toroImplementation.attachContainer(containerRef, playbackInfo)
      }
    
    // ViewHolder-specific lifecycle methods
    override fun onAttachToWindow() = snippet.onAttachToWindow()
    /**
     * Detach, like attach, bypasses the toro implementation and goes to the snippet.
     */
    override fun onDetachFromWindow() = snippet.onDetachFromWindow()
    
    override fun isReady(): Boolean = toroImplementation.isReady()
    override fun pause() = toroImplementation.pause()
    override fun play() = toroImplementation.play()
    override fun release() = toroImplementation.release()
    override fun getPlayOrder(): Int = toroImplementation.getPlayOrder()
    override fun canPlay(): Boolean = toroImplementation.canPlay()
    /**
     * A null container is forwarded as is.
     */
    override fun setContainer(container: Container?) {
        toroImplementation.setContainer(container)
    }
    
}
