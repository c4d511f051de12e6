package com.zomato.android.zcommons.referralScratchCard.view;

import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData;
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardPageHeaderData;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Function1 that passes an observed value to one handler of DetailedScratchCardActivity chosen by
 * variant.
 */
public final class ScratchCardResultCallback implements Function1 {
    // Selects which activity handler the value is passed to.
    public final int variant;
    public final DetailedScratchCardActivity activity;

    public ScratchCardResultCallback(DetailedScratchCardActivity detailedScratchCardActivity, int i) {
        this.variant = i;
        this.activity = detailedScratchCardActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each case casts the value to the type its handler takes, so the variant must match the
        // LiveData it observes; for example variant 5 needs a List and variant 2 a Boolean.
        switch (this.variant) {
            case 0:
                return DetailedScratchCardActivity.onTopContainerChanged$lambda$8(this.activity, (DetailedScratchCardData.TopContainerData) obj);
            case 1:
                return DetailedScratchCardActivity.observeSnippetPair$lambda$25(this.activity, (Pair) obj);
            case 2:
                return DetailedScratchCardActivity.onInitLoadRequested$lambda$2(this.activity, (Boolean) obj);
            case 3:
                return DetailedScratchCardActivity.onNitroOverlayChanged$lambda$7(this.activity, (NitroOverlayData) obj);
            case 4:
                return DetailedScratchCardActivity.onBottomContainerChanged$lambda$6(this.activity, (DetailedScratchCardData.BottomContainerData) obj);
            case 5:
                return DetailedScratchCardActivity.onUniversalListChanged$lambda$12(this.activity, (List) obj);
            case 6:
                return DetailedScratchCardActivity.onCloseButtonVisibilityChanged$lambda$4(this.activity, (Boolean) obj);
            // Every variant from 7 upward reaches the page header handler and needs
            // ScratchCardPageHeaderData.
            default:
                return DetailedScratchCardActivity.onPageHeaderChanged$lambda$11(this.activity, (ScratchCardPageHeaderData) obj);
        }
    }
}
