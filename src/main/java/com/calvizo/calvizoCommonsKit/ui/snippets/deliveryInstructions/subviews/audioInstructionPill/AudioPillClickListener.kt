/*
 * Handles taps on an audio instruction pill, with the constructor's mode choosing the action.
 * Modes 0 to 2 act on the pill directly through onPillDismissed, and in some cases refreshState.
 * Any other mode builds a yes/no CustomDialog, and AudioPillDeleteDialogListener handles its
 * answer.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.subviews.audioInstructionPill

import android.view.View
import com.calvizo.calvizoCommonsKit.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog

class AudioPillClickListener(private val pillView: AudioInstructionPillView, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Mode 1 skips refreshState, so the pill keeps its current display after dismissal; modes
        // 0 and 2 refresh it right after.
        when (mode) {
            0 -> {
                pillView.onPillDismissed()
                pillView.refreshState()
            }
            1 -> pillView.onPillDismissed()
            2 -> {
                pillView.onPillDismissed()
                pillView.refreshState()
            }
            else -> {
                // Ask for confirmation before deleting the recorded audio
                val builder = CustomDialog.Builder(pillView.context)
                builder.positiveText = ResourceUtils.getString(R.string.qd_yes)
                builder.positiveTextColor = ThemeUtils.getThemeColor(R.attr.themeColor500, pillView.context)
                builder.negativeText = ResourceUtils.getString(R.string.qd_no)
                builder.negativeTextColor = ThemeUtils.getThemeColor(R.attr.themeColor500, pillView.context)
                builder.message = pillView.resources.getString(R.string.audio_delete_confirmation)
                // The delete listener holds this pill so that the positive answer can act on it.
                builder.listener = AudioPillDeleteDialogListener(pillView)
                builder.build()
            }
        }
    }
}
