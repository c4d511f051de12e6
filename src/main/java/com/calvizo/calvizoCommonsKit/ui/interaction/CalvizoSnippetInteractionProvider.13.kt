package com.calvizo.calvizoCommonsKit.ui.interaction

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.PdpCartItemActionData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.tracking.ClientCustomAttributes
import com.calvizo.calvizoCommonsKit.base.tracking.constants.AnalyticsEvent
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.init.interfaces.SourceIdentifiable
import com.calvizo.calvizoCommonsKit.models.RemoveCompoundButtonFromReceiverProductCard
import com.calvizo.calvizoCommonsKit.ui.snippets.pdpItemSnippet.PdpVariantSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.receiverDetailProductCard.ReceiverDetailsProductCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip.ProductAtcStripTypeData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip3D.ProductAtcStripType3DData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.models.HorizontalProductItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon.TextSnippetDataTypeButtonAndIcon
import com.calvizo.calvizoCommonsKit.ui.snippets.typepill.TextSnippetDataTypePill
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetDataTypePromiseTime
import com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords.ImageTextSnippetDataTypeSuggestedKeywords
import com.calvizo.calvizoCommonsKit.utils.extensions.showToast
import com.calvizo.calvizoCommonsKit.utils.stepper.hasAddToCartAction
import com.calvizo.calvizoCommonsKit.utils.stepper.hasRemoveFromCartAction
import com.zomato.commons.helpers.CommonUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.quickdelivery.init.QuickDeliveryLib

