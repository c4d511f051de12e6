package com.zomato.android.zcommons.utils.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82.ZV3ImageTextSnippetDataType82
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextSnippetDataType50
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type51.ZV3ImageTextSnippetDataType51
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextSnippetDataType54
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type74.V3ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type80.ZV3ImageTextSnippetDataType80
import java.lang.ref.WeakReference

/**
 * Open so screens can override single callbacks. Empty bodies are no-op defaults, so a snippet
 * event that a subclass leaves alone is dropped silently rather than failing.
 */
open class BaseCommonsSnippetInteraction : IBaseCommonSnippetInteractionProvider {


    /**
     * Held weakly so this handler never keeps the activity alive by itself. Anything read through
     * it must allow for the activity already being gone.
     */
    private val activityWeakReference: WeakReference<FragmentActivity>

    /**
     * Type 21 selection and stepper events are no-ops by default and need an override to have any
     * effect.
     */
    override fun onV3ImageTextSnippetType21Clicked(
        type: V3ImageTextSnippetDataType21?,
        isChecked: Boolean
    ) {
    }

    override fun onV3ImageTextSnippetType21Decremented(
        type: V3ImageTextSnippetDataType21?
    ) {
    }

    override fun onV3ImageTextSnippetType21IncrementFailed(
        type: V3ImageTextSnippetDataType21?
    ) {
    }

    override fun onV3ImageTextType26Click(
        type: V3ImageTextSnippetDataType26?
    ) {
        launchActionItemData(type?.clickAction)
    }

    override fun onV3ImageTextType26BottomButtonClicked(
        data: ActionItemData?
    ) {
        launchActionItemData(data)
    }

    override fun onV3ImageTextType26AddIconClick(
        data: ActionItemData?
    ) {
        launchActionItemData(data)
    }

    /**
     * All type 30 callbacks here are empty, including both buttons and the stepper.
     */
    override fun onV3ImageTextSnippetType30Clicked(item: V3ImageTextSnippetDataType30, isChecked: Boolean) {
    }

    override fun onV3ImageTextSnippetType30Decremented(type: V3ImageTextSnippetDataType30?) {
    }

    override fun onV3ImageTextSnippetType30IncrementFailed(type: V3ImageTextSnippetDataType30?) {
    }

    override fun onV3ImageTextSnippetType30LeftButtonClicked(item: V3ImageTextSnippetDataType30) {
    }

    override fun onV3ImageTextSnippetType30RightButtonClicked(item: V3ImageTextSnippetDataType30) {
    }

    override fun onV3ImageTextSnippetType30StepperClicked(item: V3ImageTextSnippetDataType30, isChecked: Boolean) {
    }

    override fun onV3ImageTextSnippetType31Clicked(data: ActionItemData?) {
        launchActionItemData(data)
    }

    /**
     * No type 34 event dispatches anything by default except the tooltip button.
     */
    override fun onV3ImageTextSnippetType34SwitchItemClicked(item: SwitchItem, tag: String?) {
    }

    override fun onV3ImageTextSnippetType34BottomButtonClicked(data: V3ImageTextSnippetType34Data?) {
    }

    override fun onV3ImageTextSnippetType34BottomContainerItemClicked(
        data: V3Type34BottomContainerItemData?,
        tag: String?,
        view: View?
    ) {
    }

    override fun onV3ImageTextSnippetType34BottomContainerRightIconClicked(
        data: V3Type34BottomContainerItemData?,
        tag: String?
    ) {
    }

    override fun onV3ImageTextSnippetType34CheckboxChecked(
        isChecked: Boolean,
        data: V3ImageTextSnippetType34Data?
    ) {
    }

    override fun onV3ImageTextSnippetType34Clicked(data: V3ImageTextSnippetType34Data?) {
    }

    override fun onV3ImageTextSnippetType34RightButton2Clicked(data: V3ImageTextSnippetType34Data?) {
    }

    override fun onV3ImageTextSnippetType34RightIconClicked(data: V3ImageTextSnippetType34Data?) {
    }

    override fun onV3ImageTextSnippetType34RightButtonClicked(data: V3ImageTextSnippetType34Data?) {
    }

    override fun onV3ImageTextSnippetType34TooltipButtonClicked(data: V3ImageTextSnippetType34Data?) {
        // Only the tooltip's right button action is dispatched. Any null link in the chain passes
        // null onward.
        launchActionItemData(data?.bottomToolTipData?.rightButtonData?.clickAction)
    }

    override fun onV3ImageTextSnippetType35ButtonClicked(data: ActionItemData?) {
        launchActionItemData(data)
    }

    override fun onV3ImageTextSnippetType35Clicked(type: V3ImageTextSnippetDataType35?) {
        launchActionItemData(type?.clickAction)
    }

    override fun onV3ImageTextSnippetType40Click(data: ActionItemData?) {
        launchActionItemData(data)
    }

    override fun onV3ImageTextSnippetType41Click(
        data: V3ImageTextSnippetDataType41?
    ) {
        launchActionItemData(data?.clickAction)
    }

