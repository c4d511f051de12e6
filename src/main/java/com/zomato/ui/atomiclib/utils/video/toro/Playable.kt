package com.zomato.ui.atomiclib.utils.video.toro

import android.view.View
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import java.lang.ref.WeakReference

/**
 * An item of a [Container] that can play (a video view holder): the container attaches itself to it,
 * asks it for its [PlaybackInfo] to keep across recycling, and plays, pauses and releases it as it
 * scrolls in and out of view.
 */
interface Playable {

    /** The view whose visibility decides whether this item may play. */
    fun getView(): View

    /** Same as [getView]. */
    fun getPlayerView(): View = getView()

    /** Where the playback stands now. */
    fun getPlaybackInfo(): PlaybackInfo

    /** Whether it is playing now. */
    fun isPlaying(): Boolean

    /** Attaches the container, resuming from [playbackInfo] when given. */
    fun attachContainer(container: WeakReference<Container>, playbackInfo: PlaybackInfo?)

    /** Whether a container is attached. */
    fun isAttached(): Boolean

    /** Pauses playback. */
    fun pause()

    /** Starts or resumes playback. */
    fun play()

    /** Releases the player and its resources. */
    fun release()

    /** The order of this item in its container (its adapter position). */
    fun getPlayOrder(): Int

    /** Whether the player has been prepared and can start at once. */
    fun isReady(): Boolean

    /** Sets the container this item belongs to (null when it leaves it). */
    fun setContainer(container: Container?)

    /** Whether this item may play at all. */
    fun canPlay(): Boolean = true

    /** Hears the playback of a [Playable]: when it starts playing, pauses and plays to the end. */
    interface PlayerListener {
        fun onPlaying()

        fun onPaused()

        fun onCompleted()
    }
}
