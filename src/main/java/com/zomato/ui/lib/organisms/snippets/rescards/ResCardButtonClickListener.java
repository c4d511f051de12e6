/*
 * Routes a tap on a res-card button to the card's action-item callbacks. caseId 0 reports the
 * button's click action as action item 2, and any other id reports it as action item 1. The click
 * action comes from the ButtonData captured at construction. The interaction is read from the view
 * holder at click time, so a listener attached earlier still reaches whatever interaction the
 * holder has when tapped.
 */
package com.zomato.ui.lib.organisms.snippets.rescards;

import android.view.View;

import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.lib.organisms.snippets.interactions.ActionItemInteraction;
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction;

public final class ResCardButtonClickListener implements View.OnClickListener {
    public final int caseId;
    /**
     * Captured once and dereferenced on every tap without a null check, so it must be non-null
     * before a click arrives.
     */
    public final ButtonData buttonData;
    public final ResCardBinder.ResCardViews viewHolder;

    public ResCardButtonClickListener(ResCardBinder.ResCardViews resCardViews, ButtonData buttonData, int caseId) {
        this.caseId = caseId;
        this.viewHolder = resCardViews;
        this.buttonData = buttonData;
    }

    @Override
    public final void onClick(View view) {
        ActionItemInteraction actionItemInteraction;
        ActionItemInteraction actionItemInteraction2;
        switch (this.caseId) {
            case 0:
                RestaurantInteraction interaction = this.viewHolder.getInteraction();
                // If the interaction does not implement ActionItemInteraction, the tap does
                // nothing instead of failing on a cast.
                if (interaction instanceof ActionItemInteraction) {
                    actionItemInteraction2 = (ActionItemInteraction) interaction;
                } else {
                    actionItemInteraction2 = null;
                }
                if (actionItemInteraction2 != null) {
                    actionItemInteraction2.onActionItem2Clicked(this.buttonData.getClickAction());
                    return;
                }
                return;
            default:
                RestaurantInteraction interaction2 = this.viewHolder.getInteraction();
                if (interaction2 instanceof ActionItemInteraction) {
                    actionItemInteraction = (ActionItemInteraction) interaction2;
                } else {
                    actionItemInteraction = null;
                }
                if (actionItemInteraction != null) {
                    actionItemInteraction.onActionItem1Clicked(this.buttonData.getClickAction());
                    return;
                }
                return;
        }
    }
}
