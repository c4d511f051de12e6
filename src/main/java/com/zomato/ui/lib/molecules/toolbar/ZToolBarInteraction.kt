package com.zomato.ui.lib.molecules.toolbar

import android.view.View
import com.zomato.ui.lib.data.button.ToggleButtonData

/**
 * The listener of a [ZToolBar]'s actions: a toolbar with toggle actions tells it of each toggle
 * once the toggle's state has been updated.
 */
interface ZToolBarInteraction {
    fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, view: View?)
}
