/*
 * Routes snippet clicks to its Interaction: action 0 reports a card tap, and any other action
 * reports that subtitle4 was expanded.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12

import android.view.View

import com.zomato.ui.atomiclib.data.stepper.StepperState

class ZV3ImageTextClickListener(private val snippet: ZV3ImageTextSnippetType12,
    private val action: Int): View.OnClickListener {
    override fun onClick(view: View) {
        when(action) {
            0 -> {
                // A null stepper or any other stepper state drops the tap silently.
                if (snippet.data?.stepperData?.activeState == StepperState.EnabledState) {
                    snippet.interaction?.onZV3ImageTextSnippetType12Clicked(snippet.data)
                }
            } else -> {
            snippet.interaction?.onV3ImageTextSnippetType12Subtitle4Expanded(snippet.data)
            }
        }
    }
}
