/*
 * When invoked with an activity, it hands one click action of an image-text snippet to the
 * provider. The mode picks which element's action is sent.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction

import androidx.fragment.app.FragmentActivity
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10

internal class ImageTextClickLambda(
    val provider: CalvizoSnippetInteractionProvider,
    val snippetData: V2ImageTextSnippetDataType10?,
    val mode: Int
) : (FragmentActivity) -> Unit {
    override fun invoke(it: FragmentActivity) {
        // Mode 0 picks the second right button, mode 1 the stepper, and any other value, such as 2
        // or -1, the top button; missing data passes null.
        when (mode) {
            0 -> {
                provider.handleClickActionEvent(snippetData?.rightButton2Data?.clickAction)
            }
            1 -> {
                provider.handleClickActionEvent(snippetData?.stepperData?.clickAction)
            }
            else -> {
                provider.handleClickActionEvent(snippetData?.topButtonData?.clickAction)
            }
        }
    }
}
