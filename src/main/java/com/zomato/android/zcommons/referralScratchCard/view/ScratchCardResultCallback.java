/*
 * Adapts static handlers of DetailedScratchCardActivity to a one-argument callback. Each instance
 * holds an activity and a variant. invoke casts the incoming value to the type that variant
 * expects and returns whatever the handler returns. Variants 0 to 6 pick the top container,
 * snippet pair, initial load flag, overlay, bottom container, list and close-button visibility
 * handlers. All other values fall to the page header handler. LiveDataObserverAdapter hands
 * instances of this class, with each observed value, to the activity's dispatchValue methods.
 */
package com.zomato.android.zcommons.referralScratchCard.view;

import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData;
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardPageHeaderData;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class ScratchCardResultCallback implements Function1 {
    // Selects which activity handler the value is passed to.
    public final int variant;
    public final DetailedScratchCardActivity activity;

    public ScratchCardResultCallback(DetailedScratchCardActivity detailedScratchCardActivity, int variant) {
        this.variant = variant;
        this.activity = detailedScratchCardActivity;
    }

    @Override
    public final Object invoke(Object value) {
        // A value of the wrong class for its variant throws ClassCastException at the cast. A null
        // value passes any cast, so handling null is left to the handler.
        switch (this.variant) {
            case 0:
                return DetailedScratchCardActivity.onTopContainerChanged(this.activity, (DetailedScratchCardData.TopContainerData) value);
            case 1:
                return DetailedScratchCardActivity.observeSnippetPair(this.activity, (Pair) value);
            case 2:
                return DetailedScratchCardActivity.onInitLoadRequested(this.activity, (Boolean) value);
            case 3:
                return DetailedScratchCardActivity.onNitroOverlayChanged(this.activity, (NitroOverlayData) value);
            case 4:
                return DetailedScratchCardActivity.onBottomContainerChanged(this.activity, (DetailedScratchCardData.BottomContainerData) value);
            case 5:
                return DetailedScratchCardActivity.onUniversalListChanged(this.activity, (List) value);
            case 6:
                return DetailedScratchCardActivity.onCloseButtonVisibilityChanged(this.activity, (Boolean) value);
            default:
                return DetailedScratchCardActivity.onPageHeaderChanged(this.activity, (ScratchCardPageHeaderData) value);
        }
    }
}
