package com.zomato.android.zcommons.v2_filters.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.locationkit.utils.FetcherInitializer
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.utils.FilterStateListener
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.search.SearchConstants
import com.zomato.android.zcommons.utils.UpdateTabItemChildDataProvider
import com.zomato.android.zcommons.v2_filters.data.FilterSection
import com.zomato.android.zcommons.v2_filters.data.Header
import com.zomato.android.zcommons.v2_filters.data.HeaderItem
import com.zomato.android.zcommons.v2_filters.data.ShowMoreV2FiltersInitModel
import com.zomato.android.zcommons.v2_filters.data.V2FilterUpdateSectionItemData
import com.zomato.android.zcommons.v2_filters.data.V2FiltersBottomSheetInitModel
import com.zomato.android.zcommons.v2_filters.repo.V2FiltersRepositoryImpl
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.NetworkRequestListener
import com.zomato.ui.atomiclib.data.action.APICallMultiActionResponse
import com.zomato.ui.atomiclib.data.action.ActionEventHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.filters.base.BaseFilterItem
import com.zomato.ui.atomiclib.data.filters.base.FilterShimmerPayload
import com.zomato.ui.atomiclib.data.interfaces.ClickTrackingHolder
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.organisms.snippets.accordion.type15.AccordionSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippetHost
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener

