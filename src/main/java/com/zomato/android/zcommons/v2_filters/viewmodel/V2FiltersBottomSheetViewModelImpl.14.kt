package com.zomato.android.zcommons.v2_filters.viewmodel

import android.view.View
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.android.zcommons.filters.interfaces.ModalMapProvider
import com.zomato.android.zcommons.v2_filters.data.UpdateDynamicFiltersActionData
import com.zomato.android.zcommons.v2_filters.data.V2FiltersBottomSheetInitModel
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.KeyboardFooterPayload
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53.ZV3ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.ZV3ImageTextSnippetDataType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type37.V3ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.ZV3ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3VideoTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type58.V3ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type59.V3ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v4Type6.ZV4ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v4Type8.ZV4ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener
import com.zomato.ui.lib.utils.NudgeInfoData

// Forwards the snippet interaction callbacks to the wrapped provider, refreshes the bottom
// sheet state from dynamic filter updates, and clears applied keys and show-more state.
open class V2FiltersBottomSheetViewModelImpl(
    private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider
) : ViewModel(), V2FiltersBottomSheetViewModel, IBaseCommonSnippetInteractionProvider, TabSnippetListener {

    /**
     * Snippet callbacks such as this one are delegated unchanged to snippetInteractionProvider.
     * This view model adds no handling of its own for them, so behaviour is defined by the
     * provider passed in at construction.
     */
    override fun onZV2RestaurantCardType10BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2RestaurantCardType10BottomButtonClicked(data)
    }

    override fun onZV2RestaurantCardType17BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2RestaurantCardType17BottomButtonClicked(data)
    }

    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(data)
    }

    /**
     * Both ids go to the provider as received. unSelectedId may be null when there was no earlier
     * selection.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(tab: ActionItemData, selectedId: String, unSelectedId: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(tab, selectedId, unSelectedId)
    }

    override fun onZViewPagerSnippetType2ItemSelected(selectedId: String, unSelectedId: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(selectedId, unSelectedId)
    }

    /**
     * Rebuilds the sheet from an update that carries the whole filter info. A null argument, or no
     * dialog object whose v2ModalID equals parentV2ModalID, returns before any state is touched,
     * so the sheet keeps showing what it had.
     */
    open fun refreshBottomSheet(updateDynamicFiltersActionData: UpdateDynamicFiltersActionData?) {
        updateDynamicFiltersActionData?.let { parentActionData ->
            val parentV2ModalID = parentActionData.parentV2ModalID
            val dialogObject = parentActionData.filterInfo?.v2ModalFilters?.filtersV2DialogObjectList?.find {
                it.v2ModalID == parentV2ModalID
            } ?: return

            // The init model is replaced first because every step below reads
            // v2FiltersInitModelLD.value rather than dialogObject. Moving any of those steps above
            // this line would make them work on the previous modal's data. A missing version falls
            // back to "VERSION_1".
            v2FiltersInitModelLD.l(V2FiltersBottomSheetInitModel(
                dialogObject.header, dialogObject.v2ModalID, dialogObject.bgColor, dialogObject.filterSections,
                dialogObject.actionButtonData, dialogObject.shouldScrollToSection, dialogObject.scrollToSectionId, dialogObject.shouldShowSidePanel,
                dialogObject.secondaryActionButtonData, dialogObject.topRightActionButtonData, dialogObject.commonFilterModalParams, dialogObject.shouldIgnoreDecoration,
                dialogObject.shouldResetAllFilters, dialogObject.toast, dialogObject.version ?: "VERSION_1"
            ))

            val applyButtonData = v2FiltersInitModelLD.value?.actionButtonData
            // hasFilterSelectionChanged() is passed for two separate flags, so both follow the
            // same answer. If applyButtonData or its text is null, the label falls back to the
            // localized R.string.apply. Both nudge arguments are null and the last flag is false
            // on every refresh.
            updateHeaderAndFooterState(hasNonDefaultAppliedKeys(), hasFilterSelectionChanged(), hasFilterSelectionChanged(), applyButtonData?.text ?: ResourceUtils.getString(R.string.apply), null, null, false)

            // The item maps are built from the new filter sections before the post-filter map, the
            // applied keys, and the tab maps are derived. The later steps read these maps, so this
            // order should be kept.
            updateFilterItemMaps(v2FiltersInitModelLD.value?.filterSections)
            updatePostFiltersMap()
            initializeFilterKeys()
            updateTabSectionFilterMap()
            updateTabSelectionMap()
            // The apply button state is refreshed only after the keys and tab maps above are
            // rebuilt, so its enabled state matches the new sections.
            refreshApplyButtonState()
            setupHeader(v2FiltersInitModelLD.value?.header)
            // The section list is pushed last, after every map it depends on is current.
            setFilterSectionList(v2FiltersInitModelLD.value?.filterSections)

            // Re-emits the scroll position held before the refresh, so the list returns to where
            // the user was instead of resetting to the top. If scrollPosition has no value yet,
            // null is emitted.
            val pos = scrollPosition.value
            moveToScrollPosition.l(pos)

            // A toast is shown only when the new model carries toast text. An empty but non-null
            // string is still emitted.
            val toastText = v2FiltersInitModelLD.value?.toast?.text
            if (toastText != null) {
                showToastLD.l(toastText)
            }
        }
    }

    /**
     * Removes one key from the current applied set in place, without emitting a new LiveData
     * value, so observers are not notified by this call. A null or empty key, or a null set,
     * leaves the set unchanged.
     */
    fun removeFromAppliedKeys(key: String?) {
        if (!key.isNullOrEmpty()) {
            appliedKeysLD.value?.remove(key)
        }
    }

    override fun onZVideoSnippetType4AdapterImpression(data: VideoSnippetDataType4?) {
        snippetInteractionProvider.onZVideoSnippetType4AdapterImpression(data)
    }

    override fun onZV3ImageTextSnippetType10Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType10Clicked(data)
    }

    override fun onZV3ImageTextSnippetType13Click(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType13Click(data)
    }

    override fun onZV3ImageTextSnippetType13ButtonClick(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType13ButtonClick(actionItemData)
    }

    override fun onZV3ImageTextSnippetType33TopRightIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33TopRightIconClick(data)
    }

    override fun onZV3ImageTextSnippetType33Click(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33Click(data)
    }

    override fun onZV3ImageTextSnippetType33ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33ButtonClick(data)
    }

    override fun onZV3ImageTextSnippetType33ViewPagerImgClick(actionItemData: ZV3ImageTextSnippetDataType33?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33ViewPagerImgClick(actionItemData)
    }

    override fun onZV3ImageTextSnippetType12Clicked(data: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType12Clicked(data)
    }

    override fun onZV3ImageTextSnippetType25Clicked(data: ZV3ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType25Clicked(data)
    }

    override fun onZV4ImageTextSnippetType1Click(data: ActionItemData?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType1Click(data)
    }

    /**
     * currentRating is passed through without range checks.
     */
    override fun onZV4ImageTextSnippetType1RatingChanged(currentRating: Int, data: ActionItemData?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType1RatingChanged(currentRating, data)
    }

    override fun onZV4ImageTextSnippetType1ButtonClick(data: ButtonData?, currentRating: Int?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType1ButtonClick(data, currentRating)
    }

    override fun onZV4ImageTextSnippetType8Clicked(data: ZV4ImageTextSnippetDataType8?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType8Clicked(data)
    }

    override fun onZV4ImageTextSnippetType6ButtonClicked(data: ZV4ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType6ButtonClicked(data)
    }

    override fun onZV4ImageTextSnippetType6Clicked(data: ZV4ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType6Clicked(data)
    }

    override fun onZV4ImageTextSnippetType6RightButtonClicked(data: ZV4ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType6RightButtonClicked(data)
    }

    override fun onZV3ImageTextSnippetType37Click(clickAction: V3ImageTextSnippetDataType37) {
        snippetInteractionProvider.onZV3ImageTextSnippetType37Click(clickAction)
    }

    override fun onZV3ImageTextSnippetType43TitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43TitleClicked(data)
    }

    /**
     * The Boolean named actionId is forwarded as is, in the same position the provider expects.
     */
    override fun onZV3ImageTextSnippetType43FocusChanged(actionId: Boolean, data: V3ImageTextSnippetDataType43?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43FocusChanged(actionId, data)
    }

    override fun onZV3ImageTextSnippetType43KeyboardActionButtonTapped(flag: Boolean) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43KeyboardActionButtonTapped(flag)
    }

    override fun onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(type: V3ImageTextSnippetDataType43?, key: String?, payload: KeyboardFooterPayload?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(type, key, payload)
    }

    override fun onZV3ImageTextSnippetType43KeyboardCancel(type: V3ImageTextSnippetDataType43?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43KeyboardCancel(type)
    }

    override fun onZV3ImageTextSnippetType43CheckboxToggled(isSelected: Boolean, type: V3ImageTextSnippetDataType43?, key: String?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43CheckboxToggled(isSelected, type, key)
    }

    override fun onZV3ImageTextSnippetType43ButtonClickHandled(data: V3ImageTextSnippetDataType43?, key: String?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43ButtonClickHandled(data, key)
    }

    override fun onZV3ImageTextSnippetType43BottomAnimationCompleted(id: String?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43BottomAnimationCompleted(id)
    }

    override fun onZV2ResType16LeftTagContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16LeftTagContainerClicked(data)
    }

    override fun onZV2ResType16InfoContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16InfoContainerClicked(data)
    }

    override fun onZV2ResType16SecondarySubtitleIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16SecondarySubtitleIconClicked(data)
    }

    override fun onZV2ResType16SecondarySubtitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16SecondarySubtitleClicked(data)
    }

    override fun onZV2ResType16SubtitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16SubtitleClicked(data)
    }

    override fun onZV2ResType16TitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16TitleClicked(data)
    }

    override fun onZV2ResType16RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16RightButtonClicked(data)
    }

    override fun onZV2ResType16Impression(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16Impression(data)
    }

    override fun onZV2ResType16NudgeVisible(anchorView: View, nudgeInfoData: NudgeInfoData) {
        snippetInteractionProvider.onZV2ResType16NudgeVisible(anchorView, nudgeInfoData)
    }

    override fun onZV3ImageTextSnippetType42Clicked(data: ZV3ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType42Clicked(data)
    }

    override fun onZV3ImageTextSnippetType42TagClicked(data: ZV3ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType42TagClicked(data)
    }

    override fun onZV3VideoTextSnippetType45Clicked(data: ZV3VideoTextSnippetDataType45?) {
        snippetInteractionProvider.onZV3VideoTextSnippetType45Clicked(data)
    }

    override fun onZV3ImageTextSnippetType46Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType46Clicked(data)
    }

    override fun onZV3ImageTextSnippetType58Clicked(data: V3ImageTextSnippetDataType58?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType58Clicked(data)
    }

    override fun resetOfferPositionsOnCollapse(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.resetOfferPositionsOnCollapse(data)
    }

    override fun onZV3ImageTextSnippetType57ButtonClick(item: ZV3ImageTextSnippetDataType57?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57ButtonClick(item)
    }

    override fun onZV3ImageTextSnippetType57Click(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57Click(data)
    }

    /**
     * Both arguments are typed Any? and are passed on uncast, so the provider decides how to read
     * them.
     */
    override fun onZV3ImageTextSnippetType57TopRightIconClick(actionItemData: Any?, unSelectedId: Any?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57TopRightIconClick(actionItemData, unSelectedId)
    }

    override fun onZV3ImageTextSnippetType57ViewPagerImgClick(data: ZV3ImageTextSnippetDataType57?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57ViewPagerImgClick(data)
    }

    /**
     * Clears every piece of show-more and tab-section state by emitting null on each channel, so a
     * reopened show-more view or tab does not replay the last selection or list update. This
     * method clears local state only and does not forward to snippetInteractionProvider.
     */
    override fun resetShowMore() {
        baseTabSectionUnSelectedLD.l(null)
        baseTabSectionSelectedLD.l(null)
        openShowMoreV2FiltersLD.l(null)
        showMoreV2FiltersListLD.l(null)
        showMoreUniversalListUpdateEvent.l(null)
        updateShowMoreItemEvent.l(null)
    }

    override fun onZV3ImageTextSnippetType45Clicked(data: ZV3ImageTextSnippetDataType45?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType45Clicked(data)
    }

    /**
     * Tracking events are not recorded here. They are only handed to the provider with the same
     * tag and list, and a null list is passed on as null.
     */
    override fun pushTrackingEvent(eventTypeTag: String, eventTags: List<String>?) {
        snippetInteractionProvider.pushTrackingEvent(eventTypeTag, eventTags)
    }

    override fun onZV3ImageTextSnippetType53Clicked(type: ZV3ImageTextSnippetDataType53?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType53Clicked(type)
    }

    override fun onZV3ImageTextSnippetType59Clicked(data: V3ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType59Clicked(data)
    }

    override fun onZV3ImageTextSnippetType59BottomButtonClicked(data: V3ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType59BottomButtonClicked(data)
    }

    override fun onZV3ImageTextSnippetType59MiddleContainerButtonClicked(data: V3ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType59MiddleContainerButtonClicked(data)
    }

    /**
     * The scheduling sheet is opened by the provider. modalMapProvider lets it reach the filter
     * modal maps.
     */
    override fun openSchedulingBottomSheetForV2Filters(data: ApiCallActionData?, modalMapProvider: ModalMapProvider) {
        snippetInteractionProvider.openSchedulingBottomSheetForV2Filters(data, modalMapProvider)
    }

    override fun onZV3ImageTextSnippetType63BottomButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType63BottomButtonClicked(actionData)
    }
}
