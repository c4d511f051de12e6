package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

/**
 * View side of a video view model: what the view holding the player tells it as the view is
 * attached, resumed and tapped.
 */
interface BGLayoutViewHolder {

    /** The view holding the player was attached. */
    fun onAttached()

    /** The screen holding the player was resumed. */
    fun onResumed()

    /** Shows or hides the controller after a tap on the player. */
    fun toggleController()

    /** Hides the player view. */
    fun hidePlayer()

    /** Stops the controls from hiding on their own for now. */
    fun pauseAutoHide()
}
