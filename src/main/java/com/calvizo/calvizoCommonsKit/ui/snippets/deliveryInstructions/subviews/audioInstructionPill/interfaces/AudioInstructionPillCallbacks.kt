/*
 * Host hooks for the audio pill: a microphone permission check and click tracking with the clip
 * duration.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.subviews.audioInstructionPill.interfaces

interface AudioInstructionPillCallbacks {

    fun checkIfMicrophonePermissionAllowed(): Boolean

    fun trackDeliveryInstructionsAudioPillClickEvent(eventName: String, audioInstructionDuration: Double)
}
