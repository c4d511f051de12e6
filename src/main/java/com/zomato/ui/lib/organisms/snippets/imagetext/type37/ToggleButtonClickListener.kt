/*
 * Forwards a debounced tap on the snippet's vote button to the snippet's Interaction, passing the
 * current toggle button data, after a context-click haptic pulse.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type37

import android.view.HapticFeedbackConstants
import android.view.View
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener

class ToggleButtonClickListener(@JvmField val snippet : ZImageTextSnippetType37) :
    DebouncedOnClickListener() {
    override fun onDebouncedClick(view: View) {
        // Enabled first, because a view with haptic feedback disabled ignores the call below.
        snippet.voteButton.isHapticFeedbackEnabled = true
        snippet.voteButton.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        snippet.interaction?.onSnippetType37ToggleButtonClicked(snippet.data?.toggleButton
        ) { status ->
            status
        }
    }
}
