/*
 * Adapts a ZV2ResCardVideoViewHolder view to the RecyclerView holder and video playback
 * interfaces. Playback queries and commands such as play, pause, release and container attachment
 * go to the view's toroPlayerImplementation. Window attach and detach go to the view itself.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video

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
 * carouselRef.element must also be a DataBindable of ZV2ResCardVideoData11, because the superclass
 * call casts it.
 */
class CarouselVideoViewHolder(private val carouselRef: Ref.ObjectRef<ZV2ResCardVideoViewHolder>)
    : DataViewHolder<ZV2ResCardVideoData11>(carouselRef.element as View, carouselRef.element as DataBindable<ZV2ResCardVideoData11>,),
        RvItemMarker, VideoItem, VideoPlayable {

    /**
     * This is read once at construction, so playback calls keep using this instance even if
     * carouselRef.element is replaced later. The attach and detach calls read element each time.
     */
    private val toroImpl = carouselRef.element.toroPlayerImplementation

    override fun getPlaybackInfo(): PlaybackInfo {
        return toroImpl.getPlaybackInfo()
    }

    override fun isPlaying(): Boolean {
        return toroImpl.isPlaying()
    }

    override fun getVideoData(): BaseVideoData? {
        return toroImpl.getVideoData()
    }

    override fun getView(): View {
        return toroImpl.getView()
    }

    /**
     * The container arrives as a WeakReference and is passed on unchanged together with any saved
     * playback info.
     */
    override fun attachContainer(containerRef: WeakReference<Container>, playbackInfo: PlaybackInfo?) {
        toroImpl.attachContainer(containerRef, playbackInfo)
    }

    override fun isAttached(): Boolean {
        return toroImpl.isAttached()
    }

    override fun onAttachToWindow() {
        carouselRef.element.onAttachToWindow()
    }

    override fun onDetachFromWindow() {
        carouselRef.element.onDetachFromWindow()
    }

    override fun isReady(): Boolean {
        return toroImpl.isReady()
    }

    override fun pause() {
        toroImpl.pause()
    }

    override fun play() {
        toroImpl.play()
    }

    override fun release() {
        toroImpl.release()
    }

    override fun getPlayOrder(): Int {
        return toroImpl.getPlayOrder()
    }

    override fun canPlayInline(): Boolean {
        return toroImpl.canPlayInline()
    }

    override fun setContainer(container: Container?) {
        toroImpl.setContainer(container)
    }
}
