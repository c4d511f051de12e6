package com.zomato.walletkit.wallet.moneyBottomsheet

import android.view.View
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82.ZV3ImageTextSnippetDataType82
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type14.V4ImageTextSnippetType14Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type16.V4ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type17.V4ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type18.V4ImageTextSnippetDataType18

// Forwards snippet interaction callbacks to the wrapped provider.
class ZMoneyBottomSheetLandingVMImpl(private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider) : ViewModel(), ZMoneyBottomSheetVM,
    IBaseCommonSnippetInteractionProvider {

    /**
     * Every override forwards its arguments unchanged to snippetInteractionProvider and returns
     * nothing. Nulls are passed through as they come, so null handling is left entirely to the
     * wrapped provider. This class keeps no state of its own.
     */
    override fun onV4ImageTextSnippetType16Click(data: V4ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV4ImageTextSnippetType16Click(data)
    }

    override fun onV4ImageTextSnippetType16ButtonClick(buttonData: ButtonData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType16ButtonClick(buttonData)
    }

    /**
     * The stepper increase, decrease and increment-fail callbacks are three separate entry points.
     * Each is forwarded to its own counterpart, so the provider can tell a rejected increment
     * apart from a successful one.
     */
    override fun onV4ImageTextSnippetType16StepperIncrease(data: V4ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV4ImageTextSnippetType16StepperIncrease(data)
    }

    override fun onV4ImageTextSnippetType16StepperDecrease(data: V4ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV4ImageTextSnippetType16StepperDecrease(data)
    }

    /**
     * Increment-fail is forwarded like any other event. Nothing here rolls back or adjusts the
     * snippet data before the call.
     */
    override fun onV4ImageTextSnippetType16StepperIncrementFail(data: V4ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV4ImageTextSnippetType16StepperIncrementFail(data)
    }

    override fun onV3ImageTextSnippetType8ItemClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType8ItemClicked(actionData)
    }

    override fun onV3ImageTextSnippetType8ItemButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType8ItemButtonClicked(buttonData)
    }

    override fun onV3ImageTextType26Click(data: V3ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onV3ImageTextType26Click(data)
    }

    override fun onV3ImageTextType26BottomButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextType26BottomButtonClicked(actionData)
    }

    override fun onV3ImageTextType26AddIconClick(actionData: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextType26AddIconClick(actionData)
    }

    /**
     * For type 32, the action and the snippet data are forwarded together, in the same order they
     * were received. Swapping or dropping either one changes what the provider receives.
     */
    override fun onV3ImageTextSnippetType32Click(actionData: ActionItemData?,
                                        data: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32Click(actionData, data)
    }

    override fun onV3ImageTextSnippetType32ButtonClick(actionData: ActionItemData?,
                                              data: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32ButtonClick(actionData, data)
    }

    override fun onV3ImageTextSnippetType32StepperDecrease(data: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32StepperDecrease(data)
    }

    override fun onV3ImageTextSnippetType32StepperIncrease(data: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32StepperIncrease(data)
    }

    override fun onV3ImageTextSnippetType32StepperIncrementFail(data: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32StepperIncrementFail(data)
    }

    /**
     * Unlike most callbacks here, type 17 data is non-null. The provider's signature therefore
     * never sees null from this path.
     */
    override fun onV4ImageTextSnippetDataType17Clicked(data: V4ImageTextSnippetDataType17) {
        snippetInteractionProvider.onV4ImageTextSnippetDataType17Clicked(data)
    }

    override fun onV3Type60Clicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onV3Type60Clicked(actionData)
    }

    override fun onV3Type60BottomButtonClicked(actionData: ActionItemData?, data: ZV3ImageTextSnippetDataType60?) {
        snippetInteractionProvider.onV3Type60BottomButtonClicked(actionData, data)
    }

    override fun onV3Type50Clicked(data: V3ImageTextSnippetDataType50?) {
        snippetInteractionProvider.onV3Type50Clicked(data)
    }

    override fun onV3Type50ButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onV3Type50ButtonClicked(actionData)
    }

    override fun onV3ImageTextSnippetType77Clicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType77Clicked(actionData)
    }

    override fun onV3ImageTextSnippetType77ButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType77ButtonClicked(actionData)
    }

    override fun onV4ImageTextSnippetType15Click(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType15Click(data)
    }

    override fun onV4ImageTextSnippetType15BottomTagClick(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType15BottomTagClick(data)
    }

    override fun onV4ImageTextSnippetType15BottomButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType15BottomButtonClick(data)
    }

    override fun onV4ImageTextSnippetType15RightTagClick(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType15RightTagClick(data)
    }

    override fun onV3ImageTextSnippetType40Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType40Click(data)
    }

    override fun onV3Type71ButtonClick(actionData: ActionItemData?) {
        snippetInteractionProvider.onV3Type71ButtonClick(actionData)
    }

    override fun onV3Type51Clicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onV3Type51Clicked(actionData)
    }

    override fun onV3Type51ButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onV3Type51ButtonClicked(actionData)
    }

    override fun onV4ImageTextSnippetDataType20Clicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetDataType20Clicked(actionData)
    }

    override fun onV4ImageTextSnippetDataType20BottomTagClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetDataType20BottomTagClicked(actionData)
    }

    override fun onV4ImageTextSnippetType11Clicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType11Clicked(actionData)
    }

    /**
     * isLongPress is passed through as given, so the provider alone decides how a long press
     * differs from a tap.
     */
    override fun onV3Type51StepperIncrementClicked(data: ZV3ImageTextSnippetDataType51?, isLongPress: Boolean) {
        snippetInteractionProvider.onV3Type51StepperIncrementClicked(data, isLongPress)
    }

    override fun onV3Type51StepperDecrementClicked(data: ZV3ImageTextSnippetDataType51?) {
        snippetInteractionProvider.onV3Type51StepperDecrementClicked(data)
    }

    override fun onV3Type51StepperIncrementFailedClicked(data: ZV3ImageTextSnippetDataType51?) {
        snippetInteractionProvider.onV3Type51StepperIncrementFailedClicked(data)
    }

    override fun onV3Type47Clicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onV3Type47Clicked(actionData)
    }

    override fun onV4ImageTextSnippetType18Clicked(data: V4ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onV4ImageTextSnippetType18Clicked(data)
    }

    override fun onV4ImageTextSnippetType18ButtonClicked(data: V4ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onV4ImageTextSnippetType18ButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType74Clicked(data: V3ImageTextSnippetDataType74?) {
        snippetInteractionProvider.onV3ImageTextSnippetType74Clicked(data)
    }

    override fun onV3ImageTextSnippetType74Viewed(data: V3ImageTextSnippetDataType74?) {
        snippetInteractionProvider.onV3ImageTextSnippetType74Viewed(data)
    }

    override fun onV3ImageTextSnippetType48Click(actionData: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType48Click(actionData)
    }

    override fun onV3ImageTextSnippetType48BottomButtonClick(actionData: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType48BottomButtonClick(actionData)
    }

    override fun onV4ImageTextSnippetType19Clicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType19Clicked(actionData)
    }

    override fun onV4ImageTextSnippetType19LeftImageClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType19LeftImageClicked(actionData)
    }

    override fun onV4ImageTextSnippetType19ButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType19ButtonClicked(actionData)
    }

    override fun onV3ImageTextSnippetType45Subtitle3Expanded(data: ZV3ImageTextSnippetDataType45?) {
        snippetInteractionProvider.onV3ImageTextSnippetType45Subtitle3Expanded(data)
    }

    override fun onV3VideoTextSnippetType45Subtitle3Expanded(data: ZV3VideoTextSnippetDataType45?) {
        snippetInteractionProvider.onV3VideoTextSnippetType45Subtitle3Expanded(data)
    }

    /**
     * srcView is typed Any? and favInteracted is a plain Int. Both go to the provider without
     * checks or conversion.
     */
    override fun onV3VideoTextSnippetType45FavInteracted(srcView: Any?, favInteracted: Int) {
        snippetInteractionProvider.onV3VideoTextSnippetType45FavInteracted(srcView, favInteracted)
    }

    /**
     * The interacted value is forwarded as an Int with no range check here.
     */
    override fun onV3VideoTextSnippetType45CollectionInteracted(srcView: Any?, interacted: Int) {
        snippetInteractionProvider.onV3VideoTextSnippetType45CollectionInteracted(srcView, interacted)
    }

    override fun onV3ImageTextSnippetType66Click(actionData: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType66Click(actionData)
    }

    override fun onV3ImageTextSnippetType67Click(actionData: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType67Click(actionData)
    }

    override fun onV3ImageTextSnippetType81ButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType81ButtonClicked(actionData)
    }

    override fun onV4ImageTextSnippetType23Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType23Clicked(data)
    }

    override fun onV3ImageTextSnippetType6ButtonClicked(actionData: ActionItemData?, data: V3ImageTextSnippetType6Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType6ButtonClicked(actionData, data)
    }

    override fun onV3ImageTextSnippetType34BottomButtonClicked(data: V3ImageTextSnippetType34Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34BottomButtonClicked(data)
    }

    /**
     * keyName and view are forwarded alongside the item data. The view reference is only passed on
     * during this call, never stored by this class.
     */
    override fun onV3ImageTextSnippetType34BottomContainerItemClicked(data: V3Type34BottomContainerItemData?, keyName: String?, view: View?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34BottomContainerItemClicked(data, keyName, view)
    }

    /**
     * isChecked comes first and the type 34 data second, matching the provider's parameter order
     * exactly.
     */
    override fun onV3ImageTextSnippetType34CheckboxChecked(isChecked: Boolean, actionData: V3ImageTextSnippetType34Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34CheckboxChecked(isChecked, actionData)
    }

    override fun onV3ImageTextSnippetType34TooltipButtonClicked(actionData: V3ImageTextSnippetType34Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34TooltipButtonClicked(actionData)
    }

    override fun onV3ImageTextSnippetType34Clicked(data: V3ImageTextSnippetType34Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34Clicked(data)
    }

    override fun onV3ImageTextSnippetType34RightButtonClicked(data: V3ImageTextSnippetType34Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34RightButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType34RightButton2Clicked(data: V3ImageTextSnippetType34Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34RightButton2Clicked(data)
    }

    override fun onV3ImageTextSnippetType34RightIconClicked(data: V3ImageTextSnippetType34Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34RightIconClicked(data)
    }

    /**
     * This callback takes no View, unlike the bottom-container item click above. Only the data and
     * keyName are forwarded.
     */
    override fun onV3ImageTextSnippetType34BottomContainerRightIconClicked(data: V3Type34BottomContainerItemData?, keyName: String?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34BottomContainerRightIconClicked(data, keyName)
    }

    /**
     * The SwitchItem type is non-null, while keyName may be null.
     */
    override fun onV3ImageTextSnippetType34SwitchItemClicked(type: SwitchItem, keyName: String?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34SwitchItemClicked(type, keyName)
    }

    override fun onV4ImageTextSnippetType14Clicked(data: V4ImageTextSnippetType14Data?) {
        snippetInteractionProvider.onV4ImageTextSnippetType14Clicked(data)
    }

    override fun onV3ImageTextSnippetType35Clicked(data: V3ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onV3ImageTextSnippetType35Clicked(data)
    }

    override fun onV3ImageTextSnippetType35ButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType35ButtonClicked(actionData)
    }

    override fun onV3ImageTextSnippetType38Clicked(data: V3ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onV3ImageTextSnippetType38Clicked(data)
    }

    override fun onV3ImageTextSnippetType38RightIconClicked(data: V3ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onV3ImageTextSnippetType38RightIconClicked(data)
    }

    /**
     * Type 30 data is non-null. shouldBlockStepper is forwarded without being acted on here, so
     * any blocking is up to the provider.
     */
    override fun onV3ImageTextSnippetType30StepperClicked(
        data: V3ImageTextSnippetDataType30,
        shouldBlockStepper: Boolean
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType30StepperClicked(data, shouldBlockStepper)
    }

    override fun onV3ImageTextSnippetType31Clicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType31Clicked(actionData)
    }

    override fun onV3ImageTextSnippetType41Click(data: V3ImageTextSnippetDataType41?) {
        snippetInteractionProvider.onV3ImageTextSnippetType41Click(data)
    }

    override fun onV3ImageTextSnippetType44Click(actionData: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType44Click(actionData)
    }

    /**
     * extraData is forwarded as the second argument, after the action, in the same order it was
     * received.
     */
    override fun onV3ImageTextSnippetType54ButtonClicked(actionData: ActionItemData?, extraData: V3ImageTextSnippetDataType54?) {
        snippetInteractionProvider.onV3ImageTextSnippetType54ButtonClicked(actionData, extraData)
    }

    override fun onV3ImageTextSnippetType80Click(data: ZV3ImageTextSnippetDataType80?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80Click(data)
    }

    override fun onV3ImageTextSnippetType80RightButtonClicked(data: ZV3ImageTextSnippetDataType80?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80RightButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType80ButtonClick(buttonData: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80ButtonClick(buttonData)
    }

    override fun onV3ImageTextSnippetType80StepperIncrease(data: ZV3ImageTextSnippetDataType80?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80StepperIncrease(data)
    }

    override fun onV3ImageTextSnippetType80StepperDecrease(data: ZV3ImageTextSnippetDataType80?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80StepperDecrease(data)
    }

    override fun onV3ImageTextSnippetType80StepperIncrementFail(data: ZV3ImageTextSnippetDataType80?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80StepperIncrementFail(data)
    }

    /**
     * For type 49, the increment arrives through the Clicked callback along with isLongPress.
     * Decrement and increment-fail have their own callbacks below.
     */
    override fun onV3ImageTextSnippetType49Clicked(data: V3ImageTextSnippetDataType49?, isLongPress: Boolean) {
        snippetInteractionProvider.onV3ImageTextSnippetType49Clicked(data, isLongPress)
    }

    override fun onV3ImageTextSnippetType49Decremented(data: V3ImageTextSnippetDataType49?) {
        snippetInteractionProvider.onV3ImageTextSnippetType49Decremented(data)
    }

    override fun onV3ImageTextSnippetType49IncrementFailed(data: V3ImageTextSnippetDataType49?) {
        snippetInteractionProvider.onV3ImageTextSnippetType49IncrementFailed(data)
    }

    override fun onV3ImageTextSnippetType82Clicked(data: ZV3ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV3ImageTextSnippetType82Clicked(data)
    }

    override fun onV3ImageTextSnippetType82RightTagClicked(data: ZV3ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV3ImageTextSnippetType82RightTagClicked(data)
    }
}
