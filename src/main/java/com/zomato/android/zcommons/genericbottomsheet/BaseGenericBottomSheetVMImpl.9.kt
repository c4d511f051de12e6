package com.zomato.android.zcommons.genericbottomsheet

import android.view.View
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3Type34BottomContainerItemData

// Forwards snippet interaction callbacks (clicks, steppers, timers and button actions)
// from this view model to the snippet interaction provider it wraps.
class BaseGenericBottomSheetVMImpl(snippetInteractionProvider: IBaseCommonSnippetInteractionProvider) :
    BaseCommonsKitViewModel(), IBaseCommonSnippetInteractionProvider, BaseGenericBottomSheetVM {

    /**
     * Kept as a private field so every override below reaches the same provider. This class holds
     * no state of its own, so sheet behaviour is whatever this provider does.
     */
    private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider =
        snippetInteractionProvider

    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60Clicked(data)
    }

    override fun onV2ImageTextSnippetType60RightButtonClicked(
        buttonData: ButtonData?,
        callback: ApiCallCallback?,
    ) {
        // The callback is passed through unchanged. Any result of the right-button API call
        // reaches the snippet only if the provider invokes it, and nothing here invokes it on the
        // provider's behalf.
        snippetInteractionProvider.onV2ImageTextSnippetType60RightButtonClicked(buttonData, callback)
    }

    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType63Clicked(data)
    }

    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType64Clicked(data)
    }

    override fun onV2ImageTextSnippetType65ButtonClicked(
        buttonAction: ActionItemData?,
        type65Data: ZV2ImageTextSnippetType65Data?,
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType65ButtonClicked(buttonAction, type65Data)
    }

    override fun onV2ImageTextSnippetType65Clicked(
        clickAction: ActionItemData?,
        type65Data: ZV2ImageTextSnippetType65Data?,
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType65Clicked(clickAction, type65Data)
    }

    override fun onV2ImageTextSnippetType67Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType67Clicked(data)
    }

    override fun onV2ImageTextSnippetType67PageSelected(
        position: Int,
        data: V2ImageTextSnippetType67Data?,
    ) {
        // The position is forwarded as received, without bounds checks against the pages in data.
        // A null data still passes the position along.
        snippetInteractionProvider.onV2ImageTextSnippetType67PageSelected(position, data)
    }

    override fun onV2ImageTextSnippetType69ItemViewed(type69: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69ItemViewed(type69)
    }

    override fun onV2ImageTextSnippetType69StepperDecrease(type69: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69StepperDecrease(type69)
    }

    override fun onV2ImageTextSnippetType69StepperIncrease(type69: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69StepperIncrease(type69)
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

    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79Clicked(data)
    }

    /**
     * A failed increment is forwarded as its own event, not folded into
     * onV2ImageTextSnippetType79StepperIncrement. The provider can tell a refused step from an
     * accepted one.
     */
    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79IncrementFail(data)
    }

    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79LeftButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79RightButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightIconClicked(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79RightIconClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightImageClicked(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79RightImageClicked(data)
    }

    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79StepperDecrement(data)
    }

    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79StepperIncrement(data)
    }

    /**
     * This callback carries no arguments, so the provider cannot tell from this call alone which
     * type 79 snippet's timer ended.
     */
    override fun onV2ImageTextSnippetType79TimerEnd() {
        snippetInteractionProvider.onV2ImageTextSnippetType79TimerEnd()
    }

    /**
     * Called on every tick, so anything added here runs once per tick. The id and millisRemaining
     * are non-null and passed through unchanged; orderId may be null.
     */
    override fun onV2ImageTextSnippetType79TimerTick(
        id: String,
        millisRemaining: Long,
        orderId: String?,
    ) {
        // millisRemaining goes out untouched, with no clamping or rounding. A tick reporting 0
        // reaches the provider the same as any other value.
        snippetInteractionProvider.onV2ImageTextSnippetType79TimerTick(id, millisRemaining, orderId)
    }

    override fun onV2ImageTextSnippetType82ButtonClick(data: V2ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV2ImageTextSnippetType82ButtonClick(data)
    }

    override fun onV2ImageTextSnippetType82Click(type82: V2ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV2ImageTextSnippetType82Click(type82)
    }

    override fun onV2ImageTextType10RightAction2Click(type10: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextType10RightAction2Click(type10)
    }

    override fun onV2Res10HeaderContainerClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onV2Res10HeaderContainerClicked(clickAction)
    }

    /**
     * anchorView is non-null, unlike most parameters here, so the provider always receives a view
     * to anchor against. footerId and bookmarkIcon may still be null.
     */
    override fun onV2Res10TopRightCircularIconClicked(
        footerId: String?,
        anchorView: View,
        bookmarkIcon: IconData?,
    ) {
        snippetInteractionProvider.onV2Res10TopRightCircularIconClicked(footerId, anchorView, bookmarkIcon)
    }

    override fun onV2Res15TopLeftImageClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onV2Res15TopLeftImageClicked(clickAction)
    }

    /**
     * The type 17 icon click has the same non-null anchorView contract as the type 10 one above.
     */
    override fun onV2Res17TopRightCircularIconClicked(
        footerId: String?,
        anchorView: View,
        bookmarkIcon: IconData?,
    ) {
        snippetInteractionProvider.onV2Res17TopRightCircularIconClicked(footerId, anchorView, bookmarkIcon)
    }

    override fun onV2ResCardType8Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8Clicked(clickAction)
    }

    override fun onV2ResCardType8StoryOpenClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8StoryOpenClicked(clickAction)
    }

    override fun onV2ResCardType8TimerComplete(timerMeta: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8TimerComplete(timerMeta)
    }

    override fun onV2ResCardType8TimerTagClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8TimerTagClicked(clickAction)
    }

    /**
     * The method name reads "Cart" rather than "Card". It must match the interface member exactly,
     * so it is forwarded under that name.
     */
    override fun onV2ResCartType8BottomTagClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onV2ResCartType8BottomTagClicked(clickAction)
    }

    override fun onV2TextSnippetType83Interaction(type83: V2TextSnippetDataType83?) {
        snippetInteractionProvider.onV2TextSnippetType83Interaction(type83)
    }

    override fun onV2TitleSubtitleSnippetType84Interacted(data: V2TitleSubtitleSnippetDataType84?) {
        snippetInteractionProvider.onV2TitleSubtitleSnippetType84Interacted(data)
    }

    override fun onV2Type13ItemClicked(clickedItem: V2ImageTextSnippetDataType13?) {
        snippetInteractionProvider.onV2Type13ItemClicked(clickedItem)
    }

    override fun onV2Type13RightButtonClicked(
        rightButtonAction: ButtonData?,
        footerId: String?,
    ) {
        snippetInteractionProvider.onV2Type13RightButtonClicked(rightButtonAction, footerId)
    }

    override fun onV2Type28ItemClicked(data: V2ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onV2Type28ItemClicked(data)
    }

    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onV2Type29ItemClicked(data)
    }

    override fun onV2Type68BottomRightIconClicked(bookmarkIcon: IconData?) {
        snippetInteractionProvider.onV2Type68BottomRightIconClicked(bookmarkIcon)
    }

    override fun onV2Type68VideoStateChange(isExpanding: Boolean) {
        snippetInteractionProvider.onV2Type68VideoStateChange(isExpanding)
    }

    override fun onV2Type71ButtonClick(buttonAction: ActionItemData?) {
        snippetInteractionProvider.onV2Type71ButtonClick(buttonAction)
    }

    override fun onV2Type71SnippetClick(data: V2ImageTextSnippetDataType71?) {
        snippetInteractionProvider.onV2Type71SnippetClick(data)
    }

    override fun onV2Type72BottomButtonClicked(type72: V2ImageTextSnippetDataType72?) {
        snippetInteractionProvider.onV2Type72BottomButtonClicked(type72)
    }

    override fun onV2Type72CheckBoxOrSnippetClicked(type72: V2ImageTextSnippetDataType72?) {
        snippetInteractionProvider.onV2Type72CheckBoxOrSnippetClicked(type72)
    }

    override fun onV2Type72RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2Type72RightIconClicked(data)
    }

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(type12Data: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onV3ImageTextSnippetType12Subtitle4Expanded(type12Data)
    }

    override fun onV3ImageTextSnippetType15Click(type15: V3ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onV3ImageTextSnippetType15Click(type15)
    }

    override fun onV3ImageTextSnippetType16ButtonClick(type16: V3ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV3ImageTextSnippetType16ButtonClick(type16)
    }

    /**
     * isSuccess is forwarded alongside the data, so the same click event covers both outcomes. A
     * null data with either flag still reaches the provider.
     */
    override fun onV3ImageTextSnippetType21Clicked(
        data: V3ImageTextSnippetDataType21?,
        isSuccess: Boolean,
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType21Clicked(data, isSuccess)
    }

    override fun onV3ImageTextSnippetType21Decremented(data: V3ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onV3ImageTextSnippetType21Decremented(data)
    }

    override fun onV3ImageTextSnippetType21IncrementFailed(data: V3ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onV3ImageTextSnippetType21IncrementFailed(data)
    }

    override fun onV3ImageTextSnippetType22ButtonClick(buttonData: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22ButtonClick(buttonData)
    }

    override fun onV3ImageTextSnippetType22Click(type22: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22Click(type22)
    }

    override fun onV3ImageTextSnippetType22RightIconClick(action: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22RightIconClick(action)
    }

    override fun onV3ImageTextSnippetType22StepperDecrease(type22: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22StepperDecrease(type22)
    }

    override fun onV3ImageTextSnippetType22StepperIncrease(type22: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22StepperIncrease(type22)
    }

    override fun onV3ImageTextSnippetType22StepperIncrementFail(type22: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22StepperIncrementFail(type22)
    }

    override fun onV3ImageTextSnippetType24BottomButtonClick(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24BottomButtonClick(actionItemData)
    }

    override fun onV3ImageTextSnippetType24Click(type24: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24Click(type24)
    }

    override fun onV3ImageTextSnippetType24LeftButtonClick(type24: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24LeftButtonClick(type24)
    }

    override fun onV3ImageTextSnippetType24RightButtonClick(type24: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24RightButtonClick(type24)
    }

    override fun onV3ImageTextSnippetType28Click(action: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType28Click(action)
    }

    override fun onV3ImageTextSnippetType29BottomButtonClicked(buttonAction: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType29BottomButtonClicked(buttonAction)
    }

    override fun onV3ImageTextSnippetType29IconClicked(iconData: IconData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType29IconClicked(iconData)
    }

    /**
     * item is non-null here, so a type 30 click always carries snippet data, whereas the
     * Decremented and IncrementFailed callbacks below accept null.
     */
    override fun onV3ImageTextSnippetType30Clicked(
        item: V3ImageTextSnippetDataType30,
        isSuccess: Boolean,
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType30Clicked(item, isSuccess)
    }

    override fun onV3ImageTextSnippetType30Decremented(data: V3ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV3ImageTextSnippetType30Decremented(data)
    }

    override fun onV3ImageTextSnippetType30IncrementFailed(data: V3ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV3ImageTextSnippetType30IncrementFailed(data)
    }

    override fun onV3ImageTextSnippetType30LeftButtonClicked(item: V3ImageTextSnippetDataType30) {
        snippetInteractionProvider.onV3ImageTextSnippetType30LeftButtonClicked(item)
    }

    override fun onV3ImageTextSnippetType30RightButtonClicked(item: V3ImageTextSnippetDataType30) {
        snippetInteractionProvider.onV3ImageTextSnippetType30RightButtonClicked(item)
    }

    /**
     * The direction of the step comes only from isIncrement. The item itself is passed through
     * without being changed here.
     */
    override fun onV3ImageTextSnippetType30StepperClicked(
        item: V3ImageTextSnippetDataType30,
        isIncrement: Boolean,
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType30StepperClicked(item, isIncrement)
    }

    override fun onV3ImageTextSnippetType31Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType31Clicked(actionItemData)
    }

    override fun onV3ImageTextSnippetType32ButtonClick(
        actionItemData: ActionItemData?,
        type32: ZV3ImageTextSnippetDataType32?,
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType32ButtonClick(actionItemData, type32)
    }

    override fun onV3ImageTextSnippetType32Click(
        actionItemData: ActionItemData?,
        type32: ZV3ImageTextSnippetDataType32?,
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType32Click(actionItemData, type32)
    }

    override fun onV3ImageTextSnippetType32StepperDecrease(type32: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32StepperDecrease(type32)
    }

    override fun onV3ImageTextSnippetType32StepperIncrease(type32: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32StepperIncrease(type32)
    }

    override fun onV3ImageTextSnippetType32StepperIncrementFail(type32: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32StepperIncrementFail(type32)
    }

    override fun onV3ImageTextSnippetType34BottomButtonClicked(type34Data: V3ImageTextSnippetType34Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34BottomButtonClicked(type34Data)
    }

    /**
     * The tapped view is optional for this callback, so the provider must handle a null view.
     * Arguments go through in the same order as received.
     */
    override fun onV3ImageTextSnippetType34BottomContainerItemClicked(
        itemData: V3Type34BottomContainerItemData?,
        footerId: String?,
        view: View?,
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType34BottomContainerItemClicked(
            itemData,
            footerId,
            view,
        )
    }

    override fun onV3ImageTextSnippetType34BottomContainerRightIconClicked(
        itemData: V3Type34BottomContainerItemData?,
        footerId: String?,
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType34BottomContainerRightIconClicked(
            itemData,
            footerId,
        )
    }

    /**
     * The new checked state is passed first, ahead of the snippet data, matching the interface's
     * parameter order.
     */
    override fun onV3ImageTextSnippetType34CheckboxChecked(
        isChecked: Boolean,
        type34data: V3ImageTextSnippetType34Data?,
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType34CheckboxChecked(isChecked, type34data)
    }

    override fun onV3ImageTextSnippetType34Clicked(snippetData: V3ImageTextSnippetType34Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34Clicked(snippetData)
    }

    override fun onV3ImageTextSnippetType34RightButton2Clicked(
        snippetData: V3ImageTextSnippetType34Data?,
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType34RightButton2Clicked(snippetData)
    }

}
