package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.lib.data.MultiTagData
import com.zomato.ui.lib.data.button.ToggleButtonData

/**
 * Snippet data with a right toggle button (bookmark, favourite) whose bounce animation state is
 * kept on the data: 0 idle, 3 running, 2 finished.
 */
interface ResCardData {
    val rightToggleButton: ToggleButtonData?
    var currentAnimationState: Int

    /**
     * Payload of the restaurant the card shows, sent back with its toggle; most cards have none.
     */
    val restaurantPayload: String?
        get() = null

    /**
     * Group of tags shown in one row on the card; most cards have none.
     */
    val multiTagData: MultiTagData?
        get() = null
}
