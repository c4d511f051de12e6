/*
 * Handles taps on the type-11 card's expandable area. caseId 0 always toggles the expandable
 * state. Other ids toggle it too, unless the data has exactly one expandable subtitle; then the
 * tap is passed on as a restaurant click with the data's secondary click action. The current data
 * and interaction are read from the view on every tap, so nothing is cached here.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type11;

import android.view.View;

import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction;
import com.zomato.ui.lib.utils.rv.data.TitleRvData;

import java.util.List;

public final class ZV2ResCardType11ClickListener implements View.OnClickListener {
    public final int caseId;
    public final ResCardV2Type11View viewHolder;

    public ZV2ResCardType11ClickListener(ResCardV2Type11View resCardV2Type11View, int caseId) {
        this.caseId = caseId;
        this.viewHolder = resCardV2Type11View;
    }

    @Override
    public final void onClick(View view) {
        ExpandableContainerData expandableContainerData;
        List<TitleRvData> expandableSubtitles;
        ResCardV2Type11View resCardV2Type11View = this.viewHolder;
        switch (this.caseId) {
            case 0:
                resCardV2Type11View.updateExpandableState();
                return;
            default:
                // Example: a subtitle list of size 1 goes to onRestaurantClick, while a null list,
                // an empty one or one with two subtitles falls through to updateExpandableState
                // below.
                ZV2ResCardData11 zV2ResCardData11 = resCardV2Type11View.getCurrentData();
                // A single expandable subtitle opens the restaurant instead of expanding
                if (zV2ResCardData11 != null && (expandableContainerData = zV2ResCardData11.getExpandableContainerData()) != null && (expandableSubtitles = expandableContainerData.getExpandableSubtitles()) != null && expandableSubtitles.size() == 1) {
                    RestaurantInteraction interaction = resCardV2Type11View.getInteraction();
                    if (interaction != null) {
                        ZV2ResCardData11 zV2ResCardData112 = resCardV2Type11View.getCurrentData();
                        interaction.onRestaurantClick(zV2ResCardData112, null, zV2ResCardData112 != null ? zV2ResCardData112.getSecondaryClickAction() : null);
                        return;
                    }
                    // With a single subtitle but no interaction, the tap does nothing at all and
                    // the expandable state is not toggled either.
                    return;
                }
                resCardV2Type11View.updateExpandableState();
                return;
        }
    }
}
