/*
 * Reads one part of the type-12 card's current data on demand, with caseId choosing which. Id 0
 * gives the subtitle button, 1 the additional info, 2 the info container, 3 the top container, and
 * 4 or any higher id the rating container's right button. These ids do not match those of the
 * card's click listener, where 2 is the top container and 3 the info container. Null card data, or
 * a missing rating container, gives null.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type12;

import kotlin.jvm.functions.Function0;

public final class ZV2ResCardType12DataGetter implements Function0 {
    public final int caseId;
    public final ZV2ResCardType12 card;

    public ZV2ResCardType12DataGetter(ZV2ResCardType12 zV2ResCardType12, int caseId) {
        this.caseId = caseId;
        this.card = zV2ResCardType12;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                ZV2ResCardData12 zV2ResCardData12 = this.card.getCardData();
                if (zV2ResCardData12 != null) {
                    return zV2ResCardData12.getSubtitleButtonData();
                }
                return null;
            case 1:
                ZV2ResCardData12 zV2ResCardData122 = this.card.getCardData();
                if (zV2ResCardData122 != null) {
                    return zV2ResCardData122.getAdditionalInfoData();
                }
                return null;
            case 2:
                ZV2ResCardData12 zV2ResCardData123 = this.card.getCardData();
                if (zV2ResCardData123 != null) {
                    return zV2ResCardData123.getInfoContainerData();
                }
                return null;
            case 3:
                ZV2ResCardData12 zV2ResCardData124 = this.card.getCardData();
                if (zV2ResCardData124 != null) {
                    return zV2ResCardData124.getTopContainerData();
                }
                return null;
            // This lookup is two levels deep: both the card data and its rating container must be
            // present, or the result is null.
            case 4:
                ZV2ResCardData12 zV2ResCardData125 = this.card.getCardData();
                if (zV2ResCardData125 != null) {
                    RatingContainerData ratingContainerData = zV2ResCardData125.getRatingContainerData();
                    if (ratingContainerData != null) {
                        return ratingContainerData.getRightButton();
                    }
                    return null;
                }
                return null;
            // Same lookup as case 4, so an unexpected id still returns the rating right button.
            default:
                ZV2ResCardData12 zV2ResCardData126 = this.card.getCardData();
                if (zV2ResCardData126 != null) {
                    RatingContainerData ratingContainerData2 = zV2ResCardData126.getRatingContainerData();
                    if (ratingContainerData2 != null) {
                        return ratingContainerData2.getRightButton();
                    }
                    return null;
                }
                return null;
        }
    }
}
