package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.HeaderScrollComponents
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.HomeListFooterHelper
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.SnippetInteractionListener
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
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.radiobutton.type7.ZRadioButton7Data
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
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

/**
 * ViewModel that routes snippet interactions to snippetInteractionProvider. The interface is
 * already delegated through "by", so every explicit override here takes precedence over that
 * generated delegation. An override that forwards reproduces it, while an empty override cuts the
 * call off from the provider.
 */
class HomeListGenericHeaderVM(
    private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider
) : ViewModel(),
    IBaseCommonSnippetInteractionProvider by snippetInteractionProvider,
    HomeListFooterHelper,
    SnippetInteractionListener,
    HeaderScrollComponents {

    /**
     * Starts true and is cleared on the first refresh. Nothing in this class sets it back to true,
     * so it stays false for the rest of this ViewModel's life.
     */
    private var shouldShowFullPageLoader: Boolean = true
    /**
     * Holds the body of the last refresh. A refresh with null data, or with data that has no
     * postBody, overwrites it with null rather than keeping the earlier value.
     */
    private var postBody: String? = ""

    /**
     * Refresh path that reloads without the full-page loader. The flag and postBody are both
     * updated before fetchData runs, so anything fetchData reads from this instance already
     * reflects this refresh.
     */
    fun onRefreshPage(data: GenericRefreshData?) {
        shouldShowFullPageLoader = false
        postBody = data?.postBody
        // Passes the same value just stored in postBody. A null GenericRefreshData therefore
        // reaches fetchData as a null body, not an empty one.
        fetchData(data?.postBody)
    }

    override fun onKnowMoreClicked(data: PromoApplyData?, data2: UniversalRvData?) {
        snippetInteractionProvider.onKnowMoreClicked(data, data2)
    }

    override fun onOrderHistoryType2BottomLeftButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onOrderHistoryType2BottomLeftButtonClicked(buttonData)
    }

    override fun onResTopHeaderSubtitleClicked(data: ResTopHeaderData? ) {
        snippetInteractionProvider.onResTopHeaderSubtitleClicked(data)
    }

    override fun onMultilineTextSnippetType3ButtonClicked(data: MultilineTextSnippetDataType3?) {
        snippetInteractionProvider.onMultilineTextSnippetType3ButtonClicked(data)
    }

    override fun onPromoCodeTapped(data: PromoApplyData?) {
        snippetInteractionProvider.onPromoCodeTapped(data)
    }

    override fun onRestaurantClick(
        zResCardBaseData: ZResCardBaseData?,
        positiveAction: ActionItemData?,
        negativeAction: ActionItemData?
    ) {
        snippetInteractionProvider.onRestaurantClick(zResCardBaseData, positiveAction, negativeAction)
    }

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetTitleContainerLongPressed(data)
    }

    override fun onRatingInfoClicked(data: ActionItemData) {
        snippetInteractionProvider.onRatingInfoClicked(data)
    }

    override fun onRadioButtonSnippet6SelectedChanged(data: ZRadioButton6Data?) {
        snippetInteractionProvider.onRadioButtonSnippet6SelectedChanged(data)
    }

    override fun onPlanWidgetSnippetType3Click(view: View, data: PlanWidgetSnippetDataType3?) {
        snippetInteractionProvider.onPlanWidgetSnippetType3Click(view, data)
    }

    override fun onOrderHistoryType2ButtonClicked(
        data: OrderHistorySnippetType2Data?,
        clickAction: ActionItemData?
    ) {
        snippetInteractionProvider.onOrderHistoryType2ButtonClicked(data, clickAction)
    }

    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetClicked(data)
    }

    override fun onMultiImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onMultiImageClicked(data)
    }

    override fun onOrderHistoryType2SnippetBottomContainerClicked(data: OrderHistorySnippetType2BottomContainer?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetBottomContainerClicked(data)
    }

    override fun onRadioButtonSnippet5ButtonClicked(data: ZRadioButton5Data?) {
        snippetInteractionProvider.onRadioButtonSnippet5ButtonClicked(data)
    }

    override fun onMultilineTextSnippetType9ButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onMultilineTextSnippetType9ButtonClicked(buttonData)
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetRightButtonClicked(clickAction)
    }

    override fun onRadioButtonSnippet4SelectedChanged(data: ZRadioButton4Data?) {
        snippetInteractionProvider.onRadioButtonSnippet4SelectedChanged(data)
    }

    /**
     * The provider's answer is returned unchanged, so it alone decides whether the stepper add
     * action is allowed.
     */
    override fun onMetadataInterfaceAddStepperActionAllowed(): Boolean {
        return snippetInteractionProvider.onMetadataInterfaceAddStepperActionAllowed()
    }

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetClicked(data)
    }

    override fun onMediaHeaderWithUIConfigViewed(data: MediaHeaderWithUIConfigData?) {
        snippetInteractionProvider.onMediaHeaderWithUIConfigViewed(data)
    }

    /**
     * The Boolean result of the provider is passed straight back to the caller of the increment.
     */
    override fun onMetadataInterfaceStepperIncrementClicked(data: ActionDataProvider?): Boolean {
        return snippetInteractionProvider.onMetadataInterfaceStepperIncrementClicked(data)
    }

    override fun onMetadataInterfaceStepperDecrementClicked(data: ActionDataProvider?) {
        snippetInteractionProvider.onMetadataInterfaceStepperDecrementClicked(data)
    }

    override fun onRadioButtonSnippet8TitleClicked(data: ZRadioButton9Data?) {
        snippetInteractionProvider.onRadioButtonSnippet8TitleClicked(data)
    }

    override fun onOrderHistoryType2RatingChanged(
        data: OrderHistorySnippetType2Data?,
        clickAction: ActionItemData?,
        rating: Int
    ) {
        snippetInteractionProvider.onOrderHistoryType2RatingChanged(data, clickAction, rating)
    }

    override fun onPlanWidgetSnippetType4BottomButtonImpression(view: View?, ztooltipdataContainer: ZTooltipDataContainer?) {
        snippetInteractionProvider.onPlanWidgetSnippetType4BottomButtonImpression(view, ztooltipdataContainer)
    }

    override fun onOtpTextChange(s: Int, i: Int) {
        snippetInteractionProvider.onOtpTextChange(s, i)
    }

    override fun onMultilineButtonClicked(data: ActionItemData?, type1: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineButtonClicked(data, type1)
    }

    override fun onOrderHistoryType1SnippetBottomContainerClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetBottomContainerClicked(clickAction)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    override fun onMetadataInterfaceStepperTapped(data: ActionDataProvider?) {
        snippetInteractionProvider.onMetadataInterfaceStepperTapped(data)
    }

    override fun onMaxQuantityAdded(data: ActionDataProvider?) {
        snippetInteractionProvider.onMaxQuantityAdded(data)
    }

    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3ButtonClicked(data)
    }

    override fun onPillSnippetType2TextChanged(data: PillSnippetType2Data?, text: String) {
        snippetInteractionProvider.onPillSnippetType2TextChanged(data, text)
    }

    /**
     * The callback goes to the provider as-is, so any completion signal for the resend comes from
     * the provider.
     */
    override fun onResendOtpButtonClicked(data: ActionItemData?, apiCallCallback: ApiCallCallback?) {
        snippetInteractionProvider.onResendOtpButtonClicked(data, apiCallCallback)
    }

    override fun onMediaHeaderWithUIConfigIconClicked(data: ActionItemData?, type: String?) {
        snippetInteractionProvider.onMediaHeaderWithUIConfigIconClicked(data, type)
    }

    /**
     * Forwards the clear event to the provider. This is separate from ViewModel.onCleared, which
     * this class does not override here.
     */
    override fun onProviderCleared() {
        snippetInteractionProvider.onProviderCleared()
    }

    override fun onMetdataInterfaceItemViewed(data: ActionDataProvider?) {
        snippetInteractionProvider.onMetdataInterfaceItemViewed(data)
    }

    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?) {
        snippetInteractionProvider.onMultilineType2SnippetClick(data)
    }

    override fun onMultilineType2BottomContainerButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onMultilineType2BottomContainerButtonClick(data)
    }

    override fun onMultiLineTextSnippetType12Clicked(data: ZMultilineTextSnippetDataType12?) {
        snippetInteractionProvider.onMultiLineTextSnippetType12Clicked(data)
    }

    override fun onMultiLineTextSnippetType10Clicked(data: MultilineTextSnippetDataType10?) {
        snippetInteractionProvider.onMultiLineTextSnippetType10Clicked(data)
    }

    /**
     * Player errors stop at this class and are not forwarded to the provider.
     */
    override fun onPlayerError(playbackException: PlaybackException?) {
    }

    override fun onItemClicked(data: RailItemsData?) {
        snippetInteractionProvider.onItemClicked(data)
    }

    override fun onPillSnippetType1Clicked(data: PillSnippetType1Data?) {
        snippetInteractionProvider.onPillSnippetType1Clicked(data)
    }

    override fun onMultilineTextSnippetType7Button1Click(data: MultilineTextSnippetDataType7?) {
        snippetInteractionProvider.onMultilineTextSnippetType7Button1Click(data)
    }

    override fun onMultilineTextSnippetType7Button2Click(data: MultilineTextSnippetDataType7?) {
        snippetInteractionProvider.onMultilineTextSnippetType7Button2Click(data)
    }

    override fun onRadioButtonSnippet8SelectedChanged(data: ZRadioButton9Data?) {
        snippetInteractionProvider.onRadioButtonSnippet8SelectedChanged(data)
    }

    override fun onMuteButtonClicked(data: VideoPlaybackData?, undo: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, undo)
    }

    override fun onNudgeVisible(view: View, data: NudgeInfoData) {
        snippetInteractionProvider.onNudgeVisible(view, data)
    }

    /**
     * Loading changes are dropped here and never forwarded.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onMiddleButtonClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onMiddleButtonClicked(data)
    }

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(data)
    }

    override fun onResetTipButtonClicked(data: TipsSnippetDataType3?) {
        snippetInteractionProvider.onResetTipButtonClicked(data)
    }

    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineTextSnippet1Clicked(data)
    }

    override fun onOrderHistoryType2HandleCLickAction(clickAction: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType2HandleCLickAction(clickAction)
    }

    override fun onPillSnippetType2InputFieldFocusChange(data: PillSnippetType2Data?) {
        snippetInteractionProvider.onPillSnippetType2InputFieldFocusChange(data)
    }

    override fun onPillSnippetType2Clicked(data: PillSnippetType2Data?, tag: PillSnippetType2Tag?) {
        snippetInteractionProvider.onPillSnippetType2Clicked(data, tag)
    }

    /**
     * Ignored here; the provider never sees this value.
     */
    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPosition: Long) {
    }

    override fun onPillClicked(data: GenericPillData?) {
        snippetInteractionProvider.onPillClicked(data)
    }

    override fun onResV2Type7BottomItemClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onResV2Type7BottomItemClicked(clickAction)
    }

    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetStatusClicked(data)
    }

    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3SelectedChanged(data)
    }

    override fun onProgressSnippetType1RightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onProgressSnippetType1RightButtonClicked(data)
    }

    override fun onProgressSnippetType1AnimationFinished(progressSnippetType1Data: ProgressSnippetType1Data?) {
        snippetInteractionProvider.onProgressSnippetType1AnimationFinished(progressSnippetType1Data)
    }

    override fun onRadioButtonSnippet7SelectedChanged(data: ZRadioButton7Data?) {
        snippetInteractionProvider.onRadioButtonSnippet7SelectedChanged(data)
    }

    override fun onOverlayLottieAnimationComplete(data: TimerSnippetDataType3?) {
        snippetInteractionProvider.onOverlayLottieAnimationComplete(data)
    }

    override fun onPositionSelected(index: Int, index2: Int, data: ZTvSwitchDataWithEndText) {
        snippetInteractionProvider.onPositionSelected(index, index2, data)
    }

    override fun onMultiLineTextSnippetType10BottomTagClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onMultiLineTextSnippetType10BottomTagClicked(clickAction)
    }

    override fun onRadioButtonSnippet5SelectedChanged(data: ZRadioButton5Data?) {
        snippetInteractionProvider.onRadioButtonSnippet5SelectedChanged(data)
    }

    override fun onResTopHeaderViewed(data: ResTopHeaderData?) {
        snippetInteractionProvider.onResTopHeaderViewed(data)
    }

    override fun onRetryClicked() {
        snippetInteractionProvider.onRetryClicked()
    }

    override fun onOverlayAnimationClick(data: UniversalRvData?) {
        snippetInteractionProvider.onOverlayAnimationClick(data)
    }

    override fun onRatingSelected(rating: Int, text: String?, ratingData: ActionItemData?) {
        snippetInteractionProvider.onRatingSelected(rating, text, ratingData)
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetTopContainerClicked(data)
    }

    override fun onOrderHistoryType2TopRightButtonClicked(
        data: OrderHistorySnippetType2Data?,
        clickAction: ActionItemData?
    ) {
        snippetInteractionProvider.onOrderHistoryType2TopRightButtonClicked(data, clickAction)
    }

    override fun onOrderHistoryType2RightIconClicked(id: String?, clickAction: ActionItemData?, view: View?) {
        snippetInteractionProvider.onOrderHistoryType2RightIconClicked(id, clickAction, view)
    }

    override fun onPreferenceCheckBoxClick(s: Boolean, clickAction: ActionItemData?, data: V3ImageTextSnippetDataType43?) {
        snippetInteractionProvider.onPreferenceCheckBoxClick(s, clickAction, data)
    }

    override fun onMultiLineTextSnippetType11Clicked(data: MultilineTextSnippetDataType11?) {
        snippetInteractionProvider.onMultiLineTextSnippetType11Clicked(data)
    }

    override fun onMultilineType4ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onMultilineType4ButtonClicked(data)
    }

    /**
     * From here to the end of the class, each player event is consumed with an empty body, so the
     * provider receives none of them. To deliver any of these events, replace its empty body with
     * a forwarding call like the snippet callbacks above.
     */
    override fun onPlayWhenReadyChanged(i2: Boolean, i3: Int) {
    }

    override fun onMetadata(metaData: Metadata?) {
    }

    override fun onPlayerStateChanged(z: Boolean, i2: Int) {
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {
    }

    override fun onPlaylistMetadataChanged(playlistMetadata: MediaMetadata?) {
    }

    override fun onMediaMetadataChanged(playlistMetadata: MediaMetadata?) {
    }

    override fun onRepeatModeChanged(i2: Int) {
    }

    override fun onPositionDiscontinuity(i2: Int) {
    }

    override fun onRenderedFirstFrame() {
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, i2: Int) {
    }

    override fun onPlaybackSuppressionReasonChanged(i2: Int) {
    }

    override fun onPlaybackStateChanged(i2: Int) {
    }

    /**
     * The last of the ignored player callbacks. Like onPlayerError, it does not reach the
     * provider.
     */
    override fun onPlayerErrorChanged(playbackException: PlaybackException?) {
    }
}
