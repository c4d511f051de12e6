package com.calvizo.calvizoCommonsKit.ui

/**
 * Interface to allow setting resume playback state on a model without depending on the player type.
 */
interface ResumablePlayback {
    /**
     * Null means there is no known position to resume from.
     */
    var resumePosition: Long?
    var autoPlay: Boolean
}
