/*
 * Routes a plain view click on the search-address bottom sheet by the id fixed at construction: id
 * 1 starts address import, and id 0 closes the sheet through finishSheet.
 */
package com.calvizo.consumerappsdk.ui.screens.address.searchAddress.view;

import android.view.View;

public final class SearchAddressSheetClickListener implements View.OnClickListener {
    // Selects which click action this instance runs.
    public final int actionId;
    public final SearchAddressBottomSheet sheet;

    public SearchAddressSheetClickListener(SearchAddressBottomSheet searchAddressBottomSheet, int actionId) {
        this.actionId = actionId;
        this.sheet = searchAddressBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        SearchAddressBottomSheet sheet = this.sheet;
        switch (this.actionId) {
            case 0:
                sheet.finishSheet();
                return;
            case 1:
                sheet.onImportAddressClicked();
                return;
            // Any id other than 0 or 1 lands here, so an unknown id closes the sheet instead of
            // failing.
            default:
                sheet.finishSheet();
                return;
        }
    }
}
