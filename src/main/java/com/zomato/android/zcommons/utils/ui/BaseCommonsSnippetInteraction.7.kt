package com.zomato.android.zcommons.utils.ui

import android.view.View

import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks

import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data
import com.zomato.ui.lib.data.tooltipsnippet.type3.TooltipSnippetType3Data
import com.zomato.ui.lib.data.tooltipsnippet.type4.TooltipSnippetType4Data
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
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

/**
 * Default implementation of the snippet interaction interface. Subclasses override only the
 * callbacks they care about; a callback with an empty body here does nothing when fired, so a
 * subclass that needs that event must override it.
 */
open class BaseCommonsSnippetInteraction : IBaseCommonSnippetInteractionProvider {
    override fun onTicketSnippetType5RightIconClicked(text: String?, view: View, data: IconData?) {
    }

    override fun onTicketSnippetType6BottomButtonClicked(ticketSnippetType6Data: TicketSnippetType6Data?) {
        // Each null link in the chain from the ticket data down to the button's click action makes
        // the argument null, and that null is passed to handleClickAction unchanged.
        handleClickAction(ticketSnippetType6Data?.bottomContainerData?.button?.clickAction)
    }

    override fun onTicketSnippetType6Clicked(ticketSnippetType6Data: TicketSnippetType6Data?) {
        handleClickAction(ticketSnippetType6Data?.clickAction)
    }

    override fun onTicketSnippetType7Click(actionItemData: ActionItemData?) {
    }

    override fun onTicketSnippetType8Clicked(ticketSnippetType8Data: TicketSnippetType8Data?) {
        handleClickAction(ticketSnippetType8Data?.clickAction)
    }

    override fun onTicketSnippetType9ButtonClicked(actionItemData: ActionItemData) {
    }

    override fun onTimelineChanged(timeline: Timeline?, reason: Int) {
    }

    override fun onTimelineContainerButtonClicked(buttonData: ButtonData?) {
    }

    override fun onTimelineFooterRightIconClicked(clickAction: ActionItemData?) {
    }

    override fun onTimelineType1RightIconClicked(clickAction: ActionItemData?,
                                                 data: TimelineDataType1?,
                                                 isRightSideIcon: Boolean, id: String?) {
    }

    override fun onTimelineType3CheckBoxClicked(timelineData: TimelineData?, data: TimelineDataType3?) {
    }

    override fun onTimelineType3Clicked(data: TimelineDataType3?) {
    }

    override fun onTimelineType3HeaderLongClicked(data: TimelineDataType3?) {
    }

    override fun onTimelineType3InstructionEdit(timelineData: TimelineData?, data: TimelineDataType3?) {
    }

    override fun onTimelineType3RightButtonClicked(buttonData: ButtonData?) {
    }

    override fun onTimelineType3RightIconClicked(timelineData: TimelineData?, data: TimelineDataType3?) {
    }

    override fun onTimerFinish(data: ActionItemData?) {
    }

    override fun onTimerSnippetDataType5Clicked(data: ActionItemData?) {
        // Clicking the snippet and its timer completing (onTimerSnippetType5TimerCompleted) both
        // run the same action.
        handleClickAction(data)
    }

    override fun onTimerSnippetType4ButtonClicked(data: ActionItemData?) {
        // Button click and timer completion (onTimerSnippetType4TimerCompleted) share this path,
        // so the action passed in may fire on either event.
        handleClickAction(data)
    }

    override fun onTimerSnippetType4TimerCompleted(data: ActionItemData?) {
        handleClickAction(data)
    }

    override fun onTimerSnippetType5TimerCompleted(data: ActionItemData?) {
        handleClickAction(data)
    }

    override fun onTimerSnippetType8CountdownEnded(data: ActionItemData?) {
    }

    override fun onTimerType6Clicked(data: ActionItemData?) {
    }

    override fun onTimerType6TagClicked(data: ActionItemData?) {
        handleClickAction(data)
    }

    override fun onTipRiderButtonClicked(isChecked: Boolean?) {
    }

