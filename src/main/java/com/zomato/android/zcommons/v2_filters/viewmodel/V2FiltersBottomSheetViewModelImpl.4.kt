package com.zomato.android.zcommons.v2_filters.viewmodel

import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.android.zcommons.filters.utils.FilterStateListener
import com.zomato.android.zcommons.filters.viewmodels.BaseSearchFilterViewModel
import com.zomato.android.zcommons.v2_filters.data.ShowMoreV2FiltersActionData
import com.zomato.android.zcommons.v2_filters.data.ShowMoreV2FiltersInitModel
import com.zomato.android.zcommons.v2_filters.helper.FilterSectionMapper
import com.zomato.android.zcommons.v2_filters.repo.V2FiltersRepositoryImpl
import com.zomato.commons.helpers.CommonUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.filters.base.FilterShimmerPayload
import com.zomato.ui.atomiclib.data.interfaces.HeaderDataSource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZButtonItemVR
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener

class V2FiltersBottomSheetViewModelImpl(
    private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider,
    private val filterDialogProvider: FilterStateListener?,
    private val filterRepo: V2FiltersRepositoryImpl
        ) : ViewModel(),
            V2FiltersBottomSheetViewModel,
            IBaseCommonSnippetInteractionProvider by snippetInteractionProvider,
            TabSnippetListener {

    override fun onApplyClicked() {
        // Both sets are copied into LinkedHashSet so the set difference below keeps the keys'
        // original order.
        val initial = LinkedHashSet<String>(getInitialKeysLD().value)
        val applied = LinkedHashSet<String>(getAppliedKeysLD().value)
        // These are the keys present when the sheet opened but absent now. For example, initial
        // {a, b} and applied {b, c} give {a}.
        val removedKeys = initial subtract applied

        filterDialogProvider?.run {
            val textDataByKey = HashMap<String, Any>()
            val modelDataLiveData: SearchData.CommonFilterModalParams? =
                getV2FiltersInitModelLD().value?.commonFilterModalParams

            // This is an unchecked cast. A listener that is not a BaseSearchFilterViewModel throws
            // ClassCastException here.
            val searchFilterViewModel = this as BaseSearchFilterViewModel
            val selectedFilterItems = searchFilterViewModel.selectedKeys

            selectedFilterItems.apply {
                // Remove the removed filter items from selectedItems set.
                removeAll(removedKeys)

                removeAll(removedKeys)

                searchFilterViewModel.selectedCountLD.postValue(HashSet<String>().size)

                addAll(applied)

                addAll(applied)

                searchFilterViewModel.selectedCountLD.postValue(HashSet<String>().size)
            }

            //Set Text Data
            searchFilterViewModel.textDataByKey.apply {
                clear()
                putAll(textDataByKey)
            }

            //Set Model Params
            searchFilterViewModel.modelParamsLiveData.value = modelDataLiveData

            //Set Filter Selected Count
            val filterSelectedCount = HashMap<String, Int>()
            // Only checkbox containers are counted. The type match ignores case, so "Checkbox"
            // also qualifies.
            val containers = searchFilterViewModel.filterDialogData?.filterContainerList
            val simpleCheckedContainer: ArrayList<FilterObject.FilterContainer>? =
                containers?.filterTo(ArrayList()) { "checkbox".equals(it.filterType, ignoreCase = true) }

            var filterSelected = false

            //For Case wherein you have to show the selected filters
            for (key in applied) {
                // Counts are kept per container modelID. A key found among a container's direct
                // items skips that container's sectional lists through the continue below.
                if (simpleCheckedContainer != null) for (filterContainer in simpleCheckedContainer) {
                    // Containers without a modelID cannot hold a count and are skipped.
                    val modelID = filterContainer.modelID ?: continue

                    val matchedItem = filterContainer.filterItemList?.firstOrNull { filterItem ->
                        key.equals(filterItem.key, ignoreCase = true)
                    }
                    if (matchedItem != null) {
                        if (filterSelectedCount.containsKey(modelID)) {
                            filterSelectedCount[modelID] = (filterSelectedCount[modelID] ?: 0) + 1
                        } else {
                            filterSelectedCount[modelID] = 1
                        }

                        filterSelected = true
                        continue
                    }

                    // Every section is searched, so a key listed in several sections of one
                    // container adds one per section.
                    filterContainer.sectionalFilterList?.forEach { section ->
                        val sectionItem = section.filterItemList?.firstOrNull { filterItem: FilterObject.FilterItem ->
                            key.equals(filterItem.key, ignoreCase = true)
                        }
                        if (sectionItem != null) {
                            if (filterSelectedCount.containsKey(modelID)) {
                                filterSelectedCount[modelID] = (filterSelectedCount[modelID] ?: 0) + 1
                            } else {
                                filterSelectedCount[modelID] = 1
                            }

                            filterSelected = true
                        }
                    }
                }
            }

            //for Case wherein you have to remove them
            if (!filterSelected && removedKeys.isNotEmpty()) {

                //Update Filter Selected Count here
                for (key in removedKeys) {
                    // This pass runs only when no applied key matched any checkbox container. The
                    // map is empty at this point, so every matched container gets 0, and counts
                    // never go below 0.
                    if (simpleCheckedContainer != null) for (filterContainer in simpleCheckedContainer) {
                        val modelID = filterContainer.modelID ?: continue

                        val matchedItem = filterContainer.filterItemList
                            ?.firstOrNull { key.equals(it.key, true) }
                        if (matchedItem != null) {
                            if (filterSelectedCount.containsKey(modelID)) {
                                filterSelectedCount[modelID] =
                                    (filterSelectedCount[modelID] ?: 0).let {
                                        // Clamped at 0 so a removed key never yields a negative
                                        // count.
                                        if (it == 0) 0 else it.minus(1)
                                    }
                            } else filterSelectedCount[modelID] = 0

                            continue
                        }

                        filterContainer.sectionalFilterList?.forEach { section ->
                            val sectionItem = section.filterItemList?.firstOrNull { key.equals(it.key, true) }
                            if (sectionItem != null) {
                                if (filterSelectedCount.containsKey(modelID)) {
                                    filterSelectedCount[modelID] =
                                        (filterSelectedCount[modelID] ?: 0).let {
                                            if (it == 0) 0 else it.minus(1)
                                        }
                                } else filterSelectedCount[modelID] = 0
                            }
                        }
                    }
                }
            }

            // Replaces the whole map, so containers with no matched key have no entry at all.
            searchFilterViewModel.filterCounts.value = filterSelectedCount
        }

        // Tracking runs even when filterDialogProvider is null.
        trackOnButtonClicked(getV2FiltersInitModelLD().value?.actionButtonData)
    }

    override fun onActionItemClicked(actionItemData: ActionItemData, shouldTrack: Boolean) {
        // Only this action type is handled here. Every other type goes to the delegated provider
        // below.
        if (actionItemData.actionType == "show_more_v2_filters") {
            val actionData = actionItemData.actionData

            (actionData as? ShowMoreV2FiltersActionData)?.let {
                // The tab config and header come from the section's bottom-button action, not from
                // the clicked action. Only the id is taken from the clicked action.
                val selectedSection = getSectionFromSectionId(it.id)
                val clickActionData =
                    selectedSection?.sectionData?.bottomButton?.clickAction?.actionData
                val actionDataParsed = clickActionData as? ShowMoreV2FiltersActionData

                selectTabHeaderItems(it.id, actionDataParsed?.config)

                selectedSection?.let { section ->
                    val initModel = ShowMoreV2FiltersInitModel(
                        id = it.id,
                        header = actionDataParsed?.header,
                        bgColor = actionDataParsed?.bgColor,
                        filterItemList = section.sectionData?.filterItemList,
                        showMoreFilterSectionData = section.sectionData,
                        config = actionDataParsed?.config
                    )
                    val sectionToFilterMap = HashMap<String, HashMap<Int, List<UniversalRvData>>>()
                    // The loop body never uses the element. Each pass writes the same entries
                    // keyed by id and header index, so the map ends the same as after one pass. An
                    // empty filterItemList leaves the map empty.
                    initModel.filterItemList.takeIf { list -> !CommonUtils.isEmpty(list) }
                        ?.forEach { _ ->
                            val id = initModel.id
                            val config = initModel.config
                            val showMoreFilterSectionData = initModel.showMoreFilterSectionData
                            config?.headerItems.takeIf { list -> !CommonUtils.isEmpty(list) }
                                ?.forEachIndexed { index, headerItem ->
                                    val filterItems = ArrayList<FilterObject.FilterItem?>()
                                    // A filter id with no matching item still adds a null. Any
                                    // header with at least one id therefore produces a non-empty
                                    // list.
                                    headerItem.filterIds.takeIf { list -> !CommonUtils.isEmpty(list) }
                                        ?.forEach { filterId ->
                                            filterItems.add(
                                                showMoreFilterSectionData?.filterItemList?.firstOrNull { filterItem ->
                                                    filterItem.id == filterId
                                                }
                                            )
                                        }
                                    // Grid items are built per header tab. The result is stored
                                    // under the header's position in config.headerItems.
                                    val gridItems = FilterSectionMapper.buildGridItems(
                                        id,
                                        config,
                                        showMoreFilterSectionData,
                                        filterItems
                                    )
                                    // Only headers that resolve to at least one filter id get a tab entry.
                                    if (!CommonUtils.isEmpty(filterItems)) {
                                        // The inner map is created lazily, so sections whose
                                        // headers all have no ids get no entry.
                                        if (sectionToFilterMap[id] == null)
                                            sectionToFilterMap[id] = HashMap()
                                        // The inner key is the header index, so tab positions line
                                        // up with config.headerItems.
                                        sectionToFilterMap[id]?.put(index, gridItems)
                                    }
                                }
                        }

                    // The tab map is published before the init model, so observers reacting to the
                    // open event can already read it.
                    getShowMoreTabSectionToFilterMapLD().value = sectionToFilterMap
                    getOpenShowMoreV2FiltersLD().value = initModel
                    // The active id is what onBackButtonClicked later uses to find the section.
                    getActiveShowMoreSectionId().value = it.id
                }
            }
        } else {
            snippetInteractionProvider.onActionItemClicked(actionItemData, shouldTrack)
        }
    }

    override fun onBackButtonClicked() {
        // The section is resolved from the active show-more id set when the sheet was opened.
        val selectedSection = getSectionFromSectionId(getActiveShowMoreSectionIdValue())
        val sectionConfig = selectedSection?.sectionData?.backButton

        // Tracking runs before the null check, so a back press is tracked even without a click
        // action.
        trackOnButtonClicked(sectionConfig)

        if (sectionConfig?.clickAction != null) {
            // API-call actions refetch data for the section. Any other action is tracked and
            // performed through the header helper.
            if (sectionConfig.clickAction?.actionType == "api_call_on_tap") {
                (sectionConfig.clickAction?.actionData as? ApiCallActionData)?.let { apiCallActionData ->
                    val requestBody = HashMap<String, Any>()
                    // The request body is filled in place from the action data before the fetch.
                    createRequestBodyMap(requestBody, apiCallActionData)
                    updateHeaderAndFooterState(
                        hasNonDefaultAppliedKeys(),
                        hasFilterSelectionChanged(),
                        false,
                        "",
                        null,
                        null,
                        true
                    )
                    // Shimmer is first cleared everywhere, then shown only for the active section.
                    // Swapping the two calls would hide the active section's shimmer.
                    getUpdateShimmerItemEvent().value = FilterShimmerPayload(null, null, false)
                    getUpdateShimmerItemEvent().value = FilterShimmerPayload(
                        null,
                        hashSetOf(getActiveShowMoreSectionIdValue()),
                        true
                    )

                    // This button payload is sent while the fetch is running.
                    getUpdateItemEvent().value =
                        ZButtonItemVR.ButtonItemPayload(null, false)

                    // The response is delivered through ApiResponseCallback, which is built with
                    // this view model.
                    filterRepo.fetchDynamicDishFilters(
                        apiCallActionData.url,
                        requestBody,
                        ApiResponseCallback(this)
                    )
                }
            } else {
                // The click action is passed together with the delegated interaction provider,
                // which performs it.
                HeaderDataSource.trackAndPerformActionOnData(
                    snippetInteractionProvider,
                    sectionConfig.clickAction
                )
            }
        }
    }

}
