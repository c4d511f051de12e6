package com.zomato.android.zcommons.v2_filters.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.locationkit.utils.FetcherInitializer
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.utils.FilterStateListener
import com.zomato.android.zcommons.filters.viewmodels.BaseSearchFilterViewModel
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.search.SearchConstants
import com.zomato.android.zcommons.utils.NetworkUtils
import com.zomato.android.zcommons.utils.UpdateTabItemChildDataProvider
import com.zomato.android.zcommons.v2_filters.data.FilterSection
import com.zomato.android.zcommons.v2_filters.data.Header
import com.zomato.android.zcommons.v2_filters.data.HeaderItem
import com.zomato.android.zcommons.v2_filters.data.ShowMoreV2FiltersInitModel
import com.zomato.android.zcommons.v2_filters.data.UpdateDynamicFiltersActionData
import com.zomato.android.zcommons.v2_filters.data.V2FilterUpdateSectionItemData
import com.zomato.android.zcommons.v2_filters.data.V2FiltersBottomSheetInitModel
import com.zomato.android.zcommons.v2_filters.helper.FilterHeaderType
import com.zomato.android.zcommons.v2_filters.helper.FilterSectionMapper
import com.zomato.android.zcommons.v2_filters.repo.V2FiltersRepositoryImpl
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.APICallMultiActionResponse
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.filters.base.FilterShimmerPayload
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZButtonItemVR
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteractionListener
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet
import kotlin.Pair

