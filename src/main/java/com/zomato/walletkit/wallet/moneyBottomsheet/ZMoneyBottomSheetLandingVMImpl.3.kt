package com.zomato.walletkit.wallet.moneyBottomsheet

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Player
import androidx.media3.common.text.CueGroup
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.filters.base.BaseFilterItem
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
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
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.ZV2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import okhttp3.Request

/**
 * ViewModel for the money bottom sheet landing page. Almost every snippet callback is passed
 * through unchanged to snippetInteractionProvider, so behaviour for those events lives in the
 * provider, not here. The class answers for itself only in onFailure and in the media3 player
 * callbacks it leaves empty.
 */
class ZMoneyBottomSheetLandingVMImpl : ViewModel(), IBaseCommonSnippetInteractionProvider, ZMoneyBottomSheetVM {

    /**
     * Every forwarding override below calls this provider, so it must be set before any snippet
     * can send an event. Without it each pass-through method would have nothing to call.
     */
    private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider

    /**
     * Forwards unchanged. A null data value is passed on as it is, and the provider decides what
     * to do with it.
     */
    override fun onFavoriteIconClicked(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onFavoriteIconClicked(data)
    }

    /**
     * Subtitle cues are not shown on this page, so the event is dropped on purpose and is not
     * passed to the provider.
     */
    override fun onCues(cueGroup: CueGroup?) {}