    override fun onTipsSnippetType1ApplyClicked(tipsSnippetType1Data: ZTipPillViewData?) {
    }

    override fun onTipsSnippetType1CheckBoxClick(hasToAddTip: Boolean, clickAction: ActionItemData?) {
    }

    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, id: String?) {
        // launchActionItemData needs the activity as its first argument, so it is wrapped in
        // withActivity. When withActivity does not supply one, nothing is launched.
        withActivity { launchActionItemData(it, data?.clickAction) }
    }

    override fun onTipsSnippetType1CustomTipClick(clickAction: ActionItemData?) {
        withActivity { launchActionItemData(it, clickAction) }
    }

    override fun onTipsSnippetType1ResetClick(buttonData: ButtonData?) {
        withActivity { launchActionItemData(it, buttonData?.clickAction) }
    }

    override fun onTipsSnippetType1ToggleKeyboard(enable: Boolean) {
    }

    override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?) {
    }

    override fun onTipsSnippetType2TipClicked(zTevTipsPillViewData: ZTipPillViewData?, vm: String?) {
        handleClickAction(zTevTipsPillViewData?.clickAction)
    }

    override fun onTipsSnippetType2ToggleKeyboard(enable: Boolean) {
    }

    override fun onTipsSnippetType3CheckBoxClick(hasToAddTip: Boolean, clickAction: ActionItemData?,
                                                 data: TipsSnippetDataType3?) {
    }

    override fun onTipsSnippetType3CustomCardAmountEntered(data: ZTipPillViewData?, clickAction: ActionItemData?) {
    }

    override fun onTipsSnippetType3CustomCardTipClicked(data: ZTipPillViewData?, canShowKeyboard: Boolean) {
    }

    override fun onTipsSnippetType3SuffixIconClicked(clickAction: ActionItemData?) {
    }

    override fun onTipsSnippetType3TipClicked(data: ZTipPillViewData?, isCustomAmountSnippet: Boolean) {
    }

    override fun onTipsSnippetType3ToggleKeyboard(enable: Boolean, view: View,
                                                  data: TipsSnippetDataType3?) {
    }

    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, anchorView: View?) {
    }

    override fun onToggleSnippetType1Toggled(toggleSnippetDataType1: ToggleSnippetDataType1?) {
    }

    override fun onToggleVoteSnippetLeftButtonClicked(clickAction: ActionItemData) {
        handleClickAction(clickAction)
    }

    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {
        // Unlike the left button, which receives its click action directly, the right button's
        // action is read from the snippet data, and the data itself is non-null.
        handleClickAction(data.rightButton?.clickAction)
    }

    override fun onTooltipSnippetType1Clicked(tooltipSnippetType1Data: TooltipSnippetType1Data?) {
    }

    override fun onTooltipSnippetType2Clicked(tooltipSnippetType2Data: TooltipSnippetType2Data?) {
    }

    override fun onTooltipSnippetType3Clicked(tooltipSnippetType3Data: TooltipSnippetType3Data?) {
        handleClickAction(tooltipSnippetType3Data?.clickAction)
    }

    override fun onTooltipSnippetType4Clicked(tooltipSnippetType4Data: TooltipSnippetType4Data?) {
        handleClickAction(tooltipSnippetType4Data?.clickAction)
    }

    override fun onTopRightButtonClicked(buttonData: ButtonData?) {
        // Tracking validation for the "tap" type runs before the action is handled. If no tracking
        // provider is created, the safe call skips validation and the click action is still
        // handled.
        AtomicLibInit.createTrackingProvider()?.validateTrackingType("tap")
        handleClickAction(buttonData?.clickAction)
    }

    override fun onTopRightCircularIconClicked(text: String?, anchorView: View, data: IconData?) {
        handleClickAction(data?.clickAction)
    }

    override fun onTopRightIconClicked(text: String?, clickAction: ActionItemData?) {
    }

    override fun onTopRightImageClicked(clickAction: ImageData?) {
    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters?) {
    }

    override fun onTracksChanged(trackGroups: Tracks?) {
    }

    override fun onTransactionTabSelected(tabData: TransactionCategoryData,
                                          tabsEmptyStateData: TabsEmptyStateData?) {
    }

    override fun onType14ItemClicked(data: Any?) {
        // The payload arrives as Any?, so a safe cast is used. Any other type, or null, yields a
        // null click action rather than a ClassCastException.
        handleClickAction((data as? ImageTextSnippetDataType14)?.clickAction)
    }

    override fun onType27ButtonClicked(imageTextSnippetDataType27: ImageTextSnippetDataType27?) {
    }

    override fun onType27ItemClicked(imageTextSnippetDataType27: ImageTextSnippetDataType27?) {
        handleClickAction(imageTextSnippetDataType27?.clickAction)
    }

    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?) {
        handleClickAction(data?.clickAction)
    }

    override fun onType29ButtonClicked(clickAction: ActionItemData?) {
        handleClickAction(clickAction)
    }

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {
        handleClickAction(data?.clickAction)
    }

    override fun onType36ItemClicked(clickAction: ActionItemData?,
                                     data: ImageTextSnippetDataType36?,
                                     isFromJumpButton: Boolean) {
    }

    override fun onType36ItemDecremented(data: ImageTextSnippetDataType36?) {
    }

    override fun onType36ItemIncrementFailed(data: ImageTextSnippetDataType36?) {
    }

    override fun onType36ItemIncremented(data: ImageTextSnippetDataType36?) {
    }

    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?) {
    }

    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?) {
    }

    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?) {
    }

    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?) {
    }

    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?) {
        handleClickAction(data?.clickAction)
    }

    override fun onType39RightButtonClicked(data: ImageTextSnippetDataType39?, callback: ApiCallCallback?) {
        // The callback is forwarded, unlike the other handlers, so that the caller of the right
        // button can be told about an API call started by this action.
        handleClickAction(data?.rightButton?.clickAction, callback = callback)
    }

    override fun onType39ViewImpression(view: WeakReference<View>, data: ImageTextSnippetDataType39?) {
    }

    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?) {
        handleClickAction(data?.clickAction)
    }

    override fun onType47ItemButtonClicked(clickAction: ActionItemData?) {
        handleClickAction(clickAction)
    }

    /**
     * The completed timer's action data is run as a click action, the same way
     * onTimerSnippetType4TimerCompleted and onTimerSnippetType5TimerCompleted do.
     */
    override fun onType6TimerComplete(data: ActionItemData?) {
        handleClickAction(data)
    }

    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?) {
        // Decrease and increase both launch the same stepperData click action; which way the
        // stepper moved is not passed on here.
        withActivity { launchActionItemData(it, data?.stepperData?.clickAction) }
    }

    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?) {
        // Same click action as the decrease callback; the two differ only in which callback the
        // snippet fires.
        withActivity { launchActionItemData(it, data?.stepperData?.clickAction) }
    }

    override fun onV2ImageTextSnippet55Clicked(data: ZV2ImageTextSnippetDataType55?) {
        handleClickAction(data?.clickAction)
    }

    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?) {
        handleClickAction(data?.clickAction)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?) {
        // The right button's action is read from buttonData, not from the top-level clickAction
        // that the snippet's own click uses.
        handleClickAction(data?.buttonData?.clickAction)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?) {
        // Each right icon carries its own action; icon 1 and icon 2 never share a handler here.
        handleClickAction(data?.rightIcon1?.clickAction)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?) {
        handleClickAction(data?.rightIcon2?.clickAction)
    }

    override fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?) {
        // Here the activity is only a gate: the action runs through handleClickAction, not
        // launchActionItemData, so the activity passed to the block is unused.
        withActivity { handleClickAction(data?.stepperData?.clickAction) }
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10?) {
        // As with the stepper increment, withActivity only decides whether handleClickAction runs;
        // the activity value itself is not used.
        withActivity { handleClickAction(data?.topButtonData?.clickAction) }
    }

    override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?) {
        handleClickAction(data?.clickAction)
    }
}
