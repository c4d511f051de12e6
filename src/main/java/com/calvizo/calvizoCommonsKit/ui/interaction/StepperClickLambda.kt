/*
 * When invoked with an activity, it forwards the stepper click action of a type 7 text snippet to
 * the provider. Null is passed when the snippet or its stepper is absent; every mode takes the
 * same path.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction

import androidx.fragment.app.FragmentActivity
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data

internal class StepperClickLambda(
    val provider: CalvizoSnippetInteractionProvider,
    val snippetData: ZTextSnippetType7Data?,
    val mode: Int
) : (FragmentActivity) -> Unit {
    override fun invoke(it: FragmentActivity) {
        when (mode) {
            0 -> {
                provider.handleClickActionEvent(snippetData?.stepperData?.clickAction)
            }
            else -> {
                provider.handleClickActionEvent(snippetData?.stepperData?.clickAction)
            }
        }
    }
}
