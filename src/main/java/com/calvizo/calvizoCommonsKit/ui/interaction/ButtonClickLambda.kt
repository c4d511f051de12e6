/*
 * Wraps a button so that, when invoked with an activity, it passes the button's click action to
 * the interaction provider, or null when no button data is present.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction

import androidx.fragment.app.FragmentActivity
import com.zomato.ui.atomiclib.data.button.ButtonData

internal class ButtonClickLambda(
    val provider: CalvizoSnippetInteractionProvider,
    val buttonData: ButtonData?,
    val mode: Int
) : (FragmentActivity) -> Unit {
    override fun invoke(it: FragmentActivity) {
        when (mode) {
            0 -> {
                provider.handleClickActionEvent(buttonData?.clickAction)
            }
            else -> {
                provider.handleClickActionEvent(buttonData?.clickAction)
            }
        }
    }
}
