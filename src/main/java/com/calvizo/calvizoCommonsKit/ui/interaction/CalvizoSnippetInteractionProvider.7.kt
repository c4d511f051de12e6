package com.calvizo.calvizoCommonsKit.ui.interaction

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.PromotionApplyData
import com.calvizo.calvizoCommonsKit.base.data.NotifyMeActionData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.tracking.constants.AnalyticsEvent
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTextField.AddressField
import com.calvizo.calvizoCommonsKit.ui.snippets.bInputImageTextSnippet.BInputImageTextSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippetV2.CrystalMapSnippetV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalProductSnippet.HorizontalProductSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.inputFieldSnippet.InputFieldSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.instructionListSnippet.InstructionListSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.interactiveLottieSnippetType1.InteractiveLottieSnippetDataType1
import com.calvizo.calvizoCommonsKit.ui.snippets.mediaPreviewSnippet.MediaPreviewSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet.RightNudgeData
import com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselItemSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.textInputLayoutSnippet.TextInputLayoutSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetDataType2
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.daldelia.blinkitanalytics.SafeAnalytics

open class CalvizoSnippetInteractionProvider : BaseCalvizoSnippetInteractionProvider {

    /**
     * The promo code is written into the PromotionApplyData payload before the click action is
     * handled, so the apply action carries the trimmed text; analytics still logs the untrimmed
     * text, for example " SAVE10 " is applied as "SAVE10" but tracked as " SAVE10 ".
     */
    override fun onInputFieldButtonClick(data: InputFieldSnippetData?, text: String) {
        (data?.rightButton?.clickAction?.actionData as? PromotionApplyData)?.apply {
            // A null payload leaves the action unchanged, and the apply still fires without a
            // code.
            payload?.promoCode = text.trim()
        }
        AnalyticsHelper.trackWidgetClick(data, "APPLY", hashMapOf("campaign_identifier" to text))
        handleClickActionEvent(data?.rightButton?.clickAction)
        handleClickActionEvents(data?.rightButton?.secondaryClickActions)
    }

    override fun onInputFieldFocused(data: InputFieldSnippetData?) {
        handleClickActionEvents(data?.onFocusActions)
    }

    override fun onInputFocusChanged(focused: Boolean, data: TextInputLayoutSnippetData?) {
        if (focused) {
            AnalyticsHelper.trackWidgetEvent(data)
        }
    }

    /**
     * The primary action runs before tracking and the secondary actions after it; the entered
     * amount is logged with the right-button click.
     */
    override fun onInputImageTextSnippetButtonClickHandled(data: BInputImageTextSnippetData?, amount: Int) {
        handleClickActionEvent(data?.inputButton?.clickAction)
        AnalyticsHelper.trackWidgetClick(data, "RIGHT_BUTTON", hashMapOf("amount" to amount))
        handleSecondaryClickActions(data?.inputButton)
    }

    override fun onInputImageTextSnippetTitleClicked(data: BInputImageTextSnippetData?) {
        handleClickActionEvent(data?.titleData?.suffixIcon?.clickAction)
        AnalyticsHelper.trackWidgetEvent(data, "TITLE")
    }

    /**
     * The event is logged even when no right icon or action exists, with a null click_source.
     */
    override fun onInputRightButtonClicked(data: TextInputLayoutSnippetData?) {
        val actionData = data?.rightIcon?.clickAction
        handleClickActionEvent(actionData)
        SafeAnalytics.logEventLegacy(
            hashMapOf(
                Pair("event_name", "INPUT_FIELD_RIGHT_ICON_CLICKED"),
                Pair("click_source", actionData?.interactionId)
            )
        )
    }

    /**
     * Left empty so subclasses can opt in; text changes trigger nothing by default.
     */
    override fun onInputTextChanged(textInputLayoutSnippetData: TextInputLayoutSnippetData) {
    }

    override fun onInputTextErrorShown() {
    }

    override fun onInstructionListingBottomButtonClicked(data: InstructionListSnippetData) {
        handleClickActionEvent(data.button?.clickAction)
        AnalyticsHelper.trackWidgetEvent(data, data.button?.text)
    }

    override fun onInstructionParamsUpdated(params: String?) {
    }

    override fun onInteractiveLottieSnippetType1Clicked(type: InteractiveLottieSnippetDataType1?) {
        handleSerializableClickActions(type)
    }

