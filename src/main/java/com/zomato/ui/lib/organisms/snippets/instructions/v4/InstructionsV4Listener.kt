/*
 * Callback contract for the v4 instructions snippet, extending InstructionInteraction with two
 * events: a checkbox pill click and an audio instruction update, each carrying the snippet data
 * and an ApiCallCallback.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v4

import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.InstructionInteraction

interface InstructionsV4Listener: InstructionInteraction {
    fun onCheckboxInstructionPillClicked(data: InstructionsV4Data?, checkBoxData: ImageTextCheckBox3Data?, collapsedViewTextExtended: String?, actionCallback: ApiCallCallback?)
    fun onAudioInstructionUpdated(isAudioPillClicked: Boolean, data: InstructionsV4Data?, imagePath: String?, audioPath: String?, actionCallback: ApiCallCallback?)
}
