/*
 * Adapts a CardVideoView into a list view holder that the video playback framework can drive. The
 * constructor reads the card out of the Ref.ObjectRef and uses it as the item view. It also casts
 * the card to DataBindable for binding, so the card must implement that interface or construction
 * throws ClassCastException. Every playback query and command goes straight to the card's
 * toroPlayerImplementation, while window attach and detach events go to the card itself.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video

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

class CardVideoViewHolder(private val cardRef: Ref.ObjectRef<CardVideoView>) :
    DataViewHolder<ZV2ResCardVideoData14>(
        cardRef.element,
        cardRef.element as DataBindable<ZV2ResCardVideoData14>
    ), RvItemMarker,
    VideoItem, VideoPlayable {

    /**
     * Read once at construction, so the holder keeps driving this player object even if
     * cardRef.element is replaced later.
     */
    private val playerDelegate = cardRef.element.toroPlayerImplementation

    override fun getPlaybackInfo(): PlaybackInfo {
        return playerDelegate.getPlaybackInfo()
    }

    override fun isPlaying(): Boolean {
        return playerDelegate.isPlaying()
    }

    override fun getVideoData(): BaseVideoData? {
        return playerDelegate.getVideoData()
    }

    override fun getView(): View {
        return playerDelegate.getView()
    }

    override fun attachContainer(
        containerRef: WeakReference<Container>,
        playbackInfo: PlaybackInfo?
    ) {
        playerDelegate.attachContainer(containerRef, playbackInfo)
    }

    override fun isAttached(): Boolean {
        return playerDelegate.isAttached()
    }

    /**
     * Window events go to the card view itself rather than to the player delegate, so the card
     * decides how to react to them.
     */
    override fun onAttachToWindow() {
        cardRef.element.onAttachToWindow()
    }

    override fun onDetachFromWindow() {
        cardRef.element.onDetachFromWindow()
    }

    override fun isReady(): Boolean {
        return playerDelegate.isReady()
    }

    override fun pause() {
        playerDelegate.pause()
    }

    override fun play() {
        playerDelegate.play()
    }

    override fun release() {
        playerDelegate.release()
    }

    override fun getPlayOrder(): Int {
        return playerDelegate.getPlayOrder()
    }

    override fun canPlayInline(): Boolean {
        return playerDelegate.canPlayInline()
    }

    override fun setContainer(container: Container?) {
        playerDelegate.setContainer(container)
    }
}
