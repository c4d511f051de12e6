/*
 * Routes taps on a type-17 restaurant card to the card's listener, with the int id fixed at
 * construction choosing the branch. Every branch first narrows the card's general
 * SnippetInteraction to ZV2RestaurantCardType17Listener; when the interaction is null or of
 * another type, instanceof fails and the tap is ignored. With a listener present, the branch reads
 * the card's data field at click time and forwards the matching click actions. It passes null
 * wherever the data or a nested object is absent, so a card without data still reports the tap.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type17;

import android.view.View;

import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.snippets.BaseSnippetData;
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction;
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction;

public final class ResCardType17ClickHandler implements View.OnClickListener {
    public final int id;
    public final ZV2RestaurantCardType17 card;

    public ResCardType17ClickHandler(ZV2RestaurantCardType17 zV2RestaurantCardType17, int id) {
        this.id = id;
        this.card = zV2RestaurantCardType17;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            // Whole-card tap. The listener is held as a RestaurantInteraction, a type it can be
            // assigned to, and onRestaurantClick receives the card data together with its primary
            // and secondary click actions, each null when the data is null.
            case 0: {
                ZV2RestaurantCardType17 zV2RestaurantCardType17 = this.card;
                SnippetInteraction interaction = zV2RestaurantCardType17.interaction;
                RestaurantInteraction restaurantInteraction;
                if (interaction instanceof ZV2RestaurantCardType17.ZV2RestaurantCardType17Listener) {
                    restaurantInteraction = (ZV2RestaurantCardType17.ZV2RestaurantCardType17Listener) interaction;
                } else {
                    restaurantInteraction = null;
                }
                if (restaurantInteraction != null) {
                    ZV2RestaurantCardType17Data data = zV2RestaurantCardType17.data;
                    ActionItemData clickAction = data != null ? data.getClickAction() : null;
                    // The same data field is read a second time, typed as BaseSnippetData, to
                    // obtain the secondary click action passed as the last argument.
                    BaseSnippetData snippetData = zV2RestaurantCardType17.data;
                    restaurantInteraction.onRestaurantClick(data, clickAction, snippetData != null ? snippetData.getSecondaryClickAction() : null);
                }
                return;
            }
            // Bottom container tap: forwards the action of the button nested inside the bottom
            // container, or null if the container or its button is missing.
            case 1: {
                ActionItemData clickAction = null;
                ZV2RestaurantCardType17 zV2RestaurantCardType17 = this.card;
                SnippetInteraction interaction = zV2RestaurantCardType17.interaction;
                ZV2RestaurantCardType17.ZV2RestaurantCardType17Listener zV2RestaurantCardType17Listener;
                if (interaction instanceof ZV2RestaurantCardType17.ZV2RestaurantCardType17Listener) {
                    zV2RestaurantCardType17Listener = (ZV2RestaurantCardType17.ZV2RestaurantCardType17Listener) interaction;
                } else {
                    zV2RestaurantCardType17Listener = null;
                }
                if (zV2RestaurantCardType17Listener != null) {
                    ZV2RestaurantCardType17Data data = zV2RestaurantCardType17.data;
                    if (data != null) {
                        BottomContainerData bottomContainer = data.getBottomContainer();
                        if (bottomContainer != null) {
                            ButtonData buttonData = bottomContainer.getButtonData();
                            if (buttonData != null) {
                                clickAction = buttonData.getClickAction();
                            }
                        }
                    }
                    zV2RestaurantCardType17Listener.onZV2RestaurantCardType17BottomButtonClicked(clickAction);
                }
                return;
            }
            // Any id other than 0 and 1 lands here. It calls the same bottom-button callback as
            // case 1 but takes the action from the data's own bottom button instead of the one
            // inside the bottom container, so the call alone does not tell the listener which of
            // the two was tapped.
            default: {
                ActionItemData clickAction = null;
                ZV2RestaurantCardType17 zV2RestaurantCardType17 = this.card;
                SnippetInteraction interaction = zV2RestaurantCardType17.interaction;
                ZV2RestaurantCardType17.ZV2RestaurantCardType17Listener zV2RestaurantCardType17Listener;
                if (interaction instanceof ZV2RestaurantCardType17.ZV2RestaurantCardType17Listener) {
                    zV2RestaurantCardType17Listener = (ZV2RestaurantCardType17.ZV2RestaurantCardType17Listener) interaction;
                } else {
                    zV2RestaurantCardType17Listener = null;
                }
                if (zV2RestaurantCardType17Listener != null) {
                    ZV2RestaurantCardType17Data data = zV2RestaurantCardType17.data;
                    if (data != null) {
                        ButtonData bottomButton = data.getBottomButton();
                        if (bottomButton != null) {
                            clickAction = bottomButton.getClickAction();
                        }
                    }
                    zV2RestaurantCardType17Listener.onZV2RestaurantCardType17BottomButtonClicked(clickAction);
                }
                return;
            }
        }
    }
}
