package com.zomato.ui.lib.organisms.snippets.interactions

import android.view.View
import com.zomato.ui.lib.data.button.ToggleButtonData

/**
 * Told when the user taps a toggle button (bookmark, favourite, collection) of a snippet; the
 * data already holds the new selection state, and the view is the tapped view when there is one.
 */
interface SnippetInteraction2 {
    fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, view: View?)
}