open class CalvizoSnippetInteractionProvider :
    BaseCalvizoSnippetInteractionProvider {

    override fun onTypeCustomCartItemImageClicked(it: HorizontalProductItemData?) {
        it?.clickAction?.actionData?.let {
            // Wraps the click action's data in PdpCartItemActionData before dispatch; the click is
            // tracked afterwards whether or not any action data existed.
            val actionItemData =
                ActionItemData(actionData = PdpCartItemActionData(it))
            handleClickActionEvent(actionItemData)
        }
        AnalyticsHelper.trackWidgetClick(
            it,
            "PRODUCT_CARD",
            (CommonsKitConfig.getCallbacks() as QuickDeliveryLib).customAttributesProvider.getCustomAttributes(
                listOf(ClientCustomAttributes.CART)
            )
        )
    }

    override fun onTypeCustomCartItemLocked(it: HorizontalProductItemData?, toastMessage: String) {
        // Shows the toast first, then records the locked tap under "LOCKED"; no click action runs
        // for a locked item.
        showToast(0, toastMessage)
        AnalyticsHelper.trackWidgetClick(
            it,
            "LOCKED",
            (CommonsKitConfig.getCallbacks() as QuickDeliveryLib).customAttributesProvider.getCustomAttributes(
                listOf(ClientCustomAttributes.CART)
            )
        )
    }

    override fun onTypeCustomCartItemRemoved(it: HorizontalProductItemData?) {
        AnalyticsHelper.trackWidgetClick(
            it,
            "REMOVE_FROM_CART",
            (CommonsKitConfig.getCallbacks() as QuickDeliveryLib).customAttributesProvider.getCustomAttributes(
                listOf(ClientCustomAttributes.CART)
            )
        )

        val actionItems = it?.removeClickActions?.map { action ->
            ActionItemData(
                actionType = action.type,
                actionData = action.data
            )
        }
        // Actions are dispatched only while activity2 is set; the analytics event above is still
        // logged when it is null.
        if (activity2 != null) {
            handleClickActionEvents(actionItems)
        }
    }

    override fun onTypeCustomCartSliderProgress(pos: Float) {
        // Logs only when the slider sits exactly at 0f; every other position is ignored.
        if (pos == 0f) {
            SafeAnalytics.logEventLegacy(
                hashMapOf(
                    "event_name" to AnalyticsEvent.SliderProductWidgetClicked.event,
                    "name" to "SLIDER_CLICKED"
                )
            )
        }
    }

    override fun onTypeIconClicked(data: TextSnippetDataTypeButtonAndIcon?) {
        handleClickActionEvent(data?.rightIconData?.clickAction)
    }

    override fun onTypeListItemClicked(data: ActionItemData?) {
        // A null item is ignored rather than forwarded.
        data?.run {
            handleClickActionEvent(this)
        }
    }

    override fun onTypePillClicked(data: TextSnippetDataTypePill?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onTypeProductAtcStripAddNewItemButtonClicked(data: ProductAtcStripType3DData?) {
        AnalyticsHelper.trackWidgetClick(
            data,
            "ADD_ANOTHER_ITEM",
            buildTrackingMap(
                customAttributes = listOf(ClientCustomAttributes.CART),
                storageKey = data?.storageKey
            )
        )
        // The "ADD_ANOTHER_ITEM" tracking payload includes the strip's storageKey alongside the
        // cart attributes.
        handleSerializableClickActions(data?.addNewItemButtonData)
    }

    override fun onTypeProductAtcStripCustomButtonClicked(data: ProductAtcStripTypeData?) {
        AnalyticsHelper.trackClickEvent(data, "CUSTOM_CTA")
        handleSerializableClickActions(data?.ctaData?.customCtaData?.data)
    }

    override fun onTypeProductAtcStripDisabledProductAdded(data: ProductAtcStripTypeData?) {
        AnalyticsHelper.trackWidgetClick(
            data,
            "DISABLED_ADD_TO_CART",
            (CommonsKitConfig.getCallbacks() as QuickDeliveryLib).customAttributesProvider.getCustomAttributes(
                listOf(ClientCustomAttributes.CART)
            )
        )
        // Runs the disabled increment actions, using the fallback behaviour of
        // handleClickActionEventsOrFallback when they are absent.
        handleClickActionEventsOrFallback(data?.ctaData?.stepperData?.incrementActions?.disabled)
    }

    override fun onTypeProductAtcStripNotifyMeClicked(
        data: ProductAtcStripTypeData?,
        actionItems: List<ActionItemData>?
    ) {
        // Here the actions run before the "NOTIFY_ME" click is tracked, and unlike the add and
        // remove handlers they are not gated on activity2.
        handleClickActionEvents(actionItems)
        AnalyticsHelper.trackClickEvent(data, "NOTIFY_ME")
    }

    override fun onTypeProductAtcStripProductAdded(
        data: ProductAtcStripTypeData?,
        actionItems: List<ActionItemData>?
    ) {
        AnalyticsHelper.trackWidgetClick(
            data,
            "ADD_TO_CART",
            (CommonsKitConfig.getCallbacks() as QuickDeliveryLib).customAttributesProvider.getCustomAttributes(
                listOf(ClientCustomAttributes.CART)
            )
        )
        // Tracking runs first and always; the cart actions run only when activity2 is present.
        if (activity2 != null) {
            handleClickActionEvents(actionItems)
        }
    }

    override fun onTypeProductAtcStripProductRemoved(
        data: ProductAtcStripTypeData?,
        actionItems: List<ActionItemData>?
    ) {
        AnalyticsHelper.trackWidgetClick(
            data,
            "REMOVE_FROM_CART",
            (CommonsKitConfig.getCallbacks() as QuickDeliveryLib).customAttributesProvider.getCustomAttributes(
                listOf(ClientCustomAttributes.CART)
            )
        )
        // Same rule as the add path: removal is tracked even when no activity is available to run
        // the actions.
        if (activity2 != null) {
            handleClickActionEvents(actionItems)
        }
    }

    override fun onTypeProductAtcStripUpdateCustomisationButtonClicked(
        data: ProductAtcStripType3DData?
    ) {
        AnalyticsHelper.trackClickEvent(data, "UPDATE_PREVIOUS_ITEM")
        handleSerializableClickActions(data?.updatePreviousCustomisationButtonData)
    }

    /**
     * Intentionally left empty, so a product card tap has no effect here.
     */
    override fun onTypeProductCardItemClicked(it: PdpVariantSnippetData?) {

    }

    override fun onTypePromiseTimeClicked(data: ImageTextSnippetDataTypePromiseTime?) {
        AnalyticsHelper.trackClickEvent(data)
        handleClickActionEvent(data?.clickAction)
    }

    override fun onTypePromiseTimeRightImage1Clicked(data: ImageTextSnippetDataTypePromiseTime?) {
        AnalyticsHelper.trackClickEvent(data, eventName = "PROFILE")
        // second right Image is considered only if more than 1 right Images is present
        (CommonUtils.getItemSafely(1, data?.rightImageList) as ImageData?)?.let { image ->
            handleClickActionEvent(image.clickAction)
        }
    }

    override fun onTypePromiseTimeRightImageClicked(data: ImageTextSnippetDataTypePromiseTime?) {
        AnalyticsHelper.trackClickEvent(data, eventName = "PROFILE")
        // falls back to the single right image when the list has no first entry
        ((CommonUtils.getItemSafely(0, data?.rightImageList) as ImageData?) ?: data?.rightImageData)?.let { image ->
            handleClickActionEvent(image.clickAction)
        }
    }

    override fun onTypePromiseTimeSubtitle2RightIconClicked(data: ImageTextSnippetDataTypePromiseTime?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onTypePromiseTimeSubtitleTagClicked(data: ImageTextSnippetDataTypePromiseTime?) {
        // The tag's primary action runs first, then its secondary actions, and the "TAG" event is
        // tracked last.
        handleClickActionEvent(data?.subtitleRightTagData?.clickAction)
        handleClickActionEvents(data?.subtitleRightTagData?.secondaryClickActions)
        AnalyticsHelper.trackClickEvent(data, eventName = "TAG")
    }

    override fun onTypeReceiverProductCardDisabledProductAdded(data: ReceiverDetailsProductCardData?) {
        AnalyticsHelper.trackWidgetClick(
            data,
            "DISABLED_ADD_TO_CART",
            (CommonsKitConfig.getCallbacks() as QuickDeliveryLib).customAttributesProvider.getCustomAttributes(
                listOf(ClientCustomAttributes.CART)
            )
        )
        // Same handling as the ATC strip: the disabled increment actions run, with the fallback
        // used when none are configured.
        handleClickActionEventsOrFallback(data?.stepperData?.incrementActions?.disabled)
    }

    override fun onTypeReceiverProductCardProductAdded(
        data: ReceiverDetailsProductCardData?,
        actionItems: List<ActionItemData>?
    ) {
        // Cart attributes and the "ADD_TO_CART" widget type are sent only when the actions include
        // an add-to-cart; otherwise both are null and the click is tracked without them.
        val hasAddToCart = hasAddToCartAction(actionItems)
        val customAttributes = if (hasAddToCart) {
            (CommonsKitConfig.getCallbacks() as QuickDeliveryLib).customAttributesProvider.getCustomAttributes(
                listOf(ClientCustomAttributes.CART)
            )
        } else {
            null
        }
        val widgetType = if (hasAddToCart) "ADD_TO_CART" else null

        // tag each action with the card's id as its source
        actionItems?.forEach { action ->
            (action.actionData as? SourceIdentifiable)?.sourceIdentifier =
                data?.identificationData?.id?.toIntOrNull()
        }

        AnalyticsHelper.trackWidgetClick(
            data,
            widgetType = widgetType,
            customAttributes = customAttributes
        )

        // Actions are dispatched after tracking and only when activity2 is present.
        if (activity2 != null) {
            handleClickActionEvents(actionItems)
        }
    }

    override fun onTypeReceiverProductCardProductRemoved(
        data: ReceiverDetailsProductCardData?,
        actionItems: List<ActionItemData>?
    ) {
        // Same rule as the add path: cart attributes and "REMOVE_FROM_CART" are sent only when a
        // remove-from-cart action is present.
        val hasRemoveFromCart = hasRemoveFromCartAction(actionItems)
        val customAttributes = if (hasRemoveFromCart) {
            (CommonsKitConfig.getCallbacks() as QuickDeliveryLib).customAttributesProvider.getCustomAttributes(
                listOf(ClientCustomAttributes.CART)
            )
        } else {
            null
        }
        val widgetType = if (hasRemoveFromCart) "REMOVE_FROM_CART" else null

        // Copies the incoming list, or starts empty when it is null, so the extra removal action
        // can be appended without touching the caller's list; the removal action is always added,
        // even when no other action arrives.
        val finalActionItems = actionItems?.toMutableList() ?: mutableListOf()

        // Appended last, so it runs after every action supplied by the caller; its product id
        // comes from toInt() on productId, which, unlike the toIntOrNull() used for the source id,
        // throws on a non-numeric value.
        finalActionItems.add(
            ActionItemData(
                actionType = "remove_compound_button_from_receiver_product_card",
                actionData = RemoveCompoundButtonFromReceiverProductCard(
                    data?.productId?.toInt()
                )
            )
        )

        // tag each action with the card's id as its source
        finalActionItems.forEach { action ->
            (action.actionData as? SourceIdentifiable)?.sourceIdentifier =
                data?.identificationData?.id?.toIntOrNull()
        }

        AnalyticsHelper.trackWidgetClick(
            data,
            widgetType = widgetType,
            customAttributes = customAttributes
        )

        // The merged list, including the appended removal action, is dispatched only when
        // activity2 is present.
        if (activity2 != null) {
            handleClickActionEvents(finalActionItems)
        }
    }

    override fun onTypeSuggestedKeywordsItemClicked(data: ImageTextSnippetDataTypeSuggestedKeywords?) {
        AnalyticsHelper.trackClickEvent(data, "HEADER")
        handleClickActionEvent(data?.clickAction)
        // The secondary actions on the data run after its primary click action.
        handleSecondaryClickActions(data)
    }

    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?) {
        handleClickActionEvent((data?.clickAction))
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?) {
        handleClickActionEvent(data?.buttonData?.clickAction)
    }

    /**
     * No-op for this icon tap.
     */
    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?) {

    }

    /**
     * No-op for this icon tap.
     */
    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?) {

    }

    override fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?) {
        // Dispatch is wrapped in execute rather than called directly.
        execute {
            handleClickActionEvent(data?.clickAction)
        }
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10?) {
        // Also routed through execute, matching the stepper increment.
        execute {
            handleClickActionEvent(data?.topButtonData?.clickAction)
        }
    }

    override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * No-op for this button tap.
     */
    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?) {

    }

}
