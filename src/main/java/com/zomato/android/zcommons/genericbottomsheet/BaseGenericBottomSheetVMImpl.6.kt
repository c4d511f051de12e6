package com.zomato.android.zcommons.genericbottomsheet

import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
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
import com.zomato.ui.atomiclib.utils.video.VideoPlaybackData
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.radiobutton.type7.ZRadioButton7Data
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2.InteractiveSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType6.InteractiveSnippetDataType6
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
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoApplyData

/**
 * Acts as the snippet interaction provider for a generic bottom sheet by forwarding each snippet
 * callback, unchanged, to the injected snippetInteractionProvider. Arguments, nulls included, are
 * passed on without checks, so null handling belongs to the delegate. The media player listener
 * callbacks below are the exception: they have empty bodies and never reach the delegate. A
 * subclass that needs player events must override them here, because the delegate will not see
 * them through this class.
 */
open class BaseGenericBottomSheetVMImpl(private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider): BaseCommonsKitViewModel(), IBaseCommonSnippetInteractionProvider, BaseGenericBottomSheetVM {

    override fun onInfoType7ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onInfoType7ButtonClicked(data)
    }

    override fun onInstructionParamsUpdated(params: String?) {
        snippetInteractionProvider.onInstructionParamsUpdated(params)
    }

    override fun onInteractiveSnippetType2Clicked(snippetData: InteractiveSnippetDataType2?) {
        snippetInteractionProvider.onInteractiveSnippetType2Clicked(snippetData)
    }

    override fun onInteractiveSnippetType2RightImageClicked(snippetData: InteractiveSnippetDataType2?) {
        snippetInteractionProvider.onInteractiveSnippetType2RightImageClicked(snippetData)
    }

    override fun onInteractiveSnippetType3Clicked(snippetData: InteractiveSnippetDataType3?) {
        snippetInteractionProvider.onInteractiveSnippetType3Clicked(snippetData)
    }

    override fun onInteractiveSnippetType3DropdownClicked(snippetData: ActionItemData?) {
        snippetInteractionProvider.onInteractiveSnippetType3DropdownClicked(snippetData)
    }

    override fun onInteractiveSnippetType4DropdownClicked(snippetData: ActionItemData?) {
        snippetInteractionProvider.onInteractiveSnippetType4DropdownClicked(snippetData)
    }

    /**
     * The click action and the snippet data are forwarded as a pair, in the same order the
     * delegate declares them.
     */
    override fun onInteractiveSnippetType6ItemClicked(
        clickAction: ActionItemData?,
        data: InteractiveSnippetDataType6?,
    ) {
        snippetInteractionProvider.onInteractiveSnippetType6ItemClicked(clickAction, data)
    }

    /**
     * Toggle clicks are kept apart from item clicks so the delegate can handle them differently.
     */
    override fun onInteractiveSnippetType6ToggleClicked(
        clickAction: ActionItemData?,
        data: InteractiveSnippetDataType6?,
    ) {
        snippetInteractionProvider.onInteractiveSnippetType6ToggleClicked(clickAction, data)
    }

    /**
     * checkValue is the new checkbox state and is forwarded first, matching the delegate's
     * parameter order.
     */
    override fun onInteractiveType7PreferenceCheckBoxClicked(
        checkValue: Boolean,
        checkBoxClickAction: ActionItemData?,
        data: InteractiveSnippetDataType7?,
    ) {
        snippetInteractionProvider.onInteractiveType7PreferenceCheckBoxClicked(checkValue, checkBoxClickAction, data)
    }

    /**
     * pointValue is forwarded as an Int without validation against the slider's points.
     */
    override fun onInteractiveType7SliderPointSelected(
        pointValue: Int,
        clickAction: ActionItemData?,
        data: InteractiveSnippetDataType7?,
    ) {
        snippetInteractionProvider.onInteractiveType7SliderPointSelected(pointValue, clickAction, data)
    }

    /**
     * clickAction is non-null here, unlike most forwarded actions, so callers must supply one. The
     * snippet data may still be null.
     */
    override fun onInteractiveType7TriggerClickAction(
        clickAction: ActionItemData,
        data: InteractiveSnippetDataType7?,
    ) {
        snippetInteractionProvider.onInteractiveType7TriggerClickAction(clickAction, data)
    }

    /**
     * This and the other empty player callbacks are not forwarded. Overriding them with no body
     * keeps player events from going to the delegate. Anyone who wants those events delivered has
     * to add the forwarding call explicitly.
     */
    override fun onIsLoadingChanged(isLoading: Boolean) {

    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {

    }

    override fun onItemClicked(item: RailItemsData?) {
        snippetInteractionProvider.onItemClicked(item)
    }

    /**
     * Both the promo data and the list item are forwarded, either of which may be null.
     */
    override fun onKnowMoreClicked(data: PromoApplyData?, rvData: UniversalRvData?) {
        snippetInteractionProvider.onKnowMoreClicked(data, rvData)
    }

    /**
     * The data parameter is non-null, so callers cannot pass an absent snippet here.
     */
    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    /**
     * The annotation mirrors the deprecation on the inherited Java member. Removing it makes the
     * compiler warn about overriding a deprecated member without marking it.
     */
    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {

    }

    override fun onMaxQuantityAdded(data: ActionDataProvider?) {
        snippetInteractionProvider.onMaxQuantityAdded(data)
    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {

    }

    override fun onMediaHeaderWithUIConfigIconClicked(data: ActionItemData?, type: String?) {
        snippetInteractionProvider.onMediaHeaderWithUIConfigIconClicked(data, type)
    }

    override fun onMediaHeaderWithUIConfigViewed(data: MediaHeaderWithUIConfigData?) {
        snippetInteractionProvider.onMediaHeaderWithUIConfigViewed(data)
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {

    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata?) {

    }

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(data)
    }

    override fun onMetadata(metadata: Metadata?) {

    }

    /**
     * The expression body returns whatever the delegate returns, so the result type is inferred
     * from the delegate. Converting this to a block body requires an explicit return statement and
     * return type, or the answer given to the caller is lost.
     */
    override fun onMetadataInterfaceAddStepperActionAllowed() =
        snippetInteractionProvider.onMetadataInterfaceAddStepperActionAllowed()

    override fun onMetadataInterfaceStepperDecrementClicked(data: ActionDataProvider?) {
        snippetInteractionProvider.onMetadataInterfaceStepperDecrementClicked(data)
    }

    /**
     * Also an expression body, so the delegate's return value goes straight back to the caller.
     * Rewriting it with braces and no return would drop that value.
     */
    override fun onMetadataInterfaceStepperIncrementClicked(data: ActionDataProvider?)=
        snippetInteractionProvider.onMetadataInterfaceStepperIncrementClicked(data)


    override fun onMetadataInterfaceStepperTapped(data: ActionDataProvider?) {
        snippetInteractionProvider.onMetadataInterfaceStepperTapped(data)
    }

    override fun onMetdataInterfaceItemViewed(data: ActionDataProvider?) {
        snippetInteractionProvider.onMetdataInterfaceItemViewed(data)
    }

    /**
     * The data parameter is non-null here as well.
     */
    override fun onMiddleButtonClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onMiddleButtonClicked(data)
    }

    override fun onMultiImageClicked(item: ActionItemData?) {
        snippetInteractionProvider.onMultiImageClicked(item)
    }

    override fun onMultiLineTextSnippetType10BottomTagClicked(item: ActionItemData?) {
        snippetInteractionProvider.onMultiLineTextSnippetType10BottomTagClicked(item)
    }

    override fun onMultiLineTextSnippetType10Clicked(item: MultilineTextSnippetDataType10?) {
        snippetInteractionProvider.onMultiLineTextSnippetType10Clicked(item)
    }

    override fun onMultiLineTextSnippetType11Clicked(item: MultilineTextSnippetDataType11?) {
        snippetInteractionProvider.onMultiLineTextSnippetType11Clicked(item)
    }

    override fun onMultiLineTextSnippetType12Clicked(item: ZMultilineTextSnippetDataType12?) {
        snippetInteractionProvider.onMultiLineTextSnippetType12Clicked(item)
    }

    override fun onMultilineButtonClicked(button: ActionItemData?, data: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineButtonClicked(button, data)
    }

    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineTextSnippet1Clicked(data)
    }

    override fun onMultilineTextSnippetType3ButtonClicked(data: MultilineTextSnippetDataType3?) {
        snippetInteractionProvider.onMultilineTextSnippetType3ButtonClicked(data)
    }

    override fun onMultilineTextSnippetType7Button1Click(data: MultilineTextSnippetDataType7?) {
        snippetInteractionProvider.onMultilineTextSnippetType7Button1Click(data)
    }

    override fun onMultilineTextSnippetType7Button2Click(data: MultilineTextSnippetDataType7?) {
        snippetInteractionProvider.onMultilineTextSnippetType7Button2Click(data)
    }

    override fun onMultilineTextSnippetType9ButtonClicked(clickEvent: ButtonData?) {
        snippetInteractionProvider.onMultilineTextSnippetType9ButtonClicked(clickEvent)
    }

    override fun onMultilineType2BottomContainerButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onMultilineType2BottomContainerButtonClick(data)
    }

    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?) {
        snippetInteractionProvider.onMultilineType2SnippetClick(data)
    }

    override fun onMultilineType4ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onMultilineType4ButtonClicked(data)
    }

    /**
     * muted carries the new mute state. It is forwarded together with the playback data, which may
     * be null.
     */
    override fun onMuteButtonClicked(videoPlaybackData: VideoPlaybackData?, muted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(videoPlaybackData, muted)
    }

    /**
     * Both arguments are non-null, so callers must pass a real anchor view and nudge data. The
     * delegate uses the view as given, with no copy made here.
     */
    override fun onNudgeVisible(anchorView: View, nudgeInfoData: NudgeInfoData) {
        snippetInteractionProvider.onNudgeVisible(anchorView, nudgeInfoData)
    }

    override fun onOrderHistoryType1SnippetBottomContainerClicked(item: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetBottomContainerClicked(item)
    }

    override fun onOrderHistoryType1SnippetClicked(item: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetClicked(item)
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(item: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetRightButtonClicked(item)
    }

    override fun onOrderHistoryType1SnippetStatusClicked(item: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetStatusClicked(item)
    }

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetTitleContainerLongPressed(data)
    }

    override fun onOrderHistoryType2BottomLeftButtonClicked(item: ButtonData?) {
        snippetInteractionProvider.onOrderHistoryType2BottomLeftButtonClicked(item)
    }

    /**
     * The snippet data comes first and the action second, matching the delegate.
     */
    override fun onOrderHistoryType2ButtonClicked(
        item: OrderHistorySnippetType2Data?,
        clickActionData: ActionItemData?,
    ) {
        snippetInteractionProvider.onOrderHistoryType2ButtonClicked(item, clickActionData)
    }

    override fun onOrderHistoryType2HandleCLickAction(clickActionData: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType2HandleCLickAction(clickActionData)
    }

    /**
     * newRating is passed through without bounds checking.
     */
    override fun onOrderHistoryType2RatingChanged(
        data: OrderHistorySnippetType2Data?,
        clickActionData: ActionItemData?,
        newRating: Int,
    ) {
        snippetInteractionProvider.onOrderHistoryType2RatingChanged(data, clickActionData, newRating)
    }

    /**
     * id, action and view may each be null independently. All three are passed on as they are.
     */
    override fun onOrderHistoryType2RightIconClicked(
        id: String?,
        data: ActionItemData?,
        view: View?,
    ) {
        snippetInteractionProvider.onOrderHistoryType2RightIconClicked(id, data, view)
    }

    override fun onOrderHistoryType2SnippetBottomContainerClicked(
        item: OrderHistorySnippetType2BottomContainer?,
    ) {
        snippetInteractionProvider.onOrderHistoryType2SnippetBottomContainerClicked(item)
    }

    override fun onOrderHistoryType2SnippetClicked(item: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetClicked(item)
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(item: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetTopContainerClicked(item)
    }

    /**
     * Uses the same argument order as the other order history type 2 button callbacks.
     */
    override fun onOrderHistoryType2TopRightButtonClicked(
        item: OrderHistorySnippetType2Data?,
        clickActionData: ActionItemData?,
    ) {
        snippetInteractionProvider.onOrderHistoryType2TopRightButtonClicked(item, clickActionData)
    }

    /**
     * start and end are forwarded exactly as received. Any range checking is left to the delegate.
     */
    override fun onOtpTextChange(start: Int, end: Int) {
        snippetInteractionProvider.onOtpTextChange(start, end)
    }

    override fun onOverlayAnimationClick(data: UniversalRvData?) {
        snippetInteractionProvider.onOverlayAnimationClick(data)
    }

    override fun onOverlayLottieAnimationComplete(data: TimerSnippetDataType3?) {
        snippetInteractionProvider.onOverlayLottieAnimationComplete(data)
    }

    override fun onPillClicked(item: GenericPillData?) {
        snippetInteractionProvider.onPillClicked(item)
    }

    override fun onPillSnippetType1Clicked(item: PillSnippetType1Data?) {
        snippetInteractionProvider.onPillSnippetType1Clicked(item)
    }

    /**
     * The tapped tag is passed alongside the pill data so the delegate can tell which tag was
     * used.
     */
    override fun onPillSnippetType2Clicked(item: PillSnippetType2Data?, action: PillSnippetType2Tag?) {
        snippetInteractionProvider.onPillSnippetType2Clicked(item, action)
    }

    override fun onPillSnippetType2InputFieldFocusChange(item: PillSnippetType2Data?) {
        snippetInteractionProvider.onPillSnippetType2InputFieldFocusChange(item)
    }

    /**
     * text is non-null even when item is null. Both are forwarded.
     */
    override fun onPillSnippetType2TextChanged(item: PillSnippetType2Data?, text: String) {
        snippetInteractionProvider.onPillSnippetType2TextChanged(item, text)
    }

    /**
     * The view argument is non-null and is forwarded together with the possibly null data.
     */
    override fun onPlanWidgetSnippetType3Click(
        view: View,
        data: PlanWidgetSnippetDataType3?,
    ) {
        snippetInteractionProvider.onPlanWidgetSnippetType3Click(view, data)
    }

    /**
     * Both the view and the tooltip container may be null. They are forwarded as they arrive.
     */
    override fun onPlanWidgetSnippetType4BottomButtonImpression(
        bottomButtonView: View?,
        tooltipData: ZTooltipDataContainer?,
    ) {
        snippetInteractionProvider.onPlanWidgetSnippetType4BottomButtonImpression(bottomButtonView, tooltipData)
    }


    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {

    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {

    }

    override fun onPlaybackStateChanged(state: Int) {

    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {

    }

    override fun onPlayerError(error: PlaybackException?) {

    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {

    }

    /**
     * Deprecated player callback kept as an empty override. The annotation matches the inherited
     * deprecation.
     */
    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {

    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata?) {

    }

    /**
     * Same as the other deprecated player overrides: empty, and marked to match the inherited
     * declaration.
     */
    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {

    }

    /**
     * Both indices and the non-null switch data are forwarded unchanged. The order of
     * selectedSegment and pos must match the delegate's signature.
     */
    override fun onPositionSelected(selectedSegment: Int, pos: Int, data: ZTvSwitchDataWithEndText) {
        snippetInteractionProvider.onPositionSelected(selectedSegment, pos, data)
    }

    /**
     * Same argument order as the delegate: the check state, then the action, then the snippet
     * data.
     */
    override fun onPreferenceCheckBoxClick(
        checkValue: Boolean,
        data: ActionItemData?,
        snippetDataType43: V3ImageTextSnippetDataType43?,
    ) {
        snippetInteractionProvider.onPreferenceCheckBoxClick(checkValue, data, snippetDataType43)
    }

    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {
        snippetInteractionProvider.onProgressSnippetType1AnimationFinished(data)
    }

    override fun onProgressSnippetType1RightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onProgressSnippetType1RightButtonClicked(data)
    }

    override fun onPromoCodeTapped(data: PromoApplyData?) {
        snippetInteractionProvider.onPromoCodeTapped(data)
    }

    /**
     * Only the delegate is told that the provider was cleared. Nothing in this class's own state
     * is reset by this call.
     */
    override fun onProviderCleared() {
        snippetInteractionProvider.onProviderCleared()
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

    override fun onRadioButtonSnippet7SelectedChanged(data: ZRadioButton7Data?) {
        snippetInteractionProvider.onRadioButtonSnippet7SelectedChanged(data)
    }

    override fun onRadioButtonSnippet8SelectedChanged(data: ZRadioButton9Data?) {
        snippetInteractionProvider.onRadioButtonSnippet8SelectedChanged(data)
    }

    override fun onRadioButtonSnippet8TitleClicked(data: ZRadioButton9Data?) {
        snippetInteractionProvider.onRadioButtonSnippet8TitleClicked(data)
    }

    /**
     * The action is required (non-null) for this callback.
     */
    override fun onRatingInfoClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRatingInfoClicked(actionItemData)
    }

    /**
     * rating and id are forwarded unchanged. A null id or action reaches the delegate as null.
     */
    override fun onRatingSelected(rating: Int, id: String?, clickActionData: ActionItemData?) {
        snippetInteractionProvider.onRatingSelected(rating, id, clickActionData);
    }

}
