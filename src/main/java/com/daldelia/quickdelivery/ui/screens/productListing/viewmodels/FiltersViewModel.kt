package com.daldelia.quickdelivery.ui.screens.productListing.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calvizo.calvizoCommonsKit.base.constants.ScreenType
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.base.views.loadingErrorOverlay.LoadingErrorOverlaySizeType
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.utils.UrlUtils
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.ui.screens.productListing.models.FiltersResponseModel
import com.daldelia.quickdelivery.ui.screens.productListing.repo.FiltersRepository
import com.zomato.commons.helpers.CommonUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FiltersViewModel(
val repository: FiltersRepository,
private val snippetInteractionProvider: CalvizoSnippetInteractionProvider,
private val initialParams: ApiParams,
private val applyFilterActions: List<ActionItemData>? = null,
private val clearFilterActions: List<ActionItemData>? = null
) : BaseRvDataHolderImpl<FiltersResponseModel>(), BaseCalvizoSnippetInteractionProvider by snippetInteractionProvider {


    private val _filtersOptionLiveData = MutableLiveData<FiltersResponseModel>()
    val filtersOptionLiveData: LiveData<FiltersResponseModel>
        get() = _filtersOptionLiveData

    private val _loadingOverlayLiveData =
        MutableLiveData<Pair<LoadingErrorOverlayDataType, FilterShimmerType>>()
    val loadingOverlayLiveData: LiveData<Pair<LoadingErrorOverlayDataType, FilterShimmerType>>
        get() = _loadingOverlayLiveData
    private val _searchResultListLiveData =
        MutableLiveData<List<com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType>>()
    val searchResultListLiveData: LiveData<List<com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType>>
        get() = _searchResultListLiveData

    private val _applyFiltersTrackingLiveData = MutableLiveData<String>()
    val applyFiltersTrackingLiveData: LiveData<String>
        get() = _applyFiltersTrackingLiveData

    private val _showSearchBar = MutableLiveData<Boolean>()
    val showSearchBar: LiveData<Boolean>
        get() = _showSearchBar

    /**
     * Public mutable holders, so callers outside this class can also write these values.
     */
    val _selectedFilterContextLiveData = MutableLiveData<FiltersRepository.SelectedFilterContext>()
    val selectedFilterContextLiveData: LiveData<FiltersRepository.SelectedFilterContext>
        get() = _selectedFilterContextLiveData
    val _performBtnActions = MutableLiveData<List<ActionItemData>>()
    val performBtnActions: LiveData<List<ActionItemData>>
        get() = _performBtnActions

    private var filtersJob: Job? = null

    override val primaryRequestApiParams: ApiParams
        get() = initialParams
    override val screenType: ScreenType
        get() = ScreenType.Filters

    // Posts a tracking string of "group:values;" entries for every non-empty selection
    // and stores the joined values per filter key in the repository.
    fun applyFilters(buttonActionData: List<ActionItemData>) {
        // Set synchronously so observers receive the button actions before the tracking string,
        // which is posted.
        _performBtnActions.value = repository.n(buttonActionData)
        _applyFiltersTrackingLiveData.postValue(
            buildString {
                val i = repository.d.keys
                i.forEach {
                    // Keys whose selection is null or empty are skipped, so they get no tracking
                    // entry and no stored value in repository.c.
                    if (!CommonUtils.isNullOrEmpty(repository.d[it])) {
                        // The tracking label falls back to the raw key when no display name is
                        // paired with it.
                        val groupName =
                            repository.p().e.find { pair ->
                                pair.first == it
                            }?.second ?: it
                        repository.c[it] =
                            repository.d[it]?.let { list ->
                                FiltersRepository.q(list)
                            } ?: ""
                        // For two selected groups the result looks like "Brand:x;Price:y;", one
                        // entry per key with a trailing semicolon each.
                        append(
                            "$groupName:${repository.d[it]?.run {
                                FiltersRepository.q(this)
                            }};"
                        )
                    }
                }
            }.ifBlank { "#-NA" }
        )
    }

    private fun hideShimmer(type: FilterShimmerType) {
        when (type) {
            FilterShimmerType.FULL_SCREEN -> {
                _loadingOverlayLiveData.value =
                    Pair(LoadingErrorOverlayDataType.none(screenType), FilterShimmerType.FULL_SCREEN)
            }
            FilterShimmerType.MAIN_SCREEN -> {
                _loadingOverlayLiveData.value =
                    Pair(LoadingErrorOverlayDataType.none(screenType), FilterShimmerType.MAIN_SCREEN)
            }
        }
    }

    fun showShimmer2(type: FilterShimmerType) {
        when (type) {
            FilterShimmerType.FULL_SCREEN -> {
                // postValue lets this be called off the main thread, but it applies later, so a
                // hideShimmer that sets value in the meantime can be overwritten by this loading
                // state.
                _loadingOverlayLiveData.postValue(
                    Pair(
                        LoadingErrorOverlayDataType.loadingWithDefaults(
                            screenType, R.layout.shimmer_qd_bottom_sheet,
                            LoadingErrorOverlaySizeType.NO_CHANGE
                        ),
                        FilterShimmerType.FULL_SCREEN
                    )
                )
            }
            FilterShimmerType.MAIN_SCREEN -> {
                _loadingOverlayLiveData.postValue(
                    Pair(
                        LoadingErrorOverlayDataType.loadingWithDefaults(
                            screenType, R.layout.shimmer_qd_filter_bottom_sheet_main,
                            LoadingErrorOverlaySizeType.NO_CHANGE
                        ),
                        FilterShimmerType.MAIN_SCREEN
                    )
                )
            }
        }
    }

    fun fetchFiltersOptions(deepLink: String) {
        val selectedFilterQueryParam =
            UrlUtils.parseQueryParams(deepLink).get("selected_filter")
        // The fetch runs only when the deep link's "selected_filter" value differs from the
        // repository's current one, so reopening with the same selection keeps the loaded options
        // and shows no shimmer.
        if (repository.p().a != selectedFilterQueryParam) {
            showShimmer2(FilterShimmerType.MAIN_SCREEN)
            // Cancelling the previous job keeps an older, slower response from overwriting the
            // options of the latest deep link.
            filtersJob?.cancel()
            filtersJob =
                viewModelScope.launch(
                    apiCoroutineContext
                ) {
                    val filtersResponse =
                        repository.o(deepLink, null)
                    // Assigned with value rather than postValue, which relies on the launch
                    // context resuming on the main thread; hiding the shimmer afterwards keeps the
                    // overlay up until the options are set.
                    _filtersOptionLiveData.value = filtersResponse
                    hideShimmer(FilterShimmerType.MAIN_SCREEN)
                }
        }
    }

    /**
     * Left empty; loading starts from fetchFiltersOptions with a deep link instead.
     */
    override fun fetchInitialData(refresh: Boolean, forceFetch: Boolean) {}
}
