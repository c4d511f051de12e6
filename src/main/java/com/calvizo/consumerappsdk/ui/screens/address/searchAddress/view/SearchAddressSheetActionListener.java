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

    public SearchAddressSheetActionListener(SearchAddressBottomSheet searchAddressBottomSheet, int i) {
        this.actionId = i;
        this.sheet = searchAddressBottomSheet;
    }

    @Override // com.zomato.ui.atomiclib.data.interfaces.ViewClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        SearchAddressBottomSheet sheet = this.sheet;
        // Ids 0 and 1 both ask for the current location. Id 2 and every higher id refetch the data
        // with false passed to fetchUserAddressesWithRecentSearches.
        switch (i) {
            case 0:
                SearchAddressBottomSheet.Companion companion = SearchAddressBottomSheet.Companion;
                sheet.onCurrentLocationClicked();
                return;
            case 1:
                SearchAddressBottomSheet.Companion companion2 = SearchAddressBottomSheet.Companion;
                sheet.onCurrentLocationClicked();
                return;
            case 2:
                SearchAddressBottomSheet.Companion companion3 = SearchAddressBottomSheet.Companion;
                sheet.getViewModel().fetchUserAddressesWithRecentSearches(false);
                return;
            default:
                SearchAddressBottomSheet.Companion companion4 = SearchAddressBottomSheet.Companion;
                sheet.getViewModel().fetchUserAddressesWithRecentSearches(false);
                return;
        }
    }
}
