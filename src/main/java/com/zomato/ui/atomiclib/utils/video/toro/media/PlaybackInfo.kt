package com.zomato.ui.atomiclib.utils.video.toro.media

import java.io.Serializable

/**
 * Where a video stands: the window (item) to resume and the position in it, in milliseconds. A new
 * instance means "from the start" ([INDEX_UNSET] window, [TIME_UNSET] position).
 */
class PlaybackInfo @JvmOverloads constructor(
    var resumeWindow: Int = INDEX_UNSET,
    var resumePosition: Long = TIME_UNSET
) : Serializable {

    /** A copy of [other]. */
    constructor(other: PlaybackInfo) : this(other.resumeWindow, other.resumePosition)

    /** The position to resume at, in milliseconds (same as [resumePosition]). */
    val currentPosition: Long
        get() = resumePosition

    /** Same as [currentPosition]. */
    val playbackPosition: Long
        get() = resumePosition

    /** Forgets the position, so that playback starts from the beginning. */
    fun reset() {
        resumeWindow = INDEX_UNSET
        resumePosition = TIME_UNSET
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaybackInfo) return false
        return resumeWindow == other.resumeWindow && resumePosition == other.resumePosition
    }

    override fun hashCode(): Int = 31 * resumeWindow + resumePosition.hashCode()

    override fun toString(): String =
        if (this == SCRAP) "Info:SCRAP" else "Info{window=$resumeWindow, position=$resumePosition}"

    companion object {
        /** No window: the same value as media3's C.INDEX_UNSET. */
        const val INDEX_UNSET = -1

        /** No position: the same value as media3's C.TIME_UNSET. */
        const val TIME_UNSET = Long.MIN_VALUE + 1

        /** The shared "nothing to resume" value. */
        @JvmField
        val SCRAP = PlaybackInfo()
    }
}
