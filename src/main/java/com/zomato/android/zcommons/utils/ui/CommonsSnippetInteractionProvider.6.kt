package com.zomato.android.zcommons.utils.ui

import android.view.View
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.ZV2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ZV2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.V2ImageTextSnippetType76Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.zomato.ui.lib.organisms.snippets.toggle.type1.ToggleSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TabsEmptyStateData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionCategoryData

import java.lang.ref.WeakReference

// Forwards the snippet interaction callbacks (tips, toggles, tooltips, image-text snippets
// and similar) from this interface to the wrapped BaseCommonsSnippetInteraction delegate.
class CommonsSnippetInteractionProvider(
    private val baseCommonsSnippetInteraction: BaseCommonsSnippetInteraction,
) : IBaseCommonSnippetInteractionProvider {

  /**
   * Every method below forwards its arguments unchanged to the delegate, with no null checks,
   * filtering or reordering; a null argument reaches the delegate as null.
   */
  override fun onTimerType6Clicked(actionData: ActionItemData?) {
        baseCommonsSnippetInteraction.onTimerType6Clicked(actionData)
    }

    override fun onTimerType6TagClicked(actionData: ActionItemData?) {
        baseCommonsSnippetInteraction.onTimerType6TagClicked(actionData)
    }

    override fun onTipRiderButtonClicked(isChecked: Boolean?) {
        baseCommonsSnippetInteraction.onTipRiderButtonClicked(isChecked)
    }

    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
        baseCommonsSnippetInteraction.onTipsSnippetType1ApplyClicked(data)
    }

    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, actionData: ActionItemData?) {
        baseCommonsSnippetInteraction.onTipsSnippetType1CheckBoxClick(isChecked, actionData)
    }

    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, source: String?) {
        baseCommonsSnippetInteraction.onTipsSnippetType1Click(data, source)
    }

    override fun onTipsSnippetType1CustomTipClick(actionData: ActionItemData?) {
        baseCommonsSnippetInteraction.onTipsSnippetType1CustomTipClick(actionData)
    }

    override fun onTipsSnippetType1ResetClick(buttonData: ButtonData?) {
        baseCommonsSnippetInteraction.onTipsSnippetType1ResetClick(buttonData)
    }

    override fun onTipsSnippetType1ToggleKeyboard(show: Boolean) {
        baseCommonsSnippetInteraction.onTipsSnippetType1ToggleKeyboard(show)
    }

    override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?) {
        baseCommonsSnippetInteraction.onTipsSnippetType2ApplyClicked(data)
    }

    override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, source: String?) {
        baseCommonsSnippetInteraction.onTipsSnippetType2TipClicked(data, source)
    }

    override fun onTipsSnippetType2ToggleKeyboard(show: Boolean) {
        baseCommonsSnippetInteraction.onTipsSnippetType2ToggleKeyboard(show)
    }

    override fun onTipsSnippetType3CheckBoxClick(isChecked: Boolean, actionData: ActionItemData?, item: TipsSnippetDataType3?) {
        baseCommonsSnippetInteraction.onTipsSnippetType3CheckBoxClick(isChecked, actionData, item)
    }

    override fun onTipsSnippetType3CustomCardAmountEntered(data: ZTipPillViewData?, actionData: ActionItemData?) {
        baseCommonsSnippetInteraction.onTipsSnippetType3CustomCardAmountEntered(data, actionData)
    }

    override fun onTipsSnippetType3CustomCardTipClicked(data: ZTipPillViewData?, isSelected: Boolean) {
        baseCommonsSnippetInteraction.onTipsSnippetType3CustomCardTipClicked(data, isSelected)
    }

    override fun onTipsSnippetType3SuffixIconClicked(actionData: ActionItemData?) {
        baseCommonsSnippetInteraction.onTipsSnippetType3SuffixIconClicked(actionData)
    }

    override fun onTipsSnippetType3TipClicked(data: ZTipPillViewData?, isSelected: Boolean) {
        baseCommonsSnippetInteraction.onTipsSnippetType3TipClicked(data, isSelected)
    }

    /**
     * The view is non-null here, so a keyboard toggle always comes with the view it concerns,
     * unlike the Type1 and Type2 keyboard callbacks, which pass only the flag.
     */
    override fun onTipsSnippetType3ToggleKeyboard(show: Boolean, view: View, item: TipsSnippetDataType3?) {
        baseCommonsSnippetInteraction.onTipsSnippetType3ToggleKeyboard(show, view, item)
    }

    override fun onToggleSnippetType1Toggled(data: ToggleSnippetDataType1?) {
        baseCommonsSnippetInteraction.onToggleSnippetType1Toggled(data)
    }

    /**
     * The left button passes only its ActionItemData, while the right button passes the whole
     * ToggleVoteSnippetData; the two sides carry different payloads.
     */
    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) {
        baseCommonsSnippetInteraction.onToggleVoteSnippetLeftButtonClicked(data)
    }

    /**
     * This parameter is non-null in the signature, so Kotlin rejects a null here before the
     * delegate is called.
     */
    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {
        baseCommonsSnippetInteraction.onToggleVoteSnippetRightButtonClicked(data)
    }

    /**
     * sourceId is non-null while data and anchorView may be null; the delegate gets the same
     * nullability.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, anchorView: View?) {
        baseCommonsSnippetInteraction.onToggleInteracted(data, sourceId, anchorView)
    }

    override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data?) {
        baseCommonsSnippetInteraction.onTooltipSnippetType1Clicked(data)
    }

    override fun onTooltipSnippetType2Clicked(data: TooltipSnippetType2Data?) {
        baseCommonsSnippetInteraction.onTooltipSnippetType2Clicked(data)
    }

    override fun onTooltipSnippetType3Clicked(data: TooltipSnippetType3Data?) {
        baseCommonsSnippetInteraction.onTooltipSnippetType3Clicked(data)
    }

    override fun onTooltipSnippetType4Clicked(data: TooltipSnippetType4Data?) {
        baseCommonsSnippetInteraction.onTooltipSnippetType4Clicked(data)
    }

    override fun onTopRightButtonClicked(actionData: ButtonData?) {
        baseCommonsSnippetInteraction.onTopRightButtonClicked(actionData)
    }

    override fun onTopRightCircularIconClicked(
        id: String?,
        anchorView: View,
        iconData: IconData?,
    ) {
        baseCommonsSnippetInteraction.onTopRightCircularIconClicked(id, anchorView, iconData)
    }

    override fun onTopRightIconClicked(id: String?, actionData: ActionItemData?) {
        baseCommonsSnippetInteraction.onTopRightIconClicked(id, actionData)
    }

    override fun onTopRightImageClicked(imageData: ImageData?) {
        baseCommonsSnippetInteraction.onTopRightImageClicked(imageData)
    }

    /**
     * Track changes from the player are handled here with no effect and are never passed to the
     * delegate, unlike every other callback in this class; a delegate method for tracks will not
     * be reached through this provider.
     */
    override fun onTracksChanged(tracks: Tracks?) {}
    /**
     * Track selection parameter changes are likewise swallowed here, so nothing downstream sees
     * them through this path.
     */
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters?) {}
    override fun onTransactionTabSelected(tabData: TransactionCategoryData, filterEmptyStateData: TabsEmptyStateData?) {
        baseCommonsSnippetInteraction.onTransactionTabSelected(tabData, filterEmptyStateData)
    }

    /**
     * The item is typed Any?, so the delegate must check its runtime type itself.
     */
    override fun onType14ItemClicked(item: Any?) {
        baseCommonsSnippetInteraction.onType14ItemClicked(item)
    }

    override fun onType27ButtonClicked(item: ImageTextSnippetDataType27?) {
        baseCommonsSnippetInteraction.onType27ButtonClicked(item)
    }

    override fun onType27ItemClicked(item: ImageTextSnippetDataType27?) {
        baseCommonsSnippetInteraction.onType27ItemClicked(item)
    }

    override fun onType28ItemClicked(item: ImageTextSnippetDataType28?) {
        baseCommonsSnippetInteraction.onType28ItemClicked(item)
    }

    override fun onType29ButtonClicked(item: ActionItemData?) {
        baseCommonsSnippetInteraction.onType29ButtonClicked(item)
    }

    override fun onType29ItemClicked(item: ImageTextSnippetDataType29?) {
        baseCommonsSnippetInteraction.onType29ItemClicked(item)
    }

    override fun onType36ItemClicked(data: ActionItemData?, item: ImageTextSnippetDataType36?, isChecked: Boolean) {
        baseCommonsSnippetInteraction.onType36ItemClicked(data, item, isChecked)
    }

    override fun onType36ItemDecremented (item: ImageTextSnippetDataType36?) {
        baseCommonsSnippetInteraction.onType36ItemDecremented(item)
    }

    override fun onType36ItemIncrementFailed (item: ImageTextSnippetDataType36?) {
        baseCommonsSnippetInteraction.onType36ItemIncrementFailed(item)
    }

    override fun onType36ItemIncremented (item: ImageTextSnippetDataType36?) {
        baseCommonsSnippetInteraction.onType36ItemIncremented(item)
    }

    override fun onType38ItemClicked(item: ImageTextSnippetDataType38?) {
        baseCommonsSnippetInteraction.onType38ItemClicked(item)
    }

    override fun onType38ItemDecremented(item: ImageTextSnippetDataType38?) {
        baseCommonsSnippetInteraction.onType38ItemDecremented(item)
    }

    override fun onType38ItemIncrementFailed(item: ImageTextSnippetDataType38?) {
        baseCommonsSnippetInteraction.onType38ItemIncrementFailed(item)
    }

    override fun onType39InfoClicked(item: ImageTextSnippetDataType39?) {
        baseCommonsSnippetInteraction.onType39InfoClicked(item)
    }

    override fun onType39ItemClicked(item: ImageTextSnippetDataType39?) {
        baseCommonsSnippetInteraction.onType39ItemClicked(item)
    }

    override fun onType39RightButtonClicked(
        actionItemData: ImageTextSnippetDataType39?,
        callback: ApiCallCallback?,
    ) {
        // The ApiCallCallback is passed through as given, possibly null; any reporting of the
        // call's result rests with the delegate.
        baseCommonsSnippetInteraction.onType39RightButtonClicked(actionItemData, callback)
    }

    override fun onType39ViewImpression(
        view: WeakReference<View>,
        item: ImageTextSnippetDataType39?,
    ) {
        // The view is handed over still wrapped in the same WeakReference, so this provider never
        // holds a strong reference to it and the delegate must allow for a cleared reference.
        baseCommonsSnippetInteraction.onType39ViewImpression(view, item)
    }

    override fun onType40ItemClicked(item: ImageTextSnippetDataType40?) {
        baseCommonsSnippetInteraction.onType40ItemClicked(item)
    }

    override fun onType47ItemButtonClicked(item: ActionItemData?) {
        baseCommonsSnippetInteraction.onType47ItemButtonClicked(item)
    }

    override fun onType6TimerComplete(actionData: ActionItemData?) {
        baseCommonsSnippetInteraction.onType6TimerComplete(actionData)
    }

    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?) {
        baseCommonsSnippetInteraction.onType7SnippetStepperDecrease(data)
    }

    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?) {
        baseCommonsSnippetInteraction.onType7SnippetStepperIncrease(data)
    }

    override fun onV2ImageTextSnippet55Clicked(data: ZV2ImageTextSnippetDataType55?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippet55Clicked(data)
    }

    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetDataType59Clicked(data)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetDataType59RightButtonClicked(data)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetDataType59RightIcon1Clicked(data)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetDataType59RightIcon2Clicked(data)
    }

    override fun onV2ImageTextSnippetType10StepperIncrement(item: V2ImageTextSnippetDataType10?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType10StepperIncrement(item)
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(item: V2ImageTextSnippetDataType10?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType10TopButtonClicked(item)
    }

    override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType14Clicked(data)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType14SubtitleTailButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType16StepperIncrement(item: ZV2ImageTextSnippetDataType16?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType16StepperIncrement(item)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(item: V2ImageTextSnippetDataType17?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType17ItemClicked(item)
    }

    override fun onV2ImageTextSnippetType23ButtonClicked(item: V2ImageTextSnippetDataType23?, isChecked: Boolean) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType23ButtonClicked(item, isChecked)
    }

    override fun onV2ImageTextSnippetType23Clicked(item: V2ImageTextSnippetDataType23?, isChecked: Boolean) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType23Clicked(item, isChecked)
    }

    override fun onV2ImageTextSnippetType23Decremented(item: V2ImageTextSnippetDataType23?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType23Decremented(item)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(item: V2ImageTextSnippetDataType23?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType23IncrementFailed(item)
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(actionItemData: ActionItemData?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType30ButtonClicked(actionItemData)
    }

    override fun onV2ImageTextSnippetType30Clicked(item: ZV2ImageTextSnippetDataType30?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType30Clicked(item)
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(item: V2ImageTextSnippetDataType37?, actionItemData: ActionItemData?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType37RightButtonClicked(item, actionItemData)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(actionItemData: ActionItemData?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType37SnippetClicked(actionItemData)
    }

    override fun onV2ImageTextSnippetType38ItemClicked(item: V2ImageTextSnippetDataType38?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType38ItemClicked(item)
    }

    override fun onV2ImageTextSnippetType43Clicked(actionItemData: ActionItemData?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType43Clicked(actionItemData)
    }

    override fun onV2ImageTextSnippetType46Clicked(item: V2ImageTextSnippetDataType46?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType46Clicked(item)
    }

    override fun onV2ImageTextSnippetType60Clicked(item: V2ImageTextSnippetType60Data?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType60Clicked(item)
    }

    override fun onV2ImageTextSnippetType60RightButtonClicked(actionButtonData: ButtonData?, callback: ApiCallCallback?) {
        // The callback is forwarded untouched, like the Type39 right-button case, so the result of
        // the call is reported only by the delegate.
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType60RightButtonClicked(actionButtonData, callback)
    }

    override fun onV2ImageTextSnippetType63Clicked(item: V2ImageTextSnippetType63Data?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType63Clicked(item)
    }

    override fun onV2ImageTextSnippetType64Clicked(item: V2ImageTextSnippetType64Data?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType64Clicked(item)
    }

    override fun onV2ImageTextSnippetType65ButtonClicked(actionData: ActionItemData?, item: ZV2ImageTextSnippetType65Data?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType65ButtonClicked(actionData, item)
    }

    override fun onV2ImageTextSnippetType65Clicked(actionData: ActionItemData?, item: ZV2ImageTextSnippetType65Data?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType65Clicked(actionData, item)
    }

    override fun onV2ImageTextSnippetType67Clicked(actionData: ActionItemData?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType67Clicked(actionData)
    }

    override fun onV2ImageTextSnippetType67PageSelected(position: Int, data: V2ImageTextSnippetType67Data?) {
        // The page position is forwarded as given, with no range check against the pages in data.
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType67PageSelected(position, data)
    }

    override fun onV2ImageTextSnippetType69ItemViewed(item: V2ImageTextSnippetDataType69?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType69ItemViewed(item)
    }

    override fun onV2ImageTextSnippetType69StepperDecrease(item: V2ImageTextSnippetDataType69?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType69StepperDecrease(item)
    }

    override fun onV2ImageTextSnippetType69StepperIncrease(item: V2ImageTextSnippetDataType69?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType69StepperIncrease(item)
    }

    override fun onV2ImageTextSnippetType70Clicked(data: ZV2ImageTextSnippetType70Data?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType70Clicked(data)
    }

    override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType76ButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType76Clicked(data)
    }

    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType79Clicked(data)
    }

    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType79IncrementFail(data)
    }

}
