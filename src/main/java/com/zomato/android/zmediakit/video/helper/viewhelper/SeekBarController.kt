/*
 * Contract the player view uses to drive the seek bar from position, duration and pause callbacks.
 */
package com.zomato.android.zmediakit.video.helper.viewhelper

interface SeekBarController {
    fun onPause()
    fun setPosition(position: Long?)
    fun setThumbColor(color: Int)
    fun reset()
    fun setSeekEnabled(isEnabled: Boolean)
    fun bindListeners()
    fun updateProgress(currentPosition: Long)
}
