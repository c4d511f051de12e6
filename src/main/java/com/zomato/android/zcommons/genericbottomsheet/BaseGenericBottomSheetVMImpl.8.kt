package com.zomato.android.zcommons.genericbottomsheet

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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.ZV2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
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
 * View model for the generic bottom sheet. It implements the snippet interaction interface by
 * forwarding each callback to the injected snippetInteractionProvider, so snippet clicks in the
 * sheet reach whatever handler the caller supplies. No method here reads or changes the data it
 * forwards. Nulls pass straight through, so the provider owns all null handling. Any new interface
 * method needs a matching forward here, or that interaction stops at this class.
 */
open class BaseGenericBottomSheetVMImpl(
    private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider
) : BaseCommonsKitViewModel(), IBaseCommonSnippetInteractionProvider, BaseGenericBottomSheetVM {

    /**
     * Timer completion is forwarded. This class keeps no timer state of its own.
     */
    override fun onType6TimerComplete(data: ActionItemData?) {
        snippetInteractionProvider.onType6TimerComplete(data)
    }

    /**
     * This parameter is non-null, unlike most handlers here. Callers must supply the item, and the
     * provider receives it without a null check.
     */
    override fun onTicketSnippetType9ButtonClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onTicketSnippetType9ButtonClicked(actionItemData)
    }

    override fun onType27ButtonClicked(item: ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onType27ButtonClicked(item)
    }

    override fun onType27ItemClicked(item: ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onType27ItemClicked(item)
    }

    override fun onType28ItemClicked(item: ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onType28ItemClicked(item)
    }

    override fun onType29ButtonClicked(item: ActionItemData?) {
        snippetInteractionProvider.onType29ButtonClicked(item)
    }

    override fun onType29ItemClicked(item: ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onType29ItemClicked(item)
    }

    override fun onType38ItemClicked(item: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemClicked(item)
    }

    /**
     * The open flag is forwarded together with the action and the item. The provider gets all
     * three exactly as the snippet sent them.
     */
    override fun onType36ItemClicked(
        actionItemData: ActionItemData?,
        item: ImageTextSnippetDataType36?,
        isOpen: Boolean
    ) {
        snippetInteractionProvider.onType36ItemClicked(actionItemData, item, isOpen)
    }

    /**
     * Stepper changes are only forwarded. Quantities are not counted or limited here.
     */
    override fun onType36ItemIncremented(item: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncremented(item)
    }

    override fun onType36ItemDecremented(item: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemDecremented(item)
    }

    /**
     * A failed increment is reported to the provider. No retry or rollback happens here.
     */
    override fun onType36ItemIncrementFailed(item: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncrementFailed(item)
    }

    override fun onType38ItemDecremented(item: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemDecremented(item)
    }

    /**
     * Same pass-through as the other type 38 handlers.
     */
    override fun onType38ItemIncrementFailed(item: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemIncrementFailed(item)
    }

    /**
     * The view is passed as the same WeakReference and is never dereferenced here. This class
     * holds no strong reference to the snippet's view, so it cannot keep that view alive.
     */
    override fun onType39ViewImpression(
        view: WeakReference<View>,
        item: ImageTextSnippetDataType39?
    ) {
        snippetInteractionProvider.onType39ViewImpression(view, item)
    }

    override fun onType39ItemClicked(item: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ItemClicked(item)
    }

    /**
     * The ApiCallCallback goes to the provider unchanged. Completion or failure is reported by
     * whoever handles the call, never by this class.
     */
    override fun onType39RightButtonClicked(item: ImageTextSnippetDataType39?, callback: ApiCallCallback?) {
        snippetInteractionProvider.onType39RightButtonClicked(item, callback)
    }

    override fun onType39InfoClicked(item: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39InfoClicked(item)
    }

    override fun onType40ItemClicked(item: ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onType40ItemClicked(item)
    }

    /**
     * The parameter is typed Any?, so no type is checked before forwarding.
     */
    override fun onType14ItemClicked(data: Any?) {
        snippetInteractionProvider.onType14ItemClicked(data)
    }

    /**
     * Stepper changes are forwarded. Any bounds checking belongs to the provider.
     */
    override fun onType7SnippetStepperIncrease(item: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperIncrease(item)
    }

    override fun onType7SnippetStepperDecrease(item: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperDecrease(item)
    }

    override fun onTimerType6Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimerType6Clicked(data)
    }

    /**
     * The countdown end is forwarded as is, with nothing cached here.
     */
    override fun onTimerSnippetType8CountdownEnded(item: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetType8CountdownEnded(item)
    }

    override fun onTimerType6TagClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimerType6TagClicked(data)
    }

    override fun onTimerSnippetDataType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetDataType5Clicked(data)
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

    override fun onTimerFinish(data: ActionItemData?) {
        snippetInteractionProvider.onTimerFinish(data)
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(item: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10TopButtonClicked(item)
    }

    override fun onV2ImageTextSnippetType10StepperIncrement(item: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10StepperIncrement(item)
    }

    /**
     * Only the increment event exists for type 16 in this class.
     */
    override fun onV2ImageTextSnippetType16StepperIncrement(item: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV2ImageTextSnippetType16StepperIncrement(item)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(type)
    }

    override fun onV2ImageTextSnippetType14Clicked(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14Clicked(type)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onV2ImageTextSnippetType17ItemClicked(data)
    }

    override fun onV2ImageTextSnippetType30Clicked(item: ZV2ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30Clicked(item)
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30ButtonClicked(data)
    }

    override fun onV2ImageTextSnippet55Clicked(item: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onV2ImageTextSnippet55Clicked(item)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(item: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightButtonClicked(item)
    }

    /**
     * The left button passes ActionItemData while the right button passes the whole
     * ToggleVoteSnippetData. Both are non-null.
     */
    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onToggleVoteSnippetLeftButtonClicked(data)
    }

    /**
     * Non-null vote data is forwarded unchanged.
     */
    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {
        snippetInteractionProvider.onToggleVoteSnippetRightButtonClicked(data)
    }

    override fun onType47ItemButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onType47ItemButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType43Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType43Clicked(data)
    }

    /**
     * fromLongPress is kept, so the provider can tell a long press from a tap on the same snippet.
     */
    override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?, fromLongPress: Boolean) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Clicked(data, fromLongPress)
    }

    /**
     * The button variant also carries fromLongPress.
     */
    override fun onV2ImageTextSnippetType23ButtonClicked(data: V2ImageTextSnippetDataType23?, fromLongPress: Boolean) {
        snippetInteractionProvider.onV2ImageTextSnippetType23ButtonClicked(data, fromLongPress)
    }

    /**
     * A failed increment is forwarded without handling here.
     */
    override fun onV2ImageTextSnippetType23IncrementFailed(item: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(item)
    }

    override fun onV2ImageTextSnippetType23Decremented(item: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Decremented(item)
    }

    override fun onV2ImageTextSnippetType46Clicked(item: V2ImageTextSnippetDataType46?) {
        snippetInteractionProvider.onV2ImageTextSnippetType46Clicked(item)
    }

    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59Clicked(data)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(item: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon1Clicked(item)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(item: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon2Clicked(item)
    }

    override fun onV2ImageTextSnippetType38ItemClicked(item: V2ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onV2ImageTextSnippetType38ItemClicked(item)
    }

    override fun onTopRightImageClicked(data: ImageData?) {
        snippetInteractionProvider.onTopRightImageClicked(data)
    }

    override fun onTopRightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTopRightButtonClicked(data)
    }

    override fun onTimelineFooterRightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimelineFooterRightIconClicked(data)
    }

    /**
     * tabData is required and emptyStateData is optional. Both go to the provider in this order.
     */
    override fun onTransactionTabSelected(tabData: TransactionCategoryData, emptyStateData: TabsEmptyStateData?) {
        snippetInteractionProvider.onTransactionTabSelected(tabData, emptyStateData)
    }

    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTimelineContainerButtonClicked(data)
    }

    /**
     * The view is non-null here and is handed over with the keyboard flag. The provider decides
     * what to do with focus or the keyboard.
     */
    override fun onTipsSnippetType3ToggleKeyboard(
        value: Boolean,
        view: View,
        subData: TipsSnippetDataType3?
    ) {
        snippetInteractionProvider.onTipsSnippetType3ToggleKeyboard(value, view, subData)
    }

    /**
     * The anchor view is non-null and forwarded as is, so the provider can position UI against it.
     */
    override fun onTopRightCircularIconClicked(
        value: String?,
        anchorView: View,
        actionItemData: IconData?
    ) {
        snippetInteractionProvider.onTopRightCircularIconClicked(value, anchorView, actionItemData)
    }

    /**
     * value may be null and is passed with the action unchanged.
     */
    override fun onTopRightIconClicked(value: String?, actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTopRightIconClicked(value, actionItemData)
    }

    override fun onTipsSnippetType3CustomCardTipClicked(data: ZTipPillViewData?, isChecked: Boolean) {
        snippetInteractionProvider.onTipsSnippetType3CustomCardTipClicked(data, isChecked)
    }

    /**
     * The entered amount comes through ZTipPillViewData and is not parsed or validated here.
     */
    override fun onTipsSnippetType3CustomCardAmountEntered(
        data: ZTipPillViewData?,
        actionItemData: ActionItemData?
    ) {
        snippetInteractionProvider.onTipsSnippetType3CustomCardAmountEntered(data, actionItemData)
    }

    override fun onTipsSnippetType3TipClicked(data: ZTipPillViewData?, isChecked: Boolean) {
        snippetInteractionProvider.onTipsSnippetType3TipClicked(data, isChecked)
    }

    /**
     * The checkbox state is forwarded with both the action and the snippet data.
     */
    override fun onTipsSnippetType3CheckBoxClick(
        isChecked: Boolean,
        actionItemData: ActionItemData?,
        data: TipsSnippetDataType3?
    ) {
        snippetInteractionProvider.onTipsSnippetType3CheckBoxClick(isChecked, actionItemData, data)
    }

    override fun onTipsSnippetType3SuffixIconClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType3SuffixIconClicked(actionItemData)
    }

    /**
     * eventId may be null and is passed as is.
     */
    override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, eventId: String?) {
        snippetInteractionProvider.onTipsSnippetType2TipClicked(data, eventId)
    }

    override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType2ApplyClicked(data)
    }

    /**
     * The keyboard flag is forwarded. No view is passed for type 2.
     */
    override fun onTipsSnippetType2ToggleKeyboard(value: Boolean) {
        snippetInteractionProvider.onTipsSnippetType2ToggleKeyboard(value)
    }

    /**
     * eventId may be null and is passed as is.
     */
    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, eventId: String?) {
        snippetInteractionProvider.onTipsSnippetType1Click(data, eventId)
    }

    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType1ApplyClicked(data)
    }

    /**
     * The keyboard flag is forwarded. No view is passed for type 1.
     */
    override fun onTipsSnippetType1ToggleKeyboard(value: Boolean) {
        snippetInteractionProvider.onTipsSnippetType1ToggleKeyboard(value)
    }

    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CheckBoxClick(isChecked, data)
    }

    override fun onTipsSnippetType1ResetClick(data: ButtonData?) {
        snippetInteractionProvider.onTipsSnippetType1ResetClick(data)
    }

    override fun onTipsSnippetType1CustomTipClick(data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CustomTipClick(data)
    }

    /**
     * value is a nullable Boolean, so the provider may receive null as well as true or false.
     */
    override fun onTipRiderButtonClicked(value: Boolean?) {
        snippetInteractionProvider.onTipRiderButtonClicked(value)
    }

    /**
     * sourceId is non-null, while the toggle data and view may be null. Arguments keep the
     * interface's order.
     */
    override fun onToggleInteracted(toggle: ToggleButtonData?, sourceId: String, data: View?) {
        snippetInteractionProvider.onToggleInteracted(toggle, sourceId, data)
    }

    override fun onTooltipSnippetType1Clicked(item: TooltipSnippetType1Data?) {
        snippetInteractionProvider.onTooltipSnippetType1Clicked(item)
    }

    override fun onTooltipSnippetType2Clicked(item: TooltipSnippetType2Data?) {
        snippetInteractionProvider.onTooltipSnippetType2Clicked(item)
    }

    override fun onTooltipSnippetType4Clicked(item: TooltipSnippetType4Data?) {
        snippetInteractionProvider.onTooltipSnippetType4Clicked(item)
    }

    override fun onTooltipSnippetType3Clicked(item: TooltipSnippetType3Data?) {
        snippetInteractionProvider.onTooltipSnippetType3Clicked(item)
    }

    /**
     * A long click on the header is forwarded separately from the plain click below it.
     */
    override fun onTimelineType3HeaderLongClicked(type: TimelineDataType3?) {
        snippetInteractionProvider.onTimelineType3HeaderLongClicked(type)
    }

    override fun onTimelineType3Clicked(type: TimelineDataType3?) {
        snippetInteractionProvider.onTimelineType3Clicked(type)
    }

    /**
     * The selection state and tag are forwarded unchanged along with the icon and timeline data.
     */
    override fun onTimelineType1RightIconClicked(
        rightIcon: ActionItemData?,
        data: TimelineDataType1?,
        isSelected: Boolean,
        tag: String?
    ) {
        snippetInteractionProvider.onTimelineType1RightIconClicked(rightIcon, data, isSelected, tag)
    }

    override fun onTimelineType3RightButtonClicked(rightButton: ButtonData?) {
        snippetInteractionProvider.onTimelineType3RightButtonClicked(rightButton)
    }

    /**
     * The icon's TimelineData is passed together with its parent snippet data.
     */
    override fun onTimelineType3RightIconClicked(
        rightIconData: TimelineData?,
        type: TimelineDataType3?
    ) {
        snippetInteractionProvider.onTimelineType3RightIconClicked(rightIconData, type)
    }

    /**
     * The two timeline arguments keep their positions, with TimelineData first and
     * TimelineDataType3 second.
     */
    override fun onTimelineType3CheckBoxClicked(
        typeData1: TimelineData?,
        typeData2: TimelineDataType3?
    ) {
        snippetInteractionProvider.onTimelineType3CheckBoxClicked(typeData1, typeData2)
    }

    /**
     * The edit is forwarded as is, with the instruction data and its parent snippet data.
     */
    override fun onTimelineType3InstructionEdit(
        instructionData: TimelineData?,
        type: TimelineDataType3?
    ) {
        snippetInteractionProvider.onTimelineType3InstructionEdit(instructionData, type)
    }

    /**
     * The snippet data comes before the action item, matching the provider signature.
     */
    override fun onV2ImageTextSnippetType37RightButtonClicked(
        data: V2ImageTextSnippetDataType37?,
        value: ActionItemData?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType37RightButtonClicked(data, value)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(itemData: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37SnippetClicked(itemData)
    }

    /**
     * The toggled item is forwarded. The new state is read by the provider from the item.
     */
    override fun onToggleSnippetType1Toggled(item: ToggleSnippetDataType1?) {
        snippetInteractionProvider.onToggleSnippetType1Toggled(item)
    }

    /**
     * The three player callbacks at the end have empty bodies and are not forwarded. Track,
     * timeline and track-list changes from media3 end here and never reach
     * snippetInteractionProvider.
     */
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters?) {
    }

    /**
     * The reason code and timeline are dropped. Nothing downstream sees timeline changes that
     * arrive through this view model.
     */
    override fun onTimelineChanged(timeline: Timeline?, reason: Int) {
    }

    /**
     * Tracks are ignored here too. Forwarding them would send player track updates to the
     * provider, which now never gets them.
     */
    override fun onTracksChanged(tracks: Tracks?) {
    }
}
