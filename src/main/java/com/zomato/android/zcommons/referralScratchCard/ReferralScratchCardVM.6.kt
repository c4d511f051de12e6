package com.zomato.android.zcommons.referralScratchCard

import android.view.View
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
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
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Item
import com.zomato.ui.lib.organisms.snippets.textsnippet.type20.TextSnippetType20Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.ticket.type11.TicketSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.ticket.type12.TicketSnippetType12Data
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3Data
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
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data

// Snippet interaction callbacks are forwarded unchanged to the wrapped
// snippet interaction provider; player callbacks are ignored.
class ReferralScratchCardVM :
    BaseCommonsKitViewModel(), ReferralScratchCardInteractionProvider, IBaseCommonSnippetInteractionProvider {

    /**
     * Every forwarding override below calls this one instance, so whatever behaviour the screen
     * has for a snippet event is decided here. Replacing it changes all of them at once.
     */
    private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider

    /**
     * Null items are passed on as they are. Nothing in this class checks them, so the receiver
     * must cope with null.
     */
    override fun onTagLayoutType1Clicked(item: TagLayoutItemDataType1?) {
        snippetInteractionProvider.onTagLayoutType1Clicked(item)
    }

    override fun onTagLayoutType2Clicked(item: ZTagLayoutItemDataType2?) {
        snippetInteractionProvider.onTagLayoutType2Clicked(item)
    }

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {
        snippetInteractionProvider.onTagLayoutType3ActionClicked(data)
    }

    override fun onTextButtonSnippetType5Clicked(button: ActionItemData?) {
        snippetInteractionProvider.onTextButtonSnippetType5Clicked(button)
    }

    override fun onTextButtonType3ButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3ButtonClicked(clickAction)
    }

    override fun onTextButtonType3Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3Clicked(clickAction)
    }

    /**
     * Each text change is passed straight through, with no debouncing or filtering here. The
     * receiver sees every edit, including null.
     */
    override fun onTextChanged(given: String?) {
        snippetInteractionProvider.onTextChanged(given)
    }

    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onTextClicked(view, data)
    }

    override fun onTextFieldFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onTextFieldFocusChange(hasFocus)
    }

    override fun onTextParentClicked(view: View, data: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onTextParentClicked(view, data)
    }

    /**
     * The parameter is non-null, so callers must always supply data. This class adds no null
     * checks of its own.
     */
    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) {
        snippetInteractionProvider.onTextSnippetType10Clicked(data)
    }

    override fun onTextSnippetType13Clicked(textSnippetType13Data: TextSnippetType13Data?) {
        snippetInteractionProvider.onTextSnippetType13Clicked(textSnippetType13Data)
    }

    override fun onTextSnippetType15BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType15BottomButtonClicked(data)
    }

    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) {
        snippetInteractionProvider.onTextSnippetType15Clicked(data)
    }

    override fun onTextSnippetType15RightButton2Clicked(dataType15: TextSnippetType15Data?) {
        snippetInteractionProvider.onTextSnippetType15RightButton2Clicked(dataType15)
    }

    override fun onTextSnippetType15RightButtonClicked(dataType15: TextSnippetType15Data?) {
        snippetInteractionProvider.onTextSnippetType15RightButtonClicked(dataType15)
    }

    override fun onTextSnippetType15TitleButtonClicked(button: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType15TitleButtonClicked(button)
    }

    override fun onTextSnippetType15TooltipButtonClicked(button: ActionItemData?, text: String?) {
        snippetInteractionProvider.onTextSnippetType15TooltipButtonClicked(button, text)
    }

    override fun onTextSnippetType16Clicked(item: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType16Clicked(item)
    }

    override fun onTextSnippetType17ItemClicked(item: TextSnippetType17Item?) {
        snippetInteractionProvider.onTextSnippetType17ItemClicked(item)
    }

    override fun onTextSnippetType20Clicked(data: TextSnippetType20Data?) {
        snippetInteractionProvider.onTextSnippetType20Clicked(data)
    }

    override fun onTextSnippetType21Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType21Clicked(data)
    }

    override fun onTextSnippetType21RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType21RightIconClicked(data)
    }

    override fun onTextSnippetType22Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType22Clicked(data)
    }

    /**
     * This takes a non-null ActionItemData, unlike most neighbours. The non-null contract is kept
     * when forwarding.
     */
    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onTextSnippetType2Clicked(actionItemData)
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        snippetInteractionProvider.onTextSnippetType3Click(data)
    }

    /**
     * The callback object is handed on untouched. Completing or ignoring it is entirely up to the
     * receiver, because this class never invokes it.
     */
    override fun onTextSnippetType3RightIconClick(button: ActionItemData?, apiCallCallback: ApiCallCallback?) {
        snippetInteractionProvider.onTextSnippetType3RightIconClick(button, apiCallCallback)
    }

    override fun onTextSnippetType5Clicked(button: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType5Clicked(button)
    }

    /**
     * The rating is forwarded with no range check. Any Int, including zero or negative values,
     * reaches the receiver.
     */
    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int) {
        snippetInteractionProvider.onTextSnippetType9RatingChanged(data, rating)
    }

    /**
     * Both the root and the textbox view are passed on. The receiver can then resize or scroll
     * relative to the root when focus changes.
     */
    override fun onTextboxEditTextFocusChange(root: View, textboxView: TextBoxSnippet, hasFocus: Boolean) {
        snippetInteractionProvider.onTextboxEditTextFocusChange(root, textboxView, hasFocus)
    }

    override fun onTicketSnippetType11BottomButtonClicked(data: TicketSnippetType11Data?) {
        snippetInteractionProvider.onTicketSnippetType11BottomButtonClicked(data)
    }

    override fun onTicketSnippetType11Clicked(data: TicketSnippetType11Data?) {
        snippetInteractionProvider.onTicketSnippetType11Clicked(data)
    }

    override fun onTicketSnippetType12Clicked(data: TicketSnippetType12Data?) {
        snippetInteractionProvider.onTicketSnippetType12Clicked(data)
    }

    override fun onTicketSnippetType12RightTagClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType12RightTagClicked(data)
    }

    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?) {
        snippetInteractionProvider.onTicketSnippetType3Click(data)
    }

    override fun onTicketSnippetType5BottomContainerButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType5BottomContainerButtonClicked(data)
    }

    override fun onTicketSnippetType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType5Clicked(data)
    }

    /**
     * Argument order is kept as id, view, data. Swapping them here would still compile only where
     * the types differ, so keep the order aligned with the receiver's signature.
     */
    override fun onTicketSnippetType5RightIconClicked(id: String?, view: View, data: IconData?) {
        snippetInteractionProvider.onTicketSnippetType5RightIconClicked(id, view, data)
    }

    override fun onTicketSnippetType6BottomButtonClicked(data: TicketSnippetType6Data?) {
        snippetInteractionProvider.onTicketSnippetType6BottomButtonClicked(data)
    }

    override fun onTicketSnippetType6Clicked(data: TicketSnippetType6Data?) {
        snippetInteractionProvider.onTicketSnippetType6Clicked(data)
    }

    override fun onTicketSnippetType7Click(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType7Click(data)
    }

    override fun onTicketSnippetType8Clicked(data: TicketSnippetType8Data?) {
        snippetInteractionProvider.onTicketSnippetType8Clicked(data)
    }

    /**
     * This is non-null, so a click without action data cannot be reported through this path.
     */
    override fun onTicketSnippetType9ButtonClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onTicketSnippetType9ButtonClicked(actionItemData)
    }

    /**
     * This is a player callback. It is intentionally a no-op, so timeline changes never reach the
     * snippet interaction provider.
     */
    override fun onTimelineChanged(timeline: Timeline?, reason: Int) {
    }

    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTimelineContainerButtonClicked(data)
    }

    override fun onTimelineFooterRightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimelineFooterRightIconClicked(data)
    }

    /**
     * All four values are forwarded in the same order. The toggle state is the value the view
     * reports, and it is not recomputed here.
     */
    override fun onTimelineType1RightIconClicked(
        rightCta: ActionItemData?,
        data: TimelineDataType1?,
        toggleState: Boolean,
        id: String?
    ) {
        snippetInteractionProvider.onTimelineType1RightIconClicked(rightCta, data, toggleState, id)
    }

    override fun onTimelineType3CheckBoxClicked(item: TimelineData?, type: TimelineDataType3?) {
        snippetInteractionProvider.onTimelineType3CheckBoxClicked(item, type)
    }

    override fun onTimelineType3Clicked(item: TimelineDataType3?) {
        snippetInteractionProvider.onTimelineType3Clicked(item)
    }

    override fun onTimelineType3HeaderLongClicked(type: TimelineDataType3?) {
        snippetInteractionProvider.onTimelineType3HeaderLongClicked(type)
    }

    override fun onTimelineType3InstructionEdit(item: TimelineData?, type: TimelineDataType3?) {
        snippetInteractionProvider.onTimelineType3InstructionEdit(item, type)
    }

    override fun onTimelineType3RightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTimelineType3RightButtonClicked(data)
    }

    override fun onTimelineType3RightIconClicked(item: TimelineData?, type: TimelineDataType3?) {
        snippetInteractionProvider.onTimelineType3RightIconClicked(item, type)
    }

    override fun onTimerFinish(data: ActionItemData?) {
        snippetInteractionProvider.onTimerFinish(data)
    }

    override fun onTimerSnippetDataType5Clicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetDataType5Clicked(actionData)
    }

    override fun onTimerSnippetType4ButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetType4ButtonClicked(actionItemData)
    }

    override fun onTimerSnippetType4TimerCompleted(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetType4TimerCompleted(actionItemData)
    }

    override fun onTimerSnippetType5TimerCompleted(rightClickAction: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetType5TimerCompleted(rightClickAction)
    }

    override fun onTimerSnippetType8CountdownEnded(data: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetType8CountdownEnded(data)
    }

    override fun onTimerType6Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimerType6Clicked(data)
    }

    override fun onTimerType6TagClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimerType6TagClicked(data)
    }

    /**
     * A nullable Boolean is passed through, so the receiver sees three states: selected, not
     * selected and unknown (null).
     */
    override fun onTipRiderButtonClicked(isSelected: Boolean?) {
        snippetInteractionProvider.onTipRiderButtonClicked(isSelected)
    }

    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType1ApplyClicked(data)
    }

    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CheckBoxClick(isChecked, data)
    }

    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, value: String?) {
        snippetInteractionProvider.onTipsSnippetType1Click(data, value)
    }

    override fun onTipsSnippetType1CustomTipClick(data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CustomTipClick(data)
    }

    override fun onTipsSnippetType1ResetClick(data: ButtonData?) {
        snippetInteractionProvider.onTipsSnippetType1ResetClick(data)
    }

    override fun onTipsSnippetType1ToggleKeyboard(isKeyboardOpen: Boolean) {
        snippetInteractionProvider.onTipsSnippetType1ToggleKeyboard(isKeyboardOpen)
    }

    override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType2ApplyClicked(data)
    }

    override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, value: String?) {
        snippetInteractionProvider.onTipsSnippetType2TipClicked(data, value)
    }

    override fun onTipsSnippetType2ToggleKeyboard(open: Boolean) {
        snippetInteractionProvider.onTipsSnippetType2ToggleKeyboard(open)
    }

    /**
     * The snippet data type is forwarded with the action, so the receiver can tell which card the
     * checkbox belongs to.
     */
    override fun onTipsSnippetType3CheckBoxClick(
        isChecked: Boolean,
        data: ActionItemData?,
        type: TipsSnippetDataType3?
    ) {
        snippetInteractionProvider.onTipsSnippetType3CheckBoxClick(isChecked, data, type)
    }

    /**
     * The entered amount arrives as ActionItemData, not as a number. Any parsing or validation is
     * left to the receiver.
     */
    override fun onTipsSnippetType3CustomCardAmountEntered(data: ZTipPillViewData?, text: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType3CustomCardAmountEntered(data, text)
    }

    override fun onTipsSnippetType3CustomCardTipClicked(data: ZTipPillViewData?, isSelected: Boolean) {
        snippetInteractionProvider.onTipsSnippetType3CustomCardTipClicked(data, isSelected)
    }

    override fun onTipsSnippetType3SuffixIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType3SuffixIconClicked(data)
    }

    override fun onTipsSnippetType3TipClicked(data: ZTipPillViewData?, isSelected: Boolean) {
        snippetInteractionProvider.onTipsSnippetType3TipClicked(data, isSelected)
    }

    override fun onTipsSnippetType3ToggleKeyboard(
        open: Boolean,
        view: View,
        type: TipsSnippetDataType3?
    ) {
        snippetInteractionProvider.onTipsSnippetType3ToggleKeyboard(open, view, type)
    }

    /**
     * The sourceId is non-null while the view may be null. Receivers must not assume a view is
     * available.
     */
    override fun onToggleInteracted(toggleData: ToggleButtonData?, sourceId: String, view: View?) {
        snippetInteractionProvider.onToggleInteracted(toggleData, sourceId, view)
    }

    override fun onToggleSnippetType1Toggled(data: ToggleSnippetDataType1?) {
        snippetInteractionProvider.onToggleSnippetType1Toggled(data)
    }

    /**
     * The left button passes only the action, while the right button passes the whole
     * ToggleVoteSnippetData. The two paths carry different payloads.
     */
    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onToggleVoteSnippetLeftButtonClicked(data)
    }

    /**
     * The full vote data is passed, so the receiver can read the complete state, not just the
     * action.
     */
    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {
        snippetInteractionProvider.onToggleVoteSnippetRightButtonClicked(data)
    }

    override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data?) {
        snippetInteractionProvider.onTooltipSnippetType1Clicked(data)
    }

    override fun onTooltipSnippetType2Clicked(data: TooltipSnippetType2Data?) {
        snippetInteractionProvider.onTooltipSnippetType2Clicked(data)
    }

    override fun onTooltipSnippetType3Clicked(data: TooltipSnippetType3Data?) {
        snippetInteractionProvider.onTooltipSnippetType3Clicked(data)
    }

    override fun onTooltipSnippetType4Clicked(data: TooltipSnippetType4Data?) {
        snippetInteractionProvider.onTooltipSnippetType4Clicked(data)
    }

    override fun onTopRightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTopRightButtonClicked(data)
    }

    /**
     * The anchor view is non-null, so the receiver can position a popup against it.
     */
    override fun onTopRightCircularIconClicked(actionId: String?, anchorView: View, data: IconData?) {
        snippetInteractionProvider.onTopRightCircularIconClicked(actionId, anchorView, data)
    }

    override fun onTopRightIconClicked(actionId: String?, data: ActionItemData?) {
        snippetInteractionProvider.onTopRightIconClicked(actionId, data)
    }

    override fun onTopRightImageClicked(clickAction: ImageData?) {
        snippetInteractionProvider.onTopRightImageClicked(clickAction)
    }

    /**
     * This is a player callback and is intentionally ignored. Track selection has no effect on
     * this view model.
     */
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters?) {
    }

    /**
     * This is a player callback and is ignored, like the timeline and track-selection callbacks
     * above.
     */
    override fun onTracksChanged(tracks: Tracks?) {
    }

    override fun onTransactionTabSelected(tabData: TransactionCategoryData, data: TabsEmptyStateData?) {
        snippetInteractionProvider.onTransactionTabSelected(tabData, data)
    }

    /**
     * The payload is typed Any?. No casting happens here, so the receiver must check the runtime
     * type itself.
     */
    override fun onType14ItemClicked(data: Any?) {
        snippetInteractionProvider.onType14ItemClicked(data)
    }

    override fun onType27ButtonClicked(data: ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onType27ButtonClicked(data)
    }

    override fun onType27ItemClicked(data: ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onType27ItemClicked(data)
    }

    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onType28ItemClicked(data)
    }

    override fun onType29ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onType29ButtonClicked(data)
    }

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onType29ItemClicked(data)
    }

    /**
     * The remember flag is forwarded unchanged. Whether the choice is persisted is decided by the
     * receiver, not here.
     */
    override fun onType36ItemClicked(
        clickAction: ActionItemData?,
        data: ImageTextSnippetDataType36?,
        remember: Boolean
    ) {
        snippetInteractionProvider.onType36ItemClicked(clickAction, data, remember)
    }

    /**
     * A decrement is forwarded without checking the current count. Going below zero, if it is
     * guarded at all, is handled by the receiver.
     */
    override fun onType36ItemDecremented(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemDecremented(data)
    }
}
