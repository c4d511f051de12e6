/*
 * Supplies, on demand, the data object behind one element of a type-16 card, as a Kotlin
 * no-argument function whose int id picks the element. Each call reads the card's current data
 * through getCardData() and walks down to one container, icon or button, returning null as soon as
 * a link is missing. The ids here do not match the card's click handler: id 0 here returns the
 * secondary subtitle's suffix icon, which the click handler handles under id 4, and id 3 returns
 * the title container, which it handles under id 2.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type16;

import com.zomato.ui.atomiclib.snippets.BaseSnippetData;
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData;
import com.zomato.ui.atomiclib.uitracking.TrackingData;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Implements the raw Function0, so invoke returns a plain Object and each caller must cast the
 * result to the type its id yields: icon, container or button data.
 */
public final class ResCardType16DataGetter implements Function0 {
    public final int id;
    public final ZV2ResCardType16 card;

    public ResCardType16DataGetter(ZV2ResCardType16 zV2ResCardType16, int id) {
        this.id = id;
        this.card = zV2ResCardType16;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                ZV2ResCardData16 cardData = this.card.getCardData();
                if (cardData != null) {
                    SecondarySubtitleContainerData secondarySubtitleContainerData = cardData.getSecondarySubtitleContainerData();
                    if (secondarySubtitleContainerData != null) {
                        return secondarySubtitleContainerData.getSuffixIconData();
                    }
                }
                return null;
            }
            case 1: {
                // The rating container itself when it carries tracking data, otherwise its button
                ZV2ResCardType16 zV2ResCardType16 = this.card;
                ZV2ResCardData16 cardData = zV2ResCardType16.getCardData();
                BaseSnippetData data = null;
                BaseTrackingData trackingContainer;
                List<TrackingData> trackingDataList;
                // The rating container is assigned here as a BaseTrackingData and later returned
                // as a BaseSnippetData, so the same object serves both roles.
                if (cardData != null && (trackingContainer = cardData.getRatingContainerData()) != null) {
                    trackingDataList = trackingContainer.getTrackingDataList();
                } else {
                    trackingDataList = null;
                }
                // The returned object is taken from this second getCardData() call; the first call
                // only decides which of the two branches applies.
                ZV2ResCardData16 latestCardData = zV2ResCardType16.getCardData();
                // Only a null list counts as having no tracking data, and an empty list still
                // selects the container. Example: a container with an empty list returns the
                // container itself; one with a null list returns its button, or null if it has
                // none.
                if (trackingDataList != null) {
                    if (latestCardData != null) {
                        data = latestCardData.getRatingContainerData();
                    }
                } else if (latestCardData != null) {
                    RatingContainerData ratingContainerData = latestCardData.getRatingContainerData();
                    if (ratingContainerData != null) {
                        data = ratingContainerData.getButtonData();
                    }
                }
                return data;
            }
            case 2: {
                ZV2ResCardData16 cardData = this.card.getCardData();
                if (cardData != null) {
                    TopContainerData topContainerData = cardData.getTopContainerData();
                    if (topContainerData != null) {
                        return topContainerData.getRatingInfoData();
                    }
                }
                return null;
            }
            case 3: {
                ZV2ResCardData16 cardData = this.card.getCardData();
                return cardData != null ? cardData.getTitleContainerData() : null;
            }
            case 4: {
                ZV2ResCardData16 cardData = this.card.getCardData();
                return cardData != null ? cardData.getSubtitleContainerData() : null;
            }
            case 5: {
                ZV2ResCardData16 cardData = this.card.getCardData();
                return cardData != null ? cardData.getInfoContainerData() : null;
            }
            // Same lookup as case 2, returning the top container's rating info, or null when the
            // card data or top container is missing.
            case 6: {
                ZV2ResCardData16 cardData = this.card.getCardData();
                if (cardData != null) {
                    TopContainerData topContainerData = cardData.getTopContainerData();
                    if (topContainerData != null) {
                        return topContainerData.getRatingInfoData();
                    }
                }
                return null;
            }
            // Any id outside 0 to 6 returns the rating container's button, the same object case 1
            // falls back to, but without the tracking-list check.
            default: {
                ZV2ResCardData16 cardData = this.card.getCardData();
                if (cardData != null) {
                    RatingContainerData ratingContainerData = cardData.getRatingContainerData();
                    if (ratingContainerData != null) {
                        return ratingContainerData.getButtonData();
                    }
                }
                return null;
            }
        }
    }
}
