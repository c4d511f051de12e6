/*
 * When invoked with an activity, it forwards the stepper click action of a type 27 image-text
 * snippet to the provider. Null is passed when the snippet or its stepper is absent; every mode
 * value leads to the same call.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction

import androidx.fragment.app.FragmentActivity
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27

internal class ImageTextStepperClickLambda(
    val provider: CalvizoSnippetInteractionProvider,
    val snippetData: ZV2ImageTextSnippetDataType27?,
    val mode: Int
) : (FragmentActivity) -> Unit {
    override fun invoke(it: FragmentActivity) {
        when (mode) {
            0 -> {
                provider.handleClickActionEvent(snippetData?.stepper?.clickAction)
            }
            else -> {
                provider.handleClickActionEvent(snippetData?.stepper?.clickAction)
            }
        }
    }
}