    override fun onInteractiveLottieSnippetType1RightAnimationClicked(type: InteractiveLottieSnippetDataType1?) {
        handleSerializableClickActions(type?.rightAnimation)
        AnalyticsHelper.trackWidgetEvent(type, "RIGHT_ANIMATION")
    }

    /**
     * Only items of type "image_text_snippet_type_1" are handled; any other type, or data that is
     * not ImageTextSnippetDataType1, is ignored silently.
     */
    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) {
        if (item.type == "image_text_snippet_type_1") {
            handleClickActionEvent((item.data as? ImageTextSnippetDataType1)?.clickAction)
        }
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType2) {
    }

    override fun onLoadingErrorOverlayButtonClick(type: LoadingErrorOverlayDataType?) {
        handleClickActionEvent(type?.textButtonData?.clickAction)
        handleClickActionEvents(type?.textButtonData?.secondaryClickActions)
        // `let` runs on the nullable id itself, so a missing button, action or interactionId
        // yields "" rather than skipping the event; only an exact "REQUEST_PRODUCT" id is passed
        // through.
        AnalyticsHelper.trackWidgetEvent(type, type?.textButtonData?.clickAction?.interactionId.let { id ->
            if (id == "REQUEST_PRODUCT") "REQUEST_PRODUCT" else ""
        })
    }

    override fun onLocationFieldTextChanged(field: AddressField?) {
    }

    /**
     * The icon picked follows the new state: expanding runs the expand icon's actions, collapsing
     * runs the collapse icon's.
     */
    override fun onMapExpandCollapseToggle(data: CrystalMapSnippetV2Data?, expanded: Boolean) {
        handleClickActionEvent(if (expanded) data?.mapData?.expandIcon?.clickAction else data?.mapData?.collapseIcon?.clickAction)
        handleSecondaryClickActions(if (expanded) data?.mapData?.expandIcon else data?.mapData?.collapseIcon)
        // The "map_state" value is the inverse of the new state: expanding logs "COLLAPSED" and
        // collapsing logs "EXPANDED", so it records the state the map was in before the toggle.
        SafeAnalytics.logEventLegacy(
            hashMapOf(
                Pair("event_name", AnalyticsEvent.MapWidgetClicked.event),
                Pair("map_state", if (expanded) "COLLAPSED" else "EXPANDED")
            )
        )
    }

    override fun onMaxQuantityAdded(provider: ActionDataProvider?) {
    }

    override fun onMediaLoaderStarted(data: MediaPreviewSnippetData?) {
        AnalyticsHelper.trackWidgetEvent(data, "LOADING_STARTED")
        handleClickActionEvents(data?.imageLoadingStateActions?.onStart)
    }

    override fun onMediaLoaderStopped(data: MediaPreviewSnippetData?) {
        AnalyticsHelper.trackWidgetEvent(data, "LOADING_STOPPED")
        handleClickActionEvents(data?.imageLoadingStateActions?.onComplete)
    }

    override fun onMediaPreviewClickableTitleClicked(data: MediaPreviewSnippetData?) {
        AnalyticsHelper.trackWidgetEvent(data, "TITLE")
        handleClickActionEvent(data?.title?.clickAction)
        handleSecondaryClickActions(data?.title)
    }

    override fun onMediaPreviewOverlayClicked(data: MediaPreviewSnippetData?) {
        AnalyticsHelper.trackWidgetEvent(data, "OVERLAY_ICON")
        handleClickActionEvent(data?.overlayIconData?.clickAction)
        handleSecondaryClickActions(data?.overlayIconData)
    }

    override fun onMediaPreviewSnippetClicked(data: MediaPreviewSnippetData?) {
        AnalyticsHelper.trackWidgetEvent(data, "SNIPPET_CLICKED")
        handleClickActionEvent(data?.clickAction)
        handleSecondaryClickActions(data)
    }

    override fun onMediaPreviewSnippetLoadingComplete(data: MediaPreviewSnippetData?) {
        // Error wins over loader: a snippet flagged for both logs only "LOADING_FAILURE". A
        // snippet still showing its loader logs nothing; a null data falls to the else branch and
        // logs "LOADING_SUCCESS".
        when {
            data?.shouldShowError == true -> AnalyticsHelper.trackWidgetEvent(data, "LOADING_FAILURE")
            data?.shouldShowLoader == true -> {
            }
            else -> AnalyticsHelper.trackWidgetEvent(data, "LOADING_SUCCESS")
        }
    }

    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType36?) {
    }

    /**
     * Adding through the stepper is always allowed here, while increments always report false;
     * subclasses may override either.
     */
    override fun onMetadataInterfaceAddStepperActionAllowed(): Boolean = true

    override fun onMetadataInterfaceStepperDecrementClicked(provider: ActionDataProvider?) {
    }

    override fun onMetadataInterfaceStepperIncrementClicked(provider: ActionDataProvider?): Boolean = false

    override fun onMetadataInterfaceStepperTapped(provider: ActionDataProvider?) {
    }

    override fun onMetdataInterfaceItemViewed(provider: ActionDataProvider?) {
    }

    /**
     * These handlers work through execute so the shared click handling receives the current
     * activity; if execute does not run its block, nothing is dispatched.
     */
    override fun onMultilineButtonClicked(data: ActionItemData?, type: MultilineTextSnippetDataType1?) {
        execute { activity -> sharedHandleClickActions(data, activity) }
    }

    override fun onMultilineTextSnippet1Clicked(type: MultilineTextSnippetDataType1?) {
    }

    override fun onMultilineTextSnippetType3ButtonClicked(type: MultilineTextSnippetDataType3?) {
    }

    override fun onMultilineType2BottomContainerButtonClick(data: ButtonData?) {
        execute { activity -> sharedHandleClickActions(data?.clickAction, activity) }
    }

    override fun onMultilineType2SnippetClick(type: MultilineTextSnippetDataType2?) {
        execute { handleSerializableClickActions(type?.topButtonData) }
    }

    override fun onMuteButtonClicked(data: V2ImageTextSnippetType68Data?, muted: Boolean) {
    }

    /**
     * The snippet's own notify-me actions run first and the "notify_me" action is always appended
     * last, even when data is null, in which case it carries a null id.
     */
    override fun onNotifyMeTextClicked(data: HorizontalProductSnippetData?) {
        val actions = mutableListOf<ActionItemData>()
        data?.notifyMeActions?.let { actions.addAll(it) }
        actions.add(
            ActionItemData(
                "notify_me",
                NotifyMeActionData(data?.identificationData?.id)
            )
        )
        // Both lists go through one call so the snippet actions and the appended action are
        // handled in that order.
        handleClickActionEvents(actions)
        AnalyticsHelper.trackWidgetEvent(data, "NOTIFY_ME")
    }

    /**
     * Analytics only: the nudge click dispatches no action. Offer fields come from currentOffer
     * and the next id from itemToBeUnlocked, so a null offer logs null values rather than skipping
     * the event.
     */
    override fun onNudgeClicked(
        data: RightNudgeData,
        currentOffer: OfferCarouselItemSnippetData?,
        position: Int,
        unlockedOffersIdentifiers: List<String>,
        itemToBeUnlocked: OfferCarouselItemSnippetData?
    ) {
        SafeAnalytics.logEventLegacy(
            hashMapOf(
                Pair("event_name", "RIGHT_NUDGE_CLICKED"),
                Pair("title", currentOffer?.title?.text),
                Pair("subtitle", currentOffer?.subtitle?.text),
                Pair("state", currentOffer?.state),
                Pair("position", position),
                Pair("campaign_identifier", currentOffer?.identificationData?.id),
                Pair("unlocked_campaigns", unlockedOffersIdentifiers),
                Pair("next_offer", itemToBeUnlocked?.identificationData?.id)
            )
        )
    }

    /**
     * A fixed "refresh_sticky" action with no payload is sent once the strip animation finishes.
     */
    override fun onOfferStripAnimationComplete() {
        handleClickActionEvent(ActionItemData("refresh_sticky"))
    }

    override fun onOfferStripConfettiShown(data: OfferCarouselItemSnippetData?) {
        handleClickActionEvents(data?.postConfettiActions)
    }

    override fun onOfferTimerEnded(actions: List<ActionItemData>) {
        handleClickActionEvents(actions)
    }

    override fun onOrderHistoryType1SnippetBottomContainerClicked(data: ActionItemData?) {
    }

    /**
     * The snippet click and the status click resolve to the same click object, so both taps behave
     * alike.
     */
    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
        execute { buildOrderHistoryClickObject(data) }
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(data: ActionItemData?) {
        execute { sharedHandleClickActions(data, it) }
    }

    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) {
        execute { buildOrderHistoryClickObject(data) }
    }

}
