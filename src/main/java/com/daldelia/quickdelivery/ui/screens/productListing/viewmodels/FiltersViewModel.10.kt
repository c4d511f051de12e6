package com.daldelia.quickdelivery.ui.screens.productListing.viewmodels

import androidx.lifecycle.MutableLiveData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.daldelia.quickdelivery.ui.screens.productListing.models.FiltersResponseModel
import com.daldelia.quickdelivery.ui.screens.productListing.repo.FiltersRepository
import com.zomato.ui.atomiclib.data.action.ActionItemData

// Snippet interactions are forwarded to snippetInteractionProvider.
class FiltersViewModel (
    private val repository: FiltersRepository,
    private val snippetInteractionProvider: CalvizoSnippetInteractionProvider,
    private val initialParams: ApiParams,
    private val applyFilterActions: List<ActionItemData>?,
    private val clearFilterActions: List<ActionItemData>?
    ) : BaseRvDataHolderImpl<FiltersResponseModel>(repository, repository),
    BaseCalvizoSnippetInteractionProvider by snippetInteractionProvider {
        private val _filtersOptionLiveData = MutableLiveData<FiltersResponseModel>()

        /**
         * Pairs an overlay state, which may be null, with the FilterShimmerType that goes with it.
         */
        private val _loadingOverlayLiveData = MutableLiveData<Pair<LoadingErrorOverlayDataType?,FilterShimmerType>>()

        private val _searchResultListLiveData = MutableLiveData<List<CompoundButtonDataType>>()

    private val _applyFiltersTrackingLiveData = MutableLiveData<String?>()

    private val _showSearchBar : MutableLiveData<Boolean?> = MutableLiveData()

    private val _selectedFilterContextLiveData = MutableLiveData<FiltersRepository.FilterSelectedContext?>()

    private val _performBtnActions = MutableLiveData<List<ActionItemData>?>()

    /**
     * This init block runs after the property initializers above it, so the LiveData fields
     * already exist when setData is called. Moving it above them would run setData while they are
     * still null.
     */
    init {
        setData(DataSetType.SET)
    }

    /**
     * type is a plain constructor parameter, not a property, so each constant's string cannot be
     * read back. Only the constant itself is available.
     */
    enum class FilterShimmerType(type: String) {
        FULL_SCREEN("full_screen"),
        MAIN_SCREEN("main_screen")
    }

    /**
     * As with FilterShimmerType, the type string is not kept on the constant.
     */
    enum class DataSetType(type: String) {
        SET("set"),
        RESET("reset"),
    }
    }
