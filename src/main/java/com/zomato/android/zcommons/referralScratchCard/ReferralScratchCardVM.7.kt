package com.zomato.android.zcommons.referralScratchCard

import android.view.View
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type83.V2TextSnippetDataType83
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type84.V2TitleSubtitleSnippetDataType84
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type71.V2ImageTextSnippetDataType71
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.V2ImageTextSnippetType76Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type82.V2ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type15.V3ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data

import java.lang.ref.WeakReference

// Snippet interaction callbacks are passed straight through to the wrapped interaction provider.
class ReferralScratchCardVM(
    private val engine: ReferralScratchCardEngine?,
    private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider
) : BaseCommonsKitViewModel(), ReferralScratchCardInteractionProvider, IBaseCommonSnippetInteractionProvider {

    /**
     * Each override hands its arguments to snippetInteractionProvider unchanged. A null snippet
     * payload is forwarded as null rather than dropped here, so the provider decides what an empty
     * click means.
     */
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

    override fun onV2TextSnippetType83Interaction(data: V2TextSnippetDataType83?) {
        snippetInteractionProvider.onV2TextSnippetType83Interaction(data)
    }

    /**
     * Timer completion carries only the ActionItemData of the event. Nothing about the timer's
     * state is kept in this view model, so a repeated completion reaches the provider each time.
     */
    override fun onType6TimerComplete(event: ActionItemData?) {
        snippetInteractionProvider.onType6TimerComplete(event)
    }

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(data: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onV3ImageTextSnippetType12Subtitle4Expanded(data)
    }

    override fun onV2ResCardType8TimerTagClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8TimerTagClicked(clickAction)
    }

    override fun onV2ResCardType8TimerComplete(item: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8TimerComplete(item)
    }

    override fun onV2ResCardType8Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8Clicked(clickAction)
    }

    override fun onV2ResCardType8StoryOpenClicked(item: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8StoryOpenClicked(item)
    }

    override fun onV2ImageTextSnippetType82Click(data: V2ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV2ImageTextSnippetType82Click(data)
    }

    override fun onV2ImageTextSnippetType82ButtonClick(data: V2ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV2ImageTextSnippetType82ButtonClick(data)
    }

    override fun onV2ResCartType8BottomTagClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onV2ResCartType8BottomTagClicked(clickAction)
    }

    override fun onV2TitleSubtitleSnippetType84Interacted(data: V2TitleSubtitleSnippetDataType84?) {
        snippetInteractionProvider.onV2TitleSubtitleSnippetType84Interacted(data)
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(buttonData: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30ButtonClicked(buttonData)
    }

    override fun onV2ImageTextSnippetType30Clicked(data: ZV2ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30Clicked(data)
    }

    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperDecrease(data)
    }

    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperIncrease(data)
    }

    override fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10StepperIncrement(data)
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10TopButtonClicked(data)
    }

    override fun onV2ImageTextType10RightAction2Click(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextType10RightAction2Click(data)
    }

    override fun onV2ImageTextSnippetType16StepperIncrement(data: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV2ImageTextSnippetType16StepperIncrement(data)
    }

    override fun onV2Res10HeaderContainerClicked(anchorView: ActionItemData?) {
        snippetInteractionProvider.onV2Res10HeaderContainerClicked(anchorView)
    }

    override fun onV2ImageTextSnippet55Clicked(data: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onV2ImageTextSnippet55Clicked(data)
    }

    /**
     * The View is non-null and is passed on as received. The identifier and IconData may each be
     * null independently of it.
     */
    override fun onV2Res10TopRightCircularIconClicked(identifier: String?, view: View, data: IconData?) {
        snippetInteractionProvider.onV2Res10TopRightCircularIconClicked(identifier, view, data)
    }

    override fun onV2Res15TopLeftImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2Res15TopLeftImageClicked(data)
    }

    /**
     * This takes the same argument shape as the Res10 top-right icon. The two are still routed to
     * separate provider methods, so each can be handled differently.
     */
    override fun onV2Res17TopRightCircularIconClicked(identifier: String?, view: View, data: IconData?) {
        snippetInteractionProvider.onV2Res17TopRightCircularIconClicked(identifier, view, data)
    }

    override fun onV3ImageTextSnippetType15Click(data: V3ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onV3ImageTextSnippetType15Click(data)
    }

    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?) {
        snippetInteractionProvider.onV2Type13ItemClicked(data)
    }

    override fun onV2Type13RightButtonClicked(button: ButtonData?, identifier: String?) {
        snippetInteractionProvider.onV2Type13RightButtonClicked(button, identifier)
    }

    /**
     * Only the playing flag crosses this boundary. The view model holds no copy of it, so the
     * provider's own record is the only one.
     */
    override fun onV2Type68VideoStateChange(isPlaying: Boolean) {
        snippetInteractionProvider.onV2Type68VideoStateChange(isPlaying)
    }

    override fun onV2Type68BottomRightIconClicked(data: IconData?) {
        snippetInteractionProvider.onV2Type68BottomRightIconClicked(data)
    }

    override fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46?) {
        snippetInteractionProvider.onV2ImageTextSnippetType46Clicked(data)
    }

    override fun onV2Type72CheckBoxOrSnippetClicked(data: V2ImageTextSnippetDataType72?) {
        snippetInteractionProvider.onV2Type72CheckBoxOrSnippetClicked(data)
    }

    override fun onV2Type72BottomButtonClicked(data: V2ImageTextSnippetDataType72?) {
        snippetInteractionProvider.onV2Type72BottomButtonClicked(data)
    }

    override fun onV2Type72RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2Type72RightIconClicked(data)
    }

    /**
     * The address action travels beside the snippet data instead of being read from it. Both
     * arguments may be null, and one can be null while the other is not.
     */
    override fun onV2ImageTextSnippetType37RightButtonClicked(data: V2ImageTextSnippetDataType37?, addressAction: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37RightButtonClicked(data, addressAction)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(addressAction: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37SnippetClicked(addressAction)
    }

    override fun onV2ImageTextSnippetType43Clicked(addressAction: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType43Clicked(addressAction)
    }

    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60Clicked(data)
    }

    /**
     * The ApiCallCallback is handed on untouched and is never invoked here. Whatever completes the
     * right-button call has to report through this same callback object.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(button: ButtonData?, actionCallback: ApiCallCallback?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60RightButtonClicked(button, actionCallback)
    }

    override fun onV2ImageTextSnippetType63Clicked(clickAction: V2ImageTextSnippetType63Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType63Clicked(clickAction)
    }

    override fun onV2ImageTextSnippetType64Clicked(clickAction: V2ImageTextSnippetType64Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType64Clicked(clickAction)
    }

    override fun onV2Type71SnippetClick(clickAction: V2ImageTextSnippetDataType71?) {
        snippetInteractionProvider.onV2Type71SnippetClick(clickAction)
    }

    override fun onV2Type71ButtonClick(buttonAction: ActionItemData?) {
        snippetInteractionProvider.onV2Type71ButtonClick(buttonAction)
    }

    override fun onV2ImageTextSnippetType76Clicked(clickAction: V2ImageTextSnippetType76Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType76Clicked(clickAction)
    }

    override fun onV2ImageTextSnippetType76ButtonClicked(clickAction: V2ImageTextSnippetType76Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType76ButtonClicked(clickAction)
    }

    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79Clicked(data)
    }

    /**
     * Increment failures are a separate callback from increments. A failed step never arrives here
     * as a normal increment, and the provider must handle both paths.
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
     * Timer end takes no arguments. Unlike the tick callback below, it does not say which
     * snippet's timer finished.
     */
    override fun onV2ImageTextSnippetType79TimerEnd() {
        snippetInteractionProvider.onV2ImageTextSnippetType79TimerEnd()
    }

    /**
     * Ticks can arrive often while a timer runs. Each one is a direct pass-through with no
     * buffering, so per-tick cost is whatever the provider spends. The id is non-null, while
     * displayText may be null.
     */
    override fun onV2ImageTextSnippetType79TimerTick(id: String, remainingTime: Long, displayText: String?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79TimerTick(id, remainingTime, displayText)
    }

    override fun onType47ItemButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onType47ItemButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType70Clicked(data: ZV2ImageTextSnippetType70Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType70Clicked(data)
    }

    override fun onV2ImageTextSnippetType69ItemViewed(data: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69ItemViewed(data)
    }

    override fun onV2ImageTextSnippetType69StepperDecrease(data: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69StepperDecrease(data)
    }

    override fun onV2ImageTextSnippetType69StepperIncrease(data: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69StepperIncrease(data)
    }

    override fun onV2ImageTextSnippetType67Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType67Clicked(clickAction)
    }

    /**
     * The page index is forwarded as given. It is not range-checked against the pages in the data,
     * and the data itself may be null.
     */
    override fun onV2ImageTextSnippetType67PageSelected(
        currentPosition: Int,
        data: V2ImageTextSnippetType67Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType67PageSelected(
            currentPosition,
            data
        )
    }

    /**
     * The click action and the snippet data are separate nullable arguments. The provider receives
     * both in this order, even when the action could be read from the data.
     */
    override fun onV2ImageTextSnippetType65Clicked(
        clickAction: ActionItemData?,
        data: ZV2ImageTextSnippetType65Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType65Clicked(clickAction, data)
    }

    override fun onV2ImageTextSnippetType65ButtonClicked(
        buttonAction: ActionItemData?,
        data: ZV2ImageTextSnippetType65Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType65ButtonClicked(buttonAction, data)
    }

    /**
     * isLeftClick is kept apart from the snippet data. The same payload can therefore stand for
     * two different targets depending on the flag.
     */
    override fun onV2ImageTextSnippetType23Clicked(
        snippetData: V2ImageTextSnippetDataType23?,
        isLeftClick: Boolean
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Clicked(snippetData, isLeftClick)
    }

    /**
     * The button side comes from the flag and is not stored in the snippet data, so the flag must
     * be forwarded alongside it.
     */
    override fun onV2ImageTextSnippetType23ButtonClicked(
        snippetData: V2ImageTextSnippetDataType23?,
        isLeftButtonClick: Boolean
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType23ButtonClicked(
            snippetData,
            isLeftButtonClick
        )
    }

    override fun onV2ImageTextSnippetType23Decremented(snippetData: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Decremented(snippetData)
    }

    /**
     * This reports an increment that did not happen. The provider has to treat it apart from
     * onV2ImageTextSnippetType23Decremented and must not reverse a count here.
     */
    override fun onV2ImageTextSnippetType23IncrementFailed(snippetData: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(snippetData)
    }

    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onV2Type29ItemClicked(data)
    }

    override fun onV2Type28ItemClicked(data: V2ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onV2Type28ItemClicked(data)
    }

    override fun onV2ImageTextSnippetType38ItemClicked(data: V2ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onV2ImageTextSnippetType38ItemClicked(data)
    }

    override fun onV2ImageTextSnippetType14Clicked(snippetData: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14Clicked(snippetData)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(snippetData: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(snippetData)
    }

    override fun onType40ItemClicked(item: ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onType40ItemClicked(item)
    }

    /**
     * As with the Type60 right button, the ApiCallCallback is the provider's only way to report
     * the result back to the snippet.
     */
    override fun onType39RightButtonClicked(item: ImageTextSnippetDataType39?, actionCallback: ApiCallCallback?) {
        snippetInteractionProvider.onType39RightButtonClicked(item, actionCallback)
    }

    override fun onType39InfoClicked(item: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39InfoClicked(item)
    }

    /**
     * Type36 has both an increment-failed and an incremented callback. A single user tap produces
     * exactly one of the two, depending on the snippet's own check.
     */
    override fun onType36ItemIncrementFailed(item: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncrementFailed(item)
    }

    override fun onType36ItemIncremented(item: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncremented(item)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(item: V2ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onV2ImageTextSnippetType17ItemClicked(item)
    }

    /**
     * Type38 reports failed increments and decrements as separate events. No successful-increment
     * callback exists for it here.
     */
    override fun onType38ItemIncrementFailed(item: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemIncrementFailed(item)
    }

    /**
     * The View arrives already wrapped in a WeakReference and is forwarded without being
     * dereferenced. The provider must allow for a referent that has been cleared.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, item: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ViewImpression(view, item)
    }

    override fun onType39ItemClicked(item: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ItemClicked(item)
    }

    /**
     * A decrement is forwarded with the snippet data as its only argument. No count or delta is
     * supplied, so the provider reads the new quantity from the data.
     */
    override fun onType38ItemDecremented(item: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemDecremented(item)
    }

    override fun onType38ItemClicked(item: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemClicked(item)
    }
}
