package com.zomato.android.zcommons.referralScratchCard

import android.view.View
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.radiobutton.type4.ZRadioButton4Data
import com.zomato.ui.atomiclib.data.radiobutton.type5.ZRadioButton5Data
import com.zomato.ui.atomiclib.data.radiobutton.type6.ZRadioButton6Data
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.radiobutton.type7.ZRadioButton7Data
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2BottomContainer
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.pill.genericPill.GenericPillData
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Tag
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoApplyData
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.ZRadioButton9Data
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.snackbar.type4.SnackbarSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

// Forwards snippet interaction callbacks to the wrapped interaction provider;
// player callbacks are left empty.
class ReferralScratchCardVM :
    BaseCommonsKitViewModel(),
    ReferralScratchCardInteractionProvider,
    IBaseCommonSnippetInteractionProvider {
    /**
     * Every snippet callback below is handed to this provider unchanged and in the same argument
     * order. This class adds no checks, no null handling and no state of its own, so nulls reach
     * the provider as they arrive.
     */
    private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider

    /**
     * Rating text and action may be null. They are forwarded as received.
     */
    override fun onRatingSelected(rating: Int, text: String?, data: ActionItemData?) {
        snippetInteractionProvider.onRatingSelected(rating, text, data)
    }

    override fun onRatingInfoClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRatingInfoClicked(actionItemData)
    }

    override fun onRetryClicked() {
        snippetInteractionProvider.onRetryClicked()
    }

    override fun onSnippetDismissed(snippetDataType24: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetDismissed(snippetDataType24)
    }

    override fun onSnippetHeaderClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetHeaderClicked(data)
    }

    override fun onRightButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onRightButtonClicked(buttonData)
    }

    override fun onRightIconClicked(view: View, data: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onRightIconClicked(view, data)
    }

    /**
     * The third parameter is named actionDate and is passed in that position unchanged.
     */
    override fun onRestaurantClick(
        zRestaurantCardBaseData: ZResCardBaseData?,
        onClickAction: ActionItemData?,
        actionDate: ActionItemData?,
    ) = snippetInteractionProvider.onRestaurantClick(zRestaurantCardBaseData, onClickAction, actionDate)

    override fun onSubtitleIconClicked(data: ActionItemData?) =
        snippetInteractionProvider.onSubtitleIconClicked(data)

    override fun onSuffixButtonClicked(data: TextData?) =
        snippetInteractionProvider.onSuffixButtonClicked(data)

    /**
     * The ApiCallCallback is forwarded untouched. Completion of the resend request is reported
     * only if the provider calls it.
     */
    override fun onResendOtpButtonClicked(
        data: ActionItemData?,
        callback: ApiCallCallback?,
    ) = snippetInteractionProvider.onResendOtpButtonClicked(data, callback)

    override fun onPromoCodeTapped(promoData: PromoApplyData?) =
        snippetInteractionProvider.onPromoCodeTapped(promoData)

    override fun onSubtitleButtonClicked(data: ActionItemData?) =
        snippetInteractionProvider.onSubtitleButtonClicked(data)

    override fun onSnippetClicked(data: ActionItemData?) =
        snippetInteractionProvider.onSnippetClicked(data)

    override fun onSnippetViewClicked(data: ActionItemData?) =
        snippetInteractionProvider.onSnippetViewClicked(data)

    override fun onSingleImageClicked(data: ActionItemData?) =
        snippetInteractionProvider.onSingleImageClicked(data)

    /**
     * The callback is forwarded as is. This class never completes it itself.
     */
    override fun onSecondButtonClicked(data: CrystalSnippetDataType2, callback: ApiCallCallback?) =
        snippetInteractionProvider.onSecondButtonClicked(data, callback)

    override fun onResTopHeaderViewed(data: ResTopHeaderData?) =
        snippetInteractionProvider.onResTopHeaderViewed(data)

    override fun onResTopHeaderSubtitleClicked(data: ResTopHeaderData?) =
        snippetInteractionProvider.onResTopHeaderSubtitleClicked(data)

    override fun onRightItemClicked(actionItemData: ActionItemData?, data: CrystalSnippetDataType1?) =
        snippetInteractionProvider.onRightItemClicked(actionItemData, data)

    override fun onRightActionClicked(data: SectionHeaderVR.Data?) =
        snippetInteractionProvider.onRightActionClicked(data)

    override fun onRightButtonInteracted(buttonData: ButtonData?) =
        snippetInteractionProvider.onRightButtonInteracted(buttonData)

    override fun onRightTextTapped(actionItemData: ActionItemData) =
        snippetInteractionProvider.onRightTextTapped(actionItemData)

    override fun onSnackbarType4SnippetImpression(snippetData: SnackbarSnippetDataType4?) {
        snippetInteractionProvider.onSnackbarType4SnippetImpression(snippetData)
    }

    /**
     * Both integers are forwarded raw. Their meaning is defined by the provider, not here.
     */
    override fun onOtpTextChange(requestCode: Int, buttonCurrentState: Int) =
        snippetInteractionProvider.onOtpTextChange(requestCode, buttonCurrentState)

    override fun onProgressSnippetType1RightButtonClicked(data: ButtonData?) =
        snippetInteractionProvider.onProgressSnippetType1RightButtonClicked(data)

    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) =
        snippetInteractionProvider.onProgressSnippetType1AnimationFinished(data)

    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) =
        snippetInteractionProvider.onRadioButtonSnippet3SelectedChanged(data)

    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) =
        snippetInteractionProvider.onRadioButtonSnippet3ButtonClicked(data)

    override fun onRadioButtonSnippet4SelectedChanged(data: ZRadioButton4Data?) =
        snippetInteractionProvider.onRadioButtonSnippet4SelectedChanged(data)

    override fun onRadioButtonSnippet5SelectedChanged(data: ZRadioButton5Data?) =
        snippetInteractionProvider.onRadioButtonSnippet5SelectedChanged(data)

    override fun onRadioButtonSnippet5ButtonClicked(data: ZRadioButton5Data?) =
        snippetInteractionProvider.onRadioButtonSnippet5ButtonClicked(data)

    override fun onRadioButtonSnippet6SelectedChanged(data: ZRadioButton6Data?) =
        snippetInteractionProvider.onRadioButtonSnippet6SelectedChanged(data)

    override fun onRadioButtonSnippet7SelectedChanged(data: ZRadioButton7Data?) =
        snippetInteractionProvider.onRadioButtonSnippet7SelectedChanged(data)

    /**
     * The "8" callbacks carry ZRadioButton9Data. The argument is forwarded exactly as received,
     * and the type is not converted.
     */
    override fun onRadioButtonSnippet8SelectedChanged(data: ZRadioButton9Data?) =
        snippetInteractionProvider.onRadioButtonSnippet8SelectedChanged(data)

    /**
     * This is the same pairing of the "8" callback with ZRadioButton9Data as above, forwarded
     * unchanged.
     */
    override fun onRadioButtonSnippet8TitleClicked(data: ZRadioButton9Data?) =
        snippetInteractionProvider.onRadioButtonSnippet8TitleClicked(data)

    override fun onResV2Type7BottomItemClicked(data: ActionItemData?) =
        snippetInteractionProvider.onResV2Type7BottomItemClicked(data)

    override fun onOrderHistoryType2HandleCLickAction(actionData: ActionItemData?) =
        snippetInteractionProvider.onOrderHistoryType2HandleCLickAction(actionData)

    /**
     * This keeps the argument order of handle-click string, action and view when forwarding. The
     * view may be null.
     */
    override fun onOrderHistoryType2RightIconClicked(
        handleClickActionData: String?,
        data: ActionItemData?,
        view: View?,
    ) = snippetInteractionProvider.onOrderHistoryType2RightIconClicked(
        handleClickActionData,
        data,
        view,
    )

    override fun onOrderHistoryType2TopRightButtonClicked(
        data: OrderHistorySnippetType2Data?,
        actionData: ActionItemData?,
    ) = snippetInteractionProvider.onOrderHistoryType2TopRightButtonClicked(data, actionData)

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) =
        snippetInteractionProvider.onOrderHistoryType2SnippetClicked(data)

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) =
        snippetInteractionProvider.onOrderHistoryType2SnippetTopContainerClicked(data)

    /**
     * The rating value is passed through without range checks.
     */
    override fun onOrderHistoryType2RatingChanged(
        data: OrderHistorySnippetType2Data?,
        actionData: ActionItemData?,
        value: Int,
    ) = snippetInteractionProvider.onOrderHistoryType2RatingChanged(data, actionData, value)

    override fun onOrderHistoryType2ButtonClicked(
        data: OrderHistorySnippetType2Data?,
        actionData: ActionItemData?,
    ) = snippetInteractionProvider.onOrderHistoryType2ButtonClicked(data, actionData)

    override fun onOrderHistoryType2SnippetBottomContainerClicked(data: OrderHistorySnippetType2BottomContainer?) =
        snippetInteractionProvider.onOrderHistoryType2SnippetBottomContainerClicked(data)

    override fun onPillSnippetType2Clicked(data: PillSnippetType2Data?, tag: PillSnippetType2Tag?) {
        snippetInteractionProvider.onPillSnippetType2Clicked(data, tag)
    }

    override fun onShareButtonTapped(zShareType: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onShareButtonTapped(zShareType)
    }

    /**
     * The position may be null and is forwarded as null.
     */
    override fun onTabSnippetItemClicked(
        baseTabSnippetData: BaseTabSnippet,
        item: BaseTabSnippetItem?,
        position: Int?,
    ) = snippetInteractionProvider.onTabSnippetItemClicked(baseTabSnippetData, item, position)

    override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet, item: BaseTabSnippetItem?) {
        snippetInteractionProvider.onTabSnippetItemUnSelected(baseTabSnippetData, item)
    }

    override fun onTabLayoutScrolled(position: Int) {
        snippetInteractionProvider.onTabLayoutScrolled(position)
    }

    override fun onOverlayLottieAnimationComplete(data: TimerSnippetDataType3?) {
        snippetInteractionProvider.onOverlayLottieAnimationComplete(data)
    }

    override fun onOverlayAnimationClick(overlayData: UniversalRvData?) {
        snippetInteractionProvider.onOverlayAnimationClick(overlayData)
    }

    /**
     * The view may be null here, while onPlanWidgetSnippetType3Click below requires a non-null
     * view.
     */
    override fun onPlanWidgetSnippetType4BottomButtonImpression(
        view: View?,
        interactionData: ZTooltipDataContainer?,
    ) = snippetInteractionProvider.onPlanWidgetSnippetType4BottomButtonImpression(view, interactionData)

    override fun onPlanWidgetSnippetType3Click(
        view: View,
        planWidgetSnippetType3Data: PlanWidgetSnippetDataType3?,
    ) = snippetInteractionProvider.onPlanWidgetSnippetType3Click(view, planWidgetSnippetType3Data)

    override fun onPillClicked(pillData: GenericPillData?) {
        snippetInteractionProvider.onPillClicked(pillData)
    }

    /**
     * The parameter named dragHandleView is ActionItemData, and it is passed through in the first
     * position exactly as received.
     */
    override fun onRiderTipAmountClicked(dragHandleView: ActionItemData?, data: ZTipPillViewData?) =
        snippetInteractionProvider.onRiderTipAmountClicked(dragHandleView, data)

    override fun onResetTipButtonClicked(snippetData: TipsSnippetDataType3?) =
        snippetInteractionProvider.onResetTipButtonClicked(snippetData)

    /**
     * Lifecycle notifications are relayed too, so the provider sees start through this view model.
     */
    override fun onStart() {
        snippetInteractionProvider.onStart()
    }

    /**
     * This relays the clear notification to the provider. Releasing whatever the provider holds is
     * left to its own implementation.
     */
    override fun onProviderCleared() {
        snippetInteractionProvider.onProviderCleared()
    }

    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1ButtonClicked(data)
    }

    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1Clicked(data)
    }

    override fun onTab8ScrollStateChanged(
        tabSnippet: BaseTabSnippet?,
        recyclerViewScrollData: RecyclerViewScrollData?,
    ) = snippetInteractionProvider.onTab8ScrollStateChanged(tabSnippet, recyclerViewScrollData)

    override fun onSearchBarSnippetType1Tapped(data: ActionItemData?) {
        snippetInteractionProvider.onSearchBarSnippetType1Tapped(data)
    }

    override fun onPillSnippetType2TextChanged(data: PillSnippetType2Data?, text: String) {
        snippetInteractionProvider.onPillSnippetType2TextChanged(data, text)
    }

    override fun onPillSnippetType2InputFieldFocusChange(data: PillSnippetType2Data?) {
        snippetInteractionProvider.onPillSnippetType2InputFieldFocusChange(data)
    }

    override fun onPillSnippetType1Clicked(data: PillSnippetType1Data?) {
        snippetInteractionProvider.onPillSnippetType1Clicked(data)
    }

    override fun onStaggeredRvSnippetType1itemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onStaggeredRvSnippetType1itemClicked(data)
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

    /**
     * The data here is non-null, unlike most of the callbacks around it.
     */
    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37) {
        snippetInteractionProvider.onSnippet37BottomButtonClicked(data)
    }

    /**
     * The snippet data is non-null while the action may be null. Both are forwarded as given.
     */
    override fun onSnippetType37Clicked(actionItemData: ActionItemData?, data: ImageTextSnippetDataType37) {
        snippetInteractionProvider.onSnippetType37Clicked(actionItemData, data)
    }

    override fun onSnippetType37RightButtonClicked(button: ActionItemData?, data: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippetType37RightButtonClicked(button, data)
    }

    override fun onSnippetType37TimerEnd(snippetData: ActionItemData?) {
        snippetInteractionProvider.onSnippetType37TimerEnd(snippetData)
    }

    /**
     * The toggle callback is passed through rather than invoked here. Whether and when it runs
     * with the checked state is decided entirely by the provider.
     */
    override fun onSnippetType37ToggleButtonClicked(
        data: ToggleButtonData?,
        callBack: (isChecked: Boolean) -> Unit,
    ) {
        // This must forward the same callBack instance, or the caller never hears the result of
        // the toggle.
        snippetInteractionProvider.onSnippetType37ToggleButtonClicked(data, callBack)
    }

    override fun onSnippetType48Clicked(actionItemData: ActionItemData?, item: ImageTextSnippetDataType48?) {
        snippetInteractionProvider.onSnippetType48Clicked(actionItemData, item)
    }

    /**
     * The old position and request code are forwarded without validation.
     */
    override fun onPositionSelected(requestCode: Int, oldPosition: Int, data: ZTvSwitchDataWithEndText) =
        snippetInteractionProvider.onPositionSelected(requestCode, oldPosition, data)

    override fun onStepperDecrementIconClicked(data: InteractiveSnippetDataType3?) {
        snippetInteractionProvider.onStepperDecrementIconClicked(data)
    }

    override fun onStepperIncrementIconClicked(data: InteractiveSnippetDataType3?) {
        snippetInteractionProvider.onStepperIncrementIconClicked(data)
    }

    override fun onSlotSelectionMade() {
        snippetInteractionProvider.onSlotSelectionMade()
    }

    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        snippetInteractionProvider.onSingleTagItemClicked(extraData)
    }

    override fun onPreferenceCheckBoxClick(
        isChecked: Boolean,
        actionData: ActionItemData?,
        data: V3ImageTextSnippetDataType43?,
    ) = snippetInteractionProvider.onPreferenceCheckBoxClick(isChecked, actionData, data)

    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?) =
        snippetInteractionProvider.onSwitchClicked(view, data)

    override fun onSavingsSnippetBottomContainerClicked(data: ActionItemData?, dataItem: ZSavingSnippetDataType1?) {
        snippetInteractionProvider.onSavingsSnippetBottomContainerClicked(data, dataItem)
    }

    override fun onSubItemButtonClicked(data: ActionItemData?) =
        snippetInteractionProvider.onSubItemButtonClicked(data)

    /**
     * The player callbacks from here to the end are deliberately empty. Playback events reaching
     * this view model are dropped, and none are forwarded to the snippet provider. To act on one,
     * a body has to be written here, because nothing else in this class receives them.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
    }

    override fun onPlayerError(error: PlaybackException?) {
    }

    /**
     * This is kept only to satisfy the deprecated listener method. It does nothing, so newer
     * callbacks such as onPlayWhenReadyChanged and onPlaybackStateChanged are just as ignored.
     */
    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    /**
     * This is the deprecated form of the discontinuity callback and is left empty like the other
     * player events.
     */
    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata?) {
    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
    }

    /**
     * This is empty, as is onPlayerError above, so playback errors are neither surfaced nor
     * retried from this class.
     */
    override fun onPlayerErrorChanged(error: PlaybackException?) {
    }

    override fun onRenderedFirstFrame() {
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {
    }
}
