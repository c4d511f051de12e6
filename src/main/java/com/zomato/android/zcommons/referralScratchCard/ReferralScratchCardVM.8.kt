package com.zomato.android.zcommons.referralScratchCard

import android.view.View
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82.ZV3ImageTextSnippetDataType82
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3VideoTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type49.V3ImageTextSnippetDataType49
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextSnippetDataType50
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type51.ZV3ImageTextSnippetDataType51
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextSnippetDataType54
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.ZV3ImageTextSnippetDataType60
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type74.V3ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type80.ZV3ImageTextSnippetDataType80
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type17.V4ImageTextSnippetDataType17

/**
 * View model for the referral scratch card screen. It implements
 * IBaseCommonSnippetInteractionProvider only by forwarding each callback unchanged to the provider
 * given in the constructor, so the snippet handling lives in that provider. Every argument, null
 * included, is passed through as received. Nothing here filters, reorders or transforms a call,
 * and no value is returned. The injected provider must not be this view model itself. Each
 * override calls the same method on the field, so a self-reference would recurse on the first
 * snippet event until the stack overflowed.
 */
class ReferralScratchCardVM(
    private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider
) :
    BaseCommonsKitViewModel(),
    ReferralScratchCardInteractionProvider,
    IBaseCommonSnippetInteractionProvider {

    /**
     * When the shared provider interface gains or changes a method, add a matching override here
     * that delegates the same way. Keep the argument order identical to the parameter order,
     * because several callbacks take two values of related types.
     */
    override fun onV3ImageTextSnippetType16ButtonClick(type: V3ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV3ImageTextSnippetType16ButtonClick(type)
    }

    /**
     * ignoreCartId is passed through as given. This class makes no cart decision of its own.
     */
    override fun onV3ImageTextSnippetType21Clicked(type: V3ImageTextSnippetDataType21?, ignoreCartId: Boolean) {
        snippetInteractionProvider.onV3ImageTextSnippetType21Clicked(type, ignoreCartId)
    }

    override fun onV3ImageTextSnippetType21Decremented(type: V3ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onV3ImageTextSnippetType21Decremented(type)
    }

    override fun onV3ImageTextSnippetType21IncrementFailed(type: V3ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onV3ImageTextSnippetType21IncrementFailed(type)
    }

    override fun onV3ImageTextSnippetType22ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22ButtonClick(data)
    }

    override fun onV3ImageTextSnippetType22Click(type: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22Click(type)
    }

    override fun onV3ImageTextSnippetType22RightIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22RightIconClick(data)
    }

    override fun onV3ImageTextSnippetType22StepperDecrease(type: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22StepperDecrease(type)
    }

    override fun onV3ImageTextSnippetType22StepperIncrease(type: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22StepperIncrease(type)
    }

    override fun onV3ImageTextSnippetType22StepperIncrementFail(type: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22StepperIncrementFail(type)
    }

    override fun onV3ImageTextSnippetType24BottomButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24BottomButtonClick(data)
    }

    override fun onV3ImageTextSnippetType24Click(type: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24Click(type)
    }

    override fun onV3ImageTextSnippetType24LeftButtonClick(type: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24LeftButtonClick(type)
    }

    override fun onV3ImageTextSnippetType24RightButtonClick(type: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24RightButtonClick(type)
    }

    override fun onV3ImageTextSnippetType28Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType28Click(data)
    }

    override fun onV3ImageTextSnippetType29BottomButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType29BottomButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType29IconClicked(data: IconData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType29IconClicked(data)
    }

    /**
     * Unlike most callbacks here, the item is non-nullable for the type 30 click, left button,
     * right button and stepper calls. Callers must supply a value, and no null check is needed
     * before forwarding.
     */
    override fun onV3ImageTextSnippetType30Clicked(item: V3ImageTextSnippetDataType30, ignoreCartId: Boolean) {
        snippetInteractionProvider.onV3ImageTextSnippetType30Clicked(item, ignoreCartId)
    }

    override fun onV3ImageTextSnippetType30Decremented(type: V3ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV3ImageTextSnippetType30Decremented(type)
    }

    override fun onV3ImageTextSnippetType30IncrementFailed(type: V3ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV3ImageTextSnippetType30IncrementFailed(type)
    }

    override fun onV3ImageTextSnippetType30LeftButtonClicked(item: V3ImageTextSnippetDataType30) {
        snippetInteractionProvider.onV3ImageTextSnippetType30LeftButtonClicked(item)
    }

    override fun onV3ImageTextSnippetType30RightButtonClicked(item: V3ImageTextSnippetDataType30) {
        snippetInteractionProvider.onV3ImageTextSnippetType30RightButtonClicked(item)
    }

    /**
     * isIncremented tells the delegate which way the stepper moved. Passing it through untouched
     * keeps increase and decrease handling in one place.
     */
    override fun onV3ImageTextSnippetType30StepperClicked(item: V3ImageTextSnippetDataType30, isIncremented: Boolean) {
        snippetInteractionProvider.onV3ImageTextSnippetType30StepperClicked(item, isIncremented)
    }

    override fun onV3ImageTextSnippetType31Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType31Clicked(data)
    }

    /**
     * Both the action and the snippet data are forwarded, so the delegate can tell which snippet
     * produced the action.
     */
    override fun onV3ImageTextSnippetType32ButtonClick(data: ActionItemData?, type: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32ButtonClick(data, type)
    }

    override fun onV3ImageTextSnippetType32Click(data: ActionItemData?, type: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32Click(data, type)
    }

    override fun onV3ImageTextSnippetType32StepperDecrease(type: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32StepperDecrease(type)
    }

    override fun onV3ImageTextSnippetType32StepperIncrease(type: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32StepperIncrease(type)
    }

    override fun onV3ImageTextSnippetType32StepperIncrementFail(type: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32StepperIncrementFail(type)
    }

    override fun onV3ImageTextSnippetType34BottomButtonClicked(data: V3ImageTextSnippetType34Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34BottomButtonClicked(data)
    }

    /**
     * The container view goes straight to the delegate, so no view reference is held on this view
     * model from this call.
     */
    override fun onV3ImageTextSnippetType34BottomContainerItemClicked(
        data: V3Type34BottomContainerItemData?,
        trackingId: String?,
        container: View?
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType34BottomContainerItemClicked(data, trackingId, container)
    }

    override fun onV3ImageTextSnippetType34BottomContainerRightIconClicked(
        data: V3Type34BottomContainerItemData?,
        trackingId: String?
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType34BottomContainerRightIconClicked(data, trackingId)
    }

    /**
     * isChecked comes before the data here, the reverse of most other two-argument callbacks. A
     * swapped call would not compile, because the types differ.
     */
    override fun onV3ImageTextSnippetType34CheckboxChecked(isChecked: Boolean, data: V3ImageTextSnippetType34Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34CheckboxChecked(isChecked, data)
    }

    override fun onV3ImageTextSnippetType34Clicked(data: V3ImageTextSnippetType34Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34Clicked(data)
    }

    override fun onV3ImageTextSnippetType34RightButton2Clicked(data: V3ImageTextSnippetType34Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34RightButton2Clicked(data)
    }

    override fun onV3ImageTextSnippetType34RightButtonClicked(data: V3ImageTextSnippetType34Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34RightButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType34RightIconClicked(data: V3ImageTextSnippetType34Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34RightIconClicked(data)
    }

    /**
     * SwitchItem is non-nullable, while trackingId may be null and is forwarded as is.
     */
    override fun onV3ImageTextSnippetType34SwitchItemClicked(item: SwitchItem, trackingId: String?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34SwitchItemClicked(item, trackingId)
    }

    override fun onV3ImageTextSnippetType34TooltipButtonClicked(data: V3ImageTextSnippetType34Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34TooltipButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType35ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType35ButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType35Clicked(type: V3ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onV3ImageTextSnippetType35Clicked(type)
    }

    override fun onV3ImageTextSnippetType38Clicked(type: V3ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onV3ImageTextSnippetType38Clicked(type)
    }

    override fun onV3ImageTextSnippetType38RightIconClicked(type: V3ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onV3ImageTextSnippetType38RightIconClicked(type)
    }

    override fun onV3ImageTextSnippetType40Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType40Click(data)
    }

    override fun onV3ImageTextSnippetType41Click(type: V3ImageTextSnippetDataType41?) {
        snippetInteractionProvider.onV3ImageTextSnippetType41Click(type)
    }

    override fun onV3ImageTextSnippetType44Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType44Click(data)
    }

    override fun onV3ImageTextSnippetType45Subtitle3Expanded(type: ZV3ImageTextSnippetDataType45?) {
        snippetInteractionProvider.onV3ImageTextSnippetType45Subtitle3Expanded(type)
    }

    override fun onV3ImageTextSnippetType48BottomButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType48BottomButtonClick(data)
    }

    override fun onV3ImageTextSnippetType48Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType48Click(data)
    }

    override fun onV3ImageTextSnippetType49Clicked(type: V3ImageTextSnippetDataType49?, ignoreCartId: Boolean) {
        snippetInteractionProvider.onV3ImageTextSnippetType49Clicked(type, ignoreCartId)
    }

    override fun onV3ImageTextSnippetType49Decremented(type: V3ImageTextSnippetDataType49?) {
        snippetInteractionProvider.onV3ImageTextSnippetType49Decremented(type)
    }

    override fun onV3ImageTextSnippetType49IncrementFailed(type: V3ImageTextSnippetDataType49?) {
        snippetInteractionProvider.onV3ImageTextSnippetType49IncrementFailed(type)
    }

    override fun onV3ImageTextSnippetType54ButtonClicked(data: ActionItemData?, type: V3ImageTextSnippetDataType54?) {
        snippetInteractionProvider.onV3ImageTextSnippetType54ButtonClicked(data, type)
    }

    override fun onV3ImageTextSnippetType66Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType66Click(data)
    }

    override fun onV3ImageTextSnippetType67Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType67Click(data)
    }

    /**
     * The parameter is named snippetData here rather than type, but it is forwarded in the same
     * position as the interface declares.
     */
    override fun onV3ImageTextSnippetType6ButtonClicked(data: ActionItemData?, snippetData: V3ImageTextSnippetType6Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType6ButtonClicked(data, snippetData)
    }

    override fun onV3ImageTextSnippetType74Clicked(type: V3ImageTextSnippetDataType74?) {
        snippetInteractionProvider.onV3ImageTextSnippetType74Clicked(type)
    }

    override fun onV3ImageTextSnippetType74Viewed(type: V3ImageTextSnippetDataType74?) {
        snippetInteractionProvider.onV3ImageTextSnippetType74Viewed(type)
    }

    override fun onV3ImageTextSnippetType77ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType77ButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType77Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType77Clicked(data)
    }

    override fun onV3ImageTextSnippetType80ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80ButtonClick(data)
    }

    override fun onV3ImageTextSnippetType80Click(type: ZV3ImageTextSnippetDataType80?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80Click(type)
    }

    override fun onV3ImageTextSnippetType80RightButtonClicked(type: ZV3ImageTextSnippetDataType80?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80RightButtonClicked(type)
    }

    override fun onV3ImageTextSnippetType80StepperDecrease(type: ZV3ImageTextSnippetDataType80?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80StepperDecrease(type)
    }

    override fun onV3ImageTextSnippetType80StepperIncrease(type: ZV3ImageTextSnippetDataType80?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80StepperIncrease(type)
    }

    override fun onV3ImageTextSnippetType80StepperIncrementFail(type: ZV3ImageTextSnippetDataType80?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80StepperIncrementFail(type)
    }

    override fun onV3ImageTextSnippetType81ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType81ButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType82Clicked(type: ZV3ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV3ImageTextSnippetType82Clicked(type)
    }

    override fun onV3ImageTextSnippetType82RightTagClicked(type: ZV3ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV3ImageTextSnippetType82RightTagClicked(type)
    }

    /**
     * The parameter named type holds ButtonData, not snippet data. It is forwarded as received.
     */
    override fun onV3ImageTextSnippetType8ItemButtonClicked(type: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType8ItemButtonClicked(type)
    }

    override fun onV3ImageTextSnippetType8ItemClicked(item: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType8ItemClicked(item)
    }

    override fun onV3ImageTextType26AddIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextType26AddIconClick(data)
    }

    override fun onV3ImageTextType26BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextType26BottomButtonClicked(data)
    }

    override fun onV3ImageTextType26Click(type: V3ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onV3ImageTextType26Click(type)
    }

    override fun onV3Type47Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3Type47Clicked(data)
    }

    override fun onV3Type50ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3Type50ButtonClicked(data)
    }

    override fun onV3Type50Clicked(type: V3ImageTextSnippetDataType50?) {
        snippetInteractionProvider.onV3Type50Clicked(type)
    }

    override fun onV3Type51ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3Type51ButtonClicked(data)
    }

    override fun onV3Type51Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3Type51Clicked(data)
    }

    override fun onV3Type51StepperDecrementClicked(type: ZV3ImageTextSnippetDataType51?) {
        snippetInteractionProvider.onV3Type51StepperDecrementClicked(type)
    }

    /**
     * The increment callback for type 51 carries ignoreCartId, while the decrement and
     * failed-increment callbacks do not, matching the interface signatures.
     */
    override fun onV3Type51StepperIncrementClicked(data: ZV3ImageTextSnippetDataType51?, ignoreCartId: Boolean) {
        snippetInteractionProvider.onV3Type51StepperIncrementClicked(data, ignoreCartId)
    }

    override fun onV3Type51StepperIncrementFailedClicked(type: ZV3ImageTextSnippetDataType51?) {
        snippetInteractionProvider.onV3Type51StepperIncrementFailedClicked(type)
    }

    override fun onV3Type60BottomButtonClicked(data: ActionItemData?, type: ZV3ImageTextSnippetDataType60?) {
        snippetInteractionProvider.onV3Type60BottomButtonClicked(data, type)
    }

    override fun onV3Type60Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3Type60Clicked(data)
    }

    override fun onV3Type71ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onV3Type71ButtonClick(data)
    }

    /**
     * data is typed Any?, so this class cannot check its shape. Any cast happens in the delegate.
     * position is passed through without a range check.
     */
    override fun onV3VideoTextSnippetType45CollectionInteracted(data: Any?, position: Int) {
        snippetInteractionProvider.onV3VideoTextSnippetType45CollectionInteracted(data, position)
    }

    /**
     * As with the collection callback, the untyped data and the unchecked position go straight to
     * the delegate.
     */
    override fun onV3VideoTextSnippetType45FavInteracted(data: Any?, position: Int) {
        snippetInteractionProvider.onV3VideoTextSnippetType45FavInteracted(data, position)
    }

    override fun onV3VideoTextSnippetType45Subtitle3Expanded(type: ZV3VideoTextSnippetDataType45?) {
        snippetInteractionProvider.onV3VideoTextSnippetType45Subtitle3Expanded(type)
    }

    /**
     * This callback takes non-null data, so a null can never reach the delegate through this path.
     */
    override fun onV4ImageTextSnippetDataType17Clicked(data: V4ImageTextSnippetDataType17) {
        snippetInteractionProvider.onV4ImageTextSnippetDataType17Clicked(data)
    }

    override fun onV4ImageTextSnippetDataType20BottomTagClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetDataType20BottomTagClicked(data)
    }
}
