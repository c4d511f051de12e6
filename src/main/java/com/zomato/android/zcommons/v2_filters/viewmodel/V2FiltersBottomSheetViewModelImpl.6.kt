package com.zomato.android.zcommons.v2_filters.viewmodel

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Player
import androidx.media3.common.text.CueGroup
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.filters.base.BaseFilterItem
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type11.CrystalSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterDataType1
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterType1RadioItemData
import com.zomato.ui.lib.organisms.snippets.filters.type7.FilterDataType7
import com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.data.ExpandableFormSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34BottomContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.ZV2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2

/**
 * Relays almost every snippet interaction to snippetInteractionProvider unchanged, so this sheet
 * handles taps the same way as the screen that owns the provider. The filter callbacks are the
 * exception: they are handled here and change this view model's filter state instead of being
 * forwarded.
 */
class V2FiltersBottomSheetViewModelImpl(
    private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider,
) : ViewModel(), V2FiltersBottomSheetViewModel, IBaseCommonSnippetInteractionProvider, TabSnippetListener {
    override fun onCrystalOfferSnippetButtonTapped(data: CrystalOfferSnippetData?, clickAction: ActionItemData) {
        return snippetInteractionProvider.onCrystalOfferSnippetButtonTapped(data, clickAction)
    }

    override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?) {
        return snippetInteractionProvider.onCrystalOfferSnippetToggleStates(data)
    }

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        return snippetInteractionProvider.onCrystalSnippet1Clicked(data)
    }

    override fun onCrystalSnippet1RatingStarBarClicked(
        data: PostOrderReviewActionData?,
        type: CrystalSnippetDataType1?,
        rating: Int
    ) {
        return snippetInteractionProvider.onCrystalSnippet1RatingStarBarClicked(data, type, rating)
    }

    override fun onCrystalSnippet1RatingViewClicked(
        data: ActionItemData?,
        type: CrystalSnippetDataType1?,
        rating: Int
    ) {
        return snippetInteractionProvider.onCrystalSnippet1RatingViewClicked(data, type, rating)
    }

    override fun onCrystalSnippet1RightIconClicked(data: ActionItemData?) {
        return snippetInteractionProvider.onCrystalSnippet1RightIconClicked(data)
    }

    override fun onCrystalSnippetType10ImageClicked(data: ActionItemData?) {
        return snippetInteractionProvider.onCrystalSnippetType10ImageClicked(data)
    }

    override fun onCrystalSnippetType11Clicked(data: CrystalSnippetType11Data?) {
        return snippetInteractionProvider.onCrystalSnippetType11Clicked(data)
    }

    override fun onCrystalSnippetType5Clicked(data: ActionItemData?) {
        return snippetInteractionProvider.onCrystalSnippetType5Clicked(data)
    }

    override fun onCrystalSnippetType5ExpandCollapseClick(
        type: CrystalSnippetDataType5?,
        isExpanded: Boolean?
    ) {
        return snippetInteractionProvider.onCrystalSnippetType5ExpandCollapseClick(type, isExpanded)
    }

    override fun onCrystalSnippetType5ImageExpanded(actionItemData: ActionItemData) {
        return snippetInteractionProvider.onCrystalSnippetType5ImageExpanded(actionItemData)
    }

    override fun onCrystalSnippetType5TitleClicked(data: ActionItemData?) {
        return snippetInteractionProvider.onCrystalSnippetType5TitleClicked(data)
    }

    override fun onCrystalSnippetType6BottomButtonClicked(data: ActionItemData?) {
        return snippetInteractionProvider.onCrystalSnippetType6BottomButtonClicked(data)
    }

    override fun onCrystalSnippetType6BottomContainerClicked(data: ActionItemData?) {
        return snippetInteractionProvider.onCrystalSnippetType6BottomContainerClicked(data)
    }

    override fun onCrystalSnippetType6Clicked(type: CrystalSnippetDataType6?) {
        return snippetInteractionProvider.onCrystalSnippetType6Clicked(type)
    }

    override fun onCrystalSnippetType6ImpressionActionTriggered(data: ActionItemData?) {
        return snippetInteractionProvider.onCrystalSnippetType6ImpressionActionTriggered(data)
    }

    override fun onCrystalSnippetType6RightItemClicked(
        data: ActionItemData?,
        type: CrystalSnippetDataType6?
    ) {
        return snippetInteractionProvider.onCrystalSnippetType6RightItemClicked(data, type)
    }

    override fun onCrystalSnippetType6StoryImageClicked(data: ActionItemData?) {
        return snippetInteractionProvider.onCrystalSnippetType6StoryImageClicked(data)
    }

    override fun onCrystalSnippetType9ButtonClicked(data: ActionItemData?) {
        return snippetInteractionProvider.onCrystalSnippetType9ButtonClicked(data)
    }

    override fun onCrystalSnippetType9Clicked(data: ActionItemData?) {
        return snippetInteractionProvider.onCrystalSnippetType9Clicked(data)
    }

    override fun onCrystalSnippetType9RatingClicked(rating: Int, data: ActionItemData?) {
        return snippetInteractionProvider.onCrystalSnippetType9RatingClicked(rating, data)
    }

    override fun onCrystalSnippetV2Type1RightButton1Clicked(type: CrystalSnippetDataType1?) {
        return snippetInteractionProvider.onCrystalSnippetV2Type1RightButton1Clicked(type)
    }

    override fun onCrystalSnippetV2Type2Clicked(data: ActionItemData?) {
        return snippetInteractionProvider.onCrystalSnippetV2Type2Clicked(data)
    }

    override fun onCrystalSnippetV2Type2RightIconClick(data: ActionItemData?) {
        return snippetInteractionProvider.onCrystalSnippetV2Type2RightIconClick(data)
    }

    override fun onCrystalVideoSnippetType1Clicked(data: ActionItemData?) {
        return snippetInteractionProvider.onCrystalVideoSnippetType1Clicked(data)
    }

    /**
     * Player callbacks are left empty, so cues, device info, volume and event updates from a
     * player bound to this listener have no effect here.
     */
    override fun onCues(cues: CueGroup) {
    }

    override fun onCustomCardEditTextFocusChanged(
        hasFocus: Boolean,
        data: ZTipPillViewData?,
        type: TipsSnippetDataType3?
    ) {
        return snippetInteractionProvider.onCustomCardEditTextFocusChanged(hasFocus, data, type)
    }

    override fun onCustomCardTipAmountFocusChanged(
        hasFocus: Boolean,
        data: ZTipPillViewData?,
        type: TipsSnippetDataType3?
    ) {
        return snippetInteractionProvider.onCustomCardTipAmountFocusChanged(hasFocus, data, type)
    }

    override fun onCustomIconViewClicked(data: ActionItemData?) {
        return snippetInteractionProvider.onCustomIconViewClicked(data)
    }

    override fun onDateRangeNegativeButtonClicked(id: String) {
        return snippetInteractionProvider.onDateRangeNegativeButtonClicked(id)
    }

    override fun onDateRangePositiveButtonClicked(
        id: String,
        startDate: String?,
        endDate: String?
    ) {
        return snippetInteractionProvider.onDateRangePositiveButtonClicked(id, startDate, endDate)
    }

    override fun onDetailPageAnimationCompleted() {
        return snippetInteractionProvider.onDetailPageAnimationCompleted()
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
    }

    override fun onDeviceVolumeChanged(volume: Int, isMuted: Boolean) {
    }

    override fun onDropdownItemClicked(type: FormFieldDataType2?, data: ActionItemData?) {
        return snippetInteractionProvider.onDropdownItemClicked(type, data)
    }

    override fun onEditButtonClick(data: ActionItemData?) {
        return snippetInteractionProvider.onEditButtonClick(data)
    }

    override fun onEndContainerClicked(data: ActionItemData?, container: HorizontalListProvider?) {
        return snippetInteractionProvider.onEndContainerClicked(data, container)
    }

    override fun onErrorButtonClicked(buttonData: ButtonData) {
        return snippetInteractionProvider.onErrorButtonClicked(buttonData)
    }

    override fun onErrorStateChanged(hasError: Boolean) {
        return snippetInteractionProvider.onErrorStateChanged(hasError)
    }

    override fun onEvents(player: Player, events: Player.Events) {
    }

    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?) {
        return snippetInteractionProvider.onExpandCollapseTriggered(data)
    }

    override fun onExpandableFormSnippetType1Clicked(data: ExpandableFormSnippetType1Data?) {
        return snippetInteractionProvider.onExpandableFormSnippetType1Clicked(data)
    }

    override fun onExpandableFormSnippetType1RightButtonClicked(data: ActionItemData?) {
        return snippetInteractionProvider.onExpandableFormSnippetType1RightButtonClicked(data)
    }

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {
        return snippetInteractionProvider.onExpandableTextClicked(data)
    }

    /**
     * The position is passed through as received; this class does not check it against any list.
     */
    override fun onFavInteracted(data: Any?, position: Int) {
        return snippetInteractionProvider.onFavInteracted(data, position)
    }

    override fun onFavoriteIconClicked(type: ImageTextSnippetDataType38?) {
        return snippetInteractionProvider.onFavoriteIconClicked(type)
    }

    override fun onFeedbackButtonClicked(data: ActionItemData?, integer: Int?) {
        return snippetInteractionProvider.onFeedbackButtonClicked(data, integer)
    }

    /**
     * A filter item tap is handled locally and never reaches snippetInteractionProvider. A null
     * item is ignored before any state changes, so no section is marked as interacted for it.
     */
    override fun onFilterSnippetItemClicked(item: BaseFilterItem?) {
        item ?: return
        // The applied state is updated first, so the click action handled after it runs against
        // the selection that already includes this tap.
        applyItemAppliedStateToFilters(item = item)
        // Records which section the tap came from, keyed by the item's sectionId, before the click
        // action runs.
        setInteractedSectionId(item.sectionId)
        handleClickActionOnFilterSnippetItemClicked(item)
    }

    override fun onFilterType1Clicked(type: FilterDataType1?) {
        return snippetInteractionProvider.onFilterType1Clicked(type)
    }

    /**
     * Radio selection swaps keys: the key passed in is removed from the applied set and the tapped
     * row's postKey is added. Removing before adding means the net result is the new key even when
     * both are the same. If data is null, the key is still removed and nothing is added, which
     * leaves the group with no selection.
     */
    override fun onFilterType1RadioBoxClicked(data: FilterType1RadioItemData?, key: String?) {
        setInteractedSectionId(data?.sectionId)
        removeFromAppliedKeys(key)
        addToAppliedKeys(data?.postKey)
        // Header and footer state is recomputed only after the key swap, so both flags reflect the
        // new selection. The first flag says whether any applied key differs from the defaults;
        // the second says whether the selection differs from what it was.
        updateHeaderAndFooterState(hasNonDefaultAppliedKeys(), hasFilterSelectionChanged(), true, null, null, null, false)
    }

    override fun onFilterType1RightButtonClicked(data: ActionItemData?) {
        return snippetInteractionProvider.onFilterType1RightButtonClicked(data)
    }

    /**
     * A checkbox change is routed through the generic filter item path, so the applied state comes
     * from the item and not from isChecked, which is not read here. This relies on FilterDataType7
     * being accepted where a BaseFilterItem is expected.
     */
    override fun onFilterType7CheckBoxChanged(isChecked: Boolean, type: FilterDataType7?) {
        onFilterSnippetItemClicked(type)
    }

    override fun onFirstButtonClicked(data: CrystalSnippetDataType2) {
        return snippetInteractionProvider.onFirstButtonClicked(data)
    }

    override fun onFocusChange(hasFocus: Boolean) {
        return snippetInteractionProvider.onFocusChange(hasFocus)
    }

    override fun onFooterType3Clicked(data: ActionItemData?) {
        return snippetInteractionProvider.onFooterType3Clicked(data)
    }

    override fun onFormActionButtonClicked(
        type: ZFormSnippetDataType1?,
        inputFieldText: CharSequence,
        view: View?
    ) {
        return snippetInteractionProvider.onFormActionButtonClicked(type, inputFieldText, view)
    }

    override fun onFormFieldType2FocusClear(hasFocus: Boolean) {
        return snippetInteractionProvider.onFormFieldType2FocusClear(hasFocus)
    }

    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean) {
        return snippetInteractionProvider.onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus)
    }

    override fun onFormFieldType2SnippetInteracted(
        type: FormFieldDataType2?,
        data: ActionItemData?,
        list: List<ActionItemData?>?
    ) {
        return snippetInteractionProvider.onFormFieldType2SnippetInteracted(type, data, list)
    }

    override fun onFormFieldType2TextboxEditTextFocusChange(
        root: View,
        textboxView: TextBoxSnippet,
        hasFocus: Boolean
    ) {
        return snippetInteractionProvider.onFormFieldType2TextboxEditTextFocusChange(root, textboxView, hasFocus)
    }

    override fun onFormFieldType3SnippetInteracted(type: FormFieldDataType3?) {
        return snippetInteractionProvider.onFormFieldType3SnippetInteracted(type)
    }

    override fun onFormSnippetEditTextHasFocus(type: ZFormSnippetDataType1?) {
        return snippetInteractionProvider.onFormSnippetEditTextHasFocus(type)
    }

    /**
     * The playback info is forwarded as is, so the receiver decides where full screen playback
     * resumes.
     */
    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        return snippetInteractionProvider.onFullScreenClicked(data, playbackInfo)
    }

    override fun onGiftCardsTransactionClicked(data: TransactionItemData?) {
        return snippetInteractionProvider.onGiftCardsTransactionClicked(data)
    }

    override fun onHeaderSnippetType6BottomContainerButtonClicked(type: HeaderSnippetDataType6?) {
        return snippetInteractionProvider.onHeaderSnippetType6BottomContainerButtonClicked(type)
    }

    override fun onHeaderSnippetType7BottomContainerButtonClicked(type: HeaderSnippetDataType7?) {
        return snippetInteractionProvider.onHeaderSnippetType7BottomContainerButtonClicked(type)
    }

    override fun onHeaderSnippetType9BottomContainerClicked(type: HeaderSnippetDataType9?) {
        return snippetInteractionProvider.onHeaderSnippetType9BottomContainerClicked(type)
    }

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(data: ButtonData?) {
        return snippetInteractionProvider.onHeaderSnippetType9BottomContainerRightButtonClicked(data)
    }

    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {
        return snippetInteractionProvider.onHeaderType2Clicked(data)
    }

    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) {
        return snippetInteractionProvider.onHeaderType2RightButtonClicked(data)
    }

    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {
        return snippetInteractionProvider.onHeaderType3Clicked(data)
    }

    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2?) {
        return snippetInteractionProvider.onHeaderType4Clicked(data)
    }

    override fun onHeaderType5ShareButtonClicked(type: HeaderSnippetDataType5?) {
        return snippetInteractionProvider.onHeaderType5ShareButtonClicked(type)
    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        return snippetInteractionProvider.onHorizontalListActionClicked(data)
    }

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {
        return snippetInteractionProvider.onHorizontalListActionViewed(data)
    }

    override fun onHorizontalRVBottomTagClicked(data: ActionItemData?) {
        return snippetInteractionProvider.onHorizontalRVBottomTagClicked(data)
    }

    override fun onHorizontalRVItemInteraction(key: String?, rvData: HorizontalListProvider?) {
        return snippetInteractionProvider.onHorizontalRVItemInteraction(key, rvData)
    }

    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListProvider, view: View?) {
        return snippetInteractionProvider.onHorizontalRailImpression(horizontalRvData, view)
    }

    override fun onIconTextViewCliked(data: ActionItemData?) {
        return snippetInteractionProvider.onIconTextViewCliked(data)
    }

    override fun onImageTextSnippet55BottomButtonClicked(type: ZV2ImageTextSnippetDataType55?) {
        return snippetInteractionProvider.onImageTextSnippet55BottomButtonClicked(type)
    }

    override fun onImageTextSnippet55RightButtonClicked(type: ZV2ImageTextSnippetDataType55?) {
        return snippetInteractionProvider.onImageTextSnippet55RightButtonClicked(type)
    }

    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        return snippetInteractionProvider.onImageTextSnippetDataType32ActionButtonClicked(data)
    }

    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        return snippetInteractionProvider.onImageTextSnippetDataType32Clicked(data)
    }

    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) {
        return snippetInteractionProvider.onImageTextSnippetDataType32Image2Clicked(data)
    }

    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33) {
        return snippetInteractionProvider.onImageTextSnippetDataType33Clicked(data)
    }

    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer) {
        return snippetInteractionProvider.onImageTextSnippetDataType34BottomContainerClicked(data)
    }

    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34) {
        return snippetInteractionProvider.onImageTextSnippetDataType34Clicked(data)
    }

    override fun onImageTextSnippetType11Click(type: ImageTextSnippetDataType11?) {
        return snippetInteractionProvider.onImageTextSnippetType11Click(type)
    }
}
