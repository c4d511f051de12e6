/*
 * Handles clicks on the bottom container of a ZV2RestaurantCardType4. When the UI bridge has a
 * communicator, it first sends that container to analytics tracking, then passes the stored action
 * data to the card's interaction listener. Kind 0 and every other kind run the same steps, so the
 * kind value does not change the outcome. The card's data and listener are read when the click
 * happens, not at construction.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type4;

import android.view.View;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.lib.init.UiLibBridge;

public final class ZV2RestaurantCardType4ClickHandler implements View.OnClickListener {
    public final int kind;
    public final ZV2RestaurantCardType4 cardType;
    /**
     * Handed unchanged to onBottomContainerClicked; the card's current data is not consulted for
     * this value.
     */
    public final ActionItemData actionData;

    public ZV2RestaurantCardType4ClickHandler(ZV2RestaurantCardType4 type, ActionItemData data, int kind) {
        this.kind = kind;
        this.cardType = type;
        this.actionData = data;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // reading the static field makes sure the card class is initialized
                int i = ZV2RestaurantCardType4.DEFAULT_FIELD_VALUE;
                UiLibBridge.INSTANCE.getClass();
                // A null communicator skips tracking entirely, but the listener call below still
                // happens.
                boolean hasCommunicator = UiLibBridge.communicator != null;
                ZV2RestaurantCardType4 card = this.cardType;
                if (hasCommunicator) {
                    AnalyticsTrackingProvider trackingProvider = new AnalyticsTrackingProvider();
                    V2RestaurantCardDataType4 cardData = card.getData();
                    // When the card has no data, null is passed to tracking instead of the call
                    // being skipped.
                    trackingProvider.trackWithDataProvider(cardData != null ? cardData.getBottomContainer() : null);
                }
                ZV2RestaurantCardType4.ZV2RestaurantCardType4ActionListener listener = card.getInteraction();
                // With no listener set, the click ends after tracking with no further effect.
                if (listener != null) {
                    listener.onBottomContainerClicked(this.actionData);
                    return;
                }
                return;
            }
            default: {
                int i = ZV2RestaurantCardType4.DEFAULT_FIELD_VALUE;
                UiLibBridge.INSTANCE.getClass();
                boolean hasCommunicator = UiLibBridge.communicator != null;
                ZV2RestaurantCardType4 card = this.cardType;
                if (hasCommunicator) {
                    AnalyticsTrackingProvider trackingProvider = new AnalyticsTrackingProvider();
                    V2RestaurantCardDataType4 cardData = card.getData();
                    trackingProvider.trackWithDataProvider(cardData != null ? cardData.getBottomContainer() : null);
                }
                ZV2RestaurantCardType4.ZV2RestaurantCardType4ActionListener listener = card.getInteraction();
                if (listener != null) {
                    listener.onBottomContainerClicked(this.actionData);
                    return;
                }
                return;
            }
        }
    }
}