open class V2FiltersBottomSheetViewModelImpl(
        val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider,
        val filterDialogProvider: FilterStateListener?,
        val filterRepo: V2FiltersRepositoryImpl
) : ViewModel(),
        V2FiltersBottomSheetViewModel,
        IBaseCommonSnippetInteractionProvider,
        TabSnippetListener {

    override val v2FiltersInitModelLD: MutableLiveData<V2FiltersBottomSheetInitModel> = MutableLiveData()
    override val headerLD: MutableLiveData<Header> = MutableLiveData()
    override val filterSectionListLD: MutableLiveData<List<UniversalRvData>> = MutableLiveData()
    override val universalListUpdateEvent: MutableLiveData<UpdateTabItemChildDataProvider> = MutableLiveData()
    override val baseTabSectionUnSelectedLD: MutableLiveData<BaseTabSectionData> = MutableLiveData()
    override val baseTabSectionSelectedLD: MutableLiveData<BaseTabSectionData> = MutableLiveData()
    override val updateItemEvent: MutableLiveData<Any> = MutableLiveData()

    override val updateSectionItemsEvent: MutableLiveData<V2FilterUpdateSectionItemData> = MutableLiveData()

    override val showToastLD: SingleLiveEvent<String> = SingleLiveEvent()

    override val tabSectionToFilterMapLD: MutableLiveData<HashMap<String, HashMap<Int, List<UniversalRvData>>>> = MutableLiveData()

    override val showMoreTabSectionToFilterMapLD: MutableLiveData<HashMap<String, HashMap<Int, List<UniversalRvData>>>> = MutableLiveData()

    // map <sectionId, pair<selected index, tab list>>
    override val tabSelectionMapLD: MutableLiveData<HashMap<String, Pair<Int, List<HeaderItem>>>> = MutableLiveData()

    override val postFiltersMap: MutableLiveData<HashMap<String, Any>> = MutableLiveData()

    // map <filterId, filterItem>
    override val filterIdToFilterItem: MutableLiveData<HashMap<String, FilterObject.FilterItem>> = MutableLiveData()
    override val postKeyToId: MutableLiveData<HashMap<String, String>> = MutableLiveData()
    override val initialKeysLD: MutableLiveData<LinkedHashSet<String>> = MutableLiveData()
    override val appliedKeysLD: MutableLiveData<LinkedHashSet<String>> = MutableLiveData()
    override val defaultKeysLD: MutableLiveData<LinkedHashSet<String>> = MutableLiveData()
    override val updateHeaderAndFooterStateLD: MutableLiveData<UpdateHeaderAndFooterState> = MutableLiveData()
    override val previousStateLD: MutableLiveData<PreviousState> = MutableLiveData()

    override val openShowMoreV2FiltersLD: MutableLiveData<ShowMoreV2FiltersInitModel> = MutableLiveData()

    override val showMoreV2FiltersListLD: MutableLiveData<List<UniversalRvData>> = MutableLiveData()
    override val showMoreUniversalListUpdateEvent: MutableLiveData<UpdateTabItemChildDataProvider> = MutableLiveData()
    override val updateShimmerItemEvent: MutableLiveData<FilterShimmerPayload> = MutableLiveData()
    override val scrollPosition: MutableLiveData<Int> = MutableLiveData()
    override val moveToScrollPosition: MutableLiveData<Int> = MutableLiveData()
    override val interactedSectionId: MutableLiveData<String> = MutableLiveData()
    override val activeShowMoreSectionId: MutableLiveData<String> = MutableLiveData()
    override val updateShowMoreItemEvent: MutableLiveData<Any> = MutableLiveData()
    val overlayData: NitroOverlayData = NitroOverlayData()

    fun updateTabSelectionMap() {
        val map = HashMap<String, Pair<Int, List<HeaderItem>>>()
        // Only sections with at least one header item get an entry, so getTabItemList returns null
        // for sections without tabs.
        val sectionList: List<FilterSection> = v2FiltersInitModelLD.value?.filterSections.orEmpty().filter {
            !it.config?.headerItems.isNullOrEmpty()
        }
        sectionList.forEach { section ->
            val selectedIndex = section.config?.headerItems?.indexOfFirst { headerItem ->
                headerItem.isSelected == true
            } ?: 0

            val id = section.id
            val titleTabItems = section.config?.headerItems.orEmpty()
            map[id] = Pair(selectedIndex, titleTabItems)
        }
        // The whole map is replaced on each call, so entries for sections that are no longer
        // present are dropped.
        tabSelectionMapLD.value = map
    }

    override fun fetchOptionsData(host: DropdownSnippetHost?, data: ZDropdownLayoutData?, query: String?) {
        snippetInteractionProvider.fetchOptionsData(host, data, query)
    }

    fun fetchPageData(data: ButtonData?) {
        if (data?.clickAction != null) {
            val clickAction = data.clickAction
            if (clickAction?.actionType == "api_call_on_tap") {
                val actionData = data.clickAction?.actionData
                if (actionData is ApiCallActionData) {
                    val params = HashMap<String, Any>()
                    val requestType = SearchConstants.DEFAULT_VALUE
                    FetcherInitializer.getInstance()
                }
            } else {
                snippetInteractionProvider.handleClickActionEvent(data.clickAction)
            }
        }
    }

    override fun fireAction(actionItemData: ActionItemData?, trackingData: BaseTrackingData?) {
        snippetInteractionProvider.fireAction(actionItemData, trackingData)
    }

    override fun fireDeeplink(deeplink: String?) {
        snippetInteractionProvider.fireDeeplink(deeplink)
    }

    fun hasNonDefaultAppliedKeys(): Boolean {
        // Returns true only if some applied key is not among the defaults. For example, applied
        // {a, b} and default {a} leave {b}, so the result is true. Applied {a} and default {a, b}
        // leave nothing, so it is false.
        val appliedKeys = LinkedHashSet(appliedKeysLD.value)
        val defaultKeys = LinkedHashSet(defaultKeysLD.value)
        val nonDefaultAppliedKeys = appliedKeys.subtract(defaultKeys)
        return nonDefaultAppliedKeys.isNotEmpty()
    }

    open fun getClearButtonActionData(): ButtonData? {
        return v2FiltersInitModelLD.value?.secondaryActionButtonData
    }

    /**
     * Both outcomes end the same way: the shimmer is cleared and the bottom button is enabled
     * again. Only failure receives the clicked item, so its state can be handled on its own.
     */
    internal fun getDynamicDishFiltersApiCallBackOnFilterItemClick(item: BaseFilterItem?): NetworkRequestListener<APICallMultiActionResponse> {
        return object : NetworkRequestListener<APICallMultiActionResponse> {

            override fun onFailure(throwable: Throwable?) {
                handleFailureApiCallAction(item)
                updateShimmerStatus(null, null, false)
                updateBottomButtonState(true)
            }

            override fun onSuccess(response: APICallMultiActionResponse) {
                handleSuccessApiCallAction(response)
                updateShimmerStatus(null, null, false)
                updateBottomButtonState(true)
            }
        }
    }

    override fun getRequiredClickActionForV2Type72(type: V2ImageTextSnippetDataType72?): ActionItemData? {
        return snippetInteractionProvider.getRequiredClickActionForV2Type72(type)
    }

    override fun getThrottledClickInterval(): Long? = snippetInteractionProvider.getThrottledClickInterval()


    fun getSectionFromSectionId(sectionId: String?): FilterSection? {
        // Returns the first section whose id matches. Returns null when there is no match or no
        // init model is set.
        return v2FiltersInitModelLD.value?.filterSections?.firstOrNull {
            it.id == sectionId
        }
    }

    fun getTabItemList(sectionId: String?): List<HeaderItem>? {
        return tabSelectionMapLD.value?.get(sectionId)?.second
    }

    /**
     * Both maps are rebuilt from scratch and replace the previous values. Null sections give two
     * empty maps. If a filter id or post key repeats, the later filter in section order overwrites
     * the earlier entry.
     */
    fun updateFilterItemMaps(sections: List<FilterSection>?) {
        val map = HashMap<String, FilterObject.FilterItem>()
        val postKeyMap = HashMap<String, String>()

        sections?.forEach {
            val filterItemList = it.sectionData?.filterItemList
            filterItemList?.forEach { filter ->
                map[filter.id] = filter
                // This maps in reverse, from post key back to filter id, so a post key can be
                // resolved to its FilterItem through filterIdToFilterItem.
                postKeyMap[filter.key] = filter.id
            }
        }

        filterIdToFilterItem.value = map
        postKeyToId.value = postKeyMap
    }

    override fun handleAccordionSnippetType15RightButtonTap(type: AccordionSnippetDataType15?, data: ActionItemData?) {
        snippetInteractionProvider.handleAccordionSnippetType15RightButtonTap(type, data)
    }

    override fun handleAccordionSnippetType15Tap(type: AccordionSnippetDataType15?) {
        snippetInteractionProvider.handleAccordionSnippetType15Tap(type)
    }

    override fun handleAccordionSnippetType3Tap(type: ZAccordionSnippetDataType3?) {
        snippetInteractionProvider.handleAccordionSnippetType3Tap(type)
    }

    override fun handleAccordionSnippetType5Tap(type: AccordionSnippetDataType5?) {
        snippetInteractionProvider.handleAccordionSnippetType5Tap(type)
    }

    override fun handleAccordionSnippetType7Tap(type: AccordionSnippetDataType7?) {
        snippetInteractionProvider.handleAccordionSnippetType7Tap(type)
    }

    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        snippetInteractionProvider.handleButtonClickInteraction(actionItemData)

    }

    override fun handleClickAction(clickAction: ActionItemData) {
        snippetInteractionProvider.handleClickAction(clickAction)
    }

    override fun handleClickActionEvent(actionItemData: ActionItemData?, data: SnippetClickHandlerData?, callback: ApiCallCallback?, actionEventHandler: ActionEventHandler?, clickHolder: ClickTrackingHolder?, toolTipAnchor: View?) {
        snippetInteractionProvider.handleClickActionEvent(actionItemData, data, callback, actionEventHandler, clickHolder, toolTipAnchor)
    }


    //Handle click on filter snippet items
    open fun handleClickActionOnFilterSnippetItemClicked(item: BaseFilterItem?) {

        // Items without a click action are ignored. For "api_call_on_tap", the request is sent
        // only when actionData is an ApiCallActionData. Other action types go to the interaction
        // provider.
        item?.clickAction?.let { action ->
            if (action.actionType == "api_call_on_tap") {
                action.actionData?.let {
                    (it as? ApiCallActionData)?.let { apiCallActionData ->
                        val params = HashMap<String, Any>()
                        // The applied keys are updated to the item's new state before the request
                        // body is built and the call is started.
                        if (item.isApplied == true){
                            addToAppliedKeys(item.postKey)
                        }else{
                            removeFromAppliedKeys(item.postKey)
                        }
                        createRequestBodyMap(params, apiCallActionData)
                        // The started state is set before the request is sent. The callback then
                        // clears the shimmer and re-enables the bottom button on both success and
                        // failure.
                        handleStartedApiCallAction()
                        filterRepo.fetchDynamicDishFilters(apiCallActionData.url, params, getDynamicDishFiltersApiCallBackOnFilterItemClick(item))
                    }
                }
            } else {
                snippetInteractionProvider.onFilterSnippetItemClicked(item)
            }
        }
    }

    override fun handleDropdownClick(data: ActionItemData?) {
        snippetInteractionProvider.handleDropdownClick(data)
    }
}
