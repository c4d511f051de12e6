/*
 * Supplies one piece of the card's current data on demand, with caseId choosing which: 0 gives the
 * top-right icon, 1 the bottom button and any other id the header container data. Each call reads
 * getCardData() afresh, so the value follows whatever data the card holds at that moment. A card
 * with no data gives null for every case.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type10;

import kotlin.jvm.functions.Function0;

public final class ZV2RestaurantCardType10DataGetter implements Function0 {
    public final int caseId;
    public final ZV2RestaurantCardType10 card;

    public ZV2RestaurantCardType10DataGetter(ZV2RestaurantCardType10 zV2RestaurantCardType10, int caseId) {
        this.caseId = caseId;
        this.card = zV2RestaurantCardType10;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                ZV2RestaurantCardType10Data zV2RestaurantCardType10Data = this.card.getCardData();
                if (zV2RestaurantCardType10Data != null) {
                    return zV2RestaurantCardType10Data.getTopRightIcon();
                }
                return null;
            case 1:
                ZV2RestaurantCardType10Data zV2RestaurantCardType10Data2 = this.card.getCardData();
                if (zV2RestaurantCardType10Data2 != null) {
                    return zV2RestaurantCardType10Data2.getBottomButton();
                }
                return null;
            // Any id other than 0 or 1 lands here, so an unexpected id still returns header
            // container data instead of failing.
            default:
                ZV2RestaurantCardType10Data zV2RestaurantCardType10Data3 = this.card.getCardData();
                if (zV2RestaurantCardType10Data3 != null) {
                    return zV2RestaurantCardType10Data3.getHeaderContainerData();
                }
                return null;
        }
    }
}
