package com.zomato.android.zcommons.v2_filters.viewmodel

import android.view.View
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type83.V2TextSnippetDataType83
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type84.V2TitleSubtitleSnippetDataType84
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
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
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener

// Forwards snippet interaction callbacks, such as clicks, steppers, timers and page changes,
// from the V2 and V3 image-text snippets to the wrapped interaction provider.
class V2FiltersBottomSheetViewModelImpl(
    private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider
) : ViewModel(),
    V2FiltersBottomSheetViewModel,
    IBaseCommonSnippetInteractionProvider,
    TabSnippetListener {

    /**
     * Every handler below performs only a single forwarding call to the wrapped provider, with no
     * null checks, filtering or state kept here, so behavior changes belong in the provider.
     */
    override fun onV2ImageTextSnippetType79LeftButtonClicked(snippet: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79LeftButtonClicked(snippet)
    }

    override fun onV2ImageTextSnippetType79RightButtonClicked(snippet: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79RightButtonClicked(snippet)
    }

    /**
     * Called on every tick, so this stays a direct call with no extra work; timeLeftInMillis and
     * timerText arrive exactly as the snippet computed them, and a null timerText is not replaced
     * here.
     */
    override fun onV2ImageTextSnippetType79TimerTick(id: String, timeLeftInMillis: Long, timerText: String?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79TimerTick(id, timeLeftInMillis, timerText)
    }

    /**
     * Takes no snippet or id, so the provider cannot tell from this call alone which timer
     * finished when several are on screen.
     */
    override fun onV2ImageTextSnippetType79TimerEnd() {
        snippetInteractionProvider.onV2ImageTextSnippetType79TimerEnd()
    }

    override fun onV2ImageTextSnippetType79RightIconClicked(snippet: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79RightIconClicked(snippet)
    }

    /**
     * Reported when an increment is refused rather than applied; nothing here changes the count,
     * so any message or rollback belongs to the provider.
     */
    override fun onV2ImageTextSnippetType79IncrementFail(snippet: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79IncrementFail(snippet)
    }

    override fun onV2ImageTextSnippetType79StepperDecrement(snippet: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79StepperDecrement(snippet)
    }

    override fun onV2ImageTextSnippetType79StepperIncrement(snippet: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79StepperIncrement(snippet)
    }

    override fun onV2ImageTextSnippetType79Clicked(snippet: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79Clicked(snippet)
    }

    override fun onV2ImageTextSnippetType79RightImageClicked(snippet: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79RightImageClicked(snippet)
    }

    override fun onV2ImageTextSnippetType69StepperIncrease(snippet: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69StepperIncrease(snippet)
    }

    override fun onV2ImageTextSnippetType69StepperDecrease(snippet: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69StepperDecrease(snippet)
    }

    override fun onV2ImageTextSnippetType69ItemViewed(snippet: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69ItemViewed(snippet)
    }

    override fun onV3ImageTextSnippetType22StepperIncrease(snippet: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22StepperIncrease(snippet)
    }

    override fun onV3ImageTextSnippetType22StepperDecrease(snippet: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22StepperDecrease(snippet)
    }

    /**
     * Same increment-failure path as the other steppers; the snippet is forwarded even when null.
     */
    override fun onV3ImageTextSnippetType22StepperIncrementFail(snippet: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22StepperIncrementFail(snippet)
    }

    override fun onV3ImageTextSnippetType22Click(snippet: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22Click(snippet)
    }

    override fun onV3ImageTextSnippetType22RightIconClick(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22RightIconClick(actionItemData)
    }

    override fun onV3ImageTextSnippetType22ButtonClick(actionItemData: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22ButtonClick(actionItemData)
    }

    override fun onV2ImageTextSnippetType23Clicked(type: V2ImageTextSnippetDataType23?, isActive: Boolean) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Clicked(type, isActive)
    }

    /**
     * The data parameter is named type but carries the snippet data object, passed on unchanged.
     */
    override fun onV2ImageTextSnippetType23IncrementFailed(type: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(type)
    }

    override fun onV2ImageTextSnippetType23Decremented(type: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Decremented(type)
    }

    /**
     * activeAction is forwarded without interpretation; the provider decides which action applies
     * for true or false.
     */
    override fun onV2ImageTextSnippetType23ButtonClicked(type: V2ImageTextSnippetDataType23?, activeAction: Boolean) {
        snippetInteractionProvider.onV2ImageTextSnippetType23ButtonClicked(type, activeAction)
    }

    override fun onV3ImageTextSnippetType21Clicked(type: V3ImageTextSnippetDataType21?, isActive: Boolean) {
        snippetInteractionProvider.onV3ImageTextSnippetType21Clicked(type, isActive)
    }

    override fun onV3ImageTextSnippetType21IncrementFailed(type: V3ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onV3ImageTextSnippetType21IncrementFailed(type)
    }

    override fun onV3ImageTextSnippetType21Decremented(type: V3ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onV3ImageTextSnippetType21Decremented(type)
    }

    /**
     * Unlike most handlers here, the item is non-null, so callers must have resolved the snippet
     * data before reporting a click; isActive is passed through without being inverted or checked.
     */
    override fun onV3ImageTextSnippetType30Clicked(item: V3ImageTextSnippetDataType30, isActive: Boolean) {
        snippetInteractionProvider.onV3ImageTextSnippetType30Clicked(item, isActive)
    }

    override fun onV3ImageTextSnippetType30IncrementFailed(type: V3ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV3ImageTextSnippetType30IncrementFailed(type)
    }

    override fun onV3ImageTextSnippetType30Decremented(type: V3ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV3ImageTextSnippetType30Decremented(type)
    }

    override fun onV2ImageTextSnippetType46Clicked(type: V2ImageTextSnippetDataType46?) {
        snippetInteractionProvider.onV2ImageTextSnippetType46Clicked(type)
    }

    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60Clicked(data)
    }

    /**
     * The callback is handed over untouched and this class never invokes it, so any completion or
     * failure signal for the right button's API call must come from the wrapped provider.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(data: ButtonData?, callback: ApiCallCallback?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60RightButtonClicked(data, callback)
    }

    override fun onV2TextSnippetType83Interaction(type: V2TextSnippetDataType83?) {
        snippetInteractionProvider.onV2TextSnippetType83Interaction(type)
    }

    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType63Clicked(data)
    }

    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType64Clicked(data)
    }

    override fun onV2ImageTextSnippetType70Clicked(data: ZV2ImageTextSnippetType70Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType70Clicked(data)
    }

    /**
     * The action and the snippet data are separate arguments and either may be null; both go
     * through in the same order.
     */
    override fun onV2ImageTextSnippetType65ButtonClicked(actionItemData: ActionItemData?, data: ZV2ImageTextSnippetType65Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType65ButtonClicked(actionItemData, data)
    }

    override fun onV2ImageTextSnippetType65Clicked(actionItemData: ActionItemData?, data: ZV2ImageTextSnippetType65Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType65Clicked(actionItemData, data)
    }

    override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType76Clicked(data)
    }

    override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType76ButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType38ItemClicked(data: V2ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onV2ImageTextSnippetType38ItemClicked(data)
    }

    override fun onV2Type13RightButtonClicked(buttonData: ButtonData?, trackerData: String?) {
        snippetInteractionProvider.onV2Type13RightButtonClicked(buttonData, trackerData)
    }

    override fun onV2ImageTextSnippetType67Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType67Clicked(actionItemData)
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30ButtonClicked(actionData)
    }

    override fun onV2ImageTextSnippetType30Clicked(data: ZV2ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30Clicked(data)
    }

    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?) {
        snippetInteractionProvider.onV2Type13ItemClicked(data)
    }

    override fun onV2Type72CheckBoxOrSnippetClicked(data: V2ImageTextSnippetDataType72?) {
        snippetInteractionProvider.onV2Type72CheckBoxOrSnippetClicked(data)
    }

    override fun onV2Type72RightIconClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onV2Type72RightIconClicked(actionData)
    }

    override fun onV2ImageTextSnippetType82Click(data: V2ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV2ImageTextSnippetType82Click(data)
    }

    override fun onV2ImageTextSnippetType82ButtonClick(data: V2ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV2ImageTextSnippetType82ButtonClick(data)
    }

    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onV2Type29ItemClicked(data)
    }

    override fun onV3ImageTextSnippetType29BottomButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType29BottomButtonClicked(buttonData)
    }

    override fun onV3ImageTextSnippetType29IconClicked(iconData: IconData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType29IconClicked(iconData)
    }

    override fun onV3ImageTextSnippetType15Click(snippetData: V3ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onV3ImageTextSnippetType15Click(snippetData)
    }

    override fun onV2ImageTextSnippetType43Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType43Clicked(actionItemData)
    }

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(data: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onV3ImageTextSnippetType12Subtitle4Expanded(data)
    }

    override fun onV2ImageTextType10RightAction2Click(snippetData: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextType10RightAction2Click(snippetData)
    }

    override fun onV2Res10HeaderContainerClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onV2Res10HeaderContainerClicked(actionItemData)
    }

    /**
     * The anchor view is forwarded as given and not stored here; whatever positions UI against it
     * relies on the view still being attached when the provider handles the call.
     */
    override fun onV2Res10TopRightCircularIconClicked(id: String?, anchorView: View, iconData: IconData?) {
        snippetInteractionProvider.onV2Res10TopRightCircularIconClicked(id, anchorView, iconData)
    }

    override fun onV2Res15TopLeftImageClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onV2Res15TopLeftImageClicked(actionItemData)
    }

    /**
     * Same contract as the Res10 variant: id and icon may be null, the anchor view never is, and
     * all three reach the provider unchanged.
     */
    override fun onV2Res17TopRightCircularIconClicked(id: String?, anchorView: View, iconData: IconData?) {
        snippetInteractionProvider.onV2Res17TopRightCircularIconClicked(id, anchorView, iconData)
    }

    override fun onV2ResCardType8Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8Clicked(actionItemData)
    }

    override fun onV2ResCardType8StoryOpenClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8StoryOpenClicked(actionItemData)
    }

    override fun onV2ResCardType8TimerComplete(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8TimerComplete(actionItemData)
    }

    override fun onV2ResCardType8TimerTagClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8TimerTagClicked(actionItemData)
    }

    /**
     * The Cart spelling is part of the overridden method name and must match the interface
     * exactly.
     */
    override fun onV2ResCartType8BottomTagClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onV2ResCartType8BottomTagClicked(actionItemData)
    }

    override fun onV2Type71ButtonClick(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onV2Type71ButtonClick(actionItemData)
    }

    override fun onV2Type71SnippetClick(data: V2ImageTextSnippetDataType71?) {
        snippetInteractionProvider.onV2Type71SnippetClick(data)
    }

    override fun onV3ImageTextSnippetType16ButtonClick(snippetData: V3ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV3ImageTextSnippetType16ButtonClick(snippetData)
    }

    override fun onV3ImageTextSnippetType28Click(actionData: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType28Click(actionData)
    }

    /**
     * Both the snippet data and its action are forwarded, so the provider can act on the action
     * while still knowing which snippet raised it.
     */
    override fun onV2ImageTextSnippetType37RightButtonClicked(data: V2ImageTextSnippetDataType37?, actionData: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37RightButtonClicked(data, actionData)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37SnippetClicked(actionData)
    }

    /**
     * Only the playing flag is sent, with no snippet reference, so the provider cannot tell which
     * video changed state.
     */
    override fun onV2Type68VideoStateChange(isPlaying: Boolean) {
        snippetInteractionProvider.onV2Type68VideoStateChange(isPlaying)
    }

    override fun onV2Type68BottomRightIconClicked(iconData: IconData?) {
        snippetInteractionProvider.onV2Type68BottomRightIconClicked(iconData)
    }

    override fun onV3ImageTextSnippetType24Click(data: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24Click(data)
    }

    override fun onV2Type28ItemClicked(type: V2ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onV2Type28ItemClicked(type)
    }

    override fun onV3ImageTextSnippetType24RightButtonClick(data: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24RightButtonClick(data)
    }

    override fun onV2Type72BottomButtonClicked(data: V2ImageTextSnippetDataType72?) {
        snippetInteractionProvider.onV2Type72BottomButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType24LeftButtonClick(data: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24LeftButtonClick(data)
    }

    /**
     * position is forwarded as reported by the pager, with no bounds check against the data's
     * pages.
     */
    override fun onV2ImageTextSnippetType67PageSelected(position: Int, data: V2ImageTextSnippetType67Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType67PageSelected(position, data)
    }

    override fun onV3ImageTextSnippetType30RightButtonClicked(item: V3ImageTextSnippetDataType30) {
        snippetInteractionProvider.onV3ImageTextSnippetType30RightButtonClicked(item)
    }

    override fun onV3ImageTextSnippetType24BottomButtonClick(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24BottomButtonClick(actionItemData)
    }

    override fun onV3ImageTextSnippetType30LeftButtonClicked(item: V3ImageTextSnippetDataType30) {
        snippetInteractionProvider.onV3ImageTextSnippetType30LeftButtonClicked(item)
    }

    /**
     * The item is non-null and isClicked is forwarded as received, so the provider alone decides
     * what a true or false value means for the stepper.
     */
    override fun onV3ImageTextSnippetType30StepperClicked(item: V3ImageTextSnippetDataType30, isClicked: Boolean) {
        snippetInteractionProvider.onV3ImageTextSnippetType30StepperClicked(item, isClicked)
    }

    override fun onV2TitleSubtitleSnippetType84Interacted(data: V2TitleSubtitleSnippetDataType84?) {
        snippetInteractionProvider.onV2TitleSubtitleSnippetType84Interacted(data)
    }

}