    /**
     * Type 48 clicks are ignored by default even though an action is passed in.
     */
    override fun onV3ImageTextSnippetType48Click(data: ActionItemData?) {
    }

    override fun onV3ImageTextSnippetType48BottomButtonClick(data: ActionItemData?) {
    }

    override fun onV3ImageTextSnippetType49Clicked(type: V3ImageTextSnippetDataType49?, isChecked: Boolean) {
    }

    override fun onV3ImageTextSnippetType49Decremented(type: V3ImageTextSnippetDataType49?) {
    }

    override fun onV3ImageTextSnippetType49IncrementFailed(type: V3ImageTextSnippetDataType49?) {
    }

    /**
     * itemData is not used; only the button's action is dispatched.
     */
    override fun onV3ImageTextSnippetType6ButtonClicked(
        data: ActionItemData?,
        itemData: V3ImageTextSnippetType6Data?
    ) {
        launchActionItemData(data)
    }

    /**
     * A null button or a button without clickAction passes null onward.
     */
    override fun onV3ImageTextSnippetType8ItemButtonClicked(data: ButtonData?) {
        launchActionItemData(data?.clickAction)
    }

    override fun onV3ImageTextSnippetType8ItemClicked(data: ActionItemData?) {
        launchActionItemData(data)
    }

    override fun onV3ImageTextSnippetType22Click(data : V3ImageTextSnippetDataType22?){
        launchActionItemData(data?.clickAction)
    }

    override fun onV3ImageTextSnippetType22ButtonClick(data: ButtonData?) {
        launchActionItemData(data?.clickAction)
    }

    override fun onV3ImageTextSnippetType22RightIconClick(data: ActionItemData?) {
        launchActionItemData(data)
    }

    override fun onV3ImageTextSnippetType67Click(data: ActionItemData?) {
        launchActionItemData(data)
    }

    override fun onV3ImageTextSnippetType22StepperIncrease(data: V3ImageTextSnippetDataType22?) {}

    override fun onV3ImageTextSnippetType22StepperIncrementFail(data: V3ImageTextSnippetDataType22?) {}

    override fun onV3ImageTextSnippetType22StepperDecrease(data: V3ImageTextSnippetDataType22?) {}

    override fun onV3ImageTextSnippetType38RightIconClicked(data: V3ImageTextSnippetDataType38?) {
    }

    override fun onV3ImageTextSnippetType38Clicked(
        type: V3ImageTextSnippetDataType38?
    ) {
        launchActionItemData(type?.clickAction)
    }

    /**
     * The type 47 click is ignored even though an ActionItemData is supplied.
     */
    override fun onV3Type47Clicked(data: ActionItemData?) {
    }

    override fun onV3Type50Clicked(type: V3ImageTextSnippetDataType50?) {
        launchActionItemData(type?.clickAction)
    }

    override fun onV3Type50ButtonClicked(data: ActionItemData?) {
        launchActionItemData(data)
    }

    /**
     * The snippet type argument is ignored; only data is dispatched.
     */
    override fun onV3ImageTextSnippetType54ButtonClicked(
        data: ActionItemData?,
        type: V3ImageTextSnippetDataType54?
    ) {
        launchActionItemData(data)
    }
    /**
     * Type 74 click and view events are both no-ops by default.
     */
    override fun onV3ImageTextSnippetType74Clicked(type: V3ImageTextSnippetDataType74?) {
    }

    override fun onV3Type51Clicked(data: ActionItemData?) {
        launchActionItemData(data)
    }

    override fun onV3Type51ButtonClicked(data: ActionItemData?) {
        launchActionItemData(data)
    }

    /**
     * Only increment dispatches, and only inside withActiveActivity. Decrement below is a no-op,
     * and isChecked is not used.
     */
    override fun onV3Type51StepperIncrementClicked(type: ZV3ImageTextSnippetDataType51?, isChecked: Boolean) {
        withActiveActivity {
            launchActionItemData(type?.stepper?.clickAction)
        }
    }

    override fun onV3Type51StepperDecrementClicked(type: ZV3ImageTextSnippetDataType51?) {}

    override fun onV3ImageTextSnippetType74Viewed(type: V3ImageTextSnippetDataType74?) {
    }

    override fun onV3ImageTextSnippetType44Click(data: ActionItemData?) {
        launchActionItemData(data)
    }
    override fun onV3ImageTextSnippetType81ButtonClicked(data: ActionItemData?) {
        launchActionItemData(data)
    }
    override fun onV3ImageTextSnippetType66Click(data: ActionItemData?) {
        launchActionItemData(data)
    }


    override fun onV3ImageTextSnippetType80Click(type: ZV3ImageTextSnippetDataType80?) {
        launchActionItemData(type?.clickAction)
    }

    /**
     * Increase, decrease and increment-fail all dispatch the same stepper action, so direction and
     * failure are not carried to the handler.
     */
    override fun onV3ImageTextSnippetType80StepperIncrease(type: ZV3ImageTextSnippetDataType80?) {
        launchActionItemData(type?.stepper?.clickAction)
    }

