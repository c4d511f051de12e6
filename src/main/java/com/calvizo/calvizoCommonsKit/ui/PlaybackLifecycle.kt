/*
 * Lets callers reset playback, call onPause2, and check whether playback is prepared.
 */
package com.calvizo.calvizoCommonsKit.ui

interface PlaybackLifecycle {
    fun resetPlayback()
    fun onPause2()
    fun isPrepared(): Boolean
}
