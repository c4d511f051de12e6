package com.zomato.ui.lib.organisms.snippets.instructions.v2.view

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData

/**
 * Callbacks of a delivery instructions snippet to its host: the instruction post params after
 * each change, blocking of page refresh while an audio pill is being recorded, clicks and
 * cancellation of the audio pill, and tracking of recorded audio being deleted or saved.
 */
interface InstructionInteraction {
    /** Gives the current instruction post params (a JSON string), or null when there are none. */
    fun onInstructionParamsUpdated(postParams: String?)

    /** True blocks refreshing of the page (audio pill hidden, recording pending); false allows it again. */
    fun blockRefresh(isGone: Boolean)

    /** The audio pill was clicked to show or play the given audio. */
    fun onAudioPillClick(data: LocationAudioData?)

    /** The audio pill was cancelled, with the cancel action of the pill if it has one. */
    fun onAudioPillCancelled(actionItemData: ActionItemData?)

    /** Tracks that the recorded audio was deleted (recording again replaces it). */
    fun trackAudioDeleted(trackingData: TrackingData?)

    /** Tracks that the audio was saved, with its length in whole seconds. */
    fun trackAudioSaved(trackingData: TrackingData?, durationInSeconds: Double?)
}
