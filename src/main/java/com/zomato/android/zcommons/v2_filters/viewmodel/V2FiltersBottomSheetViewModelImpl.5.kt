package com.zomato.android.zcommons.v2_filters.viewmodel

import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.utils.FilterStateListener
import com.zomato.android.zcommons.utils.UpdateTabItemChildDataProvider
import com.zomato.android.zcommons.v2_filters.helper.FilterSnippetHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.catalogueRecommendation.type1.ZCatalogueRecommendationSnippetType1
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.CouponSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.TabSnippetItemDataType8
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data

/**
 * Bridges the v2 filters bottom sheet to the shared snippet callbacks. Most snippet events are
 * passed straight to snippetInteractionProvider; tab selection and clear are handled here because
 * they change the filter list state.
 */
class V2FiltersBottomSheetViewModelImpl(
    private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider,
    private val filterDialogProvider: FilterStateListener?,
) : ViewModel(),
    V2FiltersBottomSheetViewModel,
    IBaseCommonSnippetInteractionProvider,
    TabSnippetListener {

    /**
     * Rebuilds the child snippets under a tab section when a tab item is tapped. Nothing is
     * emitted unless itemPosition is non-null and the section already has an entry in
     * tabSelectionMapLD.
     */
    override fun onBaseTabSnippetItemClicked(
        id: String?,
        itemPosition: Int?,
        previousSelectedItemPosition: Int?,
        spanCount: Int?,
    ) {
        itemPosition?.also { pos ->
            val sectionTabs = getTabItemList(id)
            // The first value of the section's pair is taken as the currently selected tab
            // position. It is later used to pick the bottom row and is sent as tabPosition.
            tabSelectionMapLD.value?.let {
                it[id]?.first
            }?.also { currentPos ->
                sectionTabs?.let {
                    // A tapped position outside the tab list counts as no valid tab. In that case
                    // nothing is emitted at all, not even the fallback below.
                    if (it.isNullOrEmpty()
                        .not() && pos in it.indices
                    ) {
                        it
                    } else {
                        null
                    }
                }?.also { validSectionTabs ->
                    val selectedSectionTab = validSectionTabs.getOrNull(pos)
                    // The tapped tab's filter count decides how much of the preset list is kept. A
                    // tab with no filterIds counts as 0.
                    val newSelectedCount = selectedSectionTab?.filterIds?.size ?: 0

                    // If previousSelectedItemPosition is null, the run block further down sends
                    // the preset list for the tapped tab without padding or a bottom row.
                    previousSelectedItemPosition?.also { previousPos ->
                        val filterSnippetMap =
                            ArrayList<UniversalRvData>()
                        // Preset snippets are looked up by section id, then by tapped position. A
                        // missing entry leaves the list empty apart from padding and the bottom
                        // row.
                        val presetFilterSnippetsList = tabSectionToFilterMapLD.value?.get(id)?.get(pos)
                        val apiResponseModel = v2FiltersInitModelLD.value
                        val filterSection = apiResponseModel?.filterSections?.find { it.id == id }

                        // If spanCount is null, nothing is emitted. Because the also block still
                        // returns previousPos, the fallback run block does not fire either.
                        spanCount?.also {
                            // When the new tab has more filters than the previous position, only
                            // the presets from previousPos onward are sent. The earlier ones are
                            // assumed to be on screen already.
                            if (newSelectedCount > previousPos) {
                                presetFilterSnippetsList?.drop(previousPos)?.also { droppedList ->
                                    droppedList.forEach { filterSnippetMap.add(it) }
                                }
                                // Pads the last grid row up to a full span. For example, with
                                // spanCount 3 and previousPos 4, 4 % 3 = 1, so 2 filler snippets
                                // are built. A position that is already a multiple of the span
                                // needs none.
                                if (previousPos % spanCount != 0) {
                                    FilterSnippetHelper.buildFilterSnippets(
                                        itemsConfigData = filterSection?.config,
                                        sectionData = filterSection?.sectionData,
                                        argCount = (spanCount - (previousPos % spanCount))
                                    ).also { filtersByAmount ->
                                        filterSnippetMap.addAll(filtersByAmount)
                                    }
                                }

                            } else {
                                // Otherwise the whole preset list is sent. It is then padded based
                                // on the new tab's count rather than previousPos.
                                if (presetFilterSnippetsList != null && presetFilterSnippetsList.isNotEmpty()) {
                                    filterSnippetMap.addAll(presetFilterSnippetsList)
                                }
                                // For example, with spanCount 3 and 4 selected filters, 4 % 3 = 1,
                                // so 2 fillers complete the second row.
                                if (newSelectedCount % spanCount != 0) {
                                    FilterSnippetHelper.buildFilterSnippets(
                                        itemsConfigData = filterSection?.config,
                                        sectionData = filterSection?.sectionData,
                                        argCount = (spanCount - (newSelectedCount % spanCount))
                                    ).also { filtersByAmount ->
                                        filterSnippetMap.addAll(filtersByAmount)
                                    }
                                }
                            }

                            // The bottom row follows the tab at currentPos from the selection map,
                            // not the tapped position. The two can differ.
                            val tab = sectionTabs?.getOrNull(currentPos)
                            if (tab?.showBottomButton == true) {
                                FilterSnippetHelper.createBottomButtonRenderer(
                                    itemsConfigData = filterSection?.config,
                                    sectionData = filterSection?.sectionData,
                                    filterSection = filterSection,
                                )?.also { bottomButton ->
                                    filterSnippetMap.add(bottomButton)
                                }
                            } else {
                                val spacing =
                                    ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_femto)
                                // Falls back to white 500 when the section gives no background
                                // color.
                                val bgColor = filterSection?.sectionData?.bgColor ?: ColorData("white", "500")
                                // The configured bottomRadius is converted to pixels. Without it,
                                // the sushi_spacing_base dimension is used.
                                val bottomRadius = filterSection?.config?.bottomRadius?.let {
                                    ViewUtils2.toPixels(it)
                                } ?: ResourceUtils.getDimension3(R.dimen.sushi_spacing_base)
                                FilterSnippetHelper.createEmptySnippet(
                                    spacing = spacing,
                                    addBgColor = bgColor,
                                    cornerRadius = bottomRadius,
                                ).also { emptySnippet ->
                                    emptySnippet.id = filterSection?.id ?: filterSection?.config?.id
                                    filterSnippetMap.add(emptySnippet)
                                }
                            }
                            // proxyState 0 here marks a data replacement, unlike the unselect
                            // path, which sends a position.
                            universalListUpdateEvent.value =
                                UpdateTabItemChildDataProvider(
                                    data = filterSnippetMap,
                                    sectionId = id,
                                    proxyState = 0,
                                    tabPosition = currentPos
                                )
                        }
                    } ?: run {
                        // Used only when there is no previous position: the tapped tab's preset
                        // list is sent exactly as stored.
                        universalListUpdateEvent.value =
                            UpdateTabItemChildDataProvider(
                                data = tabSectionToFilterMapLD.value?.get(id)
                                    ?.get(pos),
                                sectionId = id,
                                proxyState = 0,
                                tabPosition = currentPos,
                            )
                    }
                }
            }
        }
    }

    /**
     * Reports where the trailing empty snippet sits after a tab is unselected. It sends a position
     * in proxyState and no data.
     */
    override fun onBaseTabSnippetItemUnSelected(
        id: String?,
        previousSelectedItemPos: Int?,
        spanCount: Int?,
    ) {
        getTabItemList(id)?.let {
            // An empty tab list is treated like a missing one, and nothing is emitted.
            if (it.isNullOrEmpty()) null else it
        }?.also { sectionTabs ->
            val currentSelectedPos = tabSelectionMapLD.value?.get(id)?.first ?: -1
            // -1 is the sentinel for "no selection recorded". Nothing is sent in that case.
            if (currentSelectedPos != -1) {
                val selectedSectionTab = sectionTabs.getOrNull(currentSelectedPos)
                val currentSelectedCount = selectedSectionTab?.filterIds?.size ?: 0

                previousSelectedItemPos?.also { previousPos ->
                    val tappedSnippetPosition = spanCount?.let {
                        if (currentSelectedCount > previousPos) {
                            if (previousPos % spanCount != 0) {
                                previousPos + spanCount - (previousPos % spanCount)
                            } else {
                                previousPos
                            }
                        } else {
                            if (currentSelectedCount % spanCount != 0) {
                                currentSelectedCount + (spanCount - (currentSelectedCount % spanCount))
                            } else {
                                currentSelectedCount
                            }
                        }
                    } ?: return
                    // The empty snippet sits one slot after the last grid position, for example 6
                    // + 1 = 7.
                    val emptySnippetPos = tappedSnippetPosition + 1

                    universalListUpdateEvent.value = UpdateTabItemChildDataProvider(
                        data = null,
                        sectionId = id,
                        proxyState = emptySnippetPos,
                        tabPosition = null,
                    )
                } ?: run {
                    // Without a previous position, the raw selected count is sent as proxyState,
                    // with no row rounding.
                    universalListUpdateEvent.value = UpdateTabItemChildDataProvider(
                        data = null,
                        sectionId = id,
                        proxyState = currentSelectedCount,
                        tabPosition = null,
                    )
                }
            }
        }
    }

    // common snippet handlers
    override fun onBillBoardType1Clicked(index: Int, data: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1Clicked(index, data)
    }

    override fun onBillBoardType1PageSelected(position: Int, data: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1PageSelected(position, data)
    }

    override fun onBottomButtonClickHandled(data: ActionItemData?) {
        snippetInteractionProvider.onBottomButtonClickHandled(data)
    }

    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onBottomContainerButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onBottomContainerButtonClicked(actionData)
    }

    override fun onBottomRightButtonClicked(itemActionData: ActionItemData?) {
        snippetInteractionProvider.onBottomRightButtonClicked(itemActionData)
    }

    override fun onButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onButtonClicked(data)
    }

    override fun onButtonShimmerAnimationPlayed(animatedCount: Int) {
        snippetInteractionProvider.onButtonShimmerAnimationPlayed(animatedCount)
    }

    override fun onCRType1ButtonClicked(data: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1ButtonClicked(data)
    }

    override fun onCRType1IsMaxItemsCountReached(): Boolean? {
        return snippetInteractionProvider.onCRType1IsMaxItemsCountReached()
    }

    override fun onCRType1MaxCountReached(item: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1MaxCountReached(item)
    }

    override fun onCRType1StepperDecrementClicked(data: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1StepperDecrementClicked(data)
    }

    override fun onCRType1StepperIncrementClicked(data: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1StepperIncrementClicked(data)
    }

    override fun onCRType1StepperIncrementFailedClicked(data: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1StepperIncrementFailedClicked(data)
    }

    override fun onCRType1Viewed(data: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1Viewed(data)
    }

    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?) {
        snippetInteractionProvider.onCalculationItemClick(data)
    }

    override fun onCampaignTabAnimationFinished(item: TabSnippetItemDataType8?) {
        snippetInteractionProvider.onCampaignTabAnimationFinished(item)
    }

    override fun onCarouselBottomRightTagClicked(
        actionData: ActionItemData?,
        carouselItemData: ZCarouselGalleryRvData?,
        trackingSource: TrackingSource?,
    ) {
        snippetInteractionProvider.onCarouselBottomRightTagClicked(actionData, carouselItemData, trackingSource)
    }

    override fun onCarouselCloseIconClicked(
        actionData: ActionItemData?,
        carouselItemData: ZCarouselGalleryRvData?,
    ) {
        snippetInteractionProvider.onCarouselCloseIconClicked(actionData, carouselItemData)
    }

    override fun onCarouselGalleryItemActionButtonClicked(
        actionData: ActionItemData?,
        carouselItemData: UniversalRvData?,
    ) {
        snippetInteractionProvider.onCarouselGalleryItemActionButtonClicked(actionData, carouselItemData)
    }

    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) {
        snippetInteractionProvider.onCarouselGalleryItemClicked(item)
    }

    override fun onCarouselGalleryViewed(carouselItemData: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselGalleryViewed(carouselItemData)
    }

    override fun onCarouselItemButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onCarouselItemButtonClicked(actionData)
    }

    override fun onCarouselTouch() {
        snippetInteractionProvider.onCarouselTouch()
    }

    override fun onCarouselType9ItemRatingClicked(position: Int, actionData: ActionItemData?) {
        snippetInteractionProvider.onCarouselType9ItemRatingClicked(position, actionData)
    }

    override fun onCartItemSnippetType1ButtonClicked(itemActionData: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1ButtonClicked(itemActionData)
    }

    override fun onCartItemSnippetType1Clicked(itemActionData: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1Clicked(itemActionData)
    }

    override fun onCartItemSnippetType1HorizontalImageClicked(itemActionData: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1HorizontalImageClicked(itemActionData)
    }

    override fun onCartItemSnippetType1StepperDecrement(itemActionData: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1StepperDecrement(itemActionData)
    }

    override fun onCartItemSnippetType1StepperIncrement(itemActionData: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1StepperIncrement(itemActionData)
    }

    override fun onChangePaymentClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onChangePaymentClicked(actionData)
    }

    override fun onCheckBox3Tapped(isSelected: Boolean, data: ImageTextCheckBox3Data?) {
        snippetInteractionProvider.onCheckBox3Tapped(isSelected, data)
    }

    override fun onCheckboxClick(item: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.onCheckboxClick(item)
    }

    override fun onCheckboxInstructionPillClicked(
        pillClickActionData: DeliveryInstructionsV2Data?,
        checkboxData: ImageTextCheckBox3Data?,
        selectedPillId: String?,
        apiCallCallback: ApiCallCallback?,
    ) {
        snippetInteractionProvider.onCheckboxInstructionPillClicked(pillClickActionData, checkboxData, selectedPillId, apiCallCallback)
    }

    override fun onCheckboxStateChanged(itemActionData: ActionItemData?) {
        snippetInteractionProvider.onCheckboxStateChanged(itemActionData)
    }

    override fun onCheckoutClicked(itemActionData: ActionItemData?) {
        snippetInteractionProvider.onCheckoutClicked(itemActionData)
    }

    /**
     * Resets the filters, wipes the stored keys and params, then refetches the page with the clear
     * action and tracks the tap.
     */
    override fun onClearClicked() {
        // When the response asks for a full reset, the modal params are handed over as they are.
        if (v2FiltersInitModelLD.value?.shouldResetAllFilters == true) {
            filterDialogProvider?.onFilterReset(v2FiltersInitModelLD.value?.commonFilterModalParams)
        } else {
            val filterList = arrayListOf<FilterObject.FilterItem>()
            // Both initialKeysLD and appliedKeysLD must hold values here. The !! throws if either
            // LiveData is unset.
            val applied = LinkedHashSet(initialKeysLD.value!!)
            val new = LinkedHashSet(appliedKeysLD.value!!)
            // Builds the union of initial and applied keys. LinkedHashSet keeps the initial keys
            // first and lists a key found in both sets only once.
            val set: LinkedHashSet<String> = LinkedHashSet<String>().apply {
                addAll(applied)
                addAll(new)
            }
            // A key is mapped to its filter id and then to its item. A key with no mapping at
            // either step is skipped.
            set.forEach { taggedKey ->
                Pair(
                    postKeyToId.value?.get(taggedKey),
                    filterIdToFilterItem.value?.get(
                        postKeyToId.value?.get(taggedKey)
                    )
                ).second?.also { item ->
                    filterList.add(item)
                }
            }
            filterDialogProvider?.onFilterReset(v2FiltersInitModelLD.value?.commonFilterModalParams)
        }

        // clear stored filter params
        initialKeysLD.value?.clear()
        // The stores are cleared after onFilterReset has received the params, so the reset sees
        // the pre-clear state.
        appliedKeysLD.value?.clear()
        postFiltersMap.value?.clear()

        // The fetch runs before tracking, and both use the same clearButtonActionData.
        fetchPageData(clearButtonActionData)
        trackOnButtonClicked(clearButtonActionData)
    }

    override fun onClickActionTriggered(actionData: ActionItemData?) {
        snippetInteractionProvider.onClickActionTriggered(actionData)
    }

    override fun onCollapsibleItemClicked(payload: ZCollapsibleButtonRendererData?) {
        snippetInteractionProvider.onCollapsibleItemClicked(payload)
    }

    override fun onCollectionsInteracted(action: Any?, source: Int) {
        snippetInteractionProvider.onCollectionsInteracted(action, source)
    }

    override fun onComplete() {
        snippetInteractionProvider.onComplete()
    }

    override fun onCopyTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onCopyTapped(data)
    }

    override fun onCounterSnippetType1ButtonClicked(actionData: ButtonData?) {
        snippetInteractionProvider.onCounterSnippetType1ButtonClicked(actionData)
    }

    override fun onCouponSnippetType1Clicked(item: CouponSnippetType1Data?) {
        snippetInteractionProvider.onCouponSnippetType1Clicked(item)
    }

    override fun onCrystalHeaderBannerRightIconClicked(itemActionData: ActionItemData?) {
        snippetInteractionProvider.onCrystalHeaderBannerRightIconClicked(itemActionData)
    }

    override fun onCrystalHeaderBannerSnippetType1ButtonClicked(itemActionData: ActionItemData?) {
        snippetInteractionProvider.onCrystalHeaderBannerSnippetType1ButtonClicked(itemActionData)
    }

    override fun onCrystalHeaderBannerSnippetType1Clicked(itemActionData: ActionItemData?) {
        snippetInteractionProvider.onCrystalHeaderBannerSnippetType1Clicked(itemActionData)
    }
}
