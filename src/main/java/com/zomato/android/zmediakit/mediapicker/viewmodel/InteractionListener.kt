/*
 * Receives picker interaction events through one method, processInteraction.
 */
package com.zomato.android.zmediakit.mediapicker.viewmodel

interface InteractionListener {

    fun processInteraction(interaction: MediaPickerInteraction)
}
