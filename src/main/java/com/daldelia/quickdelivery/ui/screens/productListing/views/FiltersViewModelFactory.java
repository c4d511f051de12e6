/*
 * Builds a FiltersViewModel each time get() is called, for use as the view-model factory of the
 * filters bottom sheet. It creates a repository and a snippet interaction provider tagged with the
 * filters-sheet source, takes the sheet's initial API params for the default request type, and
 * passes along the apply and clear action lists from the sheet's model args.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.views;

import androidx.core.util.Supplier;

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.OpenFilterActionData;
import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources;
import com.calvizo.calvizoCommonsKit.models.ApiParams;
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType;
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider;
import com.daldelia.quickdelivery.ui.screens.productListing.repo.FiltersRepository;
import com.daldelia.quickdelivery.ui.screens.productListing.viewmodels.FiltersViewModel;
import com.zomato.ui.atomiclib.data.action.ActionItemData;

import java.util.List;


public final class FiltersViewModelFactory implements Supplier {
    public final FiltersBottomSheet fragment;

    public FiltersViewModelFactory(FiltersBottomSheet sheet) {
        this.fragment = sheet;
    }

    @Override
    public final Object get() {
        FiltersRepository filtersRepository = new FiltersRepository();
        // Each call builds its own repository and interaction provider, so nothing is shared
        // between view models produced by this factory.
        CalvizoInteractionSources calvizoInteractionSources = CalvizoInteractionSources.FILTERS_BOTTOM_SHEET;
        CalvizoSnippetInteractionProvider calvizoSnippetInteractionProvider = new CalvizoSnippetInteractionProvider(calvizoInteractionSources, null);
        FiltersBottomSheet filtersBottomSheet = this.fragment;
        ApiParams initialParams = filtersBottomSheet.getInitialParams(ApiRequestType.DEFAULT);
        // The model is read twice, once each for apply and clear actions; either list becomes null
        // when the model or its layout data is absent.
        FiltersBottomSheet.FiltersBottomSheetModel filtersBottomSheetModel = filtersBottomSheet.getModelArgs();
        OpenFilterActionData layoutData = filtersBottomSheetModel != null ? filtersBottomSheetModel.getLayoutData() : null;
        List<ActionItemData> applyBtnActions = layoutData != null ? layoutData.getApplyBtnActions() : null;
        FiltersBottomSheet.FiltersBottomSheetModel filtersBottomSheetModel2 = filtersBottomSheet.getModelArgs();
        OpenFilterActionData layoutData2 = filtersBottomSheetModel2 != null ? filtersBottomSheetModel2.getLayoutData() : null;
        List<ActionItemData> clearBtnActions = layoutData2 != null ? layoutData2.getClearBtnActions() : null;
        // Null action lists are passed to the view model as they are; FiltersClickListener reads
        // the apply actions again from the model args on each tap instead of going through these
        // arguments.
        return new FiltersViewModel(filtersRepository, calvizoSnippetInteractionProvider, initialParams, applyBtnActions, clearBtnActions);
    }
}
