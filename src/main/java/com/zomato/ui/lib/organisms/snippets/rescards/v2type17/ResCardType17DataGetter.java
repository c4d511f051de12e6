/*
 * Returns, when invoked, one nullable part of a type-17 card's current data, chosen by the fixed
 * id: 0 gives the top-right icon, 1 the right toggle button, 2 the bottom container's button, and
 * any other value the bottom button. The data field is read on every call, so results follow later
 * rebinds, and a card without data yields null for every id.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type17;

import kotlin.jvm.functions.Function0;

public final class ResCardType17DataGetter implements Function0 {
    public final int id;
    public final ZV2RestaurantCardType17 card;

    public ResCardType17DataGetter(ZV2RestaurantCardType17 zV2RestaurantCardType17, int id) {
        this.id = id;
        this.card = zV2RestaurantCardType17;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                ZV2RestaurantCardType17Data data = this.card.data;
                return data != null ? data.getTopRightIcon() : null;
            }
            case 1: {
                ZV2RestaurantCardType17Data data = this.card.data;
                return data != null ? data.getRightToggleButton() : null;
            }
            case 2: {
                ZV2RestaurantCardType17Data data = this.card.data;
                if (data != null) {
                    BottomContainerData bottomContainer = data.getBottomContainer();
                    if (bottomContainer != null) {
                        return bottomContainer.getButtonData();
                    }
                }
                return null;
            }
            default: {
                ZV2RestaurantCardType17Data data = this.card.data;
                return data != null ? data.getBottomButton() : null;
            }
        }
    }
}
