/*
 * Routes clicks on a ZV2RestaurantCardType8 to its Interaction, and kind picks the callback. Kind
 * 1 reports the bottom tag's click action to onV2ResCartType8BottomTagClicked. Kind 0, kind 2 and
 * any other value report the card's own click action to onV2ResCardType8Clicked. Card data is read
 * when the click happens.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type8;

import android.view.View;

import com.zomato.ui.atomiclib.data.TagData;

public final class ZV2RestaurantCardType8ClickHandler implements View.OnClickListener {
    public final int kind;
    public final ZV2RestaurantCardType8 cardType;

    public ZV2RestaurantCardType8ClickHandler(ZV2RestaurantCardType8 type, int kind) {
        this.kind = kind;
        this.cardType = type;
    }

    @Override
    public final void onClick(View view) {
        ZV2RestaurantCardType8 card = this.cardType;
        // Case 0 shares its body with default, so an unknown kind behaves like a plain card click.
        switch (this.kind) {
            case 0:
            default: {
                ZV2RestaurantCardType8.Interaction interaction = card.getInteraction();
                // Without an interaction the click is ignored, and getCurrentData() is not read.
                if (interaction != null) {
                    V2RestaurantCardDataType8 data = card.getCurrentData();
                    interaction.onV2ResCardType8Clicked(data != null ? data.getClickAction() : null);
                    return;
                }
                return;
            }
            case 1: {
                ZV2RestaurantCardType8.Interaction interaction = card.getInteraction();
                if (interaction != null) {
                    V2RestaurantCardDataType8 data = card.getCurrentData();
                    TagData tagData;
                    // The tag action is null when the card has no data or no bottom tag; the
                    // callback still fires with that null.
                    interaction.onV2ResCartType8BottomTagClicked((data == null || (tagData = data.getBottomTagData()) == null) ? null : tagData.getClickAction());
                    return;
                }
                return;
            }
            case 2: {
                ZV2RestaurantCardType8.Interaction interaction = card.getInteraction();
                if (interaction != null) {
                    V2RestaurantCardDataType8 data = card.getCurrentData();
                    interaction.onV2ResCardType8Clicked(data != null ? data.getClickAction() : null);
                    return;
                }
                return;
            }
        }
    }
}
