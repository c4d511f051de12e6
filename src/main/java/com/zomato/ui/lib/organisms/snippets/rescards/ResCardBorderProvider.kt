package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.lib.data.button.ToggleButtonData

/**
 * Snippet data that can hand out the toggle button to change for a given key (for example the
 * toggle id a payload names); a null key asks for the snippet's main toggle button.
 */
interface ResCardBorderProvider {
    fun getToggleButton(key: String?): ToggleButtonData?
}
