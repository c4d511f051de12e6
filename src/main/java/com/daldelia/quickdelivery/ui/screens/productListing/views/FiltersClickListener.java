/*
 * Handles the three buttons of the filters bottom sheet with one listener class, selecting
 * behaviour by mode. Apply hands the layout's apply actions to the filters view model and then
 * closes the sheet; reset clears the view model data and the search bar but leaves the sheet open.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.views;

import android.view.View;

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.OpenFilterActionData;
import com.daldelia.quickdelivery.ui.screens.productListing.viewmodels.FiltersViewModel;
import com.zomato.ui.atomiclib.data.action.ActionItemData;

import java.util.List;

// Click handler for the filters sheet: 0 = close, 1 = apply, otherwise reset.
public final class FiltersClickListener implements View.OnClickListener {
    public final int mode;
    public final FiltersBottomSheet sheet;

    public FiltersClickListener(FiltersBottomSheet sheet, int mode) {
        this.mode = mode;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        FiltersBottomSheet filtersBottomSheet = this.sheet;
        switch (this.mode) {
            case 0:
                filtersBottomSheet.dismiss();
                return;
            case 1:
                FiltersBottomSheet.FiltersBottomSheetModel filtersBottomSheetModel = filtersBottomSheet.getModelArgs();
                if (filtersBottomSheetModel != null) {
                    OpenFilterActionData layoutData = filtersBottomSheetModel.getLayoutData();
                    List<ActionItemData> applyBtnActions = layoutData != null ? layoutData.getApplyBtnActions() : null;
                    if (applyBtnActions != null) {
                        filtersBottomSheet.getFiltersViewModel().applyFilters(applyBtnActions);
                    }
                }
                // Dismiss runs whether or not any apply actions were found, so a sheet without
                // model args or layout data still closes on apply.
                filtersBottomSheet.dismiss();
                return;
            default:
                filtersBottomSheet.getFiltersViewModel().setData(FiltersViewModel.DataSetType.RESET);
                // Besides resetting view-model data, the typed query is emptied and focus removed
                // from the search field.
                filtersBottomSheet.getBinding().searchBar.setText("");
                filtersBottomSheet.getBinding().searchBar.setEditTextFocus(false);
                return;
        }
    }
}
