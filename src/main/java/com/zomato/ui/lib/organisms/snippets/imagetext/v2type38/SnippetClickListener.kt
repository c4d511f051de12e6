/*
 * Routes taps on a ZV2ImageTextSnippetType38 to its listener. The snippet attaches action 0 to its
 * image and action 1 to its root view, so only taps outside the image flip the selection.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type38

import android.view.HapticFeedbackConstants
import android.view.View

// Action 0 reports an image click; any other action toggles the selection first.
class SnippetClickListener(private val snippet: ZV2ImageTextSnippetType38, private val action: Int = ZV2ImageTextSnippetType38.DEFAULT_VALUE) : View.OnClickListener {
    override fun onClick(v: View) {
        when(action) {
            0 -> snippet.itemClickListener?.onV2ImageTextSnippetType38ItemClicked(snippet.data)
            else -> {
                v.isHapticFeedbackEnabled = true
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                // A null isSelected counts as unselected, so the first tap sets it to true.
                // Visibility is refreshed before the listener runs, so the listener sees the
                // updated selection state.
                snippet.data?.let {data ->
                    data.isSelected = data.isSelected != true
                }
                snippet.updateCustomViewVisibility(snippet.data)
                snippet.itemClickListener?.onV2ImageTextSnippetType38ItemClicked(snippet.data)
            }
        }
    }
}
