package com.calvizo.consumerappsdk.ui.screens.address.searchAddress.view;

import android.view.View;

import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener;

/**
 * Forwards clicks from the atomic UI library to the bottom sheet, choosing the action by actionId.
 */
public final class SearchAddressSheetActionListener implements ViewClickListener {
    // Selects which click action this instance runs.
    public final int actionId;
    public final SearchAddressBottomSheet sheet;

    public SearchAddressSheetActionListener(SearchAddressBottomSheet searchAddressBottomSheet, int actionId) {
        this.actionId = actionId;
        this.sheet = searchAddressBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        SearchAddressBottomSheet sheet = this.sheet;
        // Ids 0 and 1 both ask for the current location. Id 2 and every higher id refetch the data
        // with false passed to fetchUserAddressesWithRecentSearches.
        switch (this.actionId) {
            case 0:
                sheet.onCurrentLocationClicked();
                return;
            case 1:
                sheet.onCurrentLocationClicked();
                return;
            case 2:
                sheet.getViewModel().fetchUserAddressesWithRecentSearches(false);
                return;
            default:
                sheet.getViewModel().fetchUserAddressesWithRecentSearches(false);
                return;
        }
    }
}
