/*
 * Routes taps on a restaurant card's views to the card's Interaction, choosing which click action
 * to pass by the int fixed at construction. Each tap reads the card's current data and interaction
 * afresh, walks the data down to a click action, and passes null when a link below the data is
 * missing. Cases 0 to 3 report a right-button click, and any other value reports a click on the
 * first bottom item's button. Nothing is called when the card has no interaction.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type13;

import android.view.View;

import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.utils.CommonUtilsKt;
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.ImageTitleWithGradientData;

import java.util.List;

public final class ZV2ResCardType13ClickHandler implements View.OnClickListener {
    /**
     * Case 0 sends the rating container's own click action, cases 1 to 3 send the right button's
     * action, and any other value sends the first bottom item's button action.
     */
    public final int caseIndex;
    public final ZV2ResCardType13 card;

    public ZV2ResCardType13ClickHandler(ZV2ResCardType13 zV2ResCardType13, int caseIndex) {
        this.caseIndex = caseIndex;
        this.card = zV2ResCardType13;
    }

    @Override
    public final void onClick(View view) {
        ZV2ResCardType13.Interaction interaction;
        ZV2ResCardData13 currentData;
        RatingContainerData ratingContainerData;
        ButtonData rightButton;
        ActionItemData clickAction;
        List<ImageTitleWithGradientData> bottomItems;
        ImageTitleWithGradientData bottomItem;
        ButtonData button;
        // caseIndex tells which of the card's views was clicked
        switch (this.caseIndex) {
            case 0:
                // Case 0 fetches the interaction before the data, so it still reports a click,
                // with a null action, when the card has no data.
                interaction = this.card.getInteraction();
                if (interaction != null) {
                    currentData = this.card.getData();
                    if (currentData != null && (ratingContainerData = currentData.getRatingContainerData()) != null) {
                        // Here the action comes from the rating container itself, not from its
                        // right button as in the next three cases.
                        clickAction = ratingContainerData.getClickAction();
                    } else {
                        clickAction = null;
                    }
                    interaction.onZV2ResType13RightButtonClicked(clickAction);
                    return;
                }
                return;
            case 1:
                // Cases 1 to 3 check the data before the interaction, so when the card has no data
                // the tap is dropped and no callback runs.
                currentData = this.card.getData();
                if (currentData != null) {
                    interaction = this.card.getInteraction();
                    if (interaction != null) {
                        ratingContainerData = currentData.getRatingContainerData();
                        if (ratingContainerData != null && (rightButton = ratingContainerData.getRightButton()) != null) {
                            clickAction = rightButton.getClickAction();
                        } else {
                            clickAction = null;
                        }
                        interaction.onZV2ResType13RightButtonClicked(clickAction);
                    }
                }
                return;
            case 2:
                currentData = this.card.getData();
                if (currentData != null) {
                    interaction = this.card.getInteraction();
                    if (interaction != null) {
                        ratingContainerData = currentData.getRatingContainerData();
                        if (ratingContainerData != null && (rightButton = ratingContainerData.getRightButton()) != null) {
                            clickAction = rightButton.getClickAction();
                        } else {
                            clickAction = null;
                        }
                        interaction.onZV2ResType13RightButtonClicked(clickAction);
                    }
                }
                return;
            case 3:
                currentData = this.card.getData();
                if (currentData != null) {
                    interaction = this.card.getInteraction();
                    if (interaction != null) {
                        ratingContainerData = currentData.getRatingContainerData();
                        if (ratingContainerData != null && (rightButton = ratingContainerData.getRightButton()) != null) {
                            clickAction = rightButton.getClickAction();
                        } else {
                            clickAction = null;
                        }
                        interaction.onZV2ResType13RightButtonClicked(clickAction);
                    }
                }
                return;
            default:
                interaction = this.card.getInteraction();
                if (interaction != null) {
                    currentData = this.card.getData();
                    // The && chain stops at the first null, so no getter is called on a missing
                    // object. For example, an empty bottom-item list makes the item null and the
                    // action null.
                    if (currentData != null && (bottomItems = currentData.getBottomItems()) != null
                            && (bottomItem = CommonUtilsKt.getListItemOrNull(0, bottomItems)) != null
                            && (button = bottomItem.getButton()) != null) {
                        clickAction = button.getClickAction();
                    } else {
                        clickAction = null;
                    }
                    // Only this branch uses the bottom-item callback; every other case reports
                    // through the right-button callback.
                    interaction.onZV2ResType13BottomItemButtonClicked(clickAction);
                    return;
                }
                return;
        }
    }
}
