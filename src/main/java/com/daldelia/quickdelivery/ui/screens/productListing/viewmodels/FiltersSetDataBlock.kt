/*
 * Runs one fetch-or-clear pass against the view model's repository and stores the response in a
 * caller-owned Ref, so the caller can read it after invoke returns. For both cases the response
 * then goes through handleResponseBase and into the options LiveData. The full-screen shimmer is
 * hidden next, and the selection state is posted last.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.viewmodels

import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.daldelia.quickdelivery.ui.screens.productListing.models.FiltersResponseModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads or resets the filters for the given data set type and publishes the result.
internal class FiltersSetDataBlock(
    private val type: FiltersViewModel.DataSetType,
    private val filtersResponseModal: Ref.ObjectRef<FiltersResponseModel>,
    private val viewModel: FiltersViewModel
) {
    suspend operator fun invoke() {
        val viewModel1 = viewModel
        when (type) {
            FiltersViewModel.DataSetType.SET -> {
                filtersResponseModal.element =
                    viewModel1.repository.fetchFiltersOptions("", viewModel1.initialParams)
                // Page tracking metadata is posted only for SET; this block posts none for RESET.
                viewModel1._pageTrackingMetaLd.postValue(filtersResponseModal.element.pageMeta)
            }

            FiltersViewModel.DataSetType.RESET -> {
                filtersResponseModal.element =
                    viewModel1.repository.clearFiltersAndFetchOptions(viewModel1.initialParams)
                // Button actions are rebuilt only on RESET and only when clearFilterActions is
                // non-null.
                viewModel1.clearFilterActions?.let {
                    viewModel1._performBtnActions.postValue(
                        viewModel1.repository.buildFilterActions(
                            it
                        )
                    )
                }
            }
        }
        viewModel1.handleResponseBase(
            ApiRequestType.DEFAULT,
            viewModel1.initialParams,
            filtersResponseModal.element
        )
        viewModel1._filtersOptionLiveData.postValue(filtersResponseModal.element)
        // hideShimmer runs on the main dispatcher, while postValue may be called from any thread.
        withContext(Dispatchers.Main) {
            viewModel1.hideShimmer(FiltersViewModel.FilterShimmerType.FULL_SCREEN)
        }
        // The selection state is read only after this pass's repository call has finished.
        viewModel1._selectedFilterContextLiveData.postValue(viewModel1.repository.getSelectionState())
    }
}