class V2FiltersBottomSheetViewModelImpl(
    private val initModel: V2FiltersBottomSheetInitModel? = null,
    private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider,
    filterDialogProvider: FilterStateListener?,
    private val filterRepo: V2FiltersRepositoryImpl
) : ViewModel(),
    V2FiltersBottomSheetViewModel,
    IBaseCommonSnippetInteractionProvider by snippetInteractionProvider,
    TabSnippetInteractionListener {

    private val filterDialogProvider = filterDialogProvider

    // region LiveData
    override val v2FiltersInitModelLD = MutableLiveData<V2FiltersBottomSheetInitModel>()
    override val headerLD = MutableLiveData<Header>()
    override val overlayLD = MutableLiveData<NitroOverlayData>()
    override val filterSectionListLD = MutableLiveData<List<UniversalRvData>>()
    override val universalListUpdateEvent = MutableLiveData<UpdateTabItemChildDataProvider>()
    override val baseTabSectionUnSelectedLD = MutableLiveData<BaseTabSectionData>()
    override val baseTabSectionSelectedLD = MutableLiveData<BaseTabSectionData>()
    override val updateItemEvent = MutableLiveData<Any>()
    override val updateSectionItemsEvent = MutableLiveData<V2FilterUpdateSectionItemData>()
    override val showToastLD = SingleLiveEvent<String>()
    override val tabSectionToFilterMapLD =
        MutableLiveData<HashMap<String, HashMap<Int, List<UniversalRvData>>>>()
    override val showMoreTabSectionToFilterMapLD =
        MutableLiveData<HashMap<String, HashMap<Int, List<UniversalRvData>>>>()
    override val tabSelectionMapLD = MutableLiveData<HashMap<String, Pair<Int, List<HeaderItem>>>>()
    override val postFiltersMap = MutableLiveData<HashMap<String, Any>>()
    override val filterIdToFilterItem = MutableLiveData<HashMap<String, FilterObject.FilterItem>>()
    override val postKeyToId = MutableLiveData<HashMap<String, String>>()
    override val initialKeysLD = MutableLiveData<LinkedHashSet<String>>()
    override val appliedKeysLD = MutableLiveData<LinkedHashSet<String>>()
    override val defaultKeysLD = MutableLiveData<LinkedHashSet<String>>()
    override val updateHeaderAndFooterStateLD = MutableLiveData<UpdateHeaderAndFooterState>()
    override val previousStateLD = MutableLiveData<PreviousState>()
    override val openShowMoreV2FiltersLD = MutableLiveData<ShowMoreV2FiltersInitModel>()
    override val showMoreV2FiltersListLD = MutableLiveData<List<UniversalRvData>>()
    override val showMoreUniversalListUpdateEvent =
        MutableLiveData<UpdateTabItemChildDataProvider>()
    override val updateShimmerItemEvent = MutableLiveData<FilterShimmerPayload>()
    override val scrollPosition = MutableLiveData<Int>()
    override val moveToScrollPosition = MutableLiveData<Int>()
    override val interactedSectionId = MutableLiveData<String>()
    override val activeShowMoreSectionId = MutableLiveData<String>()
    override val updateShowMoreItemEvent = MutableLiveData<Any>()

    // endregion

    private val sectionItemsMap = hashMapOf<String, List<UniversalRvData>>()

    /**
     * A single overlay instance is reused and re-posted. Observers receive the same object with
     * its fields changed.
     */
    private val overlayData = NitroOverlayData()

    private fun handleSuccessApiCallAction(response: APICallMultiActionResponse?) {
        // Actions run only when the response status is exactly "success". A null response or any
        // other status does nothing.
        response?.takeIf { it.status == "success" }?.successActionList?.forEach { handleActionItem(it) }
    }

    private fun onBackPressApiCallFailure() {
        // After a failed back-press call, the previous header and section header are kept, but the
        // apply button is disabled. The button text falls back from the saved previous state to
        // the default apply string.
        updateHeaderAndFooterState(
            hasAppliedChanges = hasNonDefaultAppliedKeys(),
            hasFilterChanged = hasFilterSelectionChanged(),
            isVisible = true,
            applyText = previousStateLD.value?.applyButtonText ?: ResourceUtils.getString(R.string.apply),
            header = updateHeaderAndFooterStateLD.value?.header,
            sectionHeader = updateHeaderAndFooterStateLD.value?.sectionHeader,
            isEnabled = false
        )
    }

    private fun onBackPressApiCallSuccess(response: APICallMultiActionResponse?) {
        response?.takeIf { it.status == "success" }?.successActionList?.forEach { handleActionItem(it) }
    }

    private fun onPageRefreshFailure() {
        // Overlay type 1 shows the no-content view
        overlayData.overlayType = 1
        // The no-content type depends on connectivity: 1 when the network is available, 0 when it
        // is not.
        overlayData.noContentViewData = NoContentViewData().apply {
            type = if (NetworkUtils.isNetworkAvailable()) 1 else 0
        }
        overlayLD.value = overlayData
        // On a failed refresh the header and footer are hidden and cleared, so no stale apply
        // state stays visible over the error overlay.
        updateHeaderAndFooterState(
            hasAppliedChanges = false,
            hasFilterChanged = false,
            isVisible = false,
            applyText = v2FiltersInitModelLD.value?.actionButtonData?.text ?: ResourceUtils.getString(R.string.apply),
            header = null,
            sectionHeader = null,
            isEnabled = false
        )
    }

    private fun onPageRefreshSuccess(response: APICallMultiActionResponse?) {
        val isLoading: Boolean? = false
        if (isLoading == true) {
            overlayData.overlayType = 2
            overlayLD.value = overlayData
        } else {
            overlayData.overlayType = 0
            overlayLD.value = overlayData
        }
        response?.takeIf { it.status == "success" }?.successActionList?.forEach { handleActionItem(it) }
    }

    private fun updateBottomButtonState(isEnabled: Boolean) {
        // The payload carries only the enabled flag, so the button's other state is left to the
        // renderer.
        updateItemEvent.value = ZButtonItemVR.ButtonStatePayload(isEnabled = isEnabled)
    }

    private fun updateShimmerStatus(
        shimmerItemIds: HashSet<String>?,
        nonShimmerItemIds: HashSet<String>?,
        showShimmer: Boolean?
    ) {
        // Null id sets and a null flag are passed through unchanged, so the receiver must handle
        // each being absent.
        updateShimmerItemEvent.value = FilterShimmerPayload(shimmerItemIds, nonShimmerItemIds, showShimmer)
    }

    fun getSectionItemsForHeaderType(section: FilterSection): List<UniversalRvData> {
        // Header types other than the two handled here, or a missing config, render no items.
        return when (section.config?.headerType) {
            FilterHeaderType.FILTER_HEADER_TYPE_1.type -> {
                FilterSectionMapper.buildSectionItems(section)
            }

            FilterHeaderType.FILTER_HEADER_TYPE_2.type -> {
                val sectionId = section.id
                // -1 marks a section with no recorded tab selection. That case and a tab index
                // missing from tabSectionToFilterMapLD both yield an empty list rather than
                // failing.
                val activeIndex = tabSelectionMapLD.value?.get(sectionId)?.first ?: -1
                if (activeIndex != -1) {
                    val sectionMap = tabSectionToFilterMapLD.value?.get(sectionId)
                    sectionMap?.get(activeIndex) ?: emptyList()
                } else {
                    emptyList()
                }
            }

            else -> emptyList()
        }
    }

    fun handleActionItem(data: ActionItemData) {
        // Unknown action types are ignored. A payload of the wrong type is cast to null and handed
        // on as null.
        when (data.actionType) {
            "update_dynamic_filters" ->
                updateV2ModalFilters(data.actionData  as? UpdateDynamicFiltersActionData)

            "refresh_dynamic_filters" ->
                refreshBottomSheet(data.actionData as? UpdateDynamicFiltersActionData)
        }
    }

    fun addToAppliedKeys(key: String?) {
        if (key.isNullOrEmpty()) return
        // This mutates the set in place, so observers of appliedKeysLD are not notified. If
        // initializeFilterKeys has not run yet, the value is null and the key is dropped.
        appliedKeysLD.value?.add(key)
    }

    fun refreshApplyButtonState() {
        // The saved previous state is cleared first. Later failure handling then falls back to the
        // init model's button text instead of an outdated one.
        previousStateLD.value = null
        // Only the applied-versus-default comparison drives hasAppliedChanges here. The
        // filter-changed flag is reset to false.
        val hasChanges = hasNonDefaultAppliedKeys()
        updateHeaderAndFooterState(
            hasAppliedChanges = hasChanges,
            applyText = v2FiltersInitModelLD.value?.actionButtonData?.text ?: ResourceUtils.getString(R.string.apply),
            header = v2FiltersInitModelLD.value?.header,
            sectionHeader = null,
            isEnabled = false,
            hasFilterChanged = false,
            isVisible = false
        )
    }

    fun initializeFilterKeys() {
        val initialSet = LinkedHashSet<String>()
        val defaultAppliedSet = LinkedHashSet<String>()
        // An empty section list is treated like a missing one, so all three key sets are still
        // reset below, just to empty.
        val filters = v2FiltersInitModelLD.value?.filterSections?.takeIf { it.isNullOrEmpty().not() }
        filters?.let { filterSections ->
            filterSections.forEach { section ->
                section.sectionData?.filterItemList?.let { items ->
                    items.filter { it.isApplied }.forEach { item ->
                        item.key?.takeIf { it.isNotEmpty() }?.let { key ->
                            if (item.isDefaultApplied) defaultAppliedSet.add(key)
                            // Only applied items with a non-empty key are recorded.
                            // Default-applied keys go into both sets, so the default set is always
                            // a subset of the initial set.
                            initialSet.add(key)
                        }
                    }
                }
            }
        }
        // Each LiveData gets its own copy. Later in-place edits to the applied set, as in
        // addToAppliedKeys, must not leak into the initial or default snapshots used to detect
        // changes.
        initialKeysLD.value = LinkedHashSet(initialSet)
        appliedKeysLD.value = LinkedHashSet(initialSet)
        defaultKeysLD.value = LinkedHashSet(defaultAppliedSet)
    }

    fun createRequestBodyMap(
        requestBodyMap: HashMap<String, Any>,
        data: ApiCallActionData?
    ): HashMap<String, Any> {
        val defaultValue = SearchConstants.DEFAULT_VALUE
        FetcherInitializer.instance
        throw NullPointerException()
    }

    fun updatePostFiltersMap() {
        val key = (filterDialogProvider as BaseSearchFilterViewModel?)?.filterKey ?: ""
        val values = (filterDialogProvider as BaseSearchFilterViewModel?)?.selectedValues ?: emptySet()
        // The selected values are copied into a new set, so later changes to the provider's
        // selection do not alter the posted map.
        val selectedKeys = HashSet(values)
        val postMap = HashMap<String, Any>()
        postMap[key] = selectedKeys
        // A fresh map replaces the previous value, so only the current filter key is ever posted.
        postFiltersMap.value = postMap
    }

    fun updateTabSectionFilterMap() {
        val sectionToFilterMap = HashMap<String, HashMap<Int, List<UniversalRvData>>>()
        val filters = v2FiltersInitModelLD.value?.filterSections?.takeIf { it.isNullOrEmpty().not() }
        filters?.let { filterSections ->
            filterSections.forEach { section ->
                val id = section.id
                var config = section.config?.takeIf { it.headerItems.isNullOrEmpty().not() }
                val sectionData = section.sectionData

                config?.let { _config ->
                    _config.headerItems?.forEachIndexed { index, headerItem ->
                        var filterItems = arrayListOf<FilterObject.FilterItem?>()
                        // Missing or empty filterIds leave filterItems empty, and such a tab gets
                        // no entry in the map.
                        headerItem.filterIds?.takeIf { it.isNullOrEmpty().not() }?.forEach { filterId ->
                            val filterItem =
                                sectionData?.filterItemList?.firstOrNull { it.id == filterId }
                            // A null is added when no item matches the id, so filterItems keeps
                            // one slot per filterId. A list holding only nulls still passes the
                            // emptiness check below.
                            filterItems.add(filterItem)
                        }
                        val items: List<UniversalRvData> = FilterSectionMapper.buildGridItems(
                            sectionId = id,
                            config = _config,
                            sectionData = sectionData,
                            filterItems = filterItems
                        )
                        filterItems.takeIf { it.isNullOrEmpty().not() }?.let {
                            // The inner map is created on the first tab that has filter ids. Tabs
                            // without ids are skipped, so its keys can have gaps. For example,
                            // with header items 0, 1 and 2, where 1 has no ids, the keys are {0,
                            // 2}.
                            val map = sectionToFilterMap.getOrPut(section.id) { hashMapOf() }
                            map[index] = items
                        }
                    }
                }
            }
        }

        // This is assigned even when nothing was built, which replaces any earlier map with an
        // empty one.
        tabSectionToFilterMapLD.value = sectionToFilterMap
    }
}
