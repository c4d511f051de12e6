package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.lib.data.button.ToggleButtonData

/**
 * Card data whose right toggle button a renderer updates from a toggle payload.
 */
interface ResCardDataInterface {
    val rightToggleButton: ToggleButtonData?
}
