/*
 * Lets callers stop playback, check whether it plays, and register a listener.
 */
package com.calvizo.calvizoCommonsKit.ui

interface PlaybackController {
    fun stop()
    fun setOnStateChangeListener(listener: OnStateChangeListener)
    fun isPlaying(): Boolean
}
