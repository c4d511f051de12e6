package com.zomato.android.zcommons.utils.ui

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.utils.APIInterface
import com.zomato.android.zcommons.utils.CommonsUtils
import com.zomato.android.zcommons.utils.EmptyApiCallback
import com.zomato.android.zcommons.utils.NetworkHelperKt
import com.zomato.android.zcommons.init.CommonsEventSender
import com.zomato.android.zcommons.init.TagRegistry
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.action.ActionListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.interfaces.TrackingDataHolder
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.radiobutton.type7.ZRadioButton7Data
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type15.AccordionSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1.MastHeadVideoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippetHost
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetDataType77
import com.zomato.ui.lib.organisms.snippets.viewpager2.SwipeDirection
import com.zomato.ui.lib.utils.autoscroll.AutoScrollCallback

import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * Default handler for snippet callbacks. Click-type callbacks are routed to the click action
 * handler registered under commonsKitTag or to the UI lib delegate, and most others are empty so a
 * host can override only the ones it needs.
 */
open class BaseCommonsSnippetInteraction(
    private val commonsKitTag: String,
    private val activity: FragmentActivity,
    private val interactionSource: String,
    private val pageType: String?,
    private val scrollToItemInteraction: AutoScrollCallback?
) : IBaseCommonSnippetInteractionProvider {
    companion object {
        const val EVENT_VIDEO_COMPLETED = "O2HomeVideoCardWatchedCompletely"
        const val KEY_POST_BODY = "post_body"
        const val KEY_MESSAGE = "message"
        const val KEY_IMAGE_URL = "image_url"
        const val KEY_ENTITY_ID = "ENTITY_ID"
        const val KEY_INTERACTION_SOURCE = "key_interaction_source"
        const val KEY_SNIPPET_TITLE = "key_snippet_title"
        const val KEY_SNIPPET_IMAGE_URL = "key_snippet_image_url"
        const val KEY_INTERACTION_DEEPLINK_PARAMS = "key_interaction_deeplink_params"
        const val KEY_SNIPPET_ID = "source_snippet_id"
        const val QUERY_PARAM_NO_CROP = "no_crop"
        const val KEY_SNIPPET_RESPONSE_DATA = "SNIPPET_RESPONSE_DATA"
    }

    /**
     * Held weakly so that snippets which keep this interaction alive do not also keep the activity
     * alive after it is gone.
     */
    private val activityWeakReference: WeakReference<FragmentActivity> = WeakReference(activity)

    /**
     * Returns null once the activity has been collected, is finishing or is destroyed, so callers
     * drop the work instead of touching a dead window.
     */
    private fun getSafeActivity(): FragmentActivity? =
        activityWeakReference.get()?.takeIf { !it.isFinishing && !it.isDestroyed }

    /**
     * Runs the action with the activity as receiver only when getSafeActivity yields one;
     * otherwise nothing happens and no error is raised.
     */
    fun runWithActivity(action: FragmentActivity.() -> Unit) {
        getSafeActivity()?.action()
    }

    /**
     * A null action is ignored, and nothing happens when UiLibBridge has no delegate.
     */
    private fun handleActionItemData(context: Context, actionItem: ActionItemData?) {
        actionItem?.let {
            UiLibBridge.getDelegate()?.handleAction(context, actionItem, null)
        }
    }

    fun hitDeepLinkEvent(
        data: String?,
        title: String? = "",
        imageUrl: String? = "",
        snippetId: String? = "",
        deeplinkAction: DeeplinkActionData? = null
    ) {
        // A null or empty deeplink opens nothing.
        if (data.isNullOrEmpty()) {
            // nothing to open
        } else {
            // Skipped entirely when the activity is no longer usable.
            getSafeActivity()?.apply {
                // Title, image url and snippet id default to empty strings, so these keys are
                // always present in the bundle, with interactionSource always included.
                val deeplinkParams = Bundle().apply {
                    putString(KEY_SNIPPET_TITLE, title)
                    putString(KEY_SNIPPET_IMAGE_URL, imageUrl)
                    putString(KEY_INTERACTION_SOURCE, interactionSource)
                    putString(KEY_SNIPPET_ID, snippetId)
                    // Added after the fixed keys, so any of the same keys written by
                    // addDeeplinkParams replace the values above.
                    deeplinkAction?.let { CommonsUtils.addDeeplinkParams(this, it) }
                }
                CommonsEventSender.getCommunicator().handleDeeplink(this, data, deeplinkParams)
            }

        }
    }

    override fun handleClickAction(clickAction: ActionItemData) {
        super.handleClickAction(clickAction)
    }

    override fun handleKeyboardBackPressed(formField: FormFieldData) {
        super.handleKeyboardBackPressed(formField)
    }

    override fun handleAccordionSnippetType5Tap(accordionDataType5: AccordionSnippetDataType5?) {

    }

    override fun onActionItem1Clicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onActionItem2Clicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?) {
    }

    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) {
        //is implemented by the host
    }

    override fun handleMastHeadScratchCardClickEvent(
        actionItemData: ActionItemData?,
        mastHeadData: MastHeadScratchCardDataType1?
    ) {

    }

    override fun logAndPrintException(e: java.lang.Exception) {
    }

    override fun handleOtpTypeBottomButton1ClickAction(actionData: ActionItemData?, client: ApiCallCallback?) {
    }

    override fun handleInputTypeBottomButtonClickAction(actionData: ActionItemData?, client: ApiCallCallback?) {
    }

    override fun handleMultilineTextSnippetType4ClickAction(actionData: ActionItemData?) {
    }

    /**
     * Only the link is passed, so title, image url and snippet id go out as empty strings.
     */
    override fun fireDeeplink(dl: String?) {
        hitDeepLinkEvent(dl)
    }

    /**
     * Only actionData, interfaceProvider, client and view are passed on; listener and itemData are
     * ignored here.
     */
    override fun handleClickActionEvent(
        actionData: ActionItemData?,
        interfaceProvider: SnippetClickHandlerData?,
        client: ApiCallCallback?,
        listener: ActionListener?,
        itemData: TrackingDataHolder?,
        view: View?
    ) {
        // The handler is looked up by tag on every call; if none is registered for commonsKitTag,
        // the click is dropped.
        val commonsClickActionHandler = TagRegistry.getClickActionHandler(commonsKitTag)
        commonsClickActionHandler?.handleClickAction(
            actionItemData = actionData,
            activity = activity, callback = client,
            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER, trackingData = interfaceProvider, view = view
        )
    }

    override fun cancelFetchOptionsData(actionData: ApiCallActionData?) {
        //do nothing
    }

    override fun fireAction(
        actionData: ActionItemData?,
        trackingData: BaseTrackingData?
    ) {
        // trackingData is not forwarded; only the action reaches the click handler.
        handleClickActionEvent(actionData)
    }

    override fun handleImageTextType14V2Clickaction(actionItemData: ActionItemData?) {
        handleClickActionEvent(actionItemData)
    }

    override fun handleAccordionSnippetType15Tap(accordionSnippetDataType15: AccordionSnippetDataType15?) {
        // implement by the host if they want to use it
    }

    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        handleClickActionEvent(data.clickAction)
    }

    override fun OnImageTextSnippet13RightIconClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun handleAccordionSnippetType15RightButtonTap(
        accordionSnippetDataType15: AccordionSnippetDataType15?,
        actionItemData: ActionItemData?
    ) {
        // implement by the host if they want to use it
    }

    override fun onAccordionSnippetType12ItemClicked(itemDataType: ActionItemData?) {
        handleClickActionEvent(actionData = itemDataType)
    }

    override fun handleMastHeadClickAction(actionItemData: ActionItemData?, mastHeadHeaderData: UniversalRvData?) {
        handleClickActionEvent(actionData = actionItemData)
    }

    override fun handleV4Type2SnippetClick(actionItemData: ActionItemData?) {
        handleClickActionEvent(actionData = actionItemData)
    }

    override fun handleZV2ImageTextSnippetType27ViewClick(
        actionItemData: ActionItemData?,
        zV2ImageTextSnippetDataType27: ZV2ImageTextSnippetDataType27?
    ) {
        // Uses the UI lib delegate rather than the tagged click handler, and only while the
        // activity is alive.
        getSafeActivity()?.apply {
            handleActionItemData(this, actionItemData)
        }
    }

    override fun onAccordion8BottomButtonClicked(actionItemData: ActionItemData?) {
        // implement by the host if they want to use it
    }

    override fun onAccordion8RightButtonClicked(actionItemData: ActionItemData?) {
        // implement by the host if they want to use it
    }

    override fun onAccordion8ExpandCollapseButtonClicked(isUserClick: Boolean?) {
        // implement by the host if they want to use it
    }

    override fun onAccordion8TitleButtonClicked(actionItemData: ActionItemData?) {
        handleClickActionEvent(actionData = actionItemData)
    }

    override fun handleV341PillsClickAction(actionItemData: ActionItemData?) {
        // implement by the host if they want to use it
    }

    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        // Routed through the UI lib delegate and only run while the activity is alive.
        runWithActivity {
            handleActionItemData(this, actionItemData)
        }
    }

    override fun handleAccordionSnippetType7Tap(accordionSnippetDataType7: AccordionSnippetDataType7?) {
        // implement by the host if they want to use it
    }

    override fun onAccordionSnippetType17RightIconClick(data: ActionItemData?) {
        handleClickActionEvent(actionData = data)
    }

    override fun onAccordionSnippetType17ButtonClick(buttonData: ButtonData?) {
        // A null button or a button without a click action passes null on.
        handleClickActionEvent(actionData = buttonData?.clickAction)
    }

    override fun handleSoundStateChanged(isMuted: Boolean, data: MastHeadVideoSnippetDataType1?) {
        // implement by the host if they want to use it
    }

    override fun checkCrystalOfferCollisions(data: CrystalOfferSnippetData?) {
        // implement by the host if they want to use it
    }

    override fun fetchOptionsData(view: DropdownSnippetHost?, data: ZDropdownLayoutData?, queryString: String?) {
        // implement by the host if they want to use it
    }

    override fun handleDropdownClick(actionItemData: ActionItemData?) {
        // implement by the host if they want to use it
    }

    override fun handleScrollEventTracking(
        trackingSource: TrackingSource?,
        currentSwipeDirection: SwipeDirection?
    ) {
        // implement by the host if they want to use it
    }

    override fun handleV2ImageTextSnippetType16Tap(zv2ImageTextSnippetDataType16: ZV2ImageTextSnippetDataType16?) {
        // A null snippet passes a null action, which handleActionItemData ignores.
        getSafeActivity()?.let { it ->
            handleActionItemData(it, zv2ImageTextSnippetDataType16?.actionItemData)
        }
    }

    override fun handleV2ImageTextSnippetType77Interaction(v2ImageTextSnippetDataType77: V2ImageTextSnippetDataType77?) {
        // The activity check only gates the call; fireAction itself does not use the activity.
        getSafeActivity()?.let {
            fireAction(v2ImageTextSnippetDataType77?.clickAction, null)
        }
    }

    override fun handleV2ImageTextSnippetType69Interaction(type69Data: V2ImageTextSnippetDataType69?) {
        // Unlike type 77, this does not check that the activity is still alive.
        fireAction(type69Data?.clickAction, null)
    }

    /**
     * Returns the snippet's own click action unchanged, or null when the data is null.
     */
    override fun getRequiredClickActionForV2Type72(data: V2ImageTextSnippetDataType72?): ActionItemData? {
        return data?.clickAction
    }

    override fun changeZInputType4BottomButtonState(newState: Boolean) {
        // implement by the host if they want to use it
    }

    /**
     * Every new selection is accepted by default.
     */
    override fun isRadioButtonSnippet4NewSelectedValueAllowed(newSelectedValue: Boolean): Boolean = true

    override fun handlePreSelectedRadioButtonSnippet7(snippetData: ZRadioButton7Data?) {
        // implement by the host if they want to use it
    }

    override fun handleFormField(formField: FormFieldData) {

    }

    override fun handleOtpTypeBottomButton2ClickAction(
        actionData: ActionItemData?,
        client: ApiCallCallback?
    ) {
        // implement by the host if they want to use it
    }

    override fun handleOtpTypeTextChange(
        actionData: ActionItemData?,
        client: ApiCallCallback?,
        inputValue: String?,
        currentActiveInputCase: Int,
        headers: Map<String?, Any?>?,
        logData: BaseTrackingData?,
        extraData: Map<String?, String?>?
    ) {
        // implement by the host if they want to use it
    }

    override fun handleVideoDurationTracking(
        trackingSource: TrackingSource?,
        videoDuration: Int,
        videoTimeStamp: Long?
    ) {
        // implement by the host if they want to use it
    }

    override fun handleResCardType3ClickActions(actionData: ActionItemData?) {
        // implement by the host if they want to use it
    }

    /**
     * Each secondary action is handled on its own in list order. API call actions are sent
     * straight to the network, and every other kind goes through handleClickActionEvent. A null
     * provider or a null list does nothing.
     */
    fun handleSecondaryClickActions(secondaryActionsProvider: SecondaryActionsProvider?) {
        secondaryActionsProvider?.let {
            it.secondaryClickActions?.forEach { clickAction ->
                if (clickAction.actionData is ApiCallActionData) {
                    // Explicit casts are needed because actionData is read from another object's
                    // property, so the is-check above does not smart cast it.
                    val url = (clickAction.actionData as ApiCallActionData).url
                    val postParams = (clickAction.actionData as ApiCallActionData).postParams
                    val kitTag = commonsKitTag

                    // The request body always has a single key, postback_params, whose value is
                    // postParams and may be null.
                    val body = HashMap<String, Any?>()

                    body["postback_params"] = postParams

                    val baseUrl: String? = NetworkHelperKt.resolveUrl(
                        kitTag
                    )
                    // Plain concatenation with no separator handling: a base of "B/" and a url of
                    // "p" give "B/p", so the slash must come from one side.
                    val completeUrl = "$baseUrl$url"

                    // Fired asynchronously and the response is discarded through EmptyApiCallback,
                    // so the loop does not wait and a failure does not stop later actions.
                    RetrofitHelper.createRetrofitService(APIInterface::class.java, kitTag).callApiOnTap(completeUrl, body)
                        .enqueue(EmptyApiCallback())
                } else {
                    handleClickActionEvent(clickAction)
                }
            }
        }
    }

    override fun interactiveSnippetType1AnimationEnd(actionItemData: ActionItemData?) {
        // implement by the host if they want to use it
    }

    override fun interactiveSnippetType1ButtonClick(
        data: InteractiveSnippetDataType1?,
        animationEnd: String?,
        isLottie: Boolean
    ) {
        // implement by the host if they want to use it
    }

    override fun interactiveSnippetType1HeadRadioButtonClick() {
        // implement by the host if they want to use it
    }

    override fun interactiveSnippetType1TailRadioButtonClick() {
        // implement by the host if they want to use it
    }

    override fun incrementMediaRequestCount() {
        // implement by the host if they want to use it
    }

    /**
     * Every new selection is accepted by default.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(newSelectedValue: Boolean): Boolean = true

    /**
     * False means the animation is treated as not yet shown, so it may play each time unless a
     * host overrides this.
     */
    override fun haveShownPureVegFleetCheckboxAnimation(): Boolean = false

    override fun haveShownSaveTipCheckboxAnimation(): Boolean = false

    override fun hasShownCheckBoxBottomContainerSizeChangeAnimation(): Boolean = false

    override fun interactiveSnippetType1UpdateButtonState(buttonState: String) {
        // implement by the host if they want to use it
    }

    override fun hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(): Boolean = false

    override fun interactiveSnippetType1UpdatePauseState(isPaused: Boolean) {
        // implement by the host if they want to use it
    }

    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(isPlayed: Boolean) {
        // implement by the host if they want to use it
    }

    override fun interactiveSnippetType1UpdateFallback(add: Boolean) {
        // implement by the host if they want to use it
    }

    override fun handleSelectionConfig(v2ImageTextSnippetType67Data: V2ImageTextSnippetType67Data?) {
        // implement by the host if they want to use it
    }

    override fun blockRefresh(shouldBlock: Boolean) {
        // implement by the host if they want to use it
    }

    override fun handleInputTypeClickAction(actionData: ActionItemData?, client: ApiCallCallback?) {
        // implement by the host if they want to use it.
    }

    /**
     * Returns null by default; hosts override this to supply their own interval.
     */
    override fun getThrottledClickInterval(): Long? = null

}
