package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.view.View
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.HeaderScrollComponents
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.HomeListFooterHelper
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.SnippetInteractionListener
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type83.V2TextSnippetDataType83
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type84.V2TitleSubtitleSnippetDataType84
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ZV2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type71.V2ImageTextSnippetDataType71
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.V2ImageTextSnippetType76Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type82.V2ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type15.V3ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type16.V3ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type21.V3ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetDataType32

/**
 * A ViewModel that implements IBaseCommonSnippetInteractionProvider itself and hands every snippet
 * callback, unchanged, to the provider passed in. Views can bind to this ViewModel as their
 * interaction listener while the real handling stays with the provider. It holds no state of its
 * own, so any logic added here applies to every snippet type routed through it.
 */
class HomeListGenericHeaderVM(
    private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider
) :
    ViewModel(),
    SnippetInteractionListener,
    IBaseCommonSnippetInteractionProvider,
    HeaderScrollComponents,
    HomeListFooterHelper {

    /**
     * Every override below forwards its arguments in the same order and returns nothing. Nulls
     * pass through untouched, so each null case is the provider's to handle; nothing here checks
     * or drops a call.
     */
    override fun onV3ImageTextSnippetType30StepperClicked(
        item: V3ImageTextSnippetDataType30,
        isChecked: Boolean
    ) {
        // The stepper and the plain click for type 30 are separate callbacks even though they
        // carry the same item and isChecked pair. Routing one to the other would merge two events
        // the provider tells apart.
        snippetInteractionProvider.onV3ImageTextSnippetType30StepperClicked(item, isChecked)
    }

    override fun onV2Type28ItemClicked(type: V2ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onV2Type28ItemClicked(type)
    }

    /**
     * A decrement and a failed increment are reported as separate events. Keep them apart so the
     * provider can tell a lowered count from an increment that was refused.
     */
    override fun onV3ImageTextSnippetType30Decremented(type: V3ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV3ImageTextSnippetType30Decremented(type)
    }

    override fun onV3ImageTextSnippetType30IncrementFailed(type: V3ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV3ImageTextSnippetType30IncrementFailed(type)
    }

    override fun onV2Type29ItemClicked(type: V2ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onV2Type29ItemClicked(type)
    }

    override fun onV3ImageTextSnippetType21Decremented(type: V3ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onV3ImageTextSnippetType21Decremented(type)
    }

    /**
     * Wrapping this call across lines does not change it; it is the same one-argument forward as
     * the others.
     */
    override fun onV3ImageTextSnippetType21IncrementFailed(type: V3ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onV3ImageTextSnippetType21IncrementFailed(
            type
        )
    }

    override fun onV3ImageTextSnippetType30Clicked(
        item: V3ImageTextSnippetDataType30,
        isChecked: Boolean
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType30Clicked(item, isChecked)
    }

    override fun onV2Type13RightButtonClicked(data: ButtonData?, value: String?) {
        snippetInteractionProvider.onV2Type13RightButtonClicked(data, value)
    }

    /**
     * Only the playback flag is passed on, with no snippet data, so the provider cannot tell which
     * type 68 video changed state.
     */
    override fun onV2Type68VideoStateChange(isPlaying: Boolean) {
        snippetInteractionProvider.onV2Type68VideoStateChange(isPlaying)
    }

    override fun onV2Type71ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onV2Type71ButtonClick(data)
    }

    override fun onV2Res10HeaderContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2Res10HeaderContainerClicked(data)
    }

    override fun onV2ImageTextSnippetType46Clicked(type: V2ImageTextSnippetDataType46?) {
        snippetInteractionProvider.onV2ImageTextSnippetType46Clicked(type)
    }

    override fun onV2Type71SnippetClick(type: V2ImageTextSnippetDataType71?) {
        snippetInteractionProvider.onV2Type71SnippetClick(type)
    }

    override fun onV3ImageTextSnippetType21Clicked(
        type: V3ImageTextSnippetDataType21?,
        isChecked: Boolean
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType21Clicked(type, isChecked)
    }

    override fun onV3ImageTextSnippetType16ButtonClick(type: V3ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV3ImageTextSnippetType16ButtonClick(type)
    }

    override fun onV2Type72CheckBoxOrSnippetClicked(type: V2ImageTextSnippetDataType72?) {
        snippetInteractionProvider.onV2Type72CheckBoxOrSnippetClicked(type)
    }

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(
        type: ZV3ImageTextSnippetDataType12?
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType12Subtitle4Expanded(type)
    }

    override fun onV3ImageTextSnippetType15Click(type: V3ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onV3ImageTextSnippetType15Click(type)
    }

    override fun onV3ImageTextSnippetType31Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType31Clicked(data)
    }

    override fun onV2Type72RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2Type72RightIconClicked(data)
    }

    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60Clicked(data)
    }

    override fun onV2Type72BottomButtonClicked(type: V2ImageTextSnippetDataType72?) {
        snippetInteractionProvider.onV2Type72BottomButtonClicked(type)
    }

    override fun onV3ImageTextSnippetType22Click(type: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22Click(type)
    }

    override fun onV3ImageTextSnippetType22RightIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22RightIconClick(data)
    }

    override fun onV3ImageTextSnippetType22StepperIncrementFail(type: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22StepperIncrementFail(type)
    }

    override fun onV3ImageTextSnippetType22StepperIncrease(type: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22StepperIncrease(type)
    }

    override fun onV2Type13ItemClicked(type: V2ImageTextSnippetDataType13?) {
        snippetInteractionProvider.onV2Type13ItemClicked(type)
    }

    override fun onV3ImageTextSnippetType22StepperDecrease(type: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22StepperDecrease(type)
    }

    override fun onV3ImageTextSnippetType24BottomButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24BottomButtonClick(data)
    }

    override fun onV3ImageTextSnippetType24LeftButtonClick(type: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24LeftButtonClick(type)
    }

    override fun onV3ImageTextSnippetType24RightButtonClick(type: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24RightButtonClick(type)
    }

    override fun onV3ImageTextSnippetType22ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22ButtonClick(data)
    }

    /**
     * The type 79 timer end carries no data, so it cannot say which snippet's timer finished.
     * Where the id matters, the tick callback below is the one that carries it.
     */
    override fun onV2ImageTextSnippetType79TimerEnd() {
        snippetInteractionProvider.onV2ImageTextSnippetType79TimerEnd()
    }

    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79StepperIncrement(data)
    }

    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79RightButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79LeftButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType28Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType28Click(data)
    }

    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79StepperDecrement(data)
    }

    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79IncrementFail(data)
    }

    override fun onV3ImageTextSnippetType29BottomButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType29BottomButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType29IconClicked(data: IconData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType29IconClicked(data)
    }

    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79Clicked(data)
    }

    override fun onV2ImageTextSnippetType79RightImageClicked(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79RightImageClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightIconClicked(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79RightIconClicked(data)
    }

    override fun onV3ImageTextSnippetType30LeftButtonClicked(item: V3ImageTextSnippetDataType30) {
        snippetInteractionProvider.onV3ImageTextSnippetType30LeftButtonClicked(item)
    }

    override fun onV3ImageTextSnippetType30RightButtonClicked(item: V3ImageTextSnippetDataType30) {
        snippetInteractionProvider.onV3ImageTextSnippetType30RightButtonClicked(item)
    }

    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType64Clicked(data)
    }

    /**
     * Called on each timer tick, and the id is the only thing tying a tick to one snippet.
     * remainingTime is a Long handed on as-is; its unit is set by the caller and the provider, and
     * nothing here converts it.
     */
    override fun onV2ImageTextSnippetType79TimerTick(
        id: String,
        remainingTime: Long,
        eligibilityTagTimerText: String?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType79TimerTick(
            id,
            remainingTime,
            eligibilityTagTimerText
        )
    }

    override fun onV2ImageTextSnippetType82Click(type: V2ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV2ImageTextSnippetType82Click(type)
    }

    /**
     * anchorView is non-null and passed on as it is, so the provider can place UI against the
     * tapped view. The res 17 variant below has the same signature and is kept as a separate
     * callback.
     */
    override fun onV2Res10TopRightCircularIconClicked(
        itemId: String?,
        anchorView: View,
        data: IconData?
    ) {
        snippetInteractionProvider.onV2Res10TopRightCircularIconClicked(
            itemId,
            anchorView,
            data
        )
    }

    override fun onV2Res15TopLeftImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2Res15TopLeftImageClicked(data)
    }

    override fun onV2Res17TopRightCircularIconClicked(
        itemId: String?,
        anchorView: View,
        data: IconData?
    ) {
        snippetInteractionProvider.onV2Res17TopRightCircularIconClicked(
            itemId,
            anchorView,
            data
        )
    }

    override fun onV2ImageTextType10RightAction2Click(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextType10RightAction2Click(type)
    }

    override fun onV2ImageTextSnippetType43Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType43Clicked(data)
    }

    override fun onV2ImageTextSnippetType82ButtonClick(type: V2ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV2ImageTextSnippetType82ButtonClick(type)
    }

    override fun onV2ImageTextSnippetType38ItemClicked(type: V2ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onV2ImageTextSnippetType38ItemClicked(type)
    }

    override fun onV2ResCardType8Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8Clicked(data)
    }

    override fun onV2ResCardType8StoryOpenClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8StoryOpenClicked(data)
    }

    override fun onV2ResCardType8TimerComplete(data: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8TimerComplete(data)
    }

    override fun onV2ResCardType8TimerTagClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8TimerTagClicked(data)
    }

    /**
     * The name reads ResCart rather than ResCard. It must match the interface member exactly, so
     * renaming it here alone would stop this override compiling.
     */
    override fun onV2ResCartType8BottomTagClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ResCartType8BottomTagClicked(data)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37SnippetClicked(data)
    }

    /**
     * The ApiCallCallback is passed through, so the provider, not this class, reports the result
     * of the right button action back to the snippet.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(
        data: ButtonData?,
        callback: ApiCallCallback?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType60RightButtonClicked(data, callback)
    }

    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType63Clicked(data)
    }

    /**
     * Both the action and the full snippet data go through, letting the provider act on the action
     * while still seeing which type 65 snippet sent it. The click callback below follows the same
     * pattern.
     */
    override fun onV2ImageTextSnippetType65ButtonClicked(
        data: ActionItemData?,
        snippetData: ZV2ImageTextSnippetType65Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType65ButtonClicked(data, snippetData)
    }

    override fun onV2ImageTextSnippetType65Clicked(
        data: ActionItemData?,
        snippetData: ZV2ImageTextSnippetType65Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType65Clicked(data, snippetData)
    }

    override fun onV2ImageTextSnippetType67Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType67Clicked(data)
    }

    /**
     * position is the selected page index as reported by the snippet; it is passed on without
     * bounds checks.
     */
    override fun onV2ImageTextSnippetType67PageSelected(
        position: Int,
        data: V2ImageTextSnippetType67Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType67PageSelected(position, data)
    }

    /**
     * This is a view event, not a click, so the provider may get it for items the user never
     * tapped.
     */
    override fun onV2ImageTextSnippetType69ItemViewed(type: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69ItemViewed(type)
    }

    override fun onV2ImageTextSnippetType69StepperDecrease(type: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69StepperDecrease(type)
    }

    override fun onV2ImageTextSnippetType69StepperIncrease(type: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69StepperIncrease(type)
    }

    override fun onV2ImageTextSnippetType70Clicked(data: ZV2ImageTextSnippetType70Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType70Clicked(data)
    }

    override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType76ButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType76Clicked(data)
    }

    override fun onV2TextSnippetType83Interaction(type: V2TextSnippetDataType83?) {
        snippetInteractionProvider.onV2TextSnippetType83Interaction(type)
    }

    override fun onV2TitleSubtitleSnippetType84Interacted(type: V2TitleSubtitleSnippetDataType84?) {
        snippetInteractionProvider.onV2TitleSubtitleSnippetType84Interacted(type)
    }

    override fun onV2Type68BottomRightIconClicked(data: IconData?) {
        snippetInteractionProvider.onV2Type68BottomRightIconClicked(data)
    }

    override fun onV3ImageTextSnippetType24Click(type: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24Click(type)
    }

    /**
     * Type 32's click and button callbacks both take the action and the snippet, and are kept
     * separate so the provider can tell the whole-snippet tap from the button tap.
     */
    override fun onV3ImageTextSnippetType32Click(
        data: ActionItemData?,
        type: ZV3ImageTextSnippetDataType32?
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType32Click(data, type)
    }

    override fun onV3ImageTextSnippetType32ButtonClick(
        data: ActionItemData?,
        type: ZV3ImageTextSnippetDataType32?
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType32ButtonClick(data, type)
    }

    override fun onV3ImageTextSnippetType32StepperDecrease(type: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32StepperDecrease(type)
    }

}
