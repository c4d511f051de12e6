/*
 * Adapts static handlers of DetailedScratchCardActivityV2 to a one-argument callback. invoke casts
 * the incoming value to the type its variant expects and returns the handler's result. Variants 0
 * to 9 cover, in order: the bottom container, the overlay, the list, the title text, the card
 * background image, the hide-bottom-button flag, the page header, the bottom button, the top
 * container and the snippet pair. Any other value reloads the scratch card data.
 * LiveDataObserverAdapter variants 9 to 19 pass instances of this class to the activity's
 * forwardObserver methods.
 */
package com.zomato.android.zcommons.referralScratchCard.view;

import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.data.image.ImageData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardPageHeaderData;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class ScratchCardV2ResultCallback implements Function1 {
    // Selects which activity handler the value is passed to.
    public final int variant;
    public final DetailedScratchCardActivityV2 activity;

    public ScratchCardV2ResultCallback(DetailedScratchCardActivityV2 detailedScratchCardActivityV2, int variant) {
        this.variant = variant;
        this.activity = detailedScratchCardActivityV2;
    }

    @Override
    public final Object invoke(Object value) {
        // Two branches take a Boolean, so the cast cannot catch a mix-up between them. A Boolean
        // sent with variant 5 goes to hideBottomButton, while the same Boolean with variant 10, or
        // any unlisted number, goes to reloadScratchCardData.
        switch (this.variant) {
            case 0:
                return DetailedScratchCardActivityV2.bindBottomContainer(this.activity, (DetailedScratchCardData.BottomContainerData) value);
            case 1:
                return DetailedScratchCardActivityV2.applyNitroOverlay(this.activity, (NitroOverlayData) value);
            case 2:
                return DetailedScratchCardActivityV2.updateUniversalList(this.activity, (List) value);
            case 3:
                return DetailedScratchCardActivityV2.bindTitleText(this.activity, (TextData) value);
            case 4:
                return DetailedScratchCardActivityV2.bindCardBackground(this.activity, (ImageData) value);
            case 5:
                return DetailedScratchCardActivityV2.hideBottomButton(this.activity, (Boolean) value);
            case 6:
                return DetailedScratchCardActivityV2.bindPageHeader(this.activity, (ScratchCardPageHeaderData) value);
            case 7:
                return DetailedScratchCardActivityV2.bindBottomButton(this.activity, (ButtonData) value);
            case 8:
                return DetailedScratchCardActivityV2.bindTopContainer(this.activity, (DetailedScratchCardData.TopContainerData) value);
            case 9:
                return DetailedScratchCardActivityV2.handleSnippetPair(this.activity, (Pair) value);
            default:
                return DetailedScratchCardActivityV2.reloadScratchCardData(this.activity, (Boolean) value);
        }
    }
}
