/*
 * Dialog listener for the audio pill. The positive button clears the pill's instructions and then
 * dismisses; the negative button only dismisses.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v4

import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog

class AudioPillDialogListener(private val pillView: V2AudioInstructionPillView) : CustomDialog.DialogListener {
    override fun onPositiveClick(dialog: CustomDialog?) {
        pillView.clearInstructions()
        dialog?.dismiss()
    }
    override fun onNegativeClick(dialog: CustomDialog?) {
        dialog?.dismiss()
    }
}
