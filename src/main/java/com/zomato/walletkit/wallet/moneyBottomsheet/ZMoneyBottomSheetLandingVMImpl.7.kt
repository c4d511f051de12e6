package com.zomato.walletkit.wallet.moneyBottomsheet

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data
import com.zomato.ui.lib.data.tooltipsnippet.type3.TooltipSnippetType3Data
import com.zomato.ui.lib.data.tooltipsnippet.type4.TooltipSnippetType4Data
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.ZV2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.ticket.type6.TicketSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineDataType3
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.zomato.ui.lib.organisms.snippets.toggle.type1.ToggleSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TabsEmptyStateData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionCategoryData

import java.lang.ref.WeakReference

// View model that forwards snippet, timeline, tips, toggle, tooltip and transaction
// callbacks to the wrapped interaction provider.
class ZMoneyBottomSheetLandingVMImpl(iInstance: IBaseCommonSnippetInteractionProvider) :
    ViewModel(),
    IBaseCommonSnippetInteractionProvider,
    ZMoneyBottomSheetVM {
    /**
     * Every forwarding override below calls this one provider, passed in at construction. Nothing
     * here reassigns it, so all callbacks for the lifetime of this ViewModel reach the same
     * receiver.
     */
    private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider = iInstance

    /**
     * Arguments are passed through unchanged and unchecked. A null snippet data or action reaches
     * the provider as null, and handling it is up to the provider.
     */
    override fun onType27ItemClicked(clickAction: ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onType27ItemClicked(clickAction)
    }

    override fun onType27ButtonClicked(clickAction: ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onType27ButtonClicked(clickAction)
    }

    override fun onType6TimerComplete(data: ActionItemData?) {
        snippetInteractionProvider.onType6TimerComplete(data)
    }

    override fun onTimerType6Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimerType6Clicked(data)
    }

    override fun onTimerType6TagClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimerType6TagClicked(data)
    }

    override fun onTicketSnippetType9ButtonClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onTicketSnippetType9ButtonClicked(actionItemData)
    }

    override fun onType47ItemButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onType47ItemButtonClicked(data)
    }

    override fun onType29ItemClicked(clickAction: ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onType29ItemClicked(clickAction)
    }

    override fun onType29ButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onType29ButtonClicked(clickAction)
    }

    override fun onType38ItemClicked(clickAction: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemClicked(clickAction)
    }

    /**
     * The three arguments keep their order. isButtonClicked lets the provider tell a button tap
     * from a tap on the item itself.
     */
    override fun onType36ItemClicked(
        actionItemData: ActionItemData?,
        clickAction: ImageTextSnippetDataType36?,
        isButtonClicked: Boolean
    ) {
        snippetInteractionProvider.onType36ItemClicked(actionItemData, clickAction, isButtonClicked)
    }

    override fun onType36ItemIncremented(clickAction: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncremented(clickAction)
    }

    override fun onType36ItemDecremented(clickAction: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemDecremented(clickAction)
    }

    override fun onType36ItemIncrementFailed(clickAction: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncrementFailed(clickAction)
    }

    override fun onType38ItemDecremented(clickAction: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemDecremented(clickAction)
    }

    override fun onType38ItemIncrementFailed(clickAction: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemIncrementFailed(clickAction)
    }

    override fun onType39InfoClicked(clickAction: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39InfoClicked(clickAction)
    }

    override fun onType40ItemClicked(clickAction: ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onType40ItemClicked(clickAction)
    }

    override fun onTimerSnippetType4ButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetType4ButtonClicked(clickAction)
    }

    override fun onTimerSnippetType4TimerCompleted(data: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetType4TimerCompleted(data)
    }

    override fun onTimerSnippetDataType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetDataType5Clicked(data)
    }

    override fun onTimerSnippetType5TimerCompleted(data: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetType5TimerCompleted(data)
    }

    override fun onTimerSnippetType8CountdownEnded(data: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetType8CountdownEnded(data)
    }

    override fun onType39ItemClicked(clickAction: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ItemClicked(clickAction)
    }

    override fun onV2ImageTextSnippet55Clicked(clickAction: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onV2ImageTextSnippet55Clicked(clickAction)
    }

    /**
     * The ApiCallCallback is forwarded untouched, so any completion reporting is done by the
     * provider, not by this class.
     */
    override fun onType39RightButtonClicked(data: ImageTextSnippetDataType39?, callback: ApiCallCallback?) {
        snippetInteractionProvider.onType39RightButtonClicked(data, callback)
    }

    /**
     * The view stays wrapped in the same WeakReference, so the provider may find it already
     * cleared if the view has been collected by the time the impression is handled.
     */
    override fun onType39ViewImpression(
        view: WeakReference<View?>,
        clickAction: ImageTextSnippetDataType39?
    ) {
        snippetInteractionProvider.onType39ViewImpression(view, clickAction)
    }

    override fun onType28ItemClicked(clickAction: ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onType28ItemClicked(clickAction)
    }

    override fun onV2ImageTextSnippetDataType59Clicked(item: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59Clicked(item)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(item: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightButtonClicked(item)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(item: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon1Clicked(item)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(item: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon2Clicked(item)
    }

    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperIncrease(data)
    }

    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperDecrease(data)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onV2ImageTextSnippetType17ItemClicked(data)
    }

    /**
     * The view here is non-null, unlike most parameters in this class, so callers must supply the
     * anchor view. It is forwarded together with the icon data for the provider to use.
     */
    override fun onTicketSnippetType5RightIconClicked(type: String?, view: View, iconData: IconData?) {
        snippetInteractionProvider.onTicketSnippetType5RightIconClicked(type, view, iconData)
    }

    override fun onTicketSnippetType6Clicked(actionItemData: TicketSnippetType6Data?) {
        snippetInteractionProvider.onTicketSnippetType6Clicked(actionItemData)
    }

    override fun onTicketSnippetType6BottomButtonClicked(actionItemData: TicketSnippetType6Data?) {
        snippetInteractionProvider.onTicketSnippetType6BottomButtonClicked(actionItemData)
    }

    override fun onTicketSnippetType7Click(action: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType7Click(action)
    }

    override fun onTicketSnippetType8Clicked(data: TicketSnippetType8Data?) {
        snippetInteractionProvider.onTicketSnippetType8Clicked(data)
    }

    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, type: String?) {
        snippetInteractionProvider.onTipsSnippetType1Click(data, type)
    }

    override fun onTipsSnippetType1CustomTipClick(data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CustomTipClick(data)
    }

    /**
     * The checkbox state comes first and the action data second, matching the provider's
     * signature.
     */
    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CheckBoxClick(isChecked, data)
    }

    override fun onTipsSnippetType1ApplyClicked(action: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType1ApplyClicked(action)
    }

    override fun onTipsSnippetType1ResetClick(action: ButtonData?) {
        snippetInteractionProvider.onTipsSnippetType1ResetClick(action)
    }

    override fun onTipsSnippetType1ToggleKeyboard(show: Boolean) {
        snippetInteractionProvider.onTipsSnippetType1ToggleKeyboard(show)
    }

    override fun onToggleSnippetType1Toggled(toggleSnippetData: ToggleSnippetDataType1?) {
        snippetInteractionProvider.onToggleSnippetType1Toggled(toggleSnippetData)
    }

    override fun onTopRightImageClicked(data: ImageData?) {
        snippetInteractionProvider.onTopRightImageClicked(data)
    }

    override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, type: String?) {
        snippetInteractionProvider.onTipsSnippetType2TipClicked(data, type)
    }

    override fun onTipsSnippetType2ToggleKeyboard(show: Boolean) {
        snippetInteractionProvider.onTipsSnippetType2ToggleKeyboard(show)
    }

    override fun onTipsSnippetType2ApplyClicked(action: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType2ApplyClicked(action)
    }

    override fun onTipsSnippetType3SuffixIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType3SuffixIconClicked(data)
    }

    override fun onTipsSnippetType3ToggleKeyboard(show: Boolean, view: View, data: TipsSnippetDataType3?) {
        snippetInteractionProvider.onTipsSnippetType3ToggleKeyboard(show, view, data)
    }

    override fun onTipsSnippetType3CustomCardTipClicked(data: ZTipPillViewData?, isEnterAmount: Boolean) {
        snippetInteractionProvider.onTipsSnippetType3CustomCardTipClicked(data, isEnterAmount)
    }

    override fun onTipsSnippetType3TipClicked(data: ZTipPillViewData?, isEnterAmount: Boolean) {
        snippetInteractionProvider.onTipsSnippetType3TipClicked(data, isEnterAmount)
    }

    /**
     * The card data is passed alongside the action, so the provider can tell which tips card the
     * checkbox belongs to.
     */
    override fun onTipsSnippetType3CheckBoxClick(isChecked: Boolean, data: ActionItemData?, cardData: TipsSnippetDataType3?) {
        snippetInteractionProvider.onTipsSnippetType3CheckBoxClick(isChecked, data, cardData)
    }

    override fun onTipsSnippetType3CustomCardAmountEntered(data: ZTipPillViewData?, action: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType3CustomCardAmountEntered(data, action)
    }

    override fun onTipRiderButtonClicked(isSelected: Boolean?) {
        snippetInteractionProvider.onTipRiderButtonClicked(isSelected)
    }

    override fun onTopRightButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onTopRightButtonClicked(buttonData)
    }

    /**
     * The anchor view is non-null and passed through as is. The id is nullable and is not checked
     * here.
     */
    override fun onTopRightCircularIconClicked(frequentCheckoutId: String?, anchorView: View, data: IconData?) {
        snippetInteractionProvider.onTopRightCircularIconClicked(frequentCheckoutId, anchorView, data)
    }

    override fun onTimelineFooterRightIconClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTimelineFooterRightIconClicked(actionItemData)
    }

    override fun onTimelineType3Clicked(actionData: TimelineDataType3?) {
        snippetInteractionProvider.onTimelineType3Clicked(actionData)
    }

    override fun onTimelineType3HeaderLongClicked(actionData: TimelineDataType3?) {
        snippetInteractionProvider.onTimelineType3HeaderLongClicked(actionData)
    }

    override fun onTimelineType3InstructionEdit(data: TimelineData?, actionData: TimelineDataType3?) {
        snippetInteractionProvider.onTimelineType3InstructionEdit(data, actionData)
    }

    /**
     * The source id is non-null in this signature, while the toggle data and the view may be null.
     * All three are forwarded in the same order.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, dataObject: View?) {
        snippetInteractionProvider.onToggleInteracted(data, sourceId, dataObject)
    }

    override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data?) {
        snippetInteractionProvider.onTooltipSnippetType1Clicked(data)
    }

    override fun onTooltipSnippetType2Clicked(data: TooltipSnippetType2Data?) {
        snippetInteractionProvider.onTooltipSnippetType2Clicked(data)
    }

    override fun onTimelineType3CheckBoxClicked(data: TimelineData?, cardData: TimelineDataType3?) {
        snippetInteractionProvider.onTimelineType3CheckBoxClicked(data, cardData)
    }

    override fun onTimelineType3RightIconClicked(data: TimelineData?, cardData: TimelineDataType3?) {
        snippetInteractionProvider.onTimelineType3RightIconClicked(data, cardData)
    }

    /**
     * This callback and the left-button one below take non-null data, unlike their neighbours.
     * Kotlin's null check on the parameter fires before delegation if a Java caller passes null.
     */
    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {
        snippetInteractionProvider.onToggleVoteSnippetRightButtonClicked(data)
    }

    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onToggleVoteSnippetLeftButtonClicked(data)
    }

    override fun onTimelineContainerButtonClicked(actionItemData: ButtonData?) {
        snippetInteractionProvider.onTimelineContainerButtonClicked(actionItemData)
    }

    override fun onTimelineType3RightButtonClicked(actionItemData: ButtonData?) {
        snippetInteractionProvider.onTimelineType3RightButtonClicked(actionItemData)
    }

    override fun onTimelineType1RightIconClicked(
        actionItemData: ActionItemData?,
        data: TimelineDataType1?,
        isChecked: Boolean,
        id: String?
    ) {
        snippetInteractionProvider.onTimelineType1RightIconClicked(actionItemData, data, isChecked, id)
    }

    /**
     * The click action is typed Any?, so no type is enforced here. Whatever object the caller
     * sends is handed to the provider unchanged.
     */
    override fun onType14ItemClicked(clickAction: Any?) {
        snippetInteractionProvider.onType14ItemClicked(clickAction)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(clickAction: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(clickAction)
    }


    override fun onTooltipSnippetType3Clicked(data: TooltipSnippetType3Data?) {
        snippetInteractionProvider.onTooltipSnippetType3Clicked(data)
    }

    override fun onTooltipSnippetType4Clicked(data: TooltipSnippetType4Data?) {
        snippetInteractionProvider.onTooltipSnippetType4Clicked(data)
    }

    override fun onTopRightIconClicked(id: String?, actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTopRightIconClicked(id, actionItemData)
    }

    override fun onTimerFinish(data: ActionItemData?) {
        snippetInteractionProvider.onTimerFinish(data)
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10TopButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10StepperIncrement(data)
    }

    override fun onV2ImageTextSnippetType14Clicked(clickAction: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14Clicked(clickAction)

    }

    /**
     * Unlike every other override here, this player timeline event is not forwarded to the
     * provider and has no effect. Callers relying on the provider to see it will receive nothing
     * through this class.
     */
    override fun onTimelineChanged(timeline: Timeline?, reason: Int) {
    }



    /**
     * Track changes are dropped in the same way as timeline changes and never reach the provider.
     */
    override fun onTracksChanged(tracks: Tracks?) {
    }

    /**
     * Track selection parameter changes are also dropped here and never reach the provider.
     */
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters?) {
    }

    override fun onV2ImageTextSnippetType16StepperIncrement(data: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV2ImageTextSnippetType16StepperIncrement(data)
    }

    /**
     * isTextClick is forwarded as given, letting the provider tell a text tap from other taps on
     * the same snippet.
     */
    override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?, isTextClick: Boolean) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Clicked(data, isTextClick)
    }

    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Decremented(data)
    }

    override fun onV2ImageTextSnippetType23ButtonClicked(data: V2ImageTextSnippetDataType23?, isTextClick: Boolean) {
        snippetInteractionProvider.onV2ImageTextSnippetType23ButtonClicked(data, isTextClick)
    }


    /**
     * The tab data must be non-null, while the empty-state data may be null. Both are forwarded as
     * given.
     */
    override fun onTransactionTabSelected(tabData: TransactionCategoryData, type: TabsEmptyStateData?) {
        snippetInteractionProvider.onTransactionTabSelected(tabData, type)
    }

}
