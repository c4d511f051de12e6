package com.zomato.walletkit.wallet.moneyBottomsheet

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.radiobutton.type4.ZRadioButton4Data
import com.zomato.ui.atomiclib.data.radiobutton.type5.ZRadioButton5Data
import com.zomato.ui.atomiclib.data.radiobutton.type6.ZRadioButton6Data
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.VideoPlaybackData
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.radiobutton.type7.ZRadioButton7Data
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType7.InteractiveSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia.MediaHeaderWithUIConfigData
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
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.ZRadioButton9Data
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderData
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoApplyData

// Landing view model of the money bottom sheet. Snippet interaction callbacks are
// forwarded to the wrapped snippet interaction provider; player and media events are ignored.
class ZMoneyBottomSheetLandingVMImpl(
    private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider,
) : ViewModel(),
    IBaseCommonSnippetInteractionProvider,
    ZMoneyBottomSheetVM {

    /**
     * Every snippet callback from here on passes its arguments straight to the wrapped provider,
     * with nullable values handed through as null.
     */
    override fun onItemClicked(item: RailItemsData?) {
        snippetInteractionProvider.onItemClicked(item)
    }

    override fun onMetadataInterfaceStepperTapped(actionItem: ActionDataProvider?) {
        snippetInteractionProvider.onMetadataInterfaceStepperTapped(actionItem)
    }

    /**
     * The Boolean from the wrapped provider is returned unchanged, so whether the increment goes
     * ahead is decided entirely by that provider.
     */
    override fun onMetadataInterfaceStepperIncrementClicked(actionItem: ActionDataProvider?): Boolean {
        return snippetInteractionProvider.onMetadataInterfaceStepperIncrementClicked(actionItem)
    }

    override fun onMetadataInterfaceStepperDecrementClicked(actionItem: ActionDataProvider?) {
        snippetInteractionProvider.onMetadataInterfaceStepperDecrementClicked(actionItem)
    }

    /**
     * Whether a stepper add is allowed is decided by the wrapped provider; this class adds no
     * limit of its own.
     */
    override fun onMetadataInterfaceAddStepperActionAllowed(): Boolean {
        return snippetInteractionProvider.onMetadataInterfaceAddStepperActionAllowed()
    }

    override fun onMetdataInterfaceItemViewed(actionItem: ActionDataProvider?) {
        snippetInteractionProvider.onMetdataInterfaceItemViewed(actionItem)
    }

    override fun onPillClicked(data: GenericPillData?) {
        snippetInteractionProvider.onPillClicked(data)
    }

    override fun onPromoCodeTapped(promoApplyData: PromoApplyData?) {
        snippetInteractionProvider.onPromoCodeTapped(promoApplyData)
    }

    override fun onKnowMoreClicked(
        data: PromoApplyData?,
        item: UniversalRvData?,
    ) {
        snippetInteractionProvider.onKnowMoreClicked(data, item)
    }

    override fun onResTopHeaderViewed(resTopHeaderData: ResTopHeaderData?) {
        snippetInteractionProvider.onResTopHeaderViewed(resTopHeaderData)
    }

    override fun onResTopHeaderSubtitleClicked(resTopHeaderData: ResTopHeaderData?) {
        snippetInteractionProvider.onResTopHeaderSubtitleClicked(resTopHeaderData)
    }

    override fun onMultiLineTextSnippetType10BottomTagClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onMultiLineTextSnippetType10BottomTagClicked(actionData)
    }

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(data)
    }

    override fun onResV2Type7BottomItemClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onResV2Type7BottomItemClicked(actionData)
    }

    override fun onPillSnippetType1Clicked(pillSnippetType1Data: PillSnippetType1Data?) {
        snippetInteractionProvider.onPillSnippetType1Clicked(pillSnippetType1Data)
    }

    override fun onPositionSelected(
        tabIndex: Int,
        positionIndex: Int,
        data: ZTvSwitchDataWithEndText,
    ) {
        snippetInteractionProvider.onPositionSelected(tabIndex, positionIndex, data)
    }

    override fun onProgressSnippetType1RightButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onProgressSnippetType1RightButtonClicked(buttonData)
    }

    override fun onProgressSnippetType1AnimationFinished(progressSnippetType1Data: ProgressSnippetType1Data?) {
        snippetInteractionProvider.onProgressSnippetType1AnimationFinished(progressSnippetType1Data)
    }

    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3ButtonClicked(data)
    }

    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3SelectedChanged(data)
    }

    override fun onRadioButtonSnippet4SelectedChanged(data: ZRadioButton4Data?) {
        snippetInteractionProvider.onRadioButtonSnippet4SelectedChanged(data)
    }

    override fun onRadioButtonSnippet5ButtonClicked(data: ZRadioButton5Data?) {
        snippetInteractionProvider.onRadioButtonSnippet5ButtonClicked(data)
    }

    override fun onRadioButtonSnippet5SelectedChanged(data: ZRadioButton5Data?) {
        snippetInteractionProvider.onRadioButtonSnippet5SelectedChanged(data)
    }

    override fun onRadioButtonSnippet6SelectedChanged(data: ZRadioButton6Data?) {
        snippetInteractionProvider.onRadioButtonSnippet6SelectedChanged(data)
    }

    override fun onPillSnippetType2Clicked(
        data: PillSnippetType2Data?,
        clickedId: PillSnippetType2Tag?,
    ) {
        snippetInteractionProvider.onPillSnippetType2Clicked(data, clickedId)
    }

    override fun onPillSnippetType2InputFieldFocusChange(data: PillSnippetType2Data?) {
        snippetInteractionProvider.onPillSnippetType2InputFieldFocusChange(data)
    }

    override fun onPillSnippetType2TextChanged(
        data: PillSnippetType2Data?,
        text: String,
    ) {
        snippetInteractionProvider.onPillSnippetType2TextChanged(data, text)
    }

    override fun onMultiLineTextSnippetType11Clicked(data: MultilineTextSnippetDataType11?) {
        snippetInteractionProvider.onMultiLineTextSnippetType11Clicked(data)
    }

    override fun onMultiLineTextSnippetType12Clicked(data: ZMultilineTextSnippetDataType12?) {
        snippetInteractionProvider.onMultiLineTextSnippetType12Clicked(data)
    }

    override fun onMultilineType4ButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onMultilineType4ButtonClicked(buttonData)
    }

    override fun onOrderHistoryType2SnippetClicked(orderData: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetClicked(orderData)
    }

    override fun onOrderHistoryType2HandleCLickAction(data: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType2HandleCLickAction(data)
    }

    override fun onOrderHistoryType2RatingChanged(
        data: OrderHistorySnippetType2Data?,
        item: ActionItemData?,
        rating: Int,
    ) {
        snippetInteractionProvider.onOrderHistoryType2RatingChanged(data, item, rating)
    }

    override fun onOrderHistoryType2ButtonClicked(
        data: OrderHistorySnippetType2Data?,
        item: ActionItemData?,
    ) {
        snippetInteractionProvider.onOrderHistoryType2ButtonClicked(data, item)
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetTopContainerClicked(data)
    }

    override fun onOrderHistoryType2TopRightButtonClicked(
        orderData: OrderHistorySnippetType2Data?,
        data: ActionItemData?,
    ) {
        snippetInteractionProvider.onOrderHistoryType2TopRightButtonClicked(orderData, data)
    }

    override fun onOrderHistoryType2SnippetBottomContainerClicked(data: OrderHistorySnippetType2BottomContainer?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetBottomContainerClicked(data)
    }

    override fun onOrderHistoryType2RightIconClicked(
        iconName: String?,
        data: ActionItemData?,
        caller: View?,
    ) {
        snippetInteractionProvider.onOrderHistoryType2RightIconClicked(iconName, data, caller)
    }

    override fun onOrderHistoryType2BottomLeftButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onOrderHistoryType2BottomLeftButtonClicked(data)
    }

    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetClicked(data)
    }

    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetStatusClicked(data)
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetRightButtonClicked(actionData)
    }

    override fun onOrderHistoryType1SnippetBottomContainerClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetBottomContainerClicked(actionData)
    }

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetTitleContainerLongPressed(data)
    }

    /**
     * Both arguments are non-null here, so the anchor view and nudge data always reach the
     * provider.
     */
    override fun onNudgeVisible(
        anchorView: View,
        nudgeInfoData: NudgeInfoData,
    ) {
        snippetInteractionProvider.onNudgeVisible(anchorView, nudgeInfoData)
    }

    override fun onPlanWidgetSnippetType4BottomButtonImpression(
        target: View?,
        data: ZTooltipDataContainer?,
    ) {
        snippetInteractionProvider.onPlanWidgetSnippetType4BottomButtonImpression(target, data)
    }

    override fun onPlanWidgetSnippetType3Click(
        view: View,
        data: PlanWidgetSnippetDataType3?,
    ) {
        snippetInteractionProvider.onPlanWidgetSnippetType3Click(view, data)
    }

    override fun onMultilineTextSnippetType9ButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onMultilineTextSnippetType9ButtonClicked(buttonData)
    }

    /**
     * Position and current length go through untouched; any check on OTP length belongs to the
     * wrapped provider.
     */
    override fun onOtpTextChange(
        position: Int,
        currentLength: Int,
    ) {
        snippetInteractionProvider.onOtpTextChange(position, currentLength)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    /**
     * The API callback is handed through as is, so the wrapped provider is responsible for
     * completing it after the resend call.
     */
    override fun onResendOtpButtonClicked(
        actionData: ActionItemData?,
        apiCallCallback: ApiCallCallback?,
    ) {
        snippetInteractionProvider.onResendOtpButtonClicked(actionData, apiCallCallback)
    }

    override fun onInteractiveType7TriggerClickAction(
        clickAction: ActionItemData,
        clickedSnippetData: InteractiveSnippetDataType7?,
    ) {
        snippetInteractionProvider.onInteractiveType7TriggerClickAction(clickAction, clickedSnippetData)
    }

    override fun onInteractiveType7SliderPointSelected(
        index: Int,
        actionItem: ActionItemData?,
        data: InteractiveSnippetDataType7?,
    ) {
        snippetInteractionProvider.onInteractiveType7SliderPointSelected(index, actionItem, data)
    }

    override fun onInteractiveType7PreferenceCheckBoxClicked(
        isChecked: Boolean,
        actionItem: ActionItemData?,
        clickedSnippetData: InteractiveSnippetDataType7?,
    ) {
        snippetInteractionProvider.onInteractiveType7PreferenceCheckBoxClicked(isChecked, actionItem, clickedSnippetData)
    }

    override fun onRadioButtonSnippet7SelectedChanged(data: ZRadioButton7Data?) {
        snippetInteractionProvider.onRadioButtonSnippet7SelectedChanged(data)
    }

    /**
     * Radio button snippet 8 callbacks carry ZRadioButton9Data; the name and type are passed
     * through exactly as the interface declares them.
     */
    override fun onRadioButtonSnippet8SelectedChanged(item: ZRadioButton9Data?) {
        snippetInteractionProvider.onRadioButtonSnippet8SelectedChanged(item)
    }

    override fun onRadioButtonSnippet8TitleClicked(item: ZRadioButton9Data?) {
        snippetInteractionProvider.onRadioButtonSnippet8TitleClicked(item)
    }

    override fun onRatingInfoClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRatingInfoClicked(actionItemData)
    }

    /**
     * The star rating, review text and order action are forwarded without range or null checks; a
     * null review text reaches the provider as null.
     */
    override fun onRatingSelected(
        starRating: Int,
        reviewText: String?,
        orderActionData: ActionItemData?,
    ) {
        snippetInteractionProvider.onRatingSelected(starRating, reviewText, orderActionData)
    }

    override fun onMediaHeaderWithUIConfigIconClicked(
        actionItemData: ActionItemData?,
        iconName: String?,
    ) {
        snippetInteractionProvider.onMediaHeaderWithUIConfigIconClicked(actionItemData, iconName)
    }

    override fun onMediaHeaderWithUIConfigViewed(mediaHeaderWithUIConfigData: MediaHeaderWithUIConfigData?) {
        snippetInteractionProvider.onMediaHeaderWithUIConfigViewed(mediaHeaderWithUIConfigData)
    }

    override fun onMultilineTextSnippetType7Button1Click(typeData: MultilineTextSnippetDataType7?) {
        snippetInteractionProvider.onMultilineTextSnippetType7Button1Click(typeData)
    }

    override fun onMultilineTextSnippetType7Button2Click(typeData: MultilineTextSnippetDataType7?) {
        snippetInteractionProvider.onMultilineTextSnippetType7Button2Click(typeData)
    }

    override fun onMultilineTextSnippetType3ButtonClicked(typeData: MultilineTextSnippetDataType3?) {
        snippetInteractionProvider.onMultilineTextSnippetType3ButtonClicked(typeData)
    }

    override fun onMuteButtonClicked(
        videoPlaybackData: VideoPlaybackData?,
        isMuted: Boolean,
    ) {
        snippetInteractionProvider.onMuteButtonClicked(videoPlaybackData, isMuted)
    }

    override fun onOverlayLottieAnimationComplete(data: TimerSnippetDataType3?) {
        snippetInteractionProvider.onOverlayLottieAnimationComplete(data)
    }

    override fun onMultiImageClicked(buttonData: ActionItemData?) {
        snippetInteractionProvider.onMultiImageClicked(buttonData)
    }

    override fun onMultilineButtonClicked(
        actionItem: ActionItemData?,
        clickedSnippetData: MultilineTextSnippetDataType1?,
    ) {
        snippetInteractionProvider.onMultilineButtonClicked(actionItem, clickedSnippetData)
    }

    override fun onMultiLineTextSnippetType10Clicked(data: MultilineTextSnippetDataType10?) {
        snippetInteractionProvider.onMultiLineTextSnippetType10Clicked(data)
    }

    override fun onMultilineType2BottomContainerButtonClick(buttonData: ButtonData?) {
        snippetInteractionProvider.onMultilineType2BottomContainerButtonClick(buttonData)
    }

    override fun onMiddleButtonClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onMiddleButtonClicked(data)
    }

    override fun onOverlayAnimationClick(item: UniversalRvData?) {
        snippetInteractionProvider.onOverlayAnimationClick(item)
    }

    override fun onMultilineTextSnippet1Clicked(snippetData: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineTextSnippet1Clicked(snippetData)
    }

    override fun onMultilineType2SnippetClick(typeData: MultilineTextSnippetDataType2?) {
        snippetInteractionProvider.onMultilineType2SnippetClick(typeData)
    }

    override fun onPreferenceCheckBoxClick(
        isChecked: Boolean,
        actionItem: ActionItemData?,
        clickedSnippetData: V3ImageTextSnippetDataType43?,
    ) {
        snippetInteractionProvider.onPreferenceCheckBoxClick(isChecked, actionItem, clickedSnippetData)
    }

    /**
     * Clearing is passed through so the wrapped provider can release what it holds; this view
     * model keeps no state of its own to release.
     */
    override fun onProviderCleared() {
        snippetInteractionProvider.onProviderCleared()
    }

    // Player Events
    override fun onMediaItemTransition(
        mediaItem: MediaItem?,
        reason: Int,
    ) {
        // Not Handled here
    }

    /**
     * Media3 player callbacks end here without effect: this view model plays no media, so
     * buffering, play/pause, metadata and error events from any player bound to it are dropped
     * rather than forwarded to the wrapped provider.
     */
    override fun onIsLoadingChanged(isLoading: Boolean) {
        // Not Handled here
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // Not Handled here
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {
        // Not Handled here
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Not Handled here
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
        // Not Handled here
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata?) {
        // Not Handled here
    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata?) {
        // Not Handled here
    }

    /**
     * Kept only because the player listener interface still declares it; the non-deprecated
     * playback-state and play-when-ready callbacks cover the same events and are also ignored.
     */
    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(
        playWhenReady: Boolean,
        playbackState: Int,
    ) {
        // Not Handled here
    }

    /**
     * The stepper limit callback is the only override after the player block that delegates; it
     * sits among the no-op player methods but must keep forwarding, or the wrapped provider never
     * learns the max quantity was reached.
     */
    override fun onMaxQuantityAdded(data: ActionDataProvider?) {
        snippetInteractionProvider.onMaxQuantityAdded(data)
    }

    override fun onMetadata(metadata: Metadata?) {
        // Not Handled here
    }

    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {
        // Not Handled here
    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
        // Not Handled here
    }

    override fun onRenderedFirstFrame() {
        // Not Handled here
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        // Not Handled here
    }

    override fun onPlayWhenReadyChanged(
        playWhenReady: Boolean,
        reason: Int,
    ) {
        // Not Handled here
    }

    /**
     * Playback errors are not forwarded or logged; a failure in a video snippet inside the sheet
     * surfaces only through whatever the player view itself shows.
     */
    override fun onPlayerError(error: PlaybackException?) {
        // Not Handled here
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
        // Not Handled here
    }

    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {
        // Not Handled here
    }
}
