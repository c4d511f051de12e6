/*
 * Contract for the time label, fed current position and total duration.
 */
package com.zomato.android.zmediakit.video.helper.viewhelper

interface SeekTimeController {
    fun reset()
    fun updateTime(currentPosition: Long, totalDuration: Long)
}
