package com.zomato.ui.lib.organisms.snippets.inforail.type7

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4

/**
 * Taps on the button of the info rail type 7 and on its bottom card.
 */
interface InfoRailType7Interaction {
    fun onInfoType7ButtonClicked(data: ButtonData?)
    fun onInfoRailType7BottomViewClick(data: V2RestaurantCardDataType4?)
}
