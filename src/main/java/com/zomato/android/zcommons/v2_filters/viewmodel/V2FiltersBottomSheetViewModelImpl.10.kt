package com.zomato.android.zcommons.v2_filters.viewmodel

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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.ZV2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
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
import java.lang.ref.WeakReference

// Snippet interaction callbacks (ticket, timeline, timer, tip, toggle, tooltip and image-text
// events) are forwarded unchanged to the wrapped snippet interaction provider.
class V2FiltersBottomSheetViewModelImpl(
    private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider
) : ViewModel(),
    V2FiltersBottomSheetViewModel, IBaseCommonSnippetInteractionProvider,
    TabSnippetListener {

    /**
     * Every forwarding method passes its arguments through unchanged, including nulls, so any null
     * handling happens in the wrapped provider. This view model adds no state, no filtering and no
     * reordering of events; a new interface method needs a matching one-line forward or, as with
     * the player callbacks below, an explicit no-op.
     */
    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?) {
        snippetInteractionProvider.onTicketSnippetType3Click(data)
    }

    override fun onTicketSnippetType6Clicked(data: TicketSnippetType6Data?) {
        snippetInteractionProvider.onTicketSnippetType6Clicked(data)
    }

    override fun onTicketSnippetType6BottomButtonClicked(data: TicketSnippetType6Data?) {
        snippetInteractionProvider.onTicketSnippetType6BottomButtonClicked(data)
    }

    override fun onTicketSnippetType7Click(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType7Click(data)
    }

    override fun onTicketSnippetType11Clicked(data: TicketSnippetType11Data?) {
        snippetInteractionProvider.onTicketSnippetType11Clicked(data)
    }

    override fun onTicketSnippetType11BottomButtonClicked(data: TicketSnippetType11Data?) {
        snippetInteractionProvider.onTicketSnippetType11BottomButtonClicked(data)
    }

    /**
     * Unlike most callbacks here, the action is non-null, so a null can never reach the provider
     * through this path.
     */
    override fun onTicketSnippetType9ButtonClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onTicketSnippetType9ButtonClicked(actionItemData)
    }

    override fun onTicketSnippetType12Clicked(data: TicketSnippetType12Data?) {
        snippetInteractionProvider.onTicketSnippetType12Clicked(data)
    }

    override fun onTicketSnippetType12RightTagClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType12RightTagClicked(clickAction)
    }

    /**
     * The anchor view is non-null and is passed straight on, so the provider can position UI
     * against it; the icon data and source may still be null.
     */
    override fun onTicketSnippetType5RightIconClicked(
        src: String?,
        view: View,
        data: IconData?
    ) {
        snippetInteractionProvider.onTicketSnippetType5RightIconClicked(src, view, data)
    }

    override fun onTicketSnippetType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType5Clicked(data)
    }

    override fun onTicketSnippetType5BottomContainerButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType5BottomContainerButtonClicked(data)
    }

    override fun onTicketSnippetType8Clicked(data: TicketSnippetType8Data?) {
        snippetInteractionProvider.onTicketSnippetType8Clicked(data)
    }

    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ItemClicked(data)
    }

    override fun onType39RightButtonClicked(
        data: ImageTextSnippetDataType39?,
        callback: ApiCallCallback?
    ) {
        snippetInteractionProvider.onType39RightButtonClicked(data, callback)
    }

    /**
     * The view arrives already wrapped in a WeakReference and is forwarded as the same reference,
     * so this view model never holds a strong reference to the impression view.
     */
    override fun onType39ViewImpression(
        view: WeakReference<View>,
        just1snippetname: ImageTextSnippetDataType39?
    ) {
        snippetInteractionProvider.onType39ViewImpression(view, just1snippetname)
    }

    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39InfoClicked(data)
    }

    /**
     * The toggle flag is a plain Boolean and is always forwarded alongside the possibly-null click
     * action and snippet data.
     */
    override fun onType36ItemClicked(
        clickData: ActionItemData?,
        data: ImageTextSnippetDataType36?,
        isCheckToggle: Boolean
    ) {
        snippetInteractionProvider.onType36ItemClicked(clickData, data, isCheckToggle)
    }

    override fun onType36ItemDecremented(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemDecremented(data)
    }

    override fun onType36ItemIncremented(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncremented(data)
    }

    override fun onType36ItemIncrementFailed(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncrementFailed(data)
    }

    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemClicked(data)
    }

    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemDecremented(data)
    }

    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemIncrementFailed(data)
    }

    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onType40ItemClicked(data)
    }

    /**
     * The source id is non-null while the toggle data and anchor view may be null; all three are
     * forwarded together.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, anchorView: View?) {
        snippetInteractionProvider.onToggleInteracted(data, sourceId, anchorView)
    }

    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onType28ItemClicked(data)
    }

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onType29ItemClicked(data)
    }

    override fun onType29ButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onType29ButtonClicked(clickAction)
    }

    override fun onType27ItemClicked(data: ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onType27ItemClicked(data)
    }

    override fun onType27ButtonClicked(snippetDataType27: ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onType27ButtonClicked(snippetDataType27)
    }

    override fun onTipsSnippetType1Click(zTipPillViewData: ZTipPillViewData?, source: String?) {
        snippetInteractionProvider.onTipsSnippetType1Click(zTipPillViewData, source)
    }

    override fun onTipsSnippetType1ToggleKeyboard(shouldKeyboardShow: Boolean) {
        snippetInteractionProvider.onTipsSnippetType1ToggleKeyboard(shouldKeyboardShow)
    }

    override fun onTipsSnippetType1ApplyClicked(zTipPillViewData: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType1ApplyClicked(zTipPillViewData)
    }

    override fun onTipsSnippetType1CustomTipClick(data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CustomTipClick(data)
    }

    override fun onTipsSnippetType1ResetClick(data: ButtonData?) {
        snippetInteractionProvider.onTipsSnippetType1ResetClick(data)
    }

    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CheckBoxClick(isChecked, data)
    }

    /**
     * The keyboard flag is forwarded together with the tip pill data so the provider can decide
     * both the tip selection and keyboard visibility in one call.
     */
    override fun onTipsSnippetType3CustomCardTipClicked(
        data: ZTipPillViewData?,
        shouldKeyboardShow: Boolean
    ) {
        snippetInteractionProvider.onTipsSnippetType3CustomCardTipClicked(
            data,
            shouldKeyboardShow
        )
    }

    override fun onTipsSnippetType3TipClicked(
        data: ZTipPillViewData?,
        shouldKeyboardShow: Boolean
    ) {
        snippetInteractionProvider.onTipsSnippetType3TipClicked(data, shouldKeyboardShow)
    }

    /**
     * The view is non-null here, unlike the snippet data, and is forwarded with the keyboard flag
     * unchanged.
     */
    override fun onTipsSnippetType3ToggleKeyboard(
        shouldKeyboardShow: Boolean,
        view: View,
        data: TipsSnippetDataType3?
    ) {
        snippetInteractionProvider.onTipsSnippetType3ToggleKeyboard(shouldKeyboardShow, view, data)
    }

    override fun onTipsSnippetType3CheckBoxClick(
        isChecked: Boolean,
        data: ActionItemData?,
        snippetData: TipsSnippetDataType3?
    ) {
        snippetInteractionProvider.onTipsSnippetType3CheckBoxClick(isChecked, data, snippetData)
    }

    override fun onTipsSnippetType3CustomCardAmountEntered(
        zTipPillViewData: ZTipPillViewData?,
        tipAction: ActionItemData?
    ) {
        snippetInteractionProvider.onTipsSnippetType3CustomCardAmountEntered(
            zTipPillViewData,
            tipAction
        )
    }

    override fun onTipsSnippetType3SuffixIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType3SuffixIconClicked(data)
    }

    override fun onTipsSnippetType2TipClicked(zTipPillViewData: ZTipPillViewData?, source: String?) {
        snippetInteractionProvider.onTipsSnippetType2TipClicked(zTipPillViewData, source)
    }

    override fun onTipsSnippetType2ToggleKeyboard(shouldKeyboardShow: Boolean) {
        snippetInteractionProvider.onTipsSnippetType2ToggleKeyboard(shouldKeyboardShow)
    }

    override fun onTipsSnippetType2ApplyClicked(zTipPillViewData: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType2ApplyClicked(zTipPillViewData)
    }

    /**
     * The visibility flag is a nullable Boolean, so the provider receives three possible states:
     * true, false or null.
     */
    override fun onTipRiderButtonClicked(isVisible: Boolean?) {
        snippetInteractionProvider.onTipRiderButtonClicked(isVisible)
    }

    override fun onToggleSnippetType1Toggled(type: ToggleSnippetDataType1?) {
        snippetInteractionProvider.onToggleSnippetType1Toggled(type)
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

    override fun onTopRightCircularIconClicked(
        src: String?,
        anchorView: View,
        data: IconData?
    ) {
        snippetInteractionProvider.onTopRightCircularIconClicked(src, anchorView, data)
    }

    override fun onTopRightIconClicked(source: String?, data: ActionItemData?) {
        snippetInteractionProvider.onTopRightIconClicked(source, data)
    }

    override fun onTopRightImageClicked(data: ImageData?) {
        snippetInteractionProvider.onTopRightImageClicked(data)
    }

    /**
     * The tab data is non-null, while the empty-state data may be null when the tab has none to
     * show.
     */
    override fun onTransactionTabSelected(
        tabData: TransactionCategoryData,
        emptyStateData: TabsEmptyStateData?
    ) {
        snippetInteractionProvider.onTransactionTabSelected(tabData, emptyStateData)
    }

    override fun onType6TimerComplete(data: ActionItemData?) {
        snippetInteractionProvider.onType6TimerComplete(data)
    }

    override fun onType47ItemButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onType47ItemButtonClicked(clickAction)
    }

    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperIncrease(data)
    }

    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperDecrease(data)
    }

    /**
     * The data is typed as Any?, so no type check happens here; the provider must handle whatever
     * object the snippet passes.
     */
    override fun onType14ItemClicked(data: Any?) {
        snippetInteractionProvider.onType14ItemClicked(data)
    }

    override fun onV2ImageTextSnippet55Clicked(data: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onV2ImageTextSnippet55Clicked(data)
    }

    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59Clicked(data)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightButtonClicked(data)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon1Clicked(data)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon2Clicked(data)
    }

    override fun onTimerSnippetDataType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetDataType5Clicked(data)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onV2ImageTextSnippetType17ItemClicked(data)
    }

    override fun onTimelineFooterRightIconClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTimelineFooterRightIconClicked(clickAction)
    }

    /**
     * All four values, including the checked state and the selected timeline id, are forwarded in
     * the same order they arrive.
     */
    override fun onTimelineType1RightIconClicked(
        clickAction: ActionItemData?,
        data: TimelineDataType1?,
        isChecked: Boolean,
        selectedTimelineId: String?
    ) {
        snippetInteractionProvider.onTimelineType1RightIconClicked(
            clickAction,
            data,
            isChecked,
            selectedTimelineId
        )
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10TopButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10StepperIncrement(data)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType16StepperIncrement(data: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV2ImageTextSnippetType16StepperIncrement(data)
    }

    override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14Clicked(data)
    }

    override fun onTimerFinish(timerClickAction: ActionItemData?) {
        snippetInteractionProvider.onTimerFinish(timerClickAction)
    }

    override fun onTimelineType3CheckBoxClicked(
        clickData: TimelineData?,
        snippetData: TimelineDataType3?
    ) {
        snippetInteractionProvider.onTimelineType3CheckBoxClicked(clickData, snippetData)
    }

    override fun onTimelineType3RightButtonClicked(clickAction: ButtonData?) {
        snippetInteractionProvider.onTimelineType3RightButtonClicked(clickAction)
    }

    override fun onTimelineType3Clicked(clickData: TimelineDataType3?) {
        snippetInteractionProvider.onTimelineType3Clicked(clickData)
    }

    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTimelineContainerButtonClicked(data)
    }

    /**
     * The parameter names do not match their types: the first holds TimelineData and the second
     * TimelineDataType3. They are forwarded by position, so the order must stay the same.
     */
    override fun onTimelineType3InstructionEdit(
        sliderSnippetData: TimelineData?,
        timelineDataType1: TimelineDataType3?
    ) {
        snippetInteractionProvider.onTimelineType3InstructionEdit(
            sliderSnippetData,
            timelineDataType1
        )
    }

    /**
     * Forwarded by position; the second argument is the TimelineDataType3 snippet data despite its
     * name.
     */
    override fun onTimelineType3RightIconClicked(
        data: TimelineData?,
        rightIconData: TimelineDataType3?
    ) {
        snippetInteractionProvider.onTimelineType3RightIconClicked(data, rightIconData)
    }

    override fun onTimelineType3HeaderLongClicked(clickData: TimelineDataType3?) {
        snippetInteractionProvider.onTimelineType3HeaderLongClicked(clickData)
    }

    /**
     * The three media3 player callbacks (track selection parameters, timeline, tracks) are the
     * only overrides here that are not forwarded; they are deliberate no-ops, so the wrapped
     * provider never sees player track or timeline events coming through this view model.
     * Forwarding them would change behaviour for any provider that reacts to these events.
     */
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters?) {}

    /**
     * Intentionally empty: timeline changes and their reason code are dropped here rather than
     * passed to the wrapped provider, matching the other two player callbacks around it.
     */
    override fun onTimelineChanged(timeline: Timeline?, reason: Int) {}

    /**
     * Intentionally empty, like the two callbacks above; track changes stop at this view model.
     */
    override fun onTracksChanged(tracks: Tracks?) {}

    /**
     * Both toggle-vote callbacks take non-null arguments, so the provider can rely on receiving
     * data for each button press.
     */
    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onToggleVoteSnippetLeftButtonClicked(data)
    }

    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {
        snippetInteractionProvider.onToggleVoteSnippetRightButtonClicked(data)
    }

    override fun onTimerSnippetType4ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetType4ButtonClicked(data)
    }

    override fun onTimerSnippetType4TimerCompleted(data: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetType4TimerCompleted(data)
    }

    override fun onTimerSnippetType5TimerCompleted(data: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetType5TimerCompleted(data)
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
}
