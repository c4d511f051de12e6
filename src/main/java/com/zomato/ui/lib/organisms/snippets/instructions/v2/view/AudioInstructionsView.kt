/*
 * View contract for audio instructions: start recording, show location audio, hide or cancel the
 * pill, set text and progress; every argument may be null.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.view

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData

interface AudioInstructionsView {
    fun startAudioRecording()
    fun showLocationAudio(data: LocationAudioData?)
    fun hideAudioPill()
    fun onAudioPillCancelled(item: ActionItemData?)
    fun showText(newText: String?)
    fun updateProgress(progress: Int?)
}
