package com.calvizo.consumerappsdk.ui.screens.address.searchAddress.view;

import kotlin.jvm.functions.Function0;

/**
 * Runs one of the activity's suppliers, chosen by actionId, so one class can serve as several
 * Function0 lambdas.
 */
public final class SearchAddressActivityFunction implements Function0 {
    // Selects which of the activity's suppliers this instance runs.
    public final int actionId;
    public final SearchAddressActivity activity;

    public SearchAddressActivityFunction(SearchAddressActivity searchAddressActivity, int actionId) {
        this.actionId = actionId;
        this.activity = searchAddressActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                return this.activity.getViewModel();
            default:
                // Every id other than 0 falls through to the intent extras supplier (the starter
                // config of the intent's model), including ids that are out of range.
                return this.activity.getStarterConfig();
        }
    }
}