    /**
     * Device info changes are ignored here. This and the next two player callbacks do nothing,
     * unlike the snippet callbacks, which are all forwarded.
     */
    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo?) {}

    /**
     * Volume and mute changes on the device are dropped and do not reach the provider.
     */
    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}

    /**
     * Grouped player events are ignored, so player state changes cause no action from this
     * ViewModel.
     */
    override fun onEvents(player: Player?, events: Player.Events?) {}

    override fun onErrorButtonClicked(buttonData: ButtonData) {
        snippetInteractionProvider.onErrorButtonClicked(buttonData)
    }

    override fun onEditButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onEditButtonClick(data)
    }

    /**
     * The snippet data may be null while clickAction is not. Both are passed on as given, so the
     * provider can still act on the click without the snippet data.
     */
    override fun onCrystalOfferSnippetButtonTapped(data: CrystalOfferSnippetData?, clickAction: ActionItemData) {
        snippetInteractionProvider.onCrystalOfferSnippetButtonTapped(data, clickAction)
    }

    /**
     * Focus changes on the custom tip amount are forwarded with the pill data and the snippet
     * type, either of which may be null.
     */
    override fun onCustomCardTipAmountFocusChanged(hasFocus: Boolean, data: ZTipPillViewData?, type: TipsSnippetDataType3?) {
        snippetInteractionProvider.onCustomCardTipAmountFocusChanged(hasFocus, data, type)
    }

    // A failed API call action releases the page and hides all loaders
    override fun onFailure(response: ApiCallActionResponse?, request: Request?) {
        // The page is released first, so the user can touch it again even if a loader stays up.
        // All three flags are set to false on every failure, whatever the response or request
        // holds, and both may be null.
        getDisableTouchOnPage().i(false)
        // Hides the pull-to-refresh spinner, so a failed call does not leave the page looking like
        // it is still loading.
        getShowRefreshProgress().i(false)
        // Hides the loader on the bottom button, so the button can be tapped again to retry.
        getShowBottomButtonLoader().i(false)
    }

    override fun onFavInteracted(item: Any?, position: Int) {
        snippetInteractionProvider.onFavInteracted(item, position)
    }

    override fun onFeedbackButtonClicked(data: ActionItemData?, value: Int?) {
        snippetInteractionProvider.onFeedbackButtonClicked(data, value)
    }

    override fun onFilterSnippetItemClicked(item: BaseFilterItem?) {
        snippetInteractionProvider.onFilterSnippetItemClicked(item)
    }

    override fun onFilterType1Clicked(type: FilterDataType1?) {
        snippetInteractionProvider.onFilterType1Clicked(type)
    }

    override fun onFilterType7CheckBoxChanged(isChecked: Boolean, type: FilterDataType7?) {
        snippetInteractionProvider.onFilterType7CheckBoxChanged(isChecked, type)
    }

    override fun onFilterType1RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onFilterType1RightButtonClicked(data)
    }

    override fun onFirstButtonClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onFirstButtonClicked(data)
    }

    override fun onFilterType1RadioBoxClicked(data: FilterType1RadioItemData?, selectedValue: String?) {
        snippetInteractionProvider.onFilterType1RadioBoxClicked(data, selectedValue)
    }

    override fun onCrystalSnippetV2Type1RightButton1Clicked(type: CrystalSnippetDataType1?) {
        snippetInteractionProvider.onCrystalSnippetV2Type1RightButton1Clicked(type)
    }

    override fun onCrystalSnippetV2Type2Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetV2Type2Clicked(data)
    }

    override fun onCrystalSnippetV2Type2RightIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetV2Type2RightIconClick(data)
    }

    override fun onCrystalSnippetType9ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType9ButtonClicked(data)
    }

    /**
     * Rating is a plain Int and is passed on without any range check, so the provider must handle
     * values it does not expect.
     */
    override fun onCrystalSnippetType9RatingClicked(rating: Int, data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType9RatingClicked(rating, data)
    }

    override fun onCrystalSnippetType9Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType9Clicked(data)
    }

    override fun onCrystalSnippetType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType5Clicked(data)
    }

    override fun onCrystalSnippetType5ImageExpanded(actionItemData: ActionItemData) {
        snippetInteractionProvider.onCrystalSnippetType5ImageExpanded(actionItemData)
    }

    override fun onCrystalSnippetType5ExpandCollapseClick(type: CrystalSnippetDataType5?, isExpanded: Boolean?) {
        snippetInteractionProvider.onCrystalSnippetType5ExpandCollapseClick(type, isExpanded)
    }

    override fun onCrystalSnippetType5TitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType5TitleClicked(data)
    }

    override fun onCrystalSnippetType10ImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType10ImageClicked(data)
    }

    /**
     * The rating and the optional action are passed together, and the provider resolves which one
     * wins.
     */
    override fun onCrystalSnippet1RatingViewClicked(data: ActionItemData?, type: CrystalSnippetDataType1?, rating: Int) {
        snippetInteractionProvider.onCrystalSnippet1RatingViewClicked(data, type, rating)
    }

    /**
     * Same as the rating view click above, but it carries PostOrderReviewActionData instead of a
     * generic action.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(data: PostOrderReviewActionData?, type: CrystalSnippetDataType1?, rating: Int) {
        snippetInteractionProvider.onCrystalSnippet1RatingStarBarClicked(data, type, rating)
    }

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onCrystalSnippet1Clicked(data)
    }

    override fun onCrystalSnippet1RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippet1RightIconClicked(data)
    }

    override fun onCrystalSnippetType6Clicked(type: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalSnippetType6Clicked(type)
    }

    override fun onCrystalSnippetType6RightItemClicked(data: ActionItemData?, type: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalSnippetType6RightItemClicked(data, type)
    }

    override fun onCrystalSnippetType6BottomContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType6BottomContainerClicked(data)
    }

    override fun onCrystalSnippetType6ImpressionActionTriggered(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType6ImpressionActionTriggered(data)
    }

    override fun onCrystalSnippetType6StoryImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType6StoryImageClicked(data)
    }

    override fun onCrystalSnippetType6BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType6BottomButtonClicked(data)
    }

    override fun onCrystalVideoSnippetType1Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalVideoSnippetType1Clicked(data)
    }

    override fun onGiftCardsTransactionClicked(data: TransactionItemData?) {
        snippetInteractionProvider.onGiftCardsTransactionClicked(data)
    }

    override fun onHeaderSnippetType9BottomContainerClicked(type: HeaderSnippetDataType9?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerClicked(type)
    }

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerRightButtonClicked(data)
    }

    override fun onFooterType3Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onFooterType3Clicked(data)
    }

    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2Clicked(data)
    }

    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2RightButtonClicked(data)
    }

    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {
        snippetInteractionProvider.onHeaderType3Clicked(data)
    }

    override fun onHeaderType4Clicked(v: SnippetHeaderType4DataV2?) {
        snippetInteractionProvider.onHeaderType4Clicked(v)
    }

    /**
     * A null horizontalListProvider is passed on, so the provider must not assume the rail context
     * is present.
     */
    override fun onEndContainerClicked(data: ActionItemData?, horizontalListProvider: HorizontalListProvider?) {
        snippetInteractionProvider.onEndContainerClicked(data, horizontalListProvider)
    }

    override fun onErrorStateChanged(hasError: Boolean) {
        snippetInteractionProvider.onErrorStateChanged(hasError)
    }

    override fun onDetailPageAnimationCompleted() {
        snippetInteractionProvider.onDetailPageAnimationCompleted()
    }

    override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.onCrystalOfferSnippetToggleStates(data)
    }

    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32ActionButtonClicked(data)
    }

    override fun onHeaderSnippetType7BottomContainerButtonClicked(type: HeaderSnippetDataType7?) {
        snippetInteractionProvider.onHeaderSnippetType7BottomContainerButtonClicked(type)
    }

    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.onExpandCollapseTriggered(data)
    }

    override fun onImageTextSnippet55BottomButtonClicked(type: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onImageTextSnippet55BottomButtonClicked(type)
    }

    override fun onImageTextSnippet55RightButtonClicked(type: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onImageTextSnippet55RightButtonClicked(type)
    }

    override fun onHeaderSnippetType6BottomContainerButtonClicked(type: HeaderSnippetDataType6?) {
        snippetInteractionProvider.onHeaderSnippetType6BottomContainerButtonClicked(type)
    }

    override fun onCrystalSnippetType11Clicked(data: CrystalSnippetType11Data?) {
        snippetInteractionProvider.onCrystalSnippetType11Clicked(data)
    }

    override fun onExpandableFormSnippetType1Clicked(data: ExpandableFormSnippetType1Data?) {
        snippetInteractionProvider.onExpandableFormSnippetType1Clicked(data)
    }

    override fun onExpandableFormSnippetType1RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onExpandableFormSnippetType1RightButtonClicked(data)
    }

    override fun onFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFocusChange(hasFocus)
    }

    /**
     * inputFieldText is non-null and may be empty. Any check that the text is not empty belongs to
     * the provider.
     */
    override fun onFormActionButtonClicked(type: ZFormSnippetDataType1?, inputFieldText: CharSequence, view: View?) {
        snippetInteractionProvider.onFormActionButtonClicked(type, inputFieldText, view)
    }

    override fun onFormFieldType3SnippetInteracted(type: FormFieldDataType3?) {
        snippetInteractionProvider.onFormFieldType3SnippetInteracted(type)
    }

    override fun onFormSnippetEditTextHasFocus(type: ZFormSnippetDataType1?) {
        snippetInteractionProvider.onFormSnippetEditTextHasFocus(type)
    }

    override fun onDateRangeNegativeButtonClicked(id: String) {
        snippetInteractionProvider.onDateRangeNegativeButtonClicked(id)
    }

    /**
     * startDate and endDate may be null, for example when only one end of the range is picked.
     * They are passed on without any ordering check.
     */
    override fun onDateRangePositiveButtonClicked(id: String, startDate: String?, endDate: String?) {
        snippetInteractionProvider.onDateRangePositiveButtonClicked(id, startDate, endDate)
    }

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {
        snippetInteractionProvider.onExpandableTextClicked(data)
    }

    /**
     * Takes non-null views and passes the root and the textbox to the provider for focus handling.
     */
    override fun onFormFieldType2TextboxEditTextFocusChange(root: View, textboxView: TextBoxSnippet, hasFocus: Boolean) {
        snippetInteractionProvider.onFormFieldType2TextboxEditTextFocusChange(root, textboxView, hasFocus)
    }

    override fun onCustomCardEditTextFocusChanged(hasFocus: Boolean, data: ZTipPillViewData?, type: TipsSnippetDataType3?) {
        snippetInteractionProvider.onCustomCardEditTextFocusChanged(hasFocus, data, type)
    }

    override fun onHeaderType5ShareButtonClicked(type: HeaderSnippetDataType5?) {
        snippetInteractionProvider.onHeaderType5ShareButtonClicked(type)
    }

    override fun onCrystalHeaderBannerRightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalHeaderBannerRightIconClicked(data)
    }

    override fun onCrystalHeaderBannerSnippetType1Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalHeaderBannerSnippetType1Clicked(data)
    }

    override fun onCrystalHeaderBannerSnippetType1ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalHeaderBannerSnippetType1ButtonClicked(data)
    }

    override fun onCustomIconViewClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCustomIconViewClicked(data)
    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionClicked(data)
    }

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionViewed(data)
    }

    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus)
    }

    /**
     * The impression fires with a non-null list provider and a view that may be null.
     */
    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListProvider, view: View?) {
        snippetInteractionProvider.onHorizontalRailImpression(horizontalRvData, view)
    }

    /**
     * key may be null and is passed through as it is.
     */
    override fun onHorizontalRVItemInteraction(key: String?, horizontalListProvider: HorizontalListProvider?) {
        snippetInteractionProvider.onHorizontalRVItemInteraction(key, horizontalListProvider)
    }

    override fun onIconTextViewCliked(data: ActionItemData?) {
        snippetInteractionProvider.onIconTextViewCliked(data)
    }

    /**
     * Passes the video data and its current playback position on, so full screen can resume from
     * the same point.
     */
    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        snippetInteractionProvider.onFullScreenClicked(data, playbackInfo)
    }

    override fun onHorizontalRVBottomTagClicked(data: ActionItemData?) {
        snippetInteractionProvider.onHorizontalRVBottomTagClicked(data)
    }

    override fun onDropdownItemClicked(type: FormFieldDataType2?, data: ActionItemData?) {
        snippetInteractionProvider.onDropdownItemClicked(type, data)
    }

    override fun onFormFieldType2FocusClear(hasFocus: Boolean) {
        snippetInteractionProvider.onFormFieldType2FocusClear(hasFocus)
    }

    /**
     * The list may be null or empty and is forwarded unchanged together with the selected item.
     */
    override fun onFormFieldType2SnippetInteracted(
        type: FormFieldDataType2?,
        data: ActionItemData?,
        list: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onFormFieldType2SnippetInteracted(type, data, list)
    }
}
