package com.zomato.android.zcommons.utils.ui

import android.view.View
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
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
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
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoApplyData
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

// Forwards interaction events from the snippet layer on to the wrapped delegate;
// player callbacks are ignored.
open class CommonsSnippetInteractionProvider(private val delegate: BaseCommonsSnippetInteraction) :
    IBaseCommonSnippetInteractionProvider {

    /**
     * Each interaction method forwards its arguments to the delegate unchanged and in order. Null
     * arguments are passed through, not filtered, so the delegate must handle them.
     */
    override fun onInteractiveSnippetType3DropdownClicked(data: ActionItemData?) {
        delegate.onInteractiveSnippetType3DropdownClicked(data)
    }

    override fun onInteractiveSnippetType4DropdownClicked(data: ActionItemData?) {
        delegate.onInteractiveSnippetType4DropdownClicked(data)
    }

    override fun onInteractiveSnippetType6ItemClicked(
        data: ActionItemData?,
        type: InteractiveSnippetDataType6?
    ) {
        delegate.onInteractiveSnippetType6ItemClicked(data, type)
    }

    override fun onInteractiveSnippetType6ToggleClicked(
        data: ActionItemData?,
        type: InteractiveSnippetDataType6?
    ) {
        delegate.onInteractiveSnippetType6ToggleClicked(data, type)
    }

    override fun onInteractiveType7PreferenceCheckBoxClicked(
        isSelected: Boolean,
        data: ActionItemData?,
        type: InteractiveSnippetDataType7?
    ) {
        delegate.onInteractiveType7PreferenceCheckBoxClicked(isSelected, data, type)
    }

    override fun onInteractiveType7SliderPointSelected(
        position: Int,
        data: ActionItemData?,
        type: InteractiveSnippetDataType7?
    ) {
        delegate.onInteractiveType7SliderPointSelected(position, data, type)
    }

    /**
     * Unlike the other Type7 callbacks, the click action is non-null here. The delegate can run it
     * without a null check.
     */
    override fun onInteractiveType7TriggerClickAction(
        clickAction: ActionItemData,
        type: InteractiveSnippetDataType7?
    ) {
        delegate.onInteractiveType7TriggerClickAction(clickAction, type)
    }

    override fun onItemClicked(data: RailItemsData?) {
        delegate.onItemClicked(data)
    }

    /**
     * Both the promo and the enclosing row data are forwarded. Either may be null.
     */
    override fun onKnowMoreClicked(promoApplyData: PromoApplyData?, data: UniversalRvData?) {
        delegate.onKnowMoreClicked(promoApplyData, data)
    }

    /**
     * The data is non-null for this crystal callback. A caller with no data cannot route through
     * this method.
     */
    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        delegate.onLeftImageClicked(data)
    }

    /**
     * The delegate receives the provider that hit its limit. This class does not stop further
     * increments itself.
     */
    override fun onMaxQuantityAdded(dataProvider: ActionDataProvider?) {
        delegate.onMaxQuantityAdded(dataProvider)
    }

    override fun onMediaHeaderWithUIConfigIconClicked(data: ActionItemData?, iconType: String?) {
        delegate.onMediaHeaderWithUIConfigIconClicked(data, iconType)
    }

    /**
     * An impression event. It may fire more than once as the view is rebound, and no deduplication
     * is done here.
     */
    override fun onMediaHeaderWithUIConfigViewed(data: MediaHeaderWithUIConfigData?) {
        delegate.onMediaHeaderWithUIConfigViewed(data)
    }

    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType36?) {
        delegate.onMenuItemDescriptionExpanded(type)
    }

    /**
     * The delegate's answer is returned unchanged, so the delegate alone decides whether the add
     * stepper may act. This provider adds no default and no extra check.
     */
    override fun onMetadataInterfaceAddStepperActionAllowed(): Boolean {
        return delegate.onMetadataInterfaceAddStepperActionAllowed()
    }

    override fun onMetadataInterfaceStepperDecrementClicked(dataProvider: ActionDataProvider?) {
        delegate.onMetadataInterfaceStepperDecrementClicked(dataProvider)
    }

    /**
     * This is an expression body, so its return type is inferred from the delegate call. If the
     * delegate's return type changes, this override must still match the interface signature or it
     * stops compiling.
     */
    override fun onMetadataInterfaceStepperIncrementClicked(dataProvider: ActionDataProvider?) =
        delegate.onMetadataInterfaceStepperIncrementClicked(dataProvider)

    override fun onMetadataInterfaceStepperTapped(dataProvider: ActionDataProvider?) {
        delegate.onMetadataInterfaceStepperTapped(dataProvider)
    }

    /**
     * An item-viewed impression. Repeated binds will forward repeated calls.
     */
    override fun onMetdataInterfaceItemViewed(dataProvider: ActionDataProvider?) {
        delegate.onMetdataInterfaceItemViewed(dataProvider)
    }

    /**
     * The data is non-null here as well, matching onLeftImageClicked.
     */
    override fun onMiddleButtonClicked(data: CrystalSnippetDataType2) {
        delegate.onMiddleButtonClicked(data)
    }

    override fun onMultiImageClicked(data: ActionItemData?) {
        delegate.onMultiImageClicked(data)
    }

    override fun onOrderHistoryType1SnippetBottomContainerClicked(data: ActionItemData?) {
        delegate.onOrderHistoryType1SnippetBottomContainerClicked(data)
    }

    override fun onMultiLineTextSnippetType10BottomTagClicked(data: ActionItemData?) {
        delegate.onMultiLineTextSnippetType10BottomTagClicked(data)
    }

    override fun onMultiLineTextSnippetType10Clicked(type: MultilineTextSnippetDataType10?) {
        delegate.onMultiLineTextSnippetType10Clicked(type)
    }

    override fun onMultiLineTextSnippetType11Clicked(type: MultilineTextSnippetDataType11?) {
        delegate.onMultiLineTextSnippetType11Clicked(type)
    }

    override fun onMultiLineTextSnippetType12Clicked(type: ZMultilineTextSnippetDataType12?) {
        delegate.onMultiLineTextSnippetType12Clicked(type)
    }

    override fun onMultilineButtonClicked(
        data: ActionItemData?,
        type: MultilineTextSnippetDataType1?
    ) {
        delegate.onMultilineButtonClicked(data, type)
    }

    override fun onMultilineTextSnippet1Clicked(type: MultilineTextSnippetDataType1?) {
        delegate.onMultilineTextSnippet1Clicked(type)
    }

    override fun onMultilineTextSnippetType3ButtonClicked(type: MultilineTextSnippetDataType3?) {
        delegate.onMultilineTextSnippetType3ButtonClicked(type)
    }

    override fun onMultilineTextSnippetType7Button1Click(type: MultilineTextSnippetDataType7?) {
        delegate.onMultilineTextSnippetType7Button1Click(type)
    }

    override fun onMultilineTextSnippetType7Button2Click(type: MultilineTextSnippetDataType7?) {
        delegate.onMultilineTextSnippetType7Button2Click(type)
    }

    override fun onMultilineTextSnippetType9ButtonClicked(data: ButtonData?) {
        delegate.onMultilineTextSnippetType9ButtonClicked(data)
    }

    // Multiline Text Snippet Type2
    override fun onMultilineType2BottomContainerButtonClick(data: ButtonData?) {
        delegate.onMultilineType2BottomContainerButtonClick(data)
    }

    override fun onMultilineType2SnippetClick(type: MultilineTextSnippetDataType2?) {
        delegate.onMultilineType2SnippetClick(type)
    }

    override fun onMultilineType4ButtonClicked(data: ButtonData?) {
        delegate.onMultilineType4ButtonClicked(data)
    }

    override fun onMuteButtonClicked(videoData: VideoPlaybackData?, isMuted: Boolean) {
        delegate.onMuteButtonClicked(videoData, isMuted)
    }

    /**
     * Both arguments are non-null here, unlike most callbacks in this class. The delegate can rely
     * on an anchor view when showing the nudge.
     */
    override fun onNudgeVisible(anchorView: View, nudgeInfoData: NudgeInfoData) {
        delegate.onNudgeVisible(anchorView, nudgeInfoData)
    }

    // OrderHistoryType1SnippetData interaction callbacks
    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
        delegate.onOrderHistoryType1SnippetClicked(data)
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(data: ActionItemData?) {
        delegate.onOrderHistoryType1SnippetRightButtonClicked(data)
    }

    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) {
        delegate.onOrderHistoryType1SnippetStatusClicked(data)
    }

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {
        delegate.onOrderHistoryType1SnippetTitleContainerLongPressed(data)
    }
    // end region

    /* OrderHistoryType2SnippetData interaction callbacks */
    override fun onOrderHistoryType2BottomLeftButtonClicked(data: ButtonData?) {
        delegate.onOrderHistoryType2BottomLeftButtonClicked(data)
    }

    override fun onOrderHistoryType2ButtonClicked(
        data: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?
    ) {
        delegate.onOrderHistoryType2ButtonClicked(data, actionItemData)
    }

    override fun onOrderHistoryType2HandleCLickAction(data: ActionItemData?) {
        delegate.onOrderHistoryType2HandleCLickAction(data)
    }

    /**
     * The position is forwarded unchecked, alongside both the snippet data and the action. Either
     * of those may be null.
     */
    override fun onOrderHistoryType2RatingChanged(
        data: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?,
        position: Int
    ) {
        delegate.onOrderHistoryType2RatingChanged(data, actionItemData, position)
    }

    /**
     * The view may be null and is forwarded as is. The delegate must not assume it has an anchor
     * for a popup or tooltip.
     */
    override fun onOrderHistoryType2RightIconClicked(
        id: String?,
        data: ActionItemData?,
        view: View?
    ) {
        delegate.onOrderHistoryType2RightIconClicked(id, data, view)
    }

    override fun onOrderHistoryType2SnippetBottomContainerClicked(data: OrderHistorySnippetType2BottomContainer?) {
        delegate.onOrderHistoryType2SnippetBottomContainerClicked(data)
    }

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) {
        delegate.onOrderHistoryType2SnippetClicked(data)
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) {
        delegate.onOrderHistoryType2SnippetTopContainerClicked(data)
    }

    override fun onOrderHistoryType2TopRightButtonClicked(
        data: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?
    ) {
        delegate.onOrderHistoryType2TopRightButtonClicked(data, actionItemData)
    }
    /* end region */

    override fun onOtpTextChange(otp: Int, prevOtp: Int) {
        // Both the new and the previous OTP values are passed on so the delegate can compare them.
        // No range or length check is done here.
        delegate.onOtpTextChange(otp, prevOtp)
    }

    /**
     * The row data may be null. The delegate decides what a click with no data means.
     */
    override fun onOverlayAnimationClick(data: UniversalRvData?) {
        delegate.onOverlayAnimationClick(data)
    }

    /**
     * Fired when the overlay animation ends, not when it is clicked. Keep it separate from
     * onOverlayAnimationClick when routing.
     */
    override fun onOverlayLottieAnimationComplete(type: TimerSnippetDataType3?) {
        delegate.onOverlayLottieAnimationComplete(type)
    }

    override fun onPillClicked(data: GenericPillData?) {
        delegate.onPillClicked(data)
    }

    override fun onPillSnippetType1Clicked(data: PillSnippetType1Data?) {
        delegate.onPillSnippetType1Clicked(data)
    }

    override fun onPillSnippetType2Clicked(data: PillSnippetType2Data?, tag: PillSnippetType2Tag?) {
        delegate.onPillSnippetType2Clicked(data, tag)
    }

    override fun onPillSnippetType2InputFieldFocusChange(data: PillSnippetType2Data?) {
        delegate.onPillSnippetType2InputFieldFocusChange(data)
    }

    /**
     * The text is non-null and forwarded as typed. An empty string is passed on rather than
     * filtered out.
     */
    override fun onPillSnippetType2TextChanged(data: PillSnippetType2Data?, text: String) {
        delegate.onPillSnippetType2TextChanged(data, text)
    }

    /**
     * The view is non-null while the data is nullable. The delegate receives the clicked view even
     * when no snippet data is attached.
     */
    override fun onPlanWidgetSnippetType3Click(view: View, type: PlanWidgetSnippetDataType3?) {
        delegate.onPlanWidgetSnippetType3Click(view, type)
    }

    /**
     * Both the view and the tooltip data may be null on an impression. The delegate must handle a
     * call with nothing to anchor.
     */
    override fun onPlanWidgetSnippetType4BottomButtonImpression(
        view: View?,
        data: ZTooltipDataContainer?
    ) {
        delegate.onPlanWidgetSnippetType4BottomButtonImpression(view, data)
    }

    /**
     * The old and new positions are passed through as received. If both are equal, the delegate
     * still gets the call, since no equality check is done here.
     */
    override fun onPositionSelected(
        oldPosition: Int,
        newPosition: Int,
        type: ZTvSwitchDataWithEndText
    ) {
        delegate.onPositionSelected(oldPosition, newPosition, type)
    }

    override fun onPreferenceCheckBoxClick(
        isSelected: Boolean,
        data: ActionItemData?,
        type: V3ImageTextSnippetDataType43?
    ) {
        delegate.onPreferenceCheckBoxClick(isSelected, data, type)
    }

    /**
     * An animation completion event, distinct from user clicks. The delegate may receive it
     * without any user interaction.
     */
    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {
        delegate.onProgressSnippetType1AnimationFinished(data)
    }

    override fun onProgressSnippetType1RightButtonClicked(data: ButtonData?) {
        delegate.onProgressSnippetType1RightButtonClicked(data)
    }

    override fun onPromoCodeTapped(promoApplyData: PromoApplyData?) {
        delegate.onPromoCodeTapped(promoApplyData)
    }

    /**
     * Forwarded so the delegate can release its own state when the provider is cleared. This class
     * holds no state of its own to clean up.
     */
    override fun onProviderCleared() {
        delegate.onProviderCleared()
    }

    // RadioButton type3
    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {
        delegate.onRadioButtonSnippet3ButtonClicked(data)
    }

    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {
        delegate.onRadioButtonSnippet3SelectedChanged(data)
    }

    override fun onRadioButtonSnippet4SelectedChanged(data: ZRadioButton4Data?) {
        delegate.onRadioButtonSnippet4SelectedChanged(data)
    }

    override fun onRadioButtonSnippet5ButtonClicked(data: ZRadioButton5Data?) {
        delegate.onRadioButtonSnippet5ButtonClicked(data)
    }

    override fun onRadioButtonSnippet5SelectedChanged(data: ZRadioButton5Data?) {
        delegate.onRadioButtonSnippet5SelectedChanged(data)
    }

    override fun onRadioButtonSnippet6SelectedChanged(data: ZRadioButton6Data?) {
        delegate.onRadioButtonSnippet6SelectedChanged(data)
    }

    override fun onRadioButtonSnippet7SelectedChanged(data: ZRadioButton7Data?) {
        delegate.onRadioButtonSnippet7SelectedChanged(data)
    }

    // RadioButton type 8
    override fun onRadioButtonSnippet8SelectedChanged(data: ZRadioButton9Data?) {
        delegate.onRadioButtonSnippet8SelectedChanged(data)
    }

    override fun onRadioButtonSnippet8TitleClicked(data: ZRadioButton9Data?) {
        delegate.onRadioButtonSnippet8TitleClicked(data)
    }

    /**
     * The action data is non-null, so the delegate can act on it directly.
     */
    override fun onRatingInfoClicked(actionItemData: ActionItemData) {
        delegate.onRatingInfoClicked(actionItemData)
    }

    /**
     * The rating is forwarded without validation. Any bounds on the value are enforced by the
     * caller or the delegate.
     */
    override fun onRatingSelected(rating: Int, id: String?, actionItemData: ActionItemData?) {
        delegate.onRatingSelected(rating, id, actionItemData)
    }

    override fun onResTopHeaderSubtitleClicked(data: ResTopHeaderData?) {
        delegate.onResTopHeaderSubtitleClicked(data)
    }

    /**
     * An impression event, forwarded without deduplication.
     */
    override fun onResTopHeaderViewed(data: ResTopHeaderData?) {
        delegate.onResTopHeaderViewed(data)
    }

    override fun onResV2Type7BottomItemClicked(data: ActionItemData?) {
        delegate.onResV2Type7BottomItemClicked(data)
    }

    /**
     * The callback is handed over untouched. Only the delegate is responsible for invoking it when
     * the resend finishes or fails, so dropping it there leaves the caller waiting.
     */
    override fun onResendOtpButtonClicked(data: ActionItemData?, callback: ApiCallCallback?) {
        delegate.onResendOtpButtonClicked(data, callback)
    }

    override fun onResetTipButtonClicked(type: TipsSnippetDataType3?) {
        delegate.onResetTipButtonClicked(type)
    }

    /**
     * The secondary action is passed separately from the primary one. Either may be null, and the
     * delegate chooses which to use.
     */
    override fun onRestaurantClick(
        data: ZResCardBaseData?,
        actionItemData: ActionItemData?,
        secondaryActionItemData: ActionItemData?,
    ) {
        delegate.onRestaurantClick(data, actionItemData, secondaryActionItemData)
    }

    /**
     * Carries no arguments, so the delegate must already know what to retry.
     */
    override fun onRetryClicked() {
        delegate.onRetryClicked()
    }

    override fun onRiderTipAmountClicked(actionItemData: ActionItemData?, tipPill: ZTipPillViewData?) {
        delegate.onRiderTipAmountClicked(actionItemData, tipPill)
    }

    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        delegate.onRightActionClicked(data)
    }

    /**
     * Player callbacks from here down are deliberate no-ops and are never forwarded to the
     * delegate. A subclass that needs player events must override the specific method, because the
     * delegate never sees them.
     */
    override fun onIsLoadingChanged(isLoading: Boolean) {}

    override fun onIsPlayingChanged(isPlaying: Boolean) {}

    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {
    }

    /**
     * The body is empty, so the newer split callbacks below (onPlayWhenReadyChanged,
     * onPlaybackStateChanged) also receive no handling here. Overriding only one of the two styles
     * in a subclass covers only the events that style delivers.
     */
    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {

    }

    override fun onRenderedFirstFrame() {

    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {

    }

    override fun onMetadata(metadata: Metadata?) {

    }
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {

    }

    override fun onPlaybackStateChanged(playbackState: Int) {

    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {

    }

    /**
     * Player errors are swallowed here. Nothing reaches the delegate, so error handling must live
     * in a subclass or be registered with the player elsewhere.
     */
    override fun onPlayerError(error: PlaybackException?) {

    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
    }

    /**
     * This is a deprecated overload and a no-op here. A subclass that tracks seeks or transitions
     * must override whichever overload the player actually calls.
     */
    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {

    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata?) {

    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata?) {

    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }
}
