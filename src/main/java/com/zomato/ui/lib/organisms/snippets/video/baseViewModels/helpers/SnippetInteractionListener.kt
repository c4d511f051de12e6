/*
 * Declares the control, preferences-observer and helper-playback calls a snippet view model
 * provides, plus the shared seek step.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

interface SnippetInteractionListener {
    fun showControlsFromAnimation(): Unit?
    fun cancelHide()
    fun pauseAutoHide()
    fun onResumed()

    fun onScreenTap()
    fun registerWithHelper()
    fun removePreferencesObserver()

    fun addPreferencesObserver()
    fun setHelperPlayback(value: Boolean)

    object SeekConstants {
        // Ten seconds in milliseconds; GestureListener seeks by this.
        const val SEEK_STEP_MS = 10_000L
    }
}
