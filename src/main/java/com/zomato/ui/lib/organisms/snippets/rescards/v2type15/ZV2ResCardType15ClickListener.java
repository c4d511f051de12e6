/*
 * Handles taps on a restaurant card cell: one instance reacts to the top left image and the other
 * to the whole card, chosen by the int fixed at construction. An image tap gives haptic feedback,
 * logs the click when UiLibBridge has a provider, and passes the image's click action to the
 * cell's Interaction. A card tap passes the card data and its secondary click action to a
 * RestaurantInteraction. Both paths read the cell's current data at tap time and do nothing when
 * no interaction is set.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15;

import android.view.HapticFeedbackConstants;
import android.view.View;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.image.ImageData;
import com.zomato.ui.lib.init.UiLibBridge;
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction;

public final class ZV2ResCardType15ClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final ResCardV2Type15Cell card;

    public ZV2ResCardType15ClickListener(ResCardV2Type15Cell resCardV2Type15Cell, int caseIndex) {
        this.caseIndex = caseIndex;
        this.card = resCardV2Type15Cell;
    }

    @Override
    public final void onClick(View view) {
        RestaurantInteraction interaction;
        ActionItemData clickAction = null;
        ImageData topLeftImageData;
        // caseIndex 0 is the top left image, any other opens the restaurant
        switch (this.caseIndex) {
            case 0:
                // FLAG_IGNORE_GLOBAL_SETTING asks for the vibration even when the system-wide
                // haptic setting is off.
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                UiLibBridge.INSTANCE.getClass();
                // Tracking runs only when UiLibBridge has a provider. It comes before the
                // interaction lookup, so the click is logged even when no interaction is set.
                if (UiLibBridge.provider != null) {
                    AnalyticsTrackingProvider trackingProvider = new AnalyticsTrackingProvider();
                    ZV2ResCardData15 trackedData = this.card.getCurrentData();
                    trackingProvider.trackClick(trackedData != null ? trackedData.getTopLeftImageData() : null);
                }
                ResCardV2Type15Cell.Interaction interaction2 = this.card.getInteraction();
                if (interaction2 != null) {
                    ZV2ResCardData15 zV2ResCardData15 = this.card.getCurrentData();
                    // Missing data or a missing top left image leaves clickAction null, and the
                    // callback still runs with null.
                    if (!(zV2ResCardData15 == null || (topLeftImageData = zV2ResCardData15.getTopLeftImageData()) == null)) {
                        clickAction = topLeftImageData.getClickAction();
                    }
                    interaction2.onV2Res15TopLeftImageClicked(clickAction);
                    return;
                }
                return;
            default:
                interaction = this.card.getInteraction();
                if (interaction != null) {
                    ZV2ResCardData15 currentData = this.card.getCurrentData();
                    // The middle argument is always null, and with no data the restaurant click is
                    // still reported with a null action.
                    interaction.onRestaurantClick(currentData, null, currentData != null ? currentData.getSecondaryClickAction() : null);
                    return;
                }
                return;
        }
    }
}
