package com.zomato.android.zcommons.v2_filters.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.android.zcommons.v2_filters.data.Header
import com.zomato.android.zcommons.v2_filters.data.SectionConfig
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.filters.base.BaseFilterAppliedStatePayload
import com.zomato.ui.atomiclib.data.filters.base.BaseFilterItem
import com.zomato.ui.atomiclib.data.filters.base.FilterShimmerPayload
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZButtonItemVR
import com.zomato.ui.lib.data.radiobutton.type7.ZRadioButton7Data
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1.MastHeadVideoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetDataType77
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener
import com.zomato.ui.lib.organisms.snippets.viewpager2.SwipeDirection

open class V2FiltersBottomSheetViewModelImpl(
    private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider,
) : ViewModel(),
    V2FiltersBottomSheetViewModel,
    IBaseCommonSnippetInteractionProvider,
    TabSnippetListener {

    val previousStateLD: MutableLiveData<PreviousState> = MutableLiveData()

    /**
     * Returns true when the applied and initial key sets differ in content. The size check runs
     * first: if either set is null and the other is empty, the sizes are null and 0, so the result
     * is true.
     */
    override fun hasFilterSelectionChanged(): Boolean {
        val appliedKeysCount: Int? = appliedKeysLD.value?.size
        val initialKeysCount: Int? = initialKeysLD.value?.size
        if (appliedKeysCount != initialKeysCount)
            return true
        // Past the size check both sets have the same size, so keys present initially but no
        // longer applied are enough to prove a change. With initial {a,b} and applied {a,c}, the
        // difference is {b}, which is not empty, so the result is true.
        val initialKeys = initialKeysLD.value ?: linkedSetOf<String>()
        val appliedKeys = appliedKeysLD.value ?: linkedSetOf<String>()
        // Order is ignored. A reordered set with the same keys counts as unchanged.
        return (initialKeys - appliedKeys.toSet()).isNotEmpty()
    }

    /**
     * Undoes an optimistic toggle of the item after its api call reports failure, then restores
     * the footer from its pre-shimmer state.
     */
    fun handleFailureApiCallAction(
        item: BaseFilterItem?,
        success: Boolean?,
    ) {
        val shouldShowToast = success == false
        if (!shouldShowToast) {
            ResourceUtils.getString(R.string.something_went_wrong_generic)?.let {
                showToastLD.value = it
            }
        }

        // Revert the item's applied state since the api call failed
        if (item?.isApplied == true) {
            removeFromAppliedKeys(item.postKey)
        } else {
            addToAppliedKeys(item?.postKey)
        }
        // A null isApplied stays null, because `not()` is only called on a non-null value.
        item?.isApplied = item?.isApplied?.not()
        // The item is flipped before this call, so both filter maps and the item payloads receive
        // the reverted state.
        applyItemAppliedStateToFilters(item)

        val areNonDefaultFiltersApplied = hasNonDefaultAppliedKeys()
        val areFiltersChanged = hasFilterSelectionChanged()

        // Reuse the previously stored apply button text
        val applyButtonText = previousStateLD.value?.applyButtonText ?: ResourceUtils.getString(R.string.apply)

        // The existing header and section header are passed through unchanged, so only the footer
        // and shimmer change.
        updateHeaderAndFooterState(
            isApplyButtonEnabled = areNonDefaultFiltersApplied,
            applyFilters = areFiltersChanged,
            isApplyButtonCompleted = true,
            applyButtonText = applyButtonText,
            header = updateHeaderAndFooterStateLD.value?.header,
            sectionHeader = updateHeaderAndFooterStateLD.value?.sectionHeader,
            isShimmer = false,
        )
    }

    override fun handleFormField(formField: FormFieldData) =
        snippetInteractionProvider.handleFormField(formField)

    override fun handleImageTextType14V2Clickaction(
        data: ActionItemData?,
    ) {
        snippetInteractionProvider.handleImageTextType14V2Clickaction(data = data)
    }

    override fun handleInputTypeBottomButtonClickAction(
        data: ActionItemData?,
        callback: ApiCallCallback?,
    ) {
        snippetInteractionProvider.handleInputTypeBottomButtonClickAction(
            data = data,
            callback = callback,
        )
    }

    override fun handleInputTypeClickAction(
        data: ActionItemData?,
        callback: ApiCallCallback?,
    ) {
        snippetInteractionProvider.handleInputTypeClickAction(
            data = data,
            callback = callback,
        )
    }

    override fun handleKeyboardBackPressed(formField: FormFieldData) =
        snippetInteractionProvider.handleKeyboardBackPressed(formField)

    override fun handleMastHeadClickAction(data: ActionItemData?, rvData: UniversalRvData?) {
        snippetInteractionProvider.handleMastHeadClickAction(
            data = data,
            rvData = rvData,
        )
    }

    override fun handleMastHeadScratchCardClickEvent(
        data: ActionItemData?,
        type1: MastHeadScratchCardDataType1?,
    ) {
        snippetInteractionProvider.handleMastHeadScratchCardClickEvent(
            data = data,
            type1 = type1,
        )
    }

    override fun handleMultilineTextSnippetType4ClickAction(
        data: ActionItemData?,
    ) {
        snippetInteractionProvider.handleMultilineTextSnippetType4ClickAction(data = data)
    }

    override fun handleOtpTypeBottomButton1ClickAction(data: ActionItemData?, callback: ApiCallCallback?) {
        snippetInteractionProvider.handleOtpTypeBottomButton1ClickAction(
            data = data,
            callback = callback,
        )
    }

    override fun handleOtpTypeBottomButton2ClickAction(data: ActionItemData?, callback: ApiCallCallback?) {
        snippetInteractionProvider.handleOtpTypeBottomButton2ClickAction(
            data = data,
            callback = callback,
        )
    }

    override fun handleOtpTypeTextChange(
        data: ActionItemData?,
        callback: ApiCallCallback?,
        text: String?,
        index: Int,
        map: MutableMap<String, Any>?,
        trackingData: BaseTrackingData?,
        postClickMap: MutableMap<String, String>?,
    ) {
        snippetInteractionProvider.handleOtpTypeTextChange(
            data = data,
            callback = callback,
            text = text,
            index = index,
            map = map,
            trackingData = trackingData,
            postClickMap = postClickMap,
        )
    }

    override fun handlePreSelectedRadioButtonSnippet7(data: ZRadioButton7Data?) {
        snippetInteractionProvider.handlePreSelectedRadioButtonSnippet7(data)
    }

    override fun handleResCardType3ClickActions(data: ActionItemData?) {
        snippetInteractionProvider.handleResCardType3ClickActions(data = data)
    }

    override fun handleScrollEventTracking(
        unifyTrackingSource: TrackingSource?,
        direction: SwipeDirection?,
    ) {
        snippetInteractionProvider.handleScrollEventTracking(
            unifyTrackingSource = unifyTrackingSource,
            direction = direction,
        )
    }

    override fun handleSelectionConfig(
        data: V2ImageTextSnippetType67Data?,
    ) {
        snippetInteractionProvider.handleSelectionConfig(data = data)
    }

    override fun handleSoundStateChanged(isSoundOn: Boolean, type1: MastHeadVideoSnippetDataType1?) {
        snippetInteractionProvider.handleSoundStateChanged(
            isSoundOn = isSoundOn,
            type1 = type1,
        )
    }

    /**
     * Puts the sheet into a loading state while the api call runs. The button text is cleared and
     * isShimmer is set. Both are undone by handleFailureApiCallAction, or by whoever next calls
     * updateHeaderAndFooterState.
     */
    fun handleStartedApiCallAction() {
        val areNonDefaultFiltersApplied = hasNonDefaultAppliedKeys()
        val areFiltersChanged = hasFilterSelectionChanged()

        // This must run before the shimmer event. It snapshots the current button text into
        // previousStateLD before the text is replaced with "".
        updateHeaderAndFooterState(
            isApplyButtonEnabled = areNonDefaultFiltersApplied,
            applyFilters = areFiltersChanged,
            isApplyButtonCompleted = false,
            applyButtonText = "",
            header = updateHeaderAndFooterStateLD.value?.header,
            sectionHeader = updateHeaderAndFooterStateLD.value?.sectionHeader,
            isShimmer = true,
        )

        // Only the section last interacted with shows the shimmer. The id set holds just
        // interactedSectionId.
        updateShimmerItemEvent.value = FilterShimmerPayload(
            itemId = hashSetOf(interactedSectionId),
            null,
            shouldShowShimmer = true,
        )
        // The button's own loader is turned off here, so the section shimmer stands in for it.
        updateItemEvent.value = ZButtonItemVR.ButtonItemPayload(isLoading = false)
    }

    override fun handleV2ImageTextSnippetType16Tap(
        data: ZV2ImageTextSnippetDataType16?,
    ) {
        snippetInteractionProvider.handleV2ImageTextSnippetType16Tap(data = data)
    }

    override fun handleV2ImageTextSnippetType69Interaction(
        data: V2ImageTextSnippetDataType69?,
    ) {
        snippetInteractionProvider.handleV2ImageTextSnippetType69Interaction(data = data)
    }

    override fun handleV2ImageTextSnippetType77Interaction(
        data: V2ImageTextSnippetDataType77?,
    ) {
        snippetInteractionProvider.handleV2ImageTextSnippetType77Interaction(data = data)
    }

    override fun handleV341PillsClickAction(data: ActionItemData?) {
        snippetInteractionProvider.handleV341PillsClickAction(data = data)
    }

    override fun handleV4Type2SnippetClick(data: ActionItemData?) {
        snippetInteractionProvider.handleV4Type2SnippetClick(data = data)
    }

    override fun handleVideoDurationTracking(
        unifyTrackingSource: TrackingSource?,
        videoPosition: Int,
        timeInSeconds: Long?,
    ) {
        snippetInteractionProvider.handleVideoDurationTracking(
            unifyTrackingSource = unifyTrackingSource,
            videoPosition = videoPosition,
            timeInSeconds = timeInSeconds,
        )
    }

    override fun handleZV2ImageTextSnippetType27ViewClick(
        data: ActionItemData?,
        interactionHandler: ZV2ImageTextSnippetDataType27?,
    ) {
        snippetInteractionProvider.handleZV2ImageTextSnippetType27ViewClick(
            data = data,
            interactionHandler = interactionHandler
        )
    }

    override fun hasShownCheckBoxBottomContainerSizeChangeAnimation(): Boolean =
        snippetInteractionProvider.hasShownCheckBoxBottomContainerSizeChangeAnimation()

    override fun hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(): Boolean =
        snippetInteractionProvider.hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation()

    override fun haveShownPureVegFleetCheckboxAnimation(): Boolean =
        snippetInteractionProvider.haveShownPureVegFleetCheckboxAnimation()

    override fun haveShownSaveTipCheckboxAnimation(): Boolean =
        snippetInteractionProvider.haveShownSaveTipCheckboxAnimation()

    /**
     * Writes the item's isApplied onto every entry with the same id, in both the main and the
     * show-more maps. A filter can appear in both, so both copies stay in step.
     */
    fun applyItemAppliedStateToFilters(item: BaseFilterItem?) {
        val interactedItemId = item?.id
        val interactedItemIsApplied = item?.isApplied
        tabSectionToFilterMapLD.value?.forEach { tabSectionToFilterMap ->
            tabSectionToFilterMap.value.forEach { sectionToFilterMap ->
                sectionToFilterMap.value?.forEach {
                    // The safe cast skips entries that are not BaseFilterItem. If item is null,
                    // the id to match is null, so any BaseFilterItem whose id is also null gets
                    // isApplied set to null.
                    if ((it as? BaseFilterItem)?.id == interactedItemId) {
                        (it as? BaseFilterItem)?.isApplied = interactedItemIsApplied
                    }
                }
            }
        }

        val interactedItemIdShowMore = item?.id
        val interactedItemIsAppliedShowMore = item?.isApplied
        showMoreTabSectionToFilterMapLD.value?.forEach { tabSectionToFilterMap ->
            tabSectionToFilterMap.value.forEach { sectionToFilterMap ->
                sectionToFilterMap.value?.forEach {
                    if ((it as? BaseFilterItem)?.id == interactedItemIdShowMore) {
                        (it as? BaseFilterItem)?.isApplied = interactedItemIsAppliedShowMore
                    }
                }
            }
        }

        // Both payloads are posted even if the item appears in only one list. The id carried by
        // each payload tells the adapter which row to update.
        updateItemEvent.value = BaseFilterAppliedStatePayload(
            itemId = item?.id,
            isApplied = item?.isApplied,
        )

        updateShowMoreItemEvent.value = BaseFilterAppliedStatePayload(
            itemId = item?.id,
            isApplied = item?.isApplied,
        )
    }

    override fun incrementMediaRequestCount() {
        snippetInteractionProvider.incrementMediaRequestCount()
    }

    override fun interactiveSnippetType1AnimationEnd(data: ActionItemData?) =
        snippetInteractionProvider.interactiveSnippetType1AnimationEnd(data = data)

    override fun interactiveSnippetType1ButtonClick(type: InteractiveSnippetDataType1?, buttonState: String?, showFallback: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1ButtonClick(
            type = type,
            buttonState = buttonState,
            showFallback = showFallback,
        )
    }

    override fun interactiveSnippetType1HeadRadioButtonClick() =
        snippetInteractionProvider.interactiveSnippetType1HeadRadioButtonClick()

    override fun interactiveSnippetType1TailRadioButtonClick() =
        snippetInteractionProvider.interactiveSnippetType1TailRadioButtonClick()

    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(isAnimationPlayed: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdateAnimationPlayedFlag(isAnimationPlayed = isAnimationPlayed)
    }

    override fun interactiveSnippetType1UpdateButtonState(state: String) =
        snippetInteractionProvider.interactiveSnippetType1UpdateButtonState(state)

    override fun interactiveSnippetType1UpdateFallback(isFallback: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdateFallback(isFallback = isFallback)
    }

    override fun interactiveSnippetType1UpdatePauseState(isPause: Boolean) =
        snippetInteractionProvider.interactiveSnippetType1UpdatePauseState(isPause = isPause)

    override fun isRadioButtonSnippet3NewSelectedValueAllowed(preSelectedValue: Boolean): Boolean {
        return snippetInteractionProvider.isRadioButtonSnippet3NewSelectedValueAllowed(preSelectedValue)
    }

    override fun isRadioButtonSnippet4NewSelectedValueAllowed(preSelectedValue: Boolean): Boolean {
        return snippetInteractionProvider.isRadioButtonSnippet4NewSelectedValueAllowed(
            preSelectedValue = preSelectedValue,
        )
    }

    /**
     * Snapshots the outgoing button text into previousStateLD before publishing the new state.
     * This runs before updateHeaderAndFooterStateLD is reassigned, so the text read is still the
     * previous one.
     */
    fun updateHeaderAndFooterState(
        isApplyButtonEnabled: Boolean,
        applyFilters: Boolean,
        isApplyButtonCompleted: Boolean,
        applyButtonText: String?,
        header: Header?,
        sectionHeader: Header?,
        isShimmer: Boolean,
    ) {
        // The first call has no prior state, so the configured action button text is taken. If
        // that is absent, the generic apply string is used.
        if (previousStateLD.value == null) {
            val text = v2FiltersInitModelLD.value?.actionButtonData?.text ?: ResourceUtils.getString(R.string.apply)
            previousStateLD.value = PreviousState(text)
        } else {
            // An empty or null previous text is replaced by the configured or default text. The ""
            // set during loading is therefore never saved as the text to restore.
            val previousApplyButtonText = updateHeaderAndFooterStateLD.value?.applyButtonText
            val text =
                if (previousApplyButtonText.isNullOrEmpty()) {
                    v2FiltersInitModelLD.value?.actionButtonData?.text
                        ?: ResourceUtils.getString(R.string.apply)
                } else {
                    previousApplyButtonText
                }
            previousStateLD.value = PreviousState(text)
        }

        updateHeaderAndFooterStateLD.value =
            UpdateHeaderAndFooterState(
                isApplyButtonEnabled = isApplyButtonEnabled,
                applyFilters = applyFilters,
                isApplyButtonCompleted = isApplyButtonCompleted,
                applyButtonText = applyButtonText,
                header = header,
                sectionHeader = sectionHeader,
                isShimmer = isShimmer,
            )
    }

    fun selectTabHeaderItems(tabId: String?, sectionConfig: SectionConfig?) {
        // The tab's selected position is the first element of its entry in tabSelectionMapLD. A
        // null tabId or a missing entry leaves the position null, and then no header item is
        // selected.
        val selectedItemPos: Int? = tabId?.let { tabSelectionMapLD.value?.get(it) }?.first
        // Exactly one header item ends up selected, the one at selectedItemPos. Every other item
        // is cleared, and all are cleared if the position is out of range.
        sectionConfig?.headerItems?.forEachIndexed { pos, item ->
            item.isSelected = pos == selectedItemPos
        }
    }

    override fun logAndPrintException(e: Exception) =
        snippetInteractionProvider.logAndPrintException(e)

    override fun onAccordion8BottomButtonClicked(data: ActionItemData?) =
        snippetInteractionProvider.onAccordion8BottomButtonClicked(data = data)

    override fun onAccordion8ExpandCollapseButtonClicked(it: Boolean?) =
        snippetInteractionProvider.onAccordion8ExpandCollapseButtonClicked(it)

    override fun onAccordion8RightButtonClicked(data: ActionItemData?) =
        snippetInteractionProvider.onAccordion8RightButtonClicked(data = data)

    override fun onAccordion8TitleButtonClicked(data: ActionItemData?) =
        snippetInteractionProvider.onAccordion8TitleButtonClicked(data = data)

    override fun onAccordionSnippetType12ItemClicked(data: ActionItemData?) =
        snippetInteractionProvider.onAccordionSnippetType12ItemClicked(data = data)

    override fun onAccordionSnippetType17ButtonClick(buttonData: ButtonData?) =
        snippetInteractionProvider.onAccordionSnippetType17ButtonClick(buttonData = buttonData)

    override fun onAccordionSnippetType17RightIconClick(data: ActionItemData?) =
        snippetInteractionProvider.onAccordionSnippetType17RightIconClick(data = data)

    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) =
        snippetInteractionProvider.onAccordionSnippetType1ExpandClicked(accordionDataType1 = accordionDataType1)

    override fun onActionItem1Clicked(data: ActionItemData?) =
        snippetInteractionProvider.onActionItem1Clicked(data = data)

    override fun onActionItem2Clicked(data: ActionItemData?) =
        snippetInteractionProvider.onActionItem2Clicked(data = data)
}
