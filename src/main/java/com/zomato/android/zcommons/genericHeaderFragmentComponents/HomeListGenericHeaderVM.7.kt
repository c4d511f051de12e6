package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.HeaderScrollComponents
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.HomeListFooterHelper
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.SnippetInteractionListener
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

// Forwards snippet interaction events from this view model to its injected provider.
class HomeListGenericHeaderVM(
    private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider
) :
    ViewModel(),
    SnippetInteractionListener,
    IBaseCommonSnippetInteractionProvider,
    HeaderScrollComponents,
    HomeListFooterHelper {

    /**
     * Every override below follows one rule: it passes its arguments, unchanged and in the same
     * order, to the same-named method of snippetInteractionProvider and does nothing else. This
     * class adds no checks, no state and no threading of its own, so null handling, duplicate
     * events and failures are left to the provider. A new event added to
     * IBaseCommonSnippetInteractionProvider needs a matching pass-through here, or it never
     * reaches the provider.
     */
    override fun onTicketSnippetType9ButtonClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onTicketSnippetType9ButtonClicked(actionItemData)
    }

    /**
     * Left empty on purpose: the timeline change from the media3 player is handled nowhere, so it
     * is not forwarded to snippetInteractionProvider. Forwarding it would make the provider
     * receive every timeline update from the player.
     */
    override fun onTimelineChanged(timeline: Timeline?, reason: Int) {}

    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTimelineContainerButtonClicked(data)
    }

    override fun onTimelineFooterRightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimelineFooterRightIconClicked(data)
    }

    /**
     * All four arguments are forwarded as given, so a null data, a null position or a null
     * confirmVerify reaches the provider as null. deleteIconTag is passed through without any
     * check here.
     */
    override fun onTimelineType1RightIconClicked(
        data: ActionItemData?,
        position: TimelineDataType1?,
        deleteIconTag: Boolean,
        confirmVerify: String?
    ) {
        snippetInteractionProvider.onTimelineType1RightIconClicked(
            data,
            position,
            deleteIconTag,
            confirmVerify
        )
    }

    /**
     * dataItem and position are forwarded as a pair and may be null separately; this method does
     * not require them to agree.
     */
    override fun onTimelineType3CheckBoxClicked(
        dataItem: TimelineData?,
        position: TimelineDataType3?
    ) {
        snippetInteractionProvider.onTimelineType3CheckBoxClicked(dataItem, position)
    }

    override fun onTimelineType3Clicked(position: TimelineDataType3?) {
        snippetInteractionProvider.onTimelineType3Clicked(position)
    }

    override fun onTimelineType3HeaderLongClicked(position: TimelineDataType3?) {
        snippetInteractionProvider.onTimelineType3HeaderLongClicked(position)
    }

    override fun onTimelineType3InstructionEdit(dataItem: TimelineData?, position: TimelineDataType3?) {
        snippetInteractionProvider.onTimelineType3InstructionEdit(dataItem, position)
    }

    override fun onTimelineType3RightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTimelineType3RightButtonClicked(data)
    }

    override fun onTimelineType3RightIconClicked(dataItem: TimelineData?, position: TimelineDataType3?) {
        snippetInteractionProvider.onTimelineType3RightIconClicked(dataItem, position)
    }

    override fun onTimerFinish(data: ActionItemData?) {
        snippetInteractionProvider.onTimerFinish(data)
    }

    override fun onTimerSnippetDataType5Clicked(button: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetDataType5Clicked(button)
    }

    override fun onTimerSnippetType4ButtonClicked(button: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetType4ButtonClicked(button)
    }

    override fun onTimerSnippetType4TimerCompleted(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetType4TimerCompleted(actionItemData)
    }

    override fun onTimerSnippetType5TimerCompleted(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetType5TimerCompleted(actionItemData)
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

    override fun onTipRiderButtonClicked(value: Boolean?) {
        snippetInteractionProvider.onTipRiderButtonClicked(value)
    }

    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType1ApplyClicked(data)
    }

    override fun onTipsSnippetType1CheckBoxClick(
        isChecked: Boolean,
        actionItemData: ActionItemData?
    ) {
        snippetInteractionProvider.onTipsSnippetType1CheckBoxClick(isChecked, actionItemData)
    }

    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, parentId: String?) {
        snippetInteractionProvider.onTipsSnippetType1Click(data, parentId)
    }

    override fun onTipsSnippetType1CustomTipClick(data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CustomTipClick(data)
    }

    override fun onTipsSnippetType1ResetClick(data: ButtonData?) {
        snippetInteractionProvider.onTipsSnippetType1ResetClick(data)
    }

    override fun onTipsSnippetType1ToggleKeyboard(shown: Boolean) {
        snippetInteractionProvider.onTipsSnippetType1ToggleKeyboard(shown)
    }

    override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType2ApplyClicked(data)
    }

    override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, parentId: String?) {
        snippetInteractionProvider.onTipsSnippetType2TipClicked(data, parentId)
    }

    override fun onTipsSnippetType2ToggleKeyboard(shown: Boolean) {
        snippetInteractionProvider.onTipsSnippetType2ToggleKeyboard(shown)
    }

    override fun onTipsSnippetType3CheckBoxClick(
        selected: Boolean,
        item: ActionItemData?,
        data: TipsSnippetDataType3?
    ) {
        snippetInteractionProvider.onTipsSnippetType3CheckBoxClick(selected, item, data)
    }

    override fun onTipsSnippetType3CustomCardAmountEntered(
        data: ZTipPillViewData?,
        action: ActionItemData?
    ) {
        snippetInteractionProvider.onTipsSnippetType3CustomCardAmountEntered(data, action)
    }

    override fun onTipsSnippetType3CustomCardTipClicked(
        data: ZTipPillViewData?,
        selected: Boolean
    ) {
        snippetInteractionProvider.onTipsSnippetType3CustomCardTipClicked(data, selected)
    }

    override fun onTipsSnippetType3SuffixIconClicked(item: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType3SuffixIconClicked(item)
    }

    override fun onTipsSnippetType3TipClicked(data: ZTipPillViewData?, selected: Boolean) {
        snippetInteractionProvider.onTipsSnippetType3TipClicked(data, selected)
    }

    /**
     * view is non-null in this signature, so callers must supply the view even when the keyboard
     * is being hidden. tipShown and data are forwarded alongside it without change.
     */
    override fun onTipsSnippetType3ToggleKeyboard(tipShown: Boolean, view: View, data: TipsSnippetDataType3?) {
        snippetInteractionProvider.onTipsSnippetType3ToggleKeyboard(tipShown, view, data)
    }

    /**
     * sourceId is non-null in this signature while data and checkEvent may be null; all three go
     * to the provider unchanged.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, checkEvent: View?) {
        snippetInteractionProvider.onToggleInteracted(data, sourceId, checkEvent)
    }

    override fun onToggleSnippetType1Toggled(data: ToggleSnippetDataType1?) {
        snippetInteractionProvider.onToggleSnippetType1Toggled(data)
    }

    /**
     * Unlike most handlers here, both toggle-vote callbacks take non-null data, so callers must
     * not pass null.
     */
    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onToggleVoteSnippetLeftButtonClicked(data)
    }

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
     * anchorView is non-null here; pageType and iconData may be null and are forwarded as they
     * are.
     */
    override fun onTopRightCircularIconClicked(pageType: String?, anchorView: View, iconData: IconData?) {
        snippetInteractionProvider.onTopRightCircularIconClicked(pageType, anchorView, iconData)
    }

    override fun onTopRightIconClicked(pageType: String?, data: ActionItemData?) {
        snippetInteractionProvider.onTopRightIconClicked(pageType, data)
    }

    override fun onTopRightImageClicked(item: ImageData?) {
        snippetInteractionProvider.onTopRightImageClicked(item)
    }

    /**
     * Left empty, like onTimelineChanged: track selection parameter changes stop here and never
     * reach snippetInteractionProvider. A null parameters value is accepted and ignored.
     */
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters?) {}

    /**
     * Left empty: track changes from the player are not forwarded, so the provider does not see
     * them. A null tracks value is ignored.
     */
    override fun onTracksChanged(tracks: Tracks?) {}

    /**
     * tabData is non-null, while selectedTabEmptyData is nullable and reaches the provider as null
     * when a tab has no empty state.
     */
    override fun onTransactionTabSelected(tabData: TransactionCategoryData, selectedTabEmptyData: TabsEmptyStateData?) {
        snippetInteractionProvider.onTransactionTabSelected(tabData, selectedTabEmptyData)
    }

    /**
     * data is typed Any?, so no type check happens at this layer; the provider receives whatever
     * object the caller sent.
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
     * successCallback is a plain Boolean flag and is passed along unchanged. This method does not
     * call back on its own, and any callback behaviour belongs to the provider.
     */
    override fun onType36ItemClicked(data: ActionItemData?, clickedItem: ImageTextSnippetDataType36?, successCallback: Boolean) {
        snippetInteractionProvider.onType36ItemClicked(data, clickedItem, successCallback)
    }

    override fun onType36ItemDecremented(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemDecremented(data)
    }

    override fun onType36ItemIncrementFailed(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncrementFailed(data)
    }

    override fun onType36ItemIncremented(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncremented(data)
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

    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39InfoClicked(data)
    }

    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ItemClicked(data)
    }

    /**
     * The ApiCallCallback is handed to the provider without being invoked here. Whether and when
     * it is called depends on the provider alone.
     */
    override fun onType39RightButtonClicked(
        data: ImageTextSnippetDataType39?,
        callback: ApiCallCallback?
    ) {
        snippetInteractionProvider.onType39RightButtonClicked(data,callback)
    }

    /**
     * The view comes wrapped in a WeakReference and is forwarded without being dereferenced here,
     * so this class never holds a strong reference to it.
     */
    override fun onType39ViewImpression(
        view: WeakReference<View>,
        data: ImageTextSnippetDataType39?
    ) {
        snippetInteractionProvider.onType39ViewImpression(view,data)
    }

    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onType40ItemClicked(data)
    }

    override fun onType47ItemButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onType47ItemButtonClicked(data)
    }

    override fun onType6TimerComplete(data: ActionItemData?) {
        snippetInteractionProvider.onType6TimerComplete(data)
    }

    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperDecrease(data)
    }

    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperIncrease(data)
    }

    override fun onV2ImageTextSnippet55Clicked(type: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onV2ImageTextSnippet55Clicked(type)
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

    override fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10StepperIncrement(data)
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10TopButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14Clicked(data)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType16StepperIncrement(data: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV2ImageTextSnippetType16StepperIncrement(data)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onV2ImageTextSnippetType17ItemClicked(data)
    }

    /**
     * isVeg is forwarded as given, alongside data, which may be null.
     */
    override fun onV2ImageTextSnippetType23ButtonClicked(
        data: V2ImageTextSnippetDataType23?,
        isVeg: Boolean
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType23ButtonClicked(data, isVeg)
    }

    /**
     * Same argument pair as the button-click handler above; the two events stay separate and reach
     * different provider methods.
     */
    override fun onV2ImageTextSnippetType23Clicked(
        data: V2ImageTextSnippetDataType23?,
        isVeg: Boolean
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Clicked(data, isVeg)
    }

    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Decremented(data)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(data)
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30ButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType30Clicked(data: ZV2ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30Clicked(data)
    }

    /**
     * clickedItem and actionItem are forwarded in the declared order, and either may be null.
     */
    override fun onV2ImageTextSnippetType37RightButtonClicked(
        clickedItem: V2ImageTextSnippetDataType37?,
        actionItem: ActionItemData?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType37RightButtonClicked(clickedItem, actionItem)
    }

}
