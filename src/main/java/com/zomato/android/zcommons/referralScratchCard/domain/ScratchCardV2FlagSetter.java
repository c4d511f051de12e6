/*
 * Acts as a no-argument callback that sets the V2 view model's show-loader value to true and
 * returns Unit. Every variant value, 0 or any other, leads to this same action, so the variant
 * chosen at construction does not change the outcome.
 */
package com.zomato.android.zcommons.referralScratchCard.domain;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScratchCardV2FlagSetter implements Function0 {
    // Selects which branch this shared callback takes.
    public final int variant;
    public final DetailedScratchCardViewModelV2 viewModel;

    public ScratchCardV2FlagSetter(DetailedScratchCardViewModelV2 detailedScratchCardViewModelV2, int variant) {
        this.variant = variant;
        this.viewModel = detailedScratchCardViewModelV2;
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
