/*
 * Handles the answer to the delete confirmation dialog: yes dismisses the pill, toggles playback
 * on its data source, reports the current audioData through onAudioEdited and closes the dialog,
 * while no only closes it.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.subviews.audioInstructionPill

import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog

class AudioPillDeleteDialogListener(private val pillView: AudioInstructionPillView) : CustomDialog.DialogListener {
    override fun onPositiveClick(dialog: CustomDialog?) {
        pillView.onPillDismissed()
        pillView.dataSource?.togglePlay()
        pillView.listener?.onAudioEdited(pillView.audioData)
        dialog?.dismiss()
    }

    override fun onNegativeClick(dialog: CustomDialog?) {
        dialog?.dismiss()
    }
}
