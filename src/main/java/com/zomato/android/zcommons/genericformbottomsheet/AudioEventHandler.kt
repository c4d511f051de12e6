/*
 * Connects the form sheet's audio view models and microphone permission check to an audio
 * instruction pill. Given a weakly held lifecycle owner, it observes LiveData-style sources on the
 * sheet's recording and player view models and forwards their emissions to the pill callback.
 * Nothing is observed if the reference has been cleared, holds something other than a
 * LifecycleOwner, or the relevant view model on the sheet is null.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import androidx.lifecycle.LifecycleOwner
import com.zomato.android.zcommons.permissions.PermissionChecks
import com.zomato.android.zcommons.viewModels.AudioPlayerViewModel
import com.zomato.lifecycle.observeWithOwner
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.MicrophonePermissionCallback
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.WeakListenerRegistry
import com.zomato.ui.lib.organisms.snippets.instructions.v4.AudioInstructionPillCallback
import java.lang.ref.WeakReference

class AudioEventHandler(val sheet: GenericFormBottomSheet) : MicrophonePermissionCallback,
    WeakListenerRegistry {

    override fun registerListener(
        viewLifecycleOwnerWR: WeakReference<*>, callback: AudioInstructionPillCallback
    ) {
        (viewLifecycleOwnerWR.get() as? LifecycleOwner)?.let {
            // Every emission of uploadUrlSource shows the loader, whatever its value.
            sheet.audioRecordingViewModel?.uploadUrlSource?.observeWithOwner(it) {
                callback.showLoader()
            }
        }
    }

    override fun unregisterListener(
        viewLifecycleOwnerWR: WeakReference<*>, callback: AudioInstructionPillCallback
    ) {
        (viewLifecycleOwnerWR.get() as? LifecycleOwner)?.let {
            sheet.audioPlayerViewModel?.stateEvent?.observeWithOwner(it) { stateEvent ->
                when (stateEvent) {
                    AudioPlayerViewModel.Event.REWIND_TO_START_STATE -> {
                        callback.resetAudio()
                    }
                    AudioPlayerViewModel.Event.PLAYBACK_ERROR -> {
                        callback.errorInPlaying()
                    }
                    else -> {
                        // do nothing
                    }
                }
            }
        }
    }

    override fun showPermissionMessage(actionName: String) {
        // Intentionally empty
    }

    override fun checkIfMicrophonePermissionAllowed(): Boolean {
        // sheet.activity is null while the fragment is not attached, and the permission helper's
        // result is returned unchanged.
        return PermissionChecks.ensureRecordAudioPermission(sheet.activity)
    }
}
