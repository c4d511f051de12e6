/*
 * Forwards debounced taps on a toggle button to the shared toggle helper with the toggle's data
 * and id.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type67

import android.view.View
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper

internal class ToggleButtonClickListener(
    private val toggleData: ToggleButtonData,
    private val snippet: V2ImageTextSnippetType67,
) : DebouncedOnClickListener() {
    override fun onDebouncedClick(view: View) {
        // Reads the snippet's listener at click time, so later changes to it take effect.
        ToggleButtonHelper.onToggleClicked(toggleData, snippet.listener, toggleData.uniqueId)
    }
}
