/*
 * Function0 that hands out one of three values held by ScratchCardActivity, chosen by caseId: 0
 * gives the scratch card model, 1 the snippet interaction provider, and any other id the view
 * model. Each call reads the activity's getter at invoke time.
 */
package com.daldelia.quickdelivery.ui.screens.scratchCard;

import kotlin.jvm.functions.Function0;

public final class ScratchCardSupplier implements Function0 {
    // Selects which of the bundled lazy initializers runs.
    public final int caseId;
    public final ScratchCardActivity activity;

    public ScratchCardSupplier(ScratchCardActivity scratchCardActivity, int caseId) {
        this.caseId = caseId;
        this.activity = scratchCardActivity;
    }

    @Override
    public final Object invoke() {
        ScratchCardActivity scratchCardActivity = this.activity;
        switch (this.caseId) {
            case 0:
                return scratchCardActivity.getScratchCardModel();
            case 1:
                return scratchCardActivity.getSnippetInteractionProvider();
            default:
                return scratchCardActivity.getViewModel();
        }
    }
}
