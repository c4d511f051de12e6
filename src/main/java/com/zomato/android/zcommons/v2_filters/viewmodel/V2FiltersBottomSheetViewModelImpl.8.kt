package com.zomato.android.zcommons.v2_filters.viewmodel

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.radiobutton.type4.ZRadioButton4Data
import com.zomato.ui.atomiclib.data.radiobutton.type5.ZRadioButton5Data
import com.zomato.ui.atomiclib.data.radiobutton.type6.ZRadioButton6Data
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.radiobutton.type7.ZRadioButton7Data
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10.MultilineTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type11.MultilineTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12.ZMultilineTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2BottomContainer
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.pill.genericPill.GenericPillData
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Tag
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.ZRadioButton9Data
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import com.zomato.ui.atomiclib.utils.video.VideoPlaybackData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoApplyData

// Forwards the bottom sheet's snippet interaction callbacks to the injected
// interaction provider; the player callbacks are no-ops.
class V2FiltersBottomSheetViewModelImpl(
    private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider,
) : ViewModel(), V2FiltersBottomSheetViewModel,
    IBaseCommonSnippetInteractionProvider by snippetInteractionProvider, TabSnippetListener {
    /**
     * Left empty rather than forwarded, so a change to the displayed applied filters never reaches
     * snippetInteractionProvider from here, even though the class delegates that interface to it.
     */
    override fun onAppliedFiltersDisplayChanged(actionItemData: ActionItemData?) {}

    /**
     * Explicit overrides like this one take precedence over the interface delegation declared on
     * the class. Any member of IBaseCommonSnippetInteractionProvider that is not overridden here
     * still reaches snippetInteractionProvider through that delegation, so removing a forwarding
     * override does not drop the call; only turning one into an empty body does.
     */
    override fun onOverlayLottieAnimationComplete(data: TimerSnippetDataType3?) {
        snippetInteractionProvider.onOverlayLottieAnimationComplete(data)
    }

    /**
     * The annotation mirrors the deprecated player callback being overridden, which keeps the
     * override from raising a deprecation warning; the body stays empty like the other player
     * callbacks.
     */
    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}

    /**
     * The player callbacks from here to onSeekForwardIncrementChanged, plus onPlayerErrorChanged,
     * are no-ops. Player events are therefore dropped in this view model and never passed to
     * snippetInteractionProvider.
     */
    override fun onRepeatModeChanged(repeatMode: Int) {}

    override fun onIsPlayingChanged(isPlaying: Boolean) {}

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {}

    /**
     * Playback errors are ignored here; a snippet relying on this callback gets no error handling
     * or retry from this class.
     */
    override fun onPlayerError(error: PlaybackException) {}

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {}

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}

    override fun onPlaybackStateChanged(playbackState: Int) {}

    override fun onPlaybackSuppressionReasonChanged(suppressionReason: Int) {}

    /**
     * Deprecated in the player API; kept only so the interface is fully implemented.
     */
    @Deprecated("deprecated in player version")
    override fun onPositionDiscontinuity(reason: Int) {}

    override fun onRenderedFirstFrame() {}

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}

    /**
     * Forwards the group and item indices unchanged; no bounds check is made, so the provider
     * receives whatever positions the snippet reports.
     */
    override fun onPositionSelected(
        groupPosition: Int,
        position: Int,
        item: ZTvSwitchDataWithEndText
    ) {
        snippetInteractionProvider.onPositionSelected(groupPosition, position, item)
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(snippetData: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetTopContainerClicked(snippetData)
    }

    override fun onRetryClicked() {
        snippetInteractionProvider.onRetryClicked()
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {}

    override fun onMetadataInterfaceStepperTapped(data: ActionDataProvider?) {
        snippetInteractionProvider.onMetadataInterfaceStepperTapped(data)
    }

    /**
     * The provider's Boolean result is returned unchanged, so the snippet's decision on whether to
     * increment rests entirely on snippetInteractionProvider.
     */
    override fun onMetadataInterfaceStepperIncrementClicked(data: ActionDataProvider?): Boolean {
        return snippetInteractionProvider.onMetadataInterfaceStepperIncrementClicked(data)
    }

    override fun onMetadataInterfaceStepperDecrementClicked(data: ActionDataProvider?) {
        snippetInteractionProvider.onMetadataInterfaceStepperDecrementClicked(data)
    }

    /**
     * The answer comes straight from the provider with no local state, so this view model never
     * blocks an add on its own.
     */
    override fun onMetadataInterfaceAddStepperActionAllowed(): Boolean {
        return snippetInteractionProvider.onMetadataInterfaceAddStepperActionAllowed()
    }

    override fun onMetdataInterfaceItemViewed(data: ActionDataProvider?) {
        snippetInteractionProvider.onMetdataInterfaceItemViewed(data)
    }

    override fun onMultilineType2BottomContainerButtonClick(buttonData: ButtonData?) {
        snippetInteractionProvider.onMultilineType2BottomContainerButtonClick(buttonData)
    }

    override fun onRadioButtonSnippet7SelectedChanged(data: ZRadioButton7Data?) {
        snippetInteractionProvider.onRadioButtonSnippet7SelectedChanged(data)
    }

    override fun onMultiLineTextSnippetType10BottomTagClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onMultiLineTextSnippetType10BottomTagClicked(actionItemData)
    }

    override fun onScratchCardSnippetType1ButtonClicked(
        snippetData: ScratchCardSnippetDataType1?
    ) {
        snippetInteractionProvider.onScratchCardSnippetType1ButtonClicked(snippetData)
    }

    override fun onScratchCardSnippetType1Clicked(snippetData: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1Clicked(snippetData)
    }

    override fun onPillSnippetType1Clicked(pillData: PillSnippetType1Data?) {
        snippetInteractionProvider.onPillSnippetType1Clicked(pillData)
    }

    override fun onMultiLineTextSnippetType12Clicked(type: ZMultilineTextSnippetDataType12?) {
        snippetInteractionProvider.onMultiLineTextSnippetType12Clicked(type)
    }

    override fun onMultiLineTextSnippetType11Clicked(type: MultilineTextSnippetDataType11?) {
        snippetInteractionProvider.onMultiLineTextSnippetType11Clicked(type)
    }

    override fun onPromoCodeTapped(data: PromoApplyData?) {
        snippetInteractionProvider.onPromoCodeTapped(data)
    }

    /**
     * The callback is passed through as given, possibly null; this class does not invoke it
     * itself, so completion handling is left to the provider.
     */
    override fun onResendOtpButtonClicked(
        actionItem: ActionItemData?,
        callback: ApiCallCallback?
    ) {
        snippetInteractionProvider.onResendOtpButtonClicked(actionItem, callback)
    }

    override fun onMuteButtonClicked(videoPlaybackData: VideoPlaybackData?, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(videoPlaybackData, isMuted)
    }

    override fun onPreferenceCheckBoxClick(
        isChecked: Boolean,
        data: ActionItemData?,
        item: V3ImageTextSnippetDataType43?
    ) {
        snippetInteractionProvider.onPreferenceCheckBoxClick(isChecked, data, item)
    }

    override fun onOrderHistoryType1SnippetBottomContainerClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetBottomContainerClicked(actionItemData)
    }

    override fun onResTopHeaderSubtitleClicked(snippetData: ResTopHeaderData?) {
        snippetInteractionProvider.onResTopHeaderSubtitleClicked(snippetData)
    }

    /**
     * Position and length are forwarded raw with no validation, so an empty field or an
     * out-of-range position is passed on unchanged.
     */
    override fun onOtpTextChange(position: Int, length: Int) {
        snippetInteractionProvider.onOtpTextChange(position, length)
    }

    override fun onResetTipButtonClicked(data: TipsSnippetDataType3?) {
        snippetInteractionProvider.onResetTipButtonClicked(data)
    }

    override fun onOrderHistoryType2ButtonClicked(
        snippetData: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?
    ) {
        snippetInteractionProvider.onOrderHistoryType2ButtonClicked(snippetData, actionItemData)
    }

    override fun onPillClicked(pillData: GenericPillData?) {
        snippetInteractionProvider.onPillClicked(pillData)
    }

    override fun onMultilineType4ButtonClicked(actionData: ButtonData?) {
        snippetInteractionProvider.onMultilineType4ButtonClicked(actionData)
    }

    override fun onMultilineButtonClicked(
        actionData: ActionItemData?,
        multilineTextSnippetDataType1: MultilineTextSnippetDataType1?
    ) {
        snippetInteractionProvider.onMultilineButtonClicked(actionData, multilineTextSnippetDataType1)
    }

    override fun onMultiLineTextSnippetType10Clicked(type: MultilineTextSnippetDataType10?) {
        snippetInteractionProvider.onMultiLineTextSnippetType10Clicked(type)
    }

    /**
     * The parameter is non-null, so a caller cannot pass null here, unlike most forwarding methods
     * in this class.
     */
    override fun onMiddleButtonClicked(crystalSnippetDataType2: CrystalSnippetDataType2) {
        snippetInteractionProvider.onMiddleButtonClicked(crystalSnippetDataType2)
    }

    override fun onRightIconClicked(
        view: View,
        itemData: ZTextViewItemRendererData?
    ) {
        snippetInteractionProvider.onRightIconClicked(
            view,
            itemData
        )
    }

    /**
     * clickActionData is non-null while clickView and data may be null; the provider must handle a
     * missing view.
     */
    override fun onLeftItemClicked(
        clickActionData: ActionItemData,
        clickView: View?,
        data: CrystalSnippetDataType1?
    ) {
        snippetInteractionProvider.onLeftItemClicked(clickActionData, clickView, data)
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(
        actionItemData: ActionItemData?
    ) {
        snippetInteractionProvider.onOrderHistoryType1SnippetRightButtonClicked(actionItemData)
    }

    override fun onPillSnippetType2InputFieldFocusChange(itemData: PillSnippetType2Data?) {
        snippetInteractionProvider.onPillSnippetType2InputFieldFocusChange(itemData)
    }

    override fun onOrderHistoryType2SnippetBottomContainerClicked(container: OrderHistorySnippetType2BottomContainer?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetBottomContainerClicked(container)
    }

    /**
     * Both items are non-null and passed in the same order as received: group position, first
     * item, position, second item.
     */
    override fun onTvSwipeEmpty(
        groupPosition: Int,
        item1: ZTvSwitchDataWithEndText,
        position: Int,
        item2: ZTvSwitchDataWithEndText
    ) {
        snippetInteractionProvider.onTvSwipeEmpty(groupPosition, item1, position, item2)
    }

    override fun onSavingsSnippetBottomContainerClicked(
        actionItemData: ActionItemData?,
        data: ZSavingSnippetDataType1?
    ) {
        snippetInteractionProvider.onSavingsSnippetBottomContainerClicked(actionItemData, data)
    }

    /**
     * The star count and text are forwarded as given; no range check on ratingStars is done here.
     */
    override fun onRatingSelected(
        ratingStars: Int,
        ratingText: String?,
        actionItemData: ActionItemData?
    ) {
        snippetInteractionProvider.onRatingSelected(ratingStars, ratingText, actionItemData)
    }

    override fun onRatingInfoClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRatingInfoClicked(actionItemData)
    }

    override fun onMultilineTextSnippetType3ButtonClicked(type: MultilineTextSnippetDataType3?) {
        snippetInteractionProvider.onMultilineTextSnippetType3ButtonClicked(type)
    }

    override fun onRightItemClicked(actionItemData: ActionItemData?, snippetData: CrystalSnippetDataType1?) {
        snippetInteractionProvider.onRightItemClicked(actionItemData, snippetData)
    }

    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onRightActionClicked(data)
    }

    /**
     * Only the provider is told it was cleared. This class does not override onCleared, so the
     * provider is not notified automatically when the ViewModel itself is cleared.
     */
    override fun onProviderCleared() {
        snippetInteractionProvider.onProviderCleared()
    }

    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {
        snippetInteractionProvider.onProgressSnippetType1AnimationFinished(data)
    }

    override fun onMultilineTextSnippetType9ButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onMultilineTextSnippetType9ButtonClicked(buttonData)
    }

    override fun onPillSnippetType2Clicked(pillData: PillSnippetType2Data?, pillTag: PillSnippetType2Tag?) {
        snippetInteractionProvider.onPillSnippetType2Clicked(pillData, pillTag)
    }

    override fun onMultilineType2SnippetClick(type: MultilineTextSnippetDataType2?) {
        snippetInteractionProvider.onMultilineType2SnippetClick(type)
    }

    /**
     * Although the method name refers to snippet 8, it takes ZRadioButton9Data, and that is what
     * is forwarded.
     */
    override fun onRadioButtonSnippet8TitleClicked(data: ZRadioButton9Data?) {
        snippetInteractionProvider.onRadioButtonSnippet8TitleClicked(data)
    }

    override fun onMultiImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onMultiImageClicked(data)
    }

    /**
     * The callback may be null; it is handed to the provider as is.
     */
    override fun onSecondButtonClicked(
        crystalSnippetDataType2: CrystalSnippetDataType2,
        callback: ApiCallCallback?
    ) {
        snippetInteractionProvider.onSecondButtonClicked(crystalSnippetDataType2, callback)
    }

    /**
     * Forwards the postBody action and the selected tip pill together; this class does not compute
     * tip amounts.
     */
    override fun onRiderTipAmountClicked(postBody: ActionItemData?, item: ZTipPillViewData?) {
        snippetInteractionProvider.onRiderTipAmountClicked(postBody, item)
    }

    override fun onOrderHistoryType1SnippetStatusClicked(snippetData: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetStatusClicked(snippetData)
    }

    override fun onRadioButtonSnippet6SelectedChanged(data: ZRadioButton6Data?) {
        snippetInteractionProvider.onRadioButtonSnippet6SelectedChanged(data)
    }

    override fun onOrderHistoryType2RightIconClicked(
        iconType: String?,
        actionData: ActionItemData?,
        clickView: View?
    ) {
        snippetInteractionProvider.onOrderHistoryType2RightIconClicked(iconType, actionData, clickView)
    }

    override fun onOverlayAnimationClick(data: UniversalRvData?) {
        snippetInteractionProvider.onOverlayAnimationClick(data)
    }

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(snippetData: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetTitleContainerLongPressed(snippetData)
    }

    override fun onMultilineTextSnippetType7Button1Click(type: MultilineTextSnippetDataType7?) {
        snippetInteractionProvider.onMultilineTextSnippetType7Button1Click(type)
    }

    override fun onRadioButtonSnippet8SelectedChanged(data: ZRadioButton9Data?) {
        snippetInteractionProvider.onRadioButtonSnippet8SelectedChanged(data)
    }

    override fun onResV2Type7BottomItemClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onResV2Type7BottomItemClicked(actionItemData)
    }

    override fun onRadioButtonSnippet5ButtonClicked(data: ZRadioButton5Data?) {
        snippetInteractionProvider.onRadioButtonSnippet5ButtonClicked(data)
    }

    override fun onRadioButtonSnippet5SelectedChanged(data: ZRadioButton5Data?) {
        snippetInteractionProvider.onRadioButtonSnippet5SelectedChanged(data)
    }

    /**
     * The view may be null when no anchor exists; the provider receives it unchanged along with
     * the tooltip container.
     */
    override fun onPlanWidgetSnippetType4BottomButtonImpression(
        buttonView: View?,
        data: ZTooltipDataContainer?
    ) {
        snippetInteractionProvider.onPlanWidgetSnippetType4BottomButtonImpression(buttonView, data)
    }

    override fun onSearchBarSnippetType1Tapped(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onSearchBarSnippetType1Tapped(actionItemData)
    }

    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3ButtonClicked(data)
    }

    override fun onRadioButtonSnippet4SelectedChanged(data: ZRadioButton4Data?) {
        snippetInteractionProvider.onRadioButtonSnippet4SelectedChanged(data)
    }

    override fun onRestaurantClick(
        snippetData: ZResCardBaseData?,
        leftActionData: ActionItemData?,
        rightActionData: ActionItemData?
    ) {
        snippetInteractionProvider.onRestaurantClick(snippetData, leftActionData, rightActionData)
    }

    override fun onMultilineTextSnippetType7Button2Click(type: MultilineTextSnippetDataType7?) {
        snippetInteractionProvider.onMultilineTextSnippetType7Button2Click(type)
    }

    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3SelectedChanged(data)
    }

    override fun onShareButtonTapped(itemData: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onShareButtonTapped(itemData)
    }

    override fun onOrderHistoryType1SnippetClicked(snippetData: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetClicked(snippetData)
    }

    override fun onResTopHeaderViewed(snippetData: ResTopHeaderData?) {
        snippetInteractionProvider.onResTopHeaderViewed(snippetData)
    }

    override fun onOrderHistoryType2TopRightButtonClicked(
        snippetData: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?
    ) {
        snippetInteractionProvider.onOrderHistoryType2TopRightButtonClicked(snippetData, actionItemData)
    }

    /**
     * The rating is forwarded as an Int with no range check.
     */
    override fun onOrderHistoryType2RatingChanged(
        snippetData: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?,
        rating: Int
    ) {
        snippetInteractionProvider.onOrderHistoryType2RatingChanged(snippetData, actionItemData, rating)
    }

    override fun onProgressSnippetType1RightButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onProgressSnippetType1RightButtonClicked(buttonData)
    }

    override fun onRightButtonInteracted(buttonData: ButtonData?) {
        snippetInteractionProvider.onRightButtonInteracted(buttonData)
    }

    override fun onRightButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onRightButtonClicked(buttonData)
    }

    override fun onRightTextTapped(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRightTextTapped(actionItemData)
    }

    /**
     * Both the anchor view and the nudge data are non-null here, so the provider can rely on an
     * anchor being present.
     */
    override fun onNudgeVisible(anchorView: View, nudgeInfoData: NudgeInfoData) {
        snippetInteractionProvider.onNudgeVisible(anchorView, nudgeInfoData)
    }

    override fun onOrderHistoryType2SnippetClicked(snippetData: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetClicked(snippetData)
    }

    override fun onOrderHistoryType2HandleCLickAction(data: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType2HandleCLickAction(data)
    }

    /**
     * Both overloads of onITPCheckboxCLick are empty, so checkbox clicks from
     * V3ImageTextSnippetDataType43 snippets stop here and are not passed to
     * snippetInteractionProvider; onPreferenceCheckBoxClick, which takes the same snippet type, is
     * forwarded.
     */
    override fun onITPCheckboxCLick(
        isChecked: Boolean,
        adapterPosition: Int,
        action: ActionItemData?,
        type: V3ImageTextSnippetDataType43?
    ) {
    }

    /**
     * This five-argument overload adds isInitClick and is also empty, so neither a first-time
     * click nor a later one is forwarded.
     */
    override fun onITPCheckboxCLick(isChecked: Boolean, adapterPosition: Int, action: ActionItemData?, type: V3ImageTextSnippetDataType43?, isInitClick: Boolean) {

    }
}
