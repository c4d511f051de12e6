/*
 * Lets a VideoSnippetView act both as a RecyclerView data holder and as a toro VideoPlayable. The
 * constructor unwraps the view from a Ref.ObjectRef and passes it as both the item view and its
 * DataBindable binder. Every playback query and command is forwarded to the view's
 * toroPlayerImplementation, captured once at construction. Window attach and detach are forwarded
 * to the view itself.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video

import android.view.View
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvItemMarker
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.atomiclib.utils.video.toro.widget.VideoPlayable
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoItem
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

/**
 * Because of generic erasure, the cast checks only that the view implements DataBindable; the
 * ZV2ResCardVideoData15 type argument is not verified at runtime.
 */
class ZV2ResCardVideoViewRenderer(val holder: Ref.ObjectRef<VideoSnippetView>) :
        DataViewHolder<ZV2ResCardVideoData15>(holder.element,
            holder.element as DataBindable<ZV2ResCardVideoData15>) ,
        RvItemMarker , VideoItem, VideoPlayable{

    // Playback calls are delegated to the wrapped view's player.
    private val toroPlayer = holder.element.toroPlayerImplementation

    override fun getPlaybackInfo(): PlaybackInfo {
        return toroPlayer.getPlaybackInfo()
    }

    override fun isPlaying(): Boolean {
        return toroPlayer.isPlaying()
    }

    override fun getVideoData(): BaseVideoData? {
        return toroPlayer.getVideoData()
    }

    override fun getView(): View {
        return toroPlayer.getView()
    }

    override fun attachContainer(
        container: WeakReference<Container>,
        playbackInfo: PlaybackInfo?
    ) {
        return toroPlayer.attachContainer(container, playbackInfo)
    }

    override fun isAttached(): Boolean {
        return toroPlayer.isAttached()
    }
    /**
     * This reads holder.element when it is called, while the playback methods use toroPlayer as
     * fixed at construction; reassigning the Ref's element changes only the attach and detach
     * targets.
     */
    override fun onAttachToWindow() {
        holder.element.onAttachToWindow()
    }

    override fun onDetachFromWindow() {
        holder.element.onDetachFromWindow()

    }

    override fun isReady(): Boolean {
        return toroPlayer.isReady()
    }

    override fun pause() {
        toroPlayer.pause()
    }

    override fun play() {
        toroPlayer.play()
    }

    override fun release() {
        toroPlayer.release()
    }

    override fun getPlayOrder(): Int {
        return toroPlayer.getPlayOrder()
    }

    override fun canPlayInline(): Boolean {
        return toroPlayer.canPlayInline()
    }

    override fun setContainer(video: Container?) {
        toroPlayer.setContainer(video)
    }
}
