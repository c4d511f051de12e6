/*
 * Contract for the volume toggle, switched by reported volume changes.
 */
package com.zomato.android.zmediakit.video.helper.viewhelper

interface VolumeButtonController {
    fun showVolumeOn()
    fun showVolumeOff()
    fun reset()
    fun bindListeners()
}
