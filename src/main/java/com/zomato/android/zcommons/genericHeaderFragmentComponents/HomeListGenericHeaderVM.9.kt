package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.view.View
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.HeaderScrollComponents
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.HomeListFooterHelper
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.SnippetInteractionListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82.ZV3ImageTextSnippetDataType82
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type4.V4ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type7.V4ImageTextSnippetDataType7

// View model that forwards snippet interaction callbacks, one method per event,
// to a wrapped provider without changing the arguments.
class HomeListGenericHeaderVM(private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider) :
    ViewModel(),
    HeaderScrollComponents,
    HomeListFooterHelper,
    IBaseCommonSnippetInteractionProvider,
    SnippetInteractionListener {
    /**
     * Every override below does one thing: it forwards its arguments to the provider in the same
     * order. The view model holds no state between calls, so call order and repeated calls reach
     * the provider exactly as they arrive.
     */
    override fun onV3ImageTextSnippetType32StepperIncrease(data: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32StepperIncrease(data)
    }

    /**
     * Increment failure has its own callback rather than a flag on the increase callback. Keeping
     * the two methods distinct lets the provider treat them differently.
     */
    override fun onV3ImageTextSnippetType32StepperIncrementFail(data: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32StepperIncrementFail(data)
    }

    override fun onV3ImageTextSnippetType34BottomButtonClicked(data: V3ImageTextSnippetType34Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34BottomButtonClicked(data)
    }

    /**
     * The tracking view is nullable and is passed along without being read. The action string may
     * also be null, and neither value is defaulted here.
     */
    override fun onV3ImageTextSnippetType34BottomContainerItemClicked(
        data: V3Type34BottomContainerItemData?,
        actionString: String?,
        trackingVan: View?,
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType34BottomContainerItemClicked(data, actionString, trackingVan)
    }

    override fun onV3ImageTextSnippetType34BottomContainerRightIconClicked(
        data: V3Type34BottomContainerItemData?,
        actionString: String?,
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType34BottomContainerRightIconClicked(data, actionString)
    }

    /**
     * Argument order is isChecked first, then data, matching the provider's signature. Swapping
     * them would not compile, because the types differ.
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
     * The item is non-null but the action string may be null. Both go through untouched, so any
     * defaulting of a missing action string is left to the provider.
     */
    override fun onV3ImageTextSnippetType34SwitchItemClicked(item: SwitchItem, actionString: String?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34SwitchItemClicked(item, actionString)
    }

    override fun onV3ImageTextSnippetType34TooltipButtonClicked(data: V3ImageTextSnippetType34Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34TooltipButtonClicked(data)
    }

    /**
     * Some snippet types pass only ActionItemData rather than their own snippet data. For those,
     * the provider cannot reach the originating snippet through this call.
     */
    override fun onV3ImageTextSnippetType35ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType35ButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType35Clicked(data: V3ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onV3ImageTextSnippetType35Clicked(data)
    }

    override fun onV3ImageTextSnippetType38Clicked(data: V3ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onV3ImageTextSnippetType38Clicked(data)
    }

    override fun onV3ImageTextSnippetType38RightIconClicked(data: V3ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onV3ImageTextSnippetType38RightIconClicked(data)
    }

    override fun onV3ImageTextSnippetType40Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType40Click(data)
    }

    override fun onV3ImageTextSnippetType41Click(data: V3ImageTextSnippetDataType41?) {
        snippetInteractionProvider.onV3ImageTextSnippetType41Click(data)
    }

    override fun onV3ImageTextSnippetType44Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType44Click(data)
    }

    /**
     * The image variant of type 45 and the video variant each have their own expand callback with
     * distinct data types.
     */
    override fun onV3ImageTextSnippetType45Subtitle3Expanded(data: ZV3ImageTextSnippetDataType45?) {
        snippetInteractionProvider.onV3ImageTextSnippetType45Subtitle3Expanded(data)
    }

    override fun onV3ImageTextSnippetType48BottomButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType48BottomButtonClick(data)
    }

    override fun onV3ImageTextSnippetType48Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType48Click(data)
    }

    /**
     * The isIncrementNotAllowed flag is not evaluated here. A true value still reaches the
     * provider as a normal click, so blocking the increment is left to the provider.
     */
    override fun onV3ImageTextSnippetType49Clicked(
        data: V3ImageTextSnippetDataType49?,
        isIncrementNotAllowed: Boolean,
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType49Clicked(data, isIncrementNotAllowed)
    }

    override fun onV3ImageTextSnippetType49Decremented(data: V3ImageTextSnippetDataType49?) {
        snippetInteractionProvider.onV3ImageTextSnippetType49Decremented(data)
    }

    /**
     * Type 49 reports a failed increment through this dedicated method, as opposed to the flag on
     * its click callback.
     */
    override fun onV3ImageTextSnippetType49IncrementFailed(data: V3ImageTextSnippetDataType49?) {
        snippetInteractionProvider.onV3ImageTextSnippetType49IncrementFailed(data)
    }

    /**
     * Here the action data and the owning snippet both arrive, and either may be null
     * independently of the other.
     */
    override fun onV3ImageTextSnippetType54ButtonClicked(
        data: ActionItemData?,
        snippet: V3ImageTextSnippetDataType54?,
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType54ButtonClicked(data, snippet)
    }

    override fun onV3ImageTextSnippetType66Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType66Click(data)
    }

    override fun onV3ImageTextSnippetType67Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType67Click(data)
    }

    /**
     * Argument order is action first, snippet second. Both are nullable and are forwarded as a
     * pair without checking one against the other.
     */
    override fun onV3ImageTextSnippetType6ButtonClicked(
        actionItemData: ActionItemData?,
        v3ImageTextSnippetType6Data: V3ImageTextSnippetType6Data?,
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType6ButtonClicked(actionItemData, v3ImageTextSnippetType6Data)
    }

    override fun onV3ImageTextSnippetType74Clicked(data: V3ImageTextSnippetDataType74?) {
        snippetInteractionProvider.onV3ImageTextSnippetType74Clicked(data)
    }

    /**
     * A view event, not a click, but it is forwarded the same way. Any deduplication of repeated
     * views is up to the provider.
     */
    override fun onV3ImageTextSnippetType74Viewed(data: V3ImageTextSnippetDataType74?) {
        snippetInteractionProvider.onV3ImageTextSnippetType74Viewed(data)
    }

    override fun onV3ImageTextSnippetType77ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType77ButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType77Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType77Clicked(data)
    }

    /**
     * Type 80 forwards ButtonData for its button, but snippet data for its click and stepper
     * events, so the argument type differs by event.
     */
    override fun onV3ImageTextSnippetType80ButtonClick(buttonData: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80ButtonClick(buttonData)
    }

    override fun onV3ImageTextSnippetType80Click(data: ZV3ImageTextSnippetDataType80?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80Click(data)
    }

    override fun onV3ImageTextSnippetType80RightButtonClicked(data: ZV3ImageTextSnippetDataType80?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80RightButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType80StepperDecrease(data: ZV3ImageTextSnippetDataType80?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80StepperDecrease(data)
    }

    override fun onV3ImageTextSnippetType80StepperIncrease(data: ZV3ImageTextSnippetDataType80?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80StepperIncrease(data)
    }

    /**
     * Type 80 has separate increase, decrease and failure callbacks. Each one maps to exactly one
     * provider method with the same name.
     */
    override fun onV3ImageTextSnippetType80StepperIncrementFail(data: ZV3ImageTextSnippetDataType80?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80StepperIncrementFail(data)
    }

    override fun onV3ImageTextSnippetType81ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType81ButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType82Clicked(data: ZV3ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV3ImageTextSnippetType82Clicked(data)
    }

    override fun onV3ImageTextSnippetType82RightTagClicked(data: ZV3ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV3ImageTextSnippetType82RightTagClicked(data)
    }

    /**
     * The item button passes ButtonData, while the item click passes ActionItemData.
     */
    override fun onV3ImageTextSnippetType8ItemButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType8ItemButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType8ItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType8ItemClicked(data)
    }

    /**
     * Names in this group drop "Snippet" from the pattern, but they still forward one-to-one to
     * the provider method of the same name.
     */
    override fun onV3ImageTextType26AddIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextType26AddIconClick(data)
    }

    override fun onV3ImageTextType26BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextType26BottomButtonClicked(data)
    }

    override fun onV3ImageTextType26Click(data: V3ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onV3ImageTextType26Click(data)
    }

    /**
     * These shorter names map to provider methods with the identical short name. Renaming one side
     * alone would break the override.
     */
    override fun onV3Type47Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3Type47Clicked(data)
    }

    override fun onV3Type50ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3Type50ButtonClicked(data)
    }

    override fun onV3Type50Clicked(data: V3ImageTextSnippetDataType50?) {
        snippetInteractionProvider.onV3Type50Clicked(data)
    }

    override fun onV3Type51ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3Type51ButtonClicked(data)
    }

    override fun onV3Type51Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3Type51Clicked(data)
    }

    override fun onV3Type51StepperDecrementClicked(data: ZV3ImageTextSnippetDataType51?) {
        snippetInteractionProvider.onV3Type51StepperDecrementClicked(data)
    }

    /**
     * As with type 49, isIncrementNotAllowed is only forwarded. This method does not decide
     * between this path and the failure callback.
     */
    override fun onV3Type51StepperIncrementClicked(
        data: ZV3ImageTextSnippetDataType51?,
        isIncrementNotAllowed: Boolean,
    ) {
        snippetInteractionProvider.onV3Type51StepperIncrementClicked(data, isIncrementNotAllowed)
    }

    /**
     * This is a separate event from an increment click with isIncrementNotAllowed set to true. The
     * two are never merged or converted into each other here.
     */
    override fun onV3Type51StepperIncrementFailedClicked(data: ZV3ImageTextSnippetDataType51?) {
        snippetInteractionProvider.onV3Type51StepperIncrementFailedClicked(data)
    }

    /**
     * This carries the action plus the snippet in the same order as the type 54 button callback.
     * The nulls of the two arguments are independent.
     */
    override fun onV3Type60BottomButtonClicked(data: ActionItemData?, snippet: ZV3ImageTextSnippetDataType60?) {
        snippetInteractionProvider.onV3Type60BottomButtonClicked(data, snippet)
    }

    override fun onV3Type60Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3Type60Clicked(data)
    }

    override fun onV3Type71ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onV3Type71ButtonClick(data)
    }

    /**
     * The payload is typed Any? and is not inspected or cast here. Its type and the meaning of
     * position are whatever the provider expects, so callers and provider must agree on both. A
     * negative or out-of-range position is not checked.
     */
    override fun onV3VideoTextSnippetType45CollectionInteracted(itemPayload: Any?, position: Int) {
        snippetInteractionProvider.onV3VideoTextSnippetType45CollectionInteracted(itemPayload, position)
    }

    /**
     * This has the same contract as the collection callback: payload and position go through as
     * given, with no bounds check and no cast.
     */
    override fun onV3VideoTextSnippetType45FavInteracted(itemPayload: Any?, position: Int) {
        snippetInteractionProvider.onV3VideoTextSnippetType45FavInteracted(itemPayload, position)
    }

    /**
     * This is the video counterpart of the type 45 subtitle expand callback. It takes video
     * snippet data, so it cannot be swapped with the image variant.
     */
    override fun onV3VideoTextSnippetType45Subtitle3Expanded(data: ZV3VideoTextSnippetDataType45?) {
        snippetInteractionProvider.onV3VideoTextSnippetType45Subtitle3Expanded(data)
    }

    /**
     * This is the only forwarded callback here whose data parameter is non-null. A caller must
     * resolve a null snippet before calling, because the declared type rules out passing null
     * through to the provider.
     */
    override fun onV4ImageTextSnippetDataType17Clicked(data: V4ImageTextSnippetDataType17) {
        snippetInteractionProvider.onV4ImageTextSnippetDataType17Clicked(data)
    }

    /**
     * Types 20 and 17 use "SnippetDataType" in their callback names, unlike neighbouring methods.
     * The names must match the provider's spelling exactly.
     */
    override fun onV4ImageTextSnippetDataType20BottomTagClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetDataType20BottomTagClicked(data)
    }

    override fun onV4ImageTextSnippetDataType20Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetDataType20Clicked(data)
    }

    override fun onV4ImageTextSnippetType11Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType11Clicked(data)
    }

    override fun onV4ImageTextSnippetType14Clicked(data: V4ImageTextSnippetType14Data?) {
        snippetInteractionProvider.onV4ImageTextSnippetType14Clicked(data)
    }

    override fun onV4ImageTextSnippetType15BottomButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType15BottomButtonClick(data)
    }

    override fun onV4ImageTextSnippetType15BottomTagClick(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType15BottomTagClick(data)
    }

    override fun onV4ImageTextSnippetType15Click(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType15Click(data)
    }

    override fun onV4ImageTextSnippetType15RightTagClick(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType15RightTagClick(data)
    }

    /**
     * Like type 80, the type 16 button callback carries ButtonData rather than the snippet's own
     * data.
     */
    override fun onV4ImageTextSnippetType16ButtonClick(buttonData: ButtonData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType16ButtonClick(buttonData)
    }

    override fun onV4ImageTextSnippetType16Click(data: V4ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV4ImageTextSnippetType16Click(data)
    }

    override fun onV4ImageTextSnippetType16StepperDecrease(data: V4ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV4ImageTextSnippetType16StepperDecrease(data)
    }

    override fun onV4ImageTextSnippetType16StepperIncrease(data: V4ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV4ImageTextSnippetType16StepperIncrease(data)
    }

    /**
     * Type 16 has the same three-way stepper split as type 80. The methods are named alike, so
     * check the snippet type in the name when wiring one up.
     */
    override fun onV4ImageTextSnippetType16StepperIncrementFail(data: V4ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV4ImageTextSnippetType16StepperIncrementFail(data)
    }

    override fun onV4ImageTextSnippetType18ButtonClicked(data: V4ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onV4ImageTextSnippetType18ButtonClicked(data)
    }

    override fun onV4ImageTextSnippetType18Clicked(data: V4ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onV4ImageTextSnippetType18Clicked(data)
    }

    override fun onV4ImageTextSnippetType19ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType19ButtonClicked(data)
    }

    override fun onV4ImageTextSnippetType19Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType19Clicked(data)
    }

    override fun onV4ImageTextSnippetType19LeftImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType19LeftImageClicked(data)
    }

    override fun onV4ImageTextSnippetType23Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType23Clicked(data)
    }

    override fun onV4ImageTextSnippetType23RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType23RightIconClicked(data)
    }

    override fun onV4ImageTextSnippetType4Clicked(data: V4ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onV4ImageTextSnippetType4Clicked(data)
    }

    /**
     * The action string travels beside the action data rather than being taken from it. Both may
     * be null.
     */
    override fun onV4ImageTextSnippetType5Clicked(data: ActionItemData?, actionString: String?) {
        snippetInteractionProvider.onV4ImageTextSnippetType5Clicked(data, actionString)
    }

    override fun onV4ImageTextSnippetType7Clicked(data: V4ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onV4ImageTextSnippetType7Clicked(data)
    }
}
