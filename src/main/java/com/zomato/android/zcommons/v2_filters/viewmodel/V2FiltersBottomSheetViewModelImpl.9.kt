package com.zomato.android.zcommons.v2_filters.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.android.zcommons.utils.UpdateTabItemChildDataProvider
import com.zomato.android.zcommons.v2_filters.data.HeaderItem
import com.zomato.commons.helpers.CommonUtils
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.snackbar.type4.SnackbarSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Item
import com.zomato.ui.lib.organisms.snippets.textsnippet.type20.TextSnippetType20Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import kotlin.Pair

/**
 * Filter bottom sheet view model. It keeps tab selection state in LiveData and passes every other
 * snippet interaction through to snippetInteractionProvider. Only the tab callbacks and the
 * show-more callbacks hold logic of their own. The player-style callbacks, such as the shuffle,
 * skip silence and surface size ones, are left empty on purpose.
 */
open class V2FiltersBottomSheetViewModelImpl(
    private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider
) : ViewModel(), V2FiltersBottomSheetViewModel, IBaseCommonSnippetInteractionProvider, TabSnippetListener {
    /**
     * Set on every handled tab click, with the tab id, the clicked position and the section's max
     * item count.
     */
    override val baseTabSectionSelectedLD: MutableLiveData<BaseTabSectionData> = MutableLiveData()
    
    /**
     * Opens the "show more" list for one chip of a tab. Nothing is posted when tabPosition is
     * null, the tab has no items, or the position is outside the tab's item list.
     */
    override fun onShowMoreBaseTabSnippetItemClicked(tabId: String?, tabPosition: Int?) {
        if (tabPosition != null) {
            val itemDataList = getTabItemList(tabId)
            // The bounds check uses getTabItemList, but the child data on the next line is read
            // from showMoreTabSectionToFilterMapLD. That read can still be null when the second
            // map has no entry for this tab or position.
            if (itemDataList != null && !CommonUtils.isNullOrEmpty(itemDataList) && tabPosition in itemDataList.indices) {
                val itemDataListList = showMoreTabSectionToFilterMapLD.value?.get(tabId)?.get(tabPosition)
                // The count argument is 0 here, while the unselect path passes the item's applied
                // filter count.
                showMoreUniversalListUpdateEvent.value = UpdateTabItemChildDataProvider(itemDataListList, tabId, 0, null)
            }
        }
    }
    
    /**
     * Reports the applied-filter count of the tab's currently selected header item, with no child
     * list. Nothing is posted when the tab has no items or no stored selection, where -1 acts as
     * the marker for no selection.
     */
    override fun onShowMoreBaseTabSnippetItemUnSelected(tabId: String?) {
        getTabItemList(tabId)?.let { list ->
            val itemDataList: List<HeaderItem>? = if (CommonUtils.isNullOrEmpty(list)) null else list
            if (itemDataList != null) {
                val tabPosition = tabSelectionMapLD.value?.get(tabId)?.first ?: -1
                if (tabPosition != -1) {
                    // The count is the number of filterIds on the selected item. It falls back to
                    // 0 when the position is outside the list or filterIds is null. For example,
                    // an item with filterIds [a, b, c] gives 3.
                    val unSelectedItemAppliedFiltersCount: Int = CommonUtils.getOrNull(tabPosition, itemDataList)?.filterIds?.size
                            ?: 0
                    showMoreUniversalListUpdateEvent.value =
                        UpdateTabItemChildDataProvider(null, tabId, unSelectedItemAppliedFiltersCount, null)
                }
            }
        }
    }
    
    /**
     * Deliberately empty, so that this event is not passed on to snippetInteractionProvider.
     */
    override fun onShuffleModeEnabledChanged(enabled: Boolean) {}
    /**
     * Pure delegation. The result depends entirely on snippetInteractionProvider.
     */
    override fun onSingleImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSingleImageClicked(data)
    }
    
    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        snippetInteractionProvider.onSingleTagItemClicked(extraData)
    }
    
    override fun onSkipSilenceEnabledChanged(enabled: Boolean) {}
    override fun onSlotSelectionMade() {
        snippetInteractionProvider.onSlotSelectionMade()
    }
    
    override fun onSnackbarType4SnippetImpression(snippetData: SnackbarSnippetDataType4?) {
        snippetInteractionProvider.onSnackbarType4SnippetImpression(snippetData)
    }
    
    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37) {
        snippetInteractionProvider.onSnippet37BottomButtonClicked(data)
    }
    
    override fun onSnippetClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onSnippetClicked(actionItemData)
    }
    
    override fun onSnippetDismissed(imageTextSnippetDataType24: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetDismissed(imageTextSnippetDataType24)
    }
    
    override fun onSnippetHeaderClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onSnippetHeaderClicked(actionItemData)
    }
    
    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomButtonClicked(data)
    }
    
    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomRightButtonClicked(data)
    }
    
    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32Clicked(data)
    }
    
    override fun onSnippetType37Clicked(actionItemData: ActionItemData?, data: ImageTextSnippetDataType37) {
        snippetInteractionProvider.onSnippetType37Clicked(actionItemData, data)
    }
    
    override fun onSnippetType37RightButtonClicked(
        actionItemData: ActionItemData?,
        imageTextSnippetDataType37: ImageTextSnippetDataType37?
    ) {
        snippetInteractionProvider.onSnippetType37RightButtonClicked(actionItemData, imageTextSnippetDataType37)
    }
    
    override fun onSnippetType37TimerEnd(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetType37TimerEnd(data)
    }
    
    /**
     * The callback is passed through unchanged. Whether and when it is invoked is up to
     * snippetInteractionProvider.
     */
    override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, callBack: (Boolean) -> Unit) {
        snippetInteractionProvider.onSnippetType37ToggleButtonClicked(data, callBack)
    }
    
    override fun onSnippetType48Clicked(
        snippetClickData: ActionItemData?,
        rightButtonClickData: ImageTextSnippetDataType48?
    ) {
        snippetInteractionProvider.onSnippetType48Clicked(snippetClickData, rightButtonClickData)
    }
    
    override fun onSnippetViewClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onSnippetViewClicked(actionItemData)
    }
    
    override fun onStaggeredRvSnippetType1itemClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onStaggeredRvSnippetType1itemClicked(actionItemData)
    }
    
    override fun onStart() {
        snippetInteractionProvider.onStart()
    }
    
    override fun onStepperDecrementIconClicked(data: InteractiveSnippetDataType3?) {
        snippetInteractionProvider.onStepperDecrementIconClicked(data)
    }
    
    override fun onStepperIncrementIconClicked(data: InteractiveSnippetDataType3?) {
        snippetInteractionProvider.onStepperIncrementIconClicked(data)
    }
    
    override fun onSubItemButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onSubItemButtonClicked(clickAction)
    }
    
    override fun onSubtitleButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onSubtitleButtonClicked(actionItemData)
    }
    
    override fun onSubtitleIconClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onSubtitleIconClicked(clickAction)
    }
    
    override fun onSuffixButtonClicked(data: TextData?) {
        snippetInteractionProvider.onSuffixButtonClicked(data)
    }
    
    override fun onSurfaceSizeChanged(surfaceWidth: Int, surfaceHeight: Int) {}
    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?) {
        snippetInteractionProvider.onSwitchClicked(view, data)
    }
    
    override fun onTab8ScrollStateChanged(baseTabSnippet: BaseTabSnippet?, scrollData: RecyclerViewScrollData?) {
        snippetInteractionProvider.onTab8ScrollStateChanged(baseTabSnippet, scrollData)
    }
    
    override fun onTabLayoutScrolled(index: Int) {
        snippetInteractionProvider.onTabLayoutScrolled(index)
    }
    
    /**
     * Handles a tab chip being selected. The old chip in the tab's entry in tabSelectionMapLD is
     * unmarked and the clicked one is marked, then the map is posted again so observers see the
     * new position. A click with no position changes nothing and tracks nothing.
     */
    override fun onTabSnippetItemClicked(baseTabSnippetData: BaseTabSnippet, item: BaseTabSnippetItem?, position: Int?) {
        if (baseTabSnippetData.areChildViewsAlreadyCreated == true) { // Child views already exist: reset the flag and skip this callback.
            baseTabSnippetData.areChildViewsAlreadyCreated = false
            return
        }
        position?.let { clickedChildPosition ->
            val clickedTabId = baseTabSnippetData.tabConfig?.id
            tabSelectionMapLD.value?.let { tabSectionSelections ->
                val previouslySelectedChildPosition = tabSectionSelections[clickedTabId]?.first ?: -1
                val itemsList = tabSectionSelections[clickedTabId]?.second
                // The old chip must be unmarked before the new one is marked. If the same position
                // is clicked again, that order leaves it selected.
                CommonUtils.getOrNull(previouslySelectedChildPosition, itemsList)?.selected = false
                CommonUtils.getOrNull(clickedChildPosition, itemsList)?.selected = true
                // The stored pair is replaced rather than edited in place, so that the map holds
                // the clicked position. For example, (2, items) becomes (5, items) after a click
                // on position 5. The item list is carried over unchanged.
                tabSectionSelections[clickedTabId] = Pair(clickedChildPosition, itemsList)
                // The same map instance is set again, only to make LiveData notify observers of
                // the change.
                tabSelectionMapLD.value = tabSectionSelections
            }
            // maxSelectionCount comes from the first filter section whose id matches the tab id.
            // It is null when the init model, its sections or that section's config is missing.
            baseTabSectionSelectedLD.value = BaseTabSectionData(
                baseTabSnippetData.tabConfig?.id,
                childPosition = clickedChildPosition,
                maxSelectionCount = v2FiltersInitModelLD.value?.filterSections?.firstOrNull {
                    it.id == baseTabSnippetData.tabConfig?.id
                }?.config?.maxItems
            )
            // The analytics item is read from getTabItemList, not from the item argument. It is
            // null when the position is outside that list, and it is still passed to tracking.
            val sourceList = getTabItemList(clickedTabId)
            val clickedItem: HeaderItem? = CommonUtils.getOrNull(clickedChildPosition, sourceList)
            // Tracking runs only when AtomicLibInit.communicator is set. The communicator value
            // itself is not used.
            AtomicLibInit.communicator?.let {
                AnalyticsTrackingProvider().trackWithDataProvider(clickedItem)
            }
        }
    }
    
    /**
     * Handles a tab chip being unselected. It only posts the tab id and its max selection count.
     * Selection flags and tabSelectionMapLD are left as they are.
     */
    override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet, item: BaseTabSnippetItem?) {
        if (baseTabSnippetData.areChildViewsAlreadyCreated == true) { // Child views already exist: reset the flag and skip this callback.
            baseTabSnippetData.areChildViewsAlreadyCreated = false
            return
        }
        baseTabSectionUnSelectedLD.value = BaseTabSectionData(
            baseTabSnippetData.tabConfig?.id,
            maxSelectionCount = v2FiltersInitModelLD.value?.filterSections?.firstOrNull {
                it.id == baseTabSnippetData.tabConfig?.id
            }?.config?.maxItems
        )
    }
    
    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {
        snippetInteractionProvider.onTagLayoutType1Clicked(data)
    }
    
    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) {
        snippetInteractionProvider.onTagLayoutType2Clicked(data)
    }
    
    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {
        snippetInteractionProvider.onTagLayoutType3ActionClicked(data)
    }
    
    override fun onTextButtonSnippetType5Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTextButtonSnippetType5Clicked(clickAction)
    }
    
    override fun onTextButtonType3ButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3ButtonClicked(actionItemData)
    }
    
    override fun onTextButtonType3Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3Clicked(actionItemData)
    }
    
    override fun onTextChanged(currentText: String?) {
        snippetInteractionProvider.onTextChanged(currentText)
    }
    
    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onTextClicked(view, data)
    }
    
    override fun onTextFieldFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onTextFieldFocusChange(hasFocus)
    }
    
    override fun onTextParentClicked(view: View, data: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onTextParentClicked(view, data)
    }
    
    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) {
        snippetInteractionProvider.onTextSnippetType10Clicked(data)
    }
    
    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {
        snippetInteractionProvider.onTextSnippetType13Clicked(data)
    }
    
    override fun onTextSnippetType15BottomButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType15BottomButtonClicked(actionItemData)
    }
    
    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) {
        snippetInteractionProvider.onTextSnippetType15Clicked(data)
    }
    
    override fun onTextSnippetType15RightButton2Clicked(data: TextSnippetType15Data?) {
        snippetInteractionProvider.onTextSnippetType15RightButton2Clicked(data)
    }
    
    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?) {
        snippetInteractionProvider.onTextSnippetType15RightButtonClicked(data)
    }
    
    override fun onTextSnippetType15TitleButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType15TitleButtonClicked(data)
    }
    
    override fun onTextSnippetType15TooltipButtonClicked(data: ActionItemData?, message: String?) {
        snippetInteractionProvider.onTextSnippetType15TooltipButtonClicked(data, message)
    }
    
    override fun onTextSnippetType16Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType16Clicked(actionItemData)
    }
    
    override fun onTextSnippetType17ItemClicked(item: TextSnippetType17Item?) {
        snippetInteractionProvider.onTextSnippetType17ItemClicked(item)
    }
    
    override fun onTextSnippetType20Clicked(data: TextSnippetType20Data?) {
        snippetInteractionProvider.onTextSnippetType20Clicked(data)
    }
    
    override fun onTextSnippetType21Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType21Clicked(data)
    }
    
    override fun onTextSnippetType21RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType21RightIconClicked(data)
    }
    
    override fun onTextSnippetType22Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType22Clicked(actionItemData)
    }
    
    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onTextSnippetType2Clicked(actionItemData)
    }
    
    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        snippetInteractionProvider.onTextSnippetType3Click(data)
    }
    
    /**
     * A null callBack is passed on as null.
     */
    override fun onTextSnippetType3RightIconClick(data: ActionItemData?, callBack: ApiCallCallback?) {
        snippetInteractionProvider.onTextSnippetType3RightIconClick(data, callBack)
    }
    
    override fun onTextSnippetType5Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType5Clicked(actionItemData)
    }
    
    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, newRating: Int) {
        snippetInteractionProvider.onTextSnippetType9RatingChanged(data, newRating)
    }
    
    override fun onTextboxEditTextFocusChange(root: View, textboxView: TextBoxSnippet, hasFocus: Boolean) {
        snippetInteractionProvider.onTextboxEditTextFocusChange(root, textboxView, hasFocus)
    }
}
