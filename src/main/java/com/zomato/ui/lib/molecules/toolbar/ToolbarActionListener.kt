package com.zomato.ui.lib.molecules.toolbar

import android.view.View
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.lib.data.button.ToggleButtonData

/**
 * A [ZToolBarInteraction] that a screen writes as two callbacks: the taps on toggle actions,
 * which reach it as [onToggleClick] with the source id of the toggle, and the taps on plain icons.
 */
interface ToolbarActionListener : ZToolBarInteraction {
    fun onToggleClick(data: ToggleButtonData?, isSelected: String?, view: View?)

    fun onIconClick(data: IconData, view: View?)

    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, view: View?) {
        onToggleClick(data, sourceId, view)
    }
}
