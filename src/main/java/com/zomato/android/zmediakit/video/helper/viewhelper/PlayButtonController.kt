/*
 * Contract for the play control's icon state and click wiring.
 */
package com.zomato.android.zmediakit.video.helper.viewhelper

interface PlayButtonController {
    fun showPlayIcon()
    fun showPauseIcon()
    fun reset()
    fun bindListeners()
}
