/*
 * Supplies one value from a restaurant card's data on demand as a Kotlin Function0, so callers can
 * fetch it lazily instead of holding it. The card's data is read again on each invoke, so the
 * result follows whatever data the card holds at that moment. Every case returns null as soon as
 * any link in the chain is missing. The int fixed at construction decides which value an instance
 * returns.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type13;

import com.zomato.ui.atomiclib.utils.CommonUtilsKt;
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.ImageTitleWithGradientData;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ZV2ResCardType13ButtonSupplier implements Function0 {
    /**
     * Values 0 to 3 select a button and any other value selects the whole rating container, so
     * callers must cast the Object result according to the index they chose.
     */
    public final int caseIndex;
    public final ZV2ResCardType13 card;

    public ZV2ResCardType13ButtonSupplier(ZV2ResCardType13 zV2ResCardType13, int caseIndex) {
        this.caseIndex = caseIndex;
        this.card = zV2ResCardType13;
    }

    @Override
    public final Object invoke() {
        ZV2ResCardData13 currentData;
        RatingContainerData ratingContainerData;
        // caseIndex tells which of the card's buttons or data is supplied
        switch (this.caseIndex) {
            case 0:
                // Cases 0, 1 and 2 return the same thing: the rating container's right button, or
                // null when the card has no data or no rating container.
                currentData = this.card.getData();
                if (currentData != null) {
                    ratingContainerData = currentData.getRatingContainerData();
                    if (ratingContainerData != null) {
                        return ratingContainerData.getRightButton();
                    }
                }
                return null;
            case 1:
                currentData = this.card.getData();
                if (currentData != null) {
                    ratingContainerData = currentData.getRatingContainerData();
                    if (ratingContainerData != null) {
                        return ratingContainerData.getRightButton();
                    }
                }
                return null;
            case 2:
                currentData = this.card.getData();
                if (currentData != null) {
                    ratingContainerData = currentData.getRatingContainerData();
                    if (ratingContainerData != null) {
                        return ratingContainerData.getRightButton();
                    }
                }
                return null;
            case 3:
                currentData = this.card.getData();
                if (currentData != null) {
                    List<ImageTitleWithGradientData> bottomItems = currentData.getBottomItems();
                    if (bottomItems != null) {
                        // Only the first bottom item is read. A missing item, or an item with no
                        // button, falls through to the null return below.
                        ImageTitleWithGradientData bottomItem = CommonUtilsKt.getListItemOrNull(0, bottomItems);
                        if (bottomItem != null) {
                            return bottomItem.getButton();
                        }
                    }
                }
                return null;
            default:
                // Unlike the cases above, this returns the rating container itself rather than a
                // button inside it.
                currentData = this.card.getData();
                return currentData != null ? currentData.getRatingContainerData() : null;
        }
    }
}
