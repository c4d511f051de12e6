package com.daldelia.quickdelivery.ui.screens.scratchCard;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializers for the scratch card activity: 0 builds the model, 1 the snippet interaction
 * provider, any other value the view model.
 */
public final class ScratchCardSupplier implements Function0 {
    // Selects which of the bundled lazy initializers runs.
    public final int caseId;
    public final ScratchCardActivity activity;

    public ScratchCardSupplier(ScratchCardActivity scratchCardActivity, int i) {
        this.caseId = i;
        this.activity = scratchCardActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.caseId;
        ScratchCardActivity scratchCardActivity = this.activity;
        switch (i) {
            case 0:
                return scratchCardActivity.getScratchCardModel();
            case 1:
                return scratchCardActivity.getSnippetInteractionProvider();
            default:
                return scratchCardActivity.getViewModel();
        }
    }
}
