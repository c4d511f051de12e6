/*
 * Acts as a no-argument callback that sets the view model's show-loader value to true and returns
 * Unit. Every variant value leads to this same action, so the variant passed to the constructor
 * does not change the outcome.
 */
package com.zomato.android.zcommons.referralScratchCard.domain;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScratchCardFlagSetter implements Function0 {
    // Selects which branch this shared callback takes.
    public final int variant;
    public final DetailedScratchCardViewModel viewModel;

    public ScratchCardFlagSetter(DetailedScratchCardViewModel detailedScratchCardViewModel, int variant) {
        this.variant = variant;
        this.viewModel = detailedScratchCardViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.viewModel.getShowLoaderLD().setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                this.viewModel.getShowLoaderLD().setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
