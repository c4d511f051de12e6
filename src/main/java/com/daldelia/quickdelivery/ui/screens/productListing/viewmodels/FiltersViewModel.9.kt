package com.daldelia.quickdelivery.ui.screens.productListing.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ChangePageUriActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.FetchApiActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.FilterOptionActionData
import com.calvizo.calvizoCommonsKit.base.api.interfaces.RvListHolder
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.selectionButton.CompoundButtonDataTypeWithSuffixText
import com.daldelia.quickdelivery.ui.WidgetTransformers
import com.daldelia.quickdelivery.ui.screens.productListing.models.FiltersResponseModel
import com.daldelia.quickdelivery.ui.screens.productListing.repo.FiltersRepository
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FiltersViewModel(
    private val repository: FiltersRepository,
    private val snippetInteractionProvider: CalvizoSnippetInteractionProvider
) : BaseRvDataHolderImpl<FiltersResponseModel>(), BaseCalvizoSnippetInteractionProvider by snippetInteractionProvider {

    private var filtersJob: Job? = null

    private val _searchResultListLiveData = MutableLiveData<List<CompoundButtonDataType>?>()
    val searchResultListLiveData: LiveData<List<CompoundButtonDataType>?>
        get() = _searchResultListLiveData

    private val _showSearchBar = MutableLiveData<Boolean>()
    val showSearchBar: LiveData<Boolean>
        get() = _showSearchBar

    private val _selectedFilterContextLiveData = MutableLiveData<FiltersRepository.SelectedFilterContext?>()
    val selectedFilterContextLiveData: LiveData<FiltersRepository.SelectedFilterContext?>
        get() = _selectedFilterContextLiveData


    /**
     * Shows the full-screen shimmer, then fetches filters; the selected-filter context is updated
     * before population so the screen is built against the current selection.
     */
    fun setData(type: DataSetType) {
        // Cancelling the previous fetch first means a slower earlier response cannot overwrite
        // data for the newer DataSetType.
        filtersJob?.cancel()
        var filtersResponse: FiltersResponseModel? = null
        showShimmer(FilterShimmerType.FULL_SCREEN)

        filtersJob = viewModelScope.launch(getApiCoroutineContext()) {
            filtersResponse = repository.fetchAllFilters(type)
            // A null response leaves the shimmer in place; nothing is populated.
            filtersResponse?.let {
                repository.updateSelectedFilterContext(it)
                populateData(it)
            }
        }
    }

    /**
     * A missing page or left section yields an empty holder rather than failing.
     */
    fun transformLeftSectionData(widgetsData: FiltersResponseModel): RvListHolder{
        val widgetList = widgetsData.page
            ?.leftSection
            ?.objects
            .orEmpty()

        val transformedList = WidgetTransformers.transformAll(widgetList, shouldWrapList = true)
        return RvListHolder(transformedList)
    }

    fun transformMainSectionData(widgetsData: FiltersResponseModel): RvListHolder {
        var showSearchPresent = false
        val widgetsList = ArrayList<WidgetModel<BaseWidgetData>>()
        // Widgets of type 136 are not listed; they only switch the search bar on
        widgetsData.page?.objects?.forEach {
            if (it.type == 136) {
                showSearchPresent = true
            } else {
                widgetsList.add(it)
            }
        }

        val transformedList =
            WidgetTransformers.transformAll(widgetsList, shouldWrapList = true)

        // Search buttons are appended to the repository's original list on every call, so repeated
        // transforms of the same response add duplicates.
        transformedList.forEach {
            if (it is CompoundButtonDataTypeWithSuffixText) {
                repository.getOriginalSearchCompoundButtonList().add(it)
            }
        }

        // Set on every transform, so a response without a type 136 widget hides a previously shown
        // search bar.
        _showSearchBar.value = showSearchPresent

        return RvListHolder(transformedList)
    }

    /**
     * Each matching action replaces the selected-filters map, so with several actions the last one
     * wins.
     */
    fun setApplyBtnActions(buttonActions: List<ActionItemData>?) {
        buttonActions?.forEach { actionItemData ->
            if (actionItemData.actionData is ChangePageUriActionData) {
                val data = actionItemData.actionData as? ChangePageUriActionData
                data?.uri.orEmpty()

                // Any filters value that is not a map, or is absent, resets the selection to an
                // empty LinkedHashMap.
                val filters = data?.apiParams?.bodyParamsMap?.get("filters") as? MutableMap<String, Any>
                repository.setSelectedFiltersMap(filters ?: LinkedHashMap())

            } else if (actionItemData.actionData is FetchApiActionData) {
                // Same rule as the page-change action, but read from the action's extra params
                // instead of the request body.
                val filters = ((actionItemData.actionData as FetchApiActionData).extraParams["filters"]) as? MutableMap<String, Any>
                repository.setSelectedFiltersMap(filters ?: LinkedHashMap())
            }
        }
    }

    /**
     * Publishes the repository's filtered options synchronously, so it must be called on the main
     * thread.
     */
    fun searchOptionFromList(option: String) {
        val filteredList = repository.searchOptionsFromList(option)
        _searchResultListLiveData.value = filteredList
    }

    fun updateCheckBoxSelection(item: CompoundButtonDataTypeWithSuffixText?) {
        // A null item or unset checked state gives a null update type rather than a removal.
        val updateType = when (item?.isChecked) {
            true -> FiltersRepository.MapUpdateType.ADD
            false -> FiltersRepository.MapUpdateType.REMOVE
            else -> null
        }
        // Items whose click action carries no FilterOptionActionData or no sub type are ignored
        // entirely.
        val subType = (item?.clickAction?.actionData as? FilterOptionActionData)?.subType ?: return
        // A null update type leaves the selection as it is and only republishes the context
        val filterContext = repository.updateSelectedFilterMap(subType, updateType)
        // postValue is used because the caller may not be on the main thread; quick successive
        // posts may deliver only the latest context.
        _selectedFilterContextLiveData.postValue(filterContext)
    }

    enum class FilterShimmerType {
        FULL_SCREEN, CHILD_SECTION
    }
}
