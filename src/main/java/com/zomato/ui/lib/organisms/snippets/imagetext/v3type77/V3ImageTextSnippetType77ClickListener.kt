/*
 * Routes taps on a type-77 snippet to its interaction callback, choosing the path by the click
 * type fixed at construction. For click type 0 it plays haptic feedback on the bottom-right
 * button. It then either shakes the subtitle when the button data marks the action as disabled, or
 * forwards the button's click action. Any other click type forwards the snippet's own click
 * action, and the snippet's current data is read at tap time rather than stored.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type77

import android.animation.ObjectAnimator
import android.view.HapticFeedbackConstants
import android.view.View

/**
 * Click type 0 handles the bottom button; any other click type handles the whole snippet.
 */
class V3ImageTextSnippetType77ClickListener(
    val snippet: ZV3ImageTextSnippetType77,
    val clickType: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val snippet = snippet
        when (clickType) {
            0 -> {
                snippet.bottomRightButton?.performHapticFeedback(
                    HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                )
                // Only an exact value of 1 counts as disabled; a null anywhere in this chain, or
                // any other value, falls through to the normal click.
                if (snippet.currentData
                        ?.bottomContainer
                        ?.rightContainer
                        ?.buttonData
                        ?.isActionDisabled == 1) {
                    // Shake the view to show that the action is disabled
                    val subtitleText = snippet.subtitleText
                    // When the subtitle is hidden, a disabled tap gives only the haptic feedback.
                    if (subtitleText?.visibility == View.VISIBLE) {
                        // Eleven keyframes over 400 ms give ten 40 ms steps: out 25 px twice, then
                        // 15, then 6, back to 0 between each, so the shake decays.
                        val objectAnimator = ObjectAnimator.ofFloat(
                            subtitleText,
                            "translationX",
                            0f,
                            25f,
                            0f,
                            25f,
                            0f,
                            15f,
                            0f,
                            6f,
                            0f
                        )
                        objectAnimator.duration = 400
                        objectAnimator.start()
                    }
                } else {
                    // The button's action wins; if it is null the snippet's clickAction is used,
                    // and null is passed when both are missing.
                    snippet.interaction?.onV3ImageTextSnippetType77ButtonClicked(
                        snippet.currentData?.bottomContainer?.rightContainer?.buttonData?.clickAction
                            ?: snippet.currentData?.clickAction
                    )
                }
            }
            else -> {
                snippet.interaction?.onV3ImageTextSnippetType77Clicked(snippet.currentData?.clickAction)
            }
        }
    }
}
