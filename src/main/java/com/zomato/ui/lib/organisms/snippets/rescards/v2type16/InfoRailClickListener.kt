/*
 * Handles info rail taps without acting on them directly: each tap installs a click listener on
 * the container, built from the rail data and card, so the container's later taps go to an
 * ImageTextClickListener. Right-icon and toggle callbacks are ignored.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type16

import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.setClickListenerWithData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextClickListener
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4Data
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4View
import com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia.MediaHeaderDataProvider

class InfoRailClickListener(
    val container: FrameLayout,
    val railData: InfoRailType4Data,
    val cardType:ZV2ResCardType16
): InfoRailType4View.InfoRailType4Interaction {

    /**
     * actionItemData is not used; every tap reinstalls the same listener and data on the
     * container.
     */
    override fun onInfoRailType4Clicked(actionItemData: ActionItemData) {
        container.setClickListenerWithData(
            MediaHeaderDataProvider(railData, 14),
        ImageTextClickListener(29, cardType, railData))
    }

    override fun onInfoRailType4RightIconClicked(data: ActionItemData?) {}
    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, view: View?) {}

}