    override fun onV3ImageTextSnippetType80StepperDecrease(type: ZV3ImageTextSnippetDataType80?) {
        launchActionItemData(type?.stepper?.clickAction)
    }

    override fun onV3ImageTextSnippetType80StepperIncrementFail(type: ZV3ImageTextSnippetDataType80?) {
        launchActionItemData(type?.stepper?.clickAction)
    }


    /**
     * The right button reuses the snippet's main clickAction, so it behaves like a tap on the
     * snippet body.
     */
    override fun onV3ImageTextSnippetType80RightButtonClicked(type: ZV3ImageTextSnippetDataType80?) {
        launchActionItemData(type?.clickAction)
    }

    override fun onV3ImageTextSnippetType80ButtonClick(data: ButtonData?) {
        launchActionItemData(data?.clickAction)
    }

    override fun onV3ImageTextSnippetType82Clicked(type: ZV3ImageTextSnippetDataType82?) {
        launchActionItemData(type?.clickAction)
    }

    override fun onV3ImageTextSnippetType82RightTagClicked(type: ZV3ImageTextSnippetDataType82?) {
        // Uses the right tag's own action, not the snippet's clickAction.
        launchActionItemData(type?.rightTag?.clickAction)
    }

    /**
     * Type 24 callbacks pass the activity to handleActionItemData instead of calling
     * launchActionItemData. Each one runs only through withActiveActivity.
     */
    override fun onV3ImageTextSnippetType24Click(data: V3ImageTextSnippetDataType24?) {
        withActiveActivity {
            handleActionItemData(it, data?.clickAction)
        }
    }

    override fun onV3ImageTextSnippetType24RightButtonClick(data: V3ImageTextSnippetDataType24?) {
        withActiveActivity {
            handleActionItemData(it, data?.rightButton?.clickAction)
        }
    }

    override fun onV3ImageTextSnippetType24LeftButtonClick(data: V3ImageTextSnippetDataType24?) {
        withActiveActivity {
            handleActionItemData(it, data?.leftButton?.clickAction)
        }
    }

    override fun onV3ImageTextSnippetType24BottomButtonClick(data: ActionItemData?) {
        withActiveActivity {
            handleActionItemData(it, data)
        }
    }

    override fun onV3ImageTextSnippetType28Click(data: ActionItemData?) {
        launchActionItemData(data)
    }

    override fun onV3ImageTextSnippetType77Clicked(data: ActionItemData?) {
        launchActionItemData(data)
    }

    override fun onV3ImageTextSnippetType77ButtonClicked(data: ActionItemData?) {
        launchActionItemData(data)
    }

    override fun onV3ImageTextSnippetType29BottomButtonClicked(data: ButtonData?) {
        // Reports a tap to the tracking provider before handling the click.
        (AtomicLibInit.createTrackingProvider() as AnalyticsTrackingProvider?)?.validateTrackingType("tap")
        launchActionItemData(data?.clickAction)
    }
    
    /**
     * Same tap report as the type 29 bottom button. The cast is `as T?`, so a null provider skips
     * tracking, but a non-null provider of another type throws ClassCastException before the click
     * is handled.
     */
    override fun onV3ImageTextSnippetType29IconClicked(data: IconData?) {
        (AtomicLibInit.createTrackingProvider() as AnalyticsTrackingProvider?)?.validateTrackingType("tap")
        launchActionItemData(data?.clickAction)
    }
    /**
     * snippet is not used; the action comes only from data.
     */
    override fun onV3ImageTextSnippetType32ButtonClick(
        data: ActionItemData?,
        snippet: ZV3ImageTextSnippetDataType32?
    ) {
        launchActionItemData(data)
    }

    override fun onV3ImageTextSnippetType32Click(
        data: ActionItemData?,
        snippet: ZV3ImageTextSnippetDataType32?
    ) {
        launchActionItemData(data)
    }

    /**
     * Increase and decrease dispatch the same stepperData action. Whatever runs cannot tell the
     * direction from this call alone.
     */
    override fun onV3ImageTextSnippetType32StepperIncrease(type: ZV3ImageTextSnippetDataType32?) {
        launchActionItemData(type?.stepperData?.clickAction)
    }

    override fun onV3ImageTextSnippetType32StepperDecrease(type: ZV3ImageTextSnippetDataType32?) {
        launchActionItemData(type?.stepperData?.clickAction)
    }

    /**
     * A failed increment uses the action from the stepper's limit config, not the stepper's own
     * action. That action differs from the increase/decrease path, which can only react to the
     * stepper's own action.
     */
    override fun onV3ImageTextSnippetType32StepperIncrementFail(type: ZV3ImageTextSnippetDataType32?) {
        launchActionItemData(type?.stepperData?.limitConfigData?.clickAction)
    }

    /**
     * Expanding the subtitle has no default effect.
     */
    override fun onV3ImageTextSnippetType45Subtitle3Expanded(snippet: ZV3ImageTextSnippetDataType45?) {
    }
}
