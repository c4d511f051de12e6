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

/**
 * Function1 that passes an observed value to one handler of DetailedScratchCardActivityV2 chosen
 * by variant.
 */
public final class ScratchCardV2ResultCallback implements Function1 {
    // Selects which activity handler the value is passed to.
    public final int variant;
    public final DetailedScratchCardActivityV2 activity;

    public ScratchCardV2ResultCallback(DetailedScratchCardActivityV2 detailedScratchCardActivityV2, int i) {
        this.variant = i;
        this.activity = detailedScratchCardActivityV2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each case casts the value to the type its handler takes; a variant attached to LiveData
        // of a different type throws a ClassCastException when the value is first emitted.
        switch (this.variant) {
            case 0:
                return DetailedScratchCardActivityV2.bindBottomContainer$lambda$30(this.activity, (DetailedScratchCardData.BottomContainerData) obj);
            case 1:
                return DetailedScratchCardActivityV2.applyNitroOverlay$lambda$54(this.activity, (NitroOverlayData) obj);
            case 2:
                return DetailedScratchCardActivityV2.updateUniversalList$lambda$52(this.activity, (List) obj);
            case 3:
                return DetailedScratchCardActivityV2.bindTitleText$lambda$35(this.activity, (TextData) obj);
            case 4:
                return DetailedScratchCardActivityV2.bindCardBackground$lambda$44(this.activity, (ImageData) obj);
            case 5:
                // Variant 5 and the default both take a Boolean but call different handlers, so
                // swapping them would not be caught by the cast.
                return DetailedScratchCardActivityV2.hideBottomButton$lambda$32(this.activity, (Boolean) obj);
            case 6:
                return DetailedScratchCardActivityV2.bindPageHeader$lambda$40(this.activity, (ScratchCardPageHeaderData) obj);
            case 7:
                return DetailedScratchCardActivityV2.bindBottomButton$lambda$29(this.activity, (ButtonData) obj);
            case 8:
                return DetailedScratchCardActivityV2.bindTopContainer$lambda$28(this.activity, (DetailedScratchCardData.TopContainerData) obj);
            case 9:
                return DetailedScratchCardActivityV2.handleSnippetPair$lambda$24(this.activity, (Pair) obj);
            // Every variant from 10 upward reaches the reload handler.
            default:
                return DetailedScratchCardActivityV2.reloadScratchCardData$lambda$6(this.activity, (Boolean) obj);
        }
    }
}
