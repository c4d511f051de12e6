package com.calvizo.consumerappsdk.ui.screens.address.searchAddress.view;

import android.view.View;

/**
 * Runs one of the bottom sheet's click actions, chosen by actionId at construction.
 */
public final class SearchAddressSheetClickListener implements View.OnClickListener {
    // Selects which click action this instance runs.
    public final int actionId;
    public final SearchAddressBottomSheet sheet;

    public SearchAddressSheetClickListener(SearchAddressBottomSheet searchAddressBottomSheet, int i) {
        this.actionId = i;
        this.sheet = searchAddressBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        SearchAddressBottomSheet sheet = this.sheet;
        // Ids 0 and any unknown id both close the sheet. Only id 1 starts the address import.
        switch (i) {
            case 0:
                SearchAddressBottomSheet.Companion companion = SearchAddressBottomSheet.Companion;
                sheet.finishSheet();
                return;
            case 1:
                SearchAddressBottomSheet.Companion companion2 = SearchAddressBottomSheet.Companion;
                sheet.onImportAddressClicked();
                return;
            default:
                SearchAddressBottomSheet.Companion companion3 = SearchAddressBottomSheet.Companion;
                sheet.finishSheet();
                return;
        }
    }
}
