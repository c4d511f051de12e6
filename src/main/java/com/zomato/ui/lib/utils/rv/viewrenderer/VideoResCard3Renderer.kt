/*
 * Adapts a ZV2ResCardSnippetType3 into a recycler view holder that a video container can drive.
 * The snippet held in the ref is both the item view and the data binder. Every VideoPlayable and
 * VideoItem call goes to the snippet's toro player, which is read once at construction, while
 * window attach and detach events go to the snippet itself.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvItemMarker
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.atomiclib.utils.video.toro.widget.VideoPlayable
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardSnippetType3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoItem
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

// Playback calls are delegated to the snippet's own player implementation.
class VideoResCard3Renderer(viewHolder: Ref.ObjectRef<ZV2ResCardSnippetType3>) :
    DataViewHolder<ZV2ResCardVideoData3>(
        viewHolder.element as View,
        viewHolder.element as DataBindable<ZV2ResCardVideoData3>
    ), RvItemMarker, VideoItem, VideoPlayable {
    /**
     * Kept so window events reach the snippet; the element is read on each call, so replacing it
     * in the ref redirects those events but not the playback calls.
     */
    val viewHolderRef = viewHolder
    /**
     * Captured when the holder is built; later changes to the ref's element or to the snippet's
     * player field are not seen by the playback methods.
     */
    val toroPlayer = viewHolderRef.element.toroPlayerImplementation

    override fun getPlaybackInfo(): PlaybackInfo {
        return toroPlayer.getPlaybackInfo()
    }

    override fun getView(): View {
        return toroPlayer.getView()
    }

    override fun isPlaying(): Boolean {
        return toroPlayer.isPlaying()
    }

    override fun getVideoData(): BaseVideoData? {
        return toroPlayer.getVideoData()
    }

    override fun getPlayerView(): View {
        return toroPlayer.getPlayerView()
    }

    /**
     * Hands the container over as a weak reference, along with any saved playback info, which may
     * be null.
     */
    override fun attachContainer(container: WeakReference<Container>, info: PlaybackInfo?) {
        return toroPlayer.attachContainer(container, info)
    }

    /**
     * Window events go to the snippet rather than the player, unlike the playback methods around
     * them.
     */
    override fun onAttachToWindow() {
        viewHolderRef.element.onAttachToWindow()
    }

    override fun onDetachFromWindow() {
        viewHolderRef.element.onDetachFromWindow()
    }

    override fun canPlay(): Boolean {
        return toroPlayer.canPlay()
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

    override fun isAttached(): Boolean {
        return toroPlayer.isAttached()
    }

    override fun isReady(): Boolean {
        return toroPlayer.isReady()
    }

    override fun setContainer(container: Container?) {
        toroPlayer.setContainer(container)
    }
}
