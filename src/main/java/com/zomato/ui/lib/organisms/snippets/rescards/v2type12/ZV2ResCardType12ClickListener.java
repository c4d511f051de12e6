/*
 * Routes taps on the parts of a type-12 restaurant card to the card's interaction listener, with
 * caseId choosing the part. Ids 0 to 2 pass on the click action of the subtitle button, the
 * additional-info container and the top container, and only when both that action and a listener
 * exist. Id 3, 4 and any higher id report a right-button click together with a source view, and
 * may pass a null action. Card data and listener are read from the card on every tap, so nothing
 * is cached between clicks.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type12;

import android.view.HapticFeedbackConstants;
import android.view.View;

import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;

public final class ZV2ResCardType12ClickListener implements View.OnClickListener {
    public final int caseId;
    public final ZV2ResCardType12 card;

    public ZV2ResCardType12ClickListener(ZV2ResCardType12 zV2ResCardType12, int caseId) {
        this.caseId = caseId;
        this.card = zV2ResCardType12;
    }

    @Override
    public final void onClick(View view) {
        BottomContainerData bottomContainerData;
        ButtonData buttonData;
        ActionItemData clickAction;
        RatingContainerData ratingContainerData;
        ButtonData buttonData2;
        ActionItemData clickAction2;
        TopContainerData topContainerData;
        ActionItemData clickAction3;
        BottomContainerData bottomContainerData2;
        ActionItemData clickAction4;
        ButtonData buttonData3;
        ActionItemData clickAction5;
        ZV2ResCardType12.ResCardInteractionListener listener;
        switch (this.caseId) {
            case 0:
                ZV2ResCardType12 zV2ResCardType12 = this.card;
                ZV2ResCardData12 zV2ResCardData12 = zV2ResCardType12.getCardData();
                // A null anywhere in the chain (the subtitle button, its action or the listener)
                // drops the tap silently.
                if (zV2ResCardData12 != null && (buttonData3 = zV2ResCardData12.getSubtitleButtonData()) != null && (clickAction5 = buttonData3.getClickAction()) != null && (listener = zV2ResCardType12.getInteraction()) != null) {
                    listener.onZV2ResType12SubtitleClicked(clickAction5);
                    return;
                }
                return;
            case 1:
                ZV2ResCardType12 zV2ResCardType122 = this.card;
                ZV2ResCardData12 zV2ResCardData122 = zV2ResCardType122.getCardData();
                // Additional info uses only its own container's click action, with no fallback.
                if (zV2ResCardData122 != null && (bottomContainerData2 = zV2ResCardData122.getAdditionalInfoData()) != null && (clickAction4 = bottomContainerData2.getClickAction()) != null && (listener = zV2ResCardType122.getInteraction()) != null) {
                    listener.onZV2ResType12AdditionalInfoClicked(clickAction4);
                    return;
                }
                return;
            case 2:
                ZV2ResCardType12 zV2ResCardType123 = this.card;
                ZV2ResCardData12 zV2ResCardData123 = zV2ResCardType123.getCardData();
                if (zV2ResCardData123 != null && (topContainerData = zV2ResCardData123.getTopContainerData()) != null && (clickAction3 = topContainerData.getClickAction()) != null && (listener = zV2ResCardType123.getInteraction()) != null) {
                    listener.onZV2ResType12TopContainerClicked(clickAction3);
                    return;
                }
                return;
            // Info-container tap: haptic feedback fires whenever card data exists, even if no
            // listener is set to receive the click.
            case 3:
                ZV2ResCardType12 zV2ResCardType124 = this.card;
                if (zV2ResCardType124.getCardData() != null) {
                    if (view != null) {
                        // The flag asks the platform to ignore the global haptic setting, so
                        // feedback is requested regardless of that setting.
                        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    }
                    ZV2ResCardType12.ResCardInteractionListener resCardInteractionListener = zV2ResCardType124.getInteraction();
                    if (resCardInteractionListener != null) {
                        ZV2ResCardData12 zV2ResCardData124 = zV2ResCardType124.getCardData();
                        // Falls back to the rating container's right button action
                        if (zV2ResCardData124 == null || (bottomContainerData = zV2ResCardData124.getInfoContainerData()) == null || (clickAction2 = bottomContainerData.getClickAction()) == null) {
                            // Example: if the info container has no action but the rating right
                            // button holds action A, A is sent; if neither has an action, null is
                            // sent. Either way it is paired with infoContainer.
                            ZV2ResCardData12 zV2ResCardData125 = zV2ResCardType124.getCardData();
                            if (zV2ResCardData125 != null && (ratingContainerData = zV2ResCardData125.getRatingContainerData()) != null && (buttonData = ratingContainerData.getRightButton()) != null) {
                                clickAction = buttonData.getClickAction();
                            } else {
                                clickAction = null;
                            }
                            clickAction2 = clickAction;
                        }
                        // The source view is the card's infoContainer field, even when the action
                        // came from the rating button.
                        resCardInteractionListener.onZV2ResType12RightButtonClicked(clickAction2, zV2ResCardType124.infoContainer);
                        return;
                    }
                    return;
                }
                return;
            // Case 4 and the default behave the same: they send the rating container's
            // right-button action, or null, paired with the rating snippet view.
            case 4:
                ZV2ResCardType12 zV2ResCardType125 = this.card;
                ZV2ResCardData12 zV2ResCardData126 = zV2ResCardType125.getCardData();
                // Unlike cases 0 to 2, the listener is called even when the rating container, its
                // button or the action is missing.
                if (zV2ResCardData126 != null && (listener = zV2ResCardType125.getInteraction()) != null) {
                    RatingContainerData ratingContainerData2 = zV2ResCardData126.getRatingContainerData();
                    if (ratingContainerData2 != null && (buttonData2 = ratingContainerData2.getRightButton()) != null) {
                        clickAction2 = buttonData2.getClickAction();
                    } else {
                        clickAction2 = null;
                    }
                    // getRatingSnippet() is read at tap time and passed as the source view.
                    listener.onZV2ResType12RightButtonClicked(clickAction2, zV2ResCardType125.getRatingSnippet());
                    return;
                }
                return;
            default:
                ZV2ResCardType12 zV2ResCardType126 = this.card;
                ZV2ResCardData12 zV2ResCardData127 = zV2ResCardType126.getCardData();
                // Any id above 4 takes this branch, so it behaves exactly like id 4.
                if (zV2ResCardData127 != null && (listener = zV2ResCardType126.getInteraction()) != null) {
                    RatingContainerData ratingContainerData3 = zV2ResCardData127.getRatingContainerData();
                    if (ratingContainerData3 != null && (buttonData2 = ratingContainerData3.getRightButton()) != null) {
                        clickAction2 = buttonData2.getClickAction();
                    } else {
                        clickAction2 = null;
                    }
                    listener.onZV2ResType12RightButtonClicked(clickAction2, zV2ResCardType126.getRatingSnippet());
                    return;
                }
                return;
        }
    }
}
