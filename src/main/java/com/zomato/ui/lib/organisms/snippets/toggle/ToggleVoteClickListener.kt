/*
 * Handles taps on the two buttons of a ToggleVoteSnippet, which it reads and changes through its
 * public fields. On the left side, onClick flips the shared data's state between initial and
 * final, redraws both buttons, and only then passes the tap to the debounced base class.
 * onDebouncedClick on the left side writes the button centre into trigger-animation actions, may
 * play haptic feedback, and reports one click action to the snippet's interaction. The right side
 * only forwards the whole data object.
 */
package com.zomato.ui.lib.organisms.snippets.toggle

import android.view.HapticFeedbackConstants
import android.view.View
import com.zomato.sushilib.utils.view.SushiViewUtils
import com.zomato.ui.atomiclib.data.TriggerAnimationActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener

// side 0 handles the left button, any other value the right button
class ToggleVoteClickListener(private val snippet: ToggleVoteSnippet, private val side: Int): DebouncedOnClickListener() {

    /**
     * The result depends on side and on snippetData's state. No view is redrawn here.
     */
    override fun onDebouncedClick(v: View) {
        when (side) {
            0 -> {
                val button = snippet.leftButton
                val hitRect = SushiViewUtils.getViewRect(button)
                // actionData may be null or not a list. The safe casts then skip the loop, and
                // items that are not trigger-animation actions are ignored.
                snippet.snippetData?.leftInitialButton?.clickAction?.actionData.let { actionData ->
                    (actionData as? List<*>)?.map { it as? ActionItemData}?.forEach { actionItemData ->
                        (actionItemData?.actionData as? TriggerAnimationActionData)?.apply {
                            // The animation origin is the centre of the left button's rect, for
                            // example (60, 20) for a 120×40 button at the origin.
                            x = hitRect.centerX()
                            y = hitRect.centerY()
                            // A null flag disables haptics on the button rather than leaving the
                            // earlier setting in place.
                            button.isHapticFeedbackEnabled = shouldPerformHapticFeedback ?: false
                            if(shouldPerformHapticFeedback == true) {
                                button.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                            }
                        }
                    }
                }
                // This assumes onClick has already flipped state, so the choice matches the button
                // that was on screen at the tap. For example, a tap while in final sets state to
                // initial, so the final button's action is sent.
                snippet.snippetData?.let { data ->
                    val actionItemData = if(data.state == ToggleVoteSnippetData.STATE_INITIAL) {
                        data.leftFinalButton?.clickAction
                    } else {
                        data.leftInitialButton?.clickAction
                    }
                    actionItemData?.let { item ->
                        snippet.interaction?.onToggleVoteSnippetLeftButtonClicked(item)
                    }
                }
            }

            else -> {
                // Nothing is sent when snippetData is null. Otherwise the whole data goes out, not
                // a single action.
                snippet.snippetData?.let { data ->
                    snippet.interaction?.onToggleVoteSnippetRightButtonClicked(data)
                }
            }
        }
    }

    /**
     * The state flips before super.onClick. Any debounced handling therefore sees the new state.
     */
    override fun onClick(v: View) {
        when (side) {
            0 -> {
                snippet.snippetData?.let { data ->
                    data.state = if(data.state == ToggleVoteSnippetData.STATE_FINAL) {
                        ToggleVoteSnippetData.STATE_INITIAL
                    } else {
                        ToggleVoteSnippetData.STATE_FINAL
                    }
                }
                // Both buttons are redrawn because the right button's visibility also depends on
                // state.
                snippet.updateLeftButton()
                snippet.updateRightButton()
                super.onClick(v)
            }

            else -> super.onClick(v)
        }

    }

}
