package com.zomato.android.zcommons.utils.ui

import android.view.View
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type83.V2TextSnippetDataType83
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type84.V2TitleSubtitleSnippetDataType84
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type71.V2ImageTextSnippetDataType71
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.SwitchItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3Type34BottomContainerItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.V3ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type38.V3ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type41.V3ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type49.V3ImageTextSnippetDataType49
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextSnippetDataType54
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type74.V3ImageTextSnippetDataType74

/**
 * Adapter that implements IBaseCommonSnippetInteractionProvider by forwarding every callback,
 * unchanged, to the BaseCommonsSnippetInteraction passed in. It holds no state and makes no
 * decisions, so any behaviour for a snippet event lives in the delegate. A new method on the
 * interface needs a matching forwarder here, or the class stops compiling.
 */
class CommonsSnippetInteractionProvider(
    private val delegate: BaseCommonsSnippetInteraction
) : IBaseCommonSnippetInteractionProvider {

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(data: ZV3ImageTextSnippetDataType12?) = delegate.onV3ImageTextSnippetType12Subtitle4Expanded(data)

    // v3type15
    override fun onV3ImageTextSnippetType15Click(data: V3ImageTextSnippetDataType15?) = delegate.onV3ImageTextSnippetType15Click(data)

    // v3type16
    override fun onV3ImageTextSnippetType16ButtonClick(data: V3ImageTextSnippetDataType16?) = delegate.onV3ImageTextSnippetType16ButtonClick(data)

    // v3type49
    override fun onV3ImageTextSnippetType49Clicked(data: V3ImageTextSnippetDataType49?, shouldShowErrorMessage: Boolean) = delegate.onV3ImageTextSnippetType49Clicked(data, shouldShowErrorMessage)
    /**
     * Decrement and failed increment are separate callbacks. A failed increment lets the delegate
     * react without treating it as a change in count.
     */
    override fun onV3ImageTextSnippetType49Decremented(data: V3ImageTextSnippetDataType49?) = delegate.onV3ImageTextSnippetType49Decremented(data)
    override fun onV3ImageTextSnippetType49IncrementFailed(data: V3ImageTextSnippetDataType49?) = delegate.onV3ImageTextSnippetType49IncrementFailed(data)

    // v3type21
    override fun onV3ImageTextSnippetType21Clicked(data: V3ImageTextSnippetDataType21?, shouldShowErrorMessage: Boolean) = delegate.onV3ImageTextSnippetType21Clicked(data, shouldShowErrorMessage)
    override fun onV3ImageTextSnippetType21Decremented(data: V3ImageTextSnippetDataType21?) = delegate.onV3ImageTextSnippetType21Decremented(data)
    override fun onV3ImageTextSnippetType21IncrementFailed(data: V3ImageTextSnippetDataType21?) = delegate.onV3ImageTextSnippetType21IncrementFailed(data)

    // v3type22
    override fun onV3ImageTextSnippetType22Click(data: V3ImageTextSnippetDataType22?) = delegate.onV3ImageTextSnippetType22Click(data)
    /**
     * This button click gets only the ButtonData, not the type 22 snippet data, so the delegate
     * cannot tell which type 22 snippet it came from.
     */
    override fun onV3ImageTextSnippetType22ButtonClick(data: ButtonData?) = delegate.onV3ImageTextSnippetType22ButtonClick(data)
    override fun onV3ImageTextSnippetType22StepperIncrease(data: V3ImageTextSnippetDataType22?) = delegate.onV3ImageTextSnippetType22StepperIncrease(data)
    override fun onV3ImageTextSnippetType22StepperDecrease(data: V3ImageTextSnippetDataType22?) = delegate.onV3ImageTextSnippetType22StepperDecrease(data)
    override fun onV3ImageTextSnippetType22StepperIncrementFail(data: V3ImageTextSnippetDataType22?) = delegate.onV3ImageTextSnippetType22StepperIncrementFail(data)
    /**
     * Only the icon's action reaches the delegate; the snippet data does not.
     */
    override fun onV3ImageTextSnippetType22RightIconClick(data: ActionItemData?) = delegate.onV3ImageTextSnippetType22RightIconClick(data)

    /**
     * Type 24 imports from the v3type22 package, and its callbacks follow the type 22 pattern.
     */
    override fun onV3ImageTextSnippetType24Click(data: V3ImageTextSnippetDataType24?) = delegate.onV3ImageTextSnippetType24Click(data)
    override fun onV3ImageTextSnippetType24RightButtonClick(data: V3ImageTextSnippetDataType24?) = delegate.onV3ImageTextSnippetType24RightButtonClick(data)
    override fun onV3ImageTextSnippetType24LeftButtonClick(data: V3ImageTextSnippetDataType24?) = delegate.onV3ImageTextSnippetType24LeftButtonClick(data)
    /**
     * The bottom button gets only its action, while the left and right buttons get the full type
     * 24 data.
     */
    override fun onV3ImageTextSnippetType24BottomButtonClick(data: ActionItemData?) = delegate.onV3ImageTextSnippetType24BottomButtonClick(data)

    // v3type30
    override fun onV3ImageTextSnippetType30Clicked(data: V3ImageTextSnippetDataType30, shouldShowErrorMessage: Boolean) = delegate.onV3ImageTextSnippetType30Clicked(data, shouldShowErrorMessage)
    override fun onV3ImageTextSnippetType30Decremented(data: V3ImageTextSnippetDataType30?) = delegate.onV3ImageTextSnippetType30Decremented(data)
    override fun onV3ImageTextSnippetType30IncrementFailed(data: V3ImageTextSnippetDataType30?) = delegate.onV3ImageTextSnippetType30IncrementFailed(data)
    /**
     * The left, right and stepper callbacks for type 30 also take non-null data, so the nullable
     * checks found in the other forwarders are not needed for them.
     */
    override fun onV3ImageTextSnippetType30LeftButtonClicked(data: V3ImageTextSnippetDataType30) = delegate.onV3ImageTextSnippetType30LeftButtonClicked(data)
    override fun onV3ImageTextSnippetType30RightButtonClicked(data: V3ImageTextSnippetDataType30) = delegate.onV3ImageTextSnippetType30RightButtonClicked(data)
    /**
     * isVeg travels with the stepper event and is not checked here; the delegate decides what it
     * means.
     */
    override fun onV3ImageTextSnippetType30StepperClicked(data: V3ImageTextSnippetDataType30, isVeg: Boolean) = delegate.onV3ImageTextSnippetType30StepperClicked(data, isVeg)

    /**
     * The button and its click action come as two separate values, both nullable. The delegate
     * gets them unchanged even when the button is null and the action is not.
     */
    override fun onV2Type13RightButtonClicked(zV2Type13RightButton: ButtonData?, clickAction: String?) = delegate.onV2Type13RightButtonClicked(zV2Type13RightButton, clickAction)
    // v3type31
    override fun onV3ImageTextSnippetType31Clicked(data: ActionItemData?) = delegate.onV3ImageTextSnippetType31Clicked(data)

    // v3type35
    override fun onV3ImageTextSnippetType35ButtonClicked(data: ActionItemData?) = delegate.onV3ImageTextSnippetType35ButtonClicked(data)
    override fun onV3ImageTextSnippetType35Clicked(data: V3ImageTextSnippetDataType35?) = delegate.onV3ImageTextSnippetType35Clicked(data)
    // v3type38
    override fun onV3ImageTextSnippetType38RightIconClicked(data: V3ImageTextSnippetDataType38?) = delegate.onV3ImageTextSnippetType38RightIconClicked(data)
    override fun onV3ImageTextSnippetType38Clicked(data: V3ImageTextSnippetDataType38?) = delegate.onV3ImageTextSnippetType38Clicked(data)

    // v3type40
    override fun onV3ImageTextSnippetType40Click(data: ActionItemData?) = delegate.onV3ImageTextSnippetType40Click(data)

    // v3type41
    override fun onV3ImageTextSnippetType41Click(data: V3ImageTextSnippetDataType41?) = delegate.onV3ImageTextSnippetType41Click(data)

    // type28
    override fun onV3ImageTextSnippetType28Click(data: ActionItemData?) = delegate.onV3ImageTextSnippetType28Click(data)

    // type29
    override fun onV3ImageTextSnippetType29IconClicked(data: IconData?) = delegate.onV3ImageTextSnippetType29IconClicked(data)
    /**
     * Despite the name buttonActionItemData, the value is ButtonData, and it is passed to the
     * delegate as ButtonData.
     */
    override fun onV3ImageTextSnippetType29BottomButtonClicked(buttonActionItemData: ButtonData?) = delegate.onV3ImageTextSnippetType29BottomButtonClicked(buttonActionItemData)

    // v2type10
    override fun onV2ImageTextType10RightAction2Click(data: V2ImageTextSnippetDataType10?) = delegate.onV2ImageTextType10RightAction2Click(data)

    // v3type44
    override fun onV3ImageTextSnippetType44Click(data: ActionItemData?) = delegate.onV3ImageTextSnippetType44Click(data)

    // v3type67
    override fun onV3ImageTextSnippetType67Click(data: ActionItemData?) = delegate.onV3ImageTextSnippetType67Click(data)

    // v3type66
    override fun onV3ImageTextSnippetType66Click(data: ActionItemData?) = delegate.onV3ImageTextSnippetType66Click(data)

    // v3type48
    override fun onV3ImageTextSnippetType48BottomButtonClick(data: ActionItemData?) = delegate.onV3ImageTextSnippetType48BottomButtonClick(data)
    override fun onV3ImageTextSnippetType48Click(data: ActionItemData?) = delegate.onV3ImageTextSnippetType48Click(data)

    // type6
    override fun onV3ImageTextSnippetType6ButtonClicked(buttonData: ActionItemData?, type6Data: V3ImageTextSnippetType6Data?) = delegate.onV3ImageTextSnippetType6ButtonClicked(buttonData, type6Data)

    // type54
    override fun onV3ImageTextSnippetType54ButtonClicked(
        data: ActionItemData?,
        type: V3ImageTextSnippetDataType54?
    ) =
        delegate.onV3ImageTextSnippetType54ButtonClicked(data, type)

    // type 32
    override fun onV3ImageTextSnippetType32Click(data: ActionItemData?, type: ZV3ImageTextSnippetDataType32?) = delegate.onV3ImageTextSnippetType32Click(data, type)

    override fun onV3ImageTextSnippetType32ButtonClick(data: ActionItemData?, type: ZV3ImageTextSnippetDataType32?) =
        delegate.onV3ImageTextSnippetType32ButtonClick(data, type)

    /**
     * The type 32 stepper callbacks get only the snippet data. Any count lives in that data, not
     * in an argument.
     */
    override fun onV3ImageTextSnippetType32StepperIncrease(data: ZV3ImageTextSnippetDataType32?) = delegate.onV3ImageTextSnippetType32StepperIncrease(data)

    override fun onV3ImageTextSnippetType32StepperDecrease(data: ZV3ImageTextSnippetDataType32?) = delegate.onV3ImageTextSnippetType32StepperDecrease(data)

    override fun onV3ImageTextSnippetType32StepperIncrementFail(data: ZV3ImageTextSnippetDataType32?) =
        delegate.onV3ImageTextSnippetType32StepperIncrementFail(data)

    // type 71
    override fun onV2Type71ButtonClick(data: ActionItemData?) = delegate.onV2Type71ButtonClick(data)

    /**
     * The snippet click gets the full type 71 data, while the button click gets only its action.
     */
    override fun onV2Type71SnippetClick(data: V2ImageTextSnippetDataType71?) = delegate.onV2Type71SnippetClick(data)

    // type 34
    override fun onV3ImageTextSnippetType34Clicked(data: V3ImageTextSnippetType34Data?) = delegate.onV3ImageTextSnippetType34Clicked(data)

    override fun onV3ImageTextSnippetType34RightIconClicked(data: V3ImageTextSnippetType34Data?) = delegate.onV3ImageTextSnippetType34RightIconClicked(data)

    override fun onV3ImageTextSnippetType34BottomButtonClicked(data: V3ImageTextSnippetType34Data?) = delegate.onV3ImageTextSnippetType34BottomButtonClicked(data)

    /**
     * switchItem is non-null and name may be null. The switch is passed without its parent type 34
     * data, so the delegate only knows which item changed.
     */
    override fun onV3ImageTextSnippetType34SwitchItemClicked(switchItem: SwitchItem, name: String?) = delegate.onV3ImageTextSnippetType34SwitchItemClicked(switchItem, name)

    override fun onV3ImageTextSnippetType34TooltipButtonClicked(data: V3ImageTextSnippetType34Data?) = delegate.onV3ImageTextSnippetType34TooltipButtonClicked(data)

    override fun onV3ImageTextSnippetType34RightButton2Clicked(data: V3ImageTextSnippetType34Data?) =
        delegate.onV3ImageTextSnippetType34RightButton2Clicked(data)

    override fun onV3ImageTextSnippetType34RightButtonClicked(data: V3ImageTextSnippetType34Data?) = delegate.onV3ImageTextSnippetType34RightButtonClicked(data)

    /**
     * The new checked state comes before the data; the parameter order follows the interface and
     * is kept in the delegate call.
     */
    override fun onV3ImageTextSnippetType34CheckboxChecked(isChecked: Boolean, data: V3ImageTextSnippetType34Data?) =
        delegate.onV3ImageTextSnippetType34CheckboxChecked(isChecked, data)

    /**
     * view is nullable and goes straight through, so the delegate has to cope with getting no
     * anchor.
     */
    override fun onV3ImageTextSnippetType34BottomContainerItemClicked(data: V3Type34BottomContainerItemData?, name: String?, view: View?) =
        delegate.onV3ImageTextSnippetType34BottomContainerItemClicked(data, name, view)

    override fun onV3ImageTextSnippetType34BottomContainerRightIconClicked(data: V3Type34BottomContainerItemData?, name: String?) =
        delegate.onV3ImageTextSnippetType34BottomContainerRightIconClicked(data, name)

    /**
     * Block bodies here and below behave the same as the one-line forwards above. They return Unit
     * whatever the delegate returns.
     */
    override fun onV3ImageTextSnippetType45Subtitle3Expanded(data: ZV3ImageTextSnippetDataType45?) {
        delegate.onV3ImageTextSnippetType45Subtitle3Expanded(data)
    }

    override fun onV2Type72BottomButtonClicked(data: V2ImageTextSnippetDataType72?) {
        delegate.onV2Type72BottomButtonClicked(data)
    }

    override fun onV2Type72RightIconClicked(data: ActionItemData?) {
        delegate.onV2Type72RightIconClicked(data)
    }

    override fun onV2Type72CheckBoxOrSnippetClicked(data: V2ImageTextSnippetDataType72?) {
        delegate.onV2Type72CheckBoxOrSnippetClicked(data)
    }

    /**
     * Snippet type 79
     */

    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79LeftButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79RightButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79StepperIncrement(data)
    }

    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79StepperDecrement(data)
    }

    /**
     * Arguments are passed by name, so a reorder of the delegate's parameters cannot swap them
     * silently. uniqueKey is non-null, so a snippet without a key cannot reach this callback;
     * tickingText may be null and is passed on as is.
     */
    override fun onV2ImageTextSnippetType79TimerTick(uniqueKey: String, millisecondsLeft: Long, tickingText: String?) {
        delegate.onV2ImageTextSnippetType79TimerTick(uniqueKey = uniqueKey, millisecondsLeft = millisecondsLeft, tickingText = tickingText)
    }

    /**
     * Carries no data. The delegate gets no key for the timer that ended, so with several type 79
     * timers on screen it cannot tell them apart from this call alone.
     */
    override fun onV2ImageTextSnippetType79TimerEnd() {
        delegate.onV2ImageTextSnippetType79TimerEnd()
    }

    override fun onV2ImageTextSnippetType79RightIconClicked(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79RightIconClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightImageClicked(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79RightImageClicked(data)
    }

    override fun onV2Res10HeaderContainerClicked(data: ActionItemData?) {
        delegate.onV2Res10HeaderContainerClicked(data)
    }

    /**
     * toolTipAnchorView is non-null, so the delegate can always anchor a tooltip on it. caller and
     * data may be null.
     */
    override fun onV2Res10TopRightCircularIconClicked(caller: String?, toolTipAnchorView: View, data: IconData?) {
        delegate.onV2Res10TopRightCircularIconClicked(caller, toolTipAnchorView, data)
    }

    /**
     * Same contract as the Res10 icon handler: the anchor view is required, while caller and data
     * are optional.
     */
    override fun onV2Res17TopRightCircularIconClicked(caller: String?, toolTipAnchorView: View, data: IconData?) {
        delegate.onV2Res17TopRightCircularIconClicked(caller, toolTipAnchorView, data)
    }

    override fun onV2Res15TopLeftImageClicked(data: ActionItemData?) {
        delegate.onV2Res15TopLeftImageClicked(data)
    }

    /**
     * V2ResCardType8Snippet
     */
    override fun onV2ResCardType8Clicked(data: ActionItemData?) {
        delegate.onV2ResCardType8Clicked(data)
    }

    override fun onV2ResCardType8StoryOpenClicked(data: ActionItemData?) {
        delegate.onV2ResCardType8StoryOpenClicked(data)
    }

    override fun onV2ResCardType8TimerTagClicked(data: ActionItemData?) {
        delegate.onV2ResCardType8TimerTagClicked(data)
    }

    /**
     * The name says "Cart" instead of "Card", and it is kept so it still matches the interface and
     * the delegate.
     */
    override fun onV2ResCartType8BottomTagClicked(data: ActionItemData?) {
        delegate.onV2ResCartType8BottomTagClicked(data)
    }

    /**
     * The timer-complete event carries the card's action data, so the delegate can run it when the
     * countdown ends.
     */
    override fun onV2ResCardType8TimerComplete(data: ActionItemData?) {
        delegate.onV2ResCardType8TimerComplete(data)
    }

    /**
     * V2ImageTextSnippetDataType13Snippet
     */
    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?) {
        delegate.onV2Type13ItemClicked(data)
    }

    /**
     * V2ImageTextSnippetDataType28Snippet
     */
    override fun onV2Type28ItemClicked(data: V2ImageTextSnippetDataType28?) {
        delegate.onV2Type28ItemClicked(data)
    }

    /**
     * V2ImageTextSnippetDataType29Snippet
     */
    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?) {
        delegate.onV2Type29ItemClicked(data)
    }

    /**
     * Snippet type 68
     */
    override fun onV2Type68VideoStateChange(isPlaying: Boolean) {
        // Only the play state is passed. No snippet data comes with it, so the delegate cannot
        // tell which type 68 snippet changed.
        delegate.onV2Type68VideoStateChange(isPlaying)
    }

    override fun onV2Type68BottomRightIconClicked(data: IconData?) {
        delegate.onV2Type68BottomRightIconClicked(data)
    }

    /**
     * V3ImageTextSnippetDataType74
     */
    override fun onV3ImageTextSnippetType74Clicked(data: V3ImageTextSnippetDataType74?) {
        delegate.onV3ImageTextSnippetType74Clicked(data)
    }

    /**
     * The parameter called type holds the snippet data, not a type code.
     */
    override fun onV2ImageTextSnippetType82ButtonClick(type: V2ImageTextSnippetDataType82?) {
        delegate.onV2ImageTextSnippetType82ButtonClick(type)
    }

    override fun onV2ImageTextSnippetType82Click(type: V2ImageTextSnippetDataType82?) {
        delegate.onV2ImageTextSnippetType82Click(type)
    }

    override fun onV2TitleSubtitleSnippetType84Interacted(data: V2TitleSubtitleSnippetDataType84?) {
        delegate.onV2TitleSubtitleSnippetType84Interacted(data)
    }

    override fun onV2TextSnippetType83Interaction(data: V2TextSnippetDataType83?) {
        delegate.onV2TextSnippetType83Interaction(data)
    }



}
