package com.calvizo.calvizoCommonsKit.ui.interaction

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.PdpCartItemActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateActiveSnippetPosition
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.tracking.ClientCustomAttributes
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.init.interfaces.SourceIdentifiable
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.BaseProductCardDataV2
import com.calvizo.calvizoCommonsKit.ui.snippets.notifyMe.NotifyMeData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.models.HorizontalProductItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon.TextSnippetDataTypeButtonAndIcon
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.ImageTextSnippetDataTypeCategoryCard
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid.ImageTextSnippetDataTypeCategoryGrid
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext.models.CompoundButtonDataTypeImageText
import com.calvizo.calvizoCommonsKit.utils.stepper.hasAddToCartAction
import com.calvizo.calvizoCommonsKit.utils.stepper.hasRemoveFromCartAction
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData

open class CalvizoSnippetInteractionProvider : BaseCalvizoSnippetInteractionProvider {

    override fun onTypeBaseProductCardV2ProductAdded(
        v: BaseProductCardDataV2?,
        addActions: List<ActionItemData>?,
    ) {
        // Cart tracking attributes and the cart context are attached only when the actions include
        // an add-to-cart action; otherwise the click is still tracked, with null context and map.
        val stepper = addActions.hasAddToCartAction()
        val trackingMap = if (stepper) {
            CommonsKitConfig.commonsKitCallback.getTrackingMap(
                listOf(ClientCustomAttributes.CART),
            )
        } else {
            null
        }

        val addedContext = if (stepper) "ADD_TO_CART" else null
        // Tag each cart action with the product's id as its source.
        addActions?.forEach {
            (it.actionData as? SourceIdentifiable)?.sourceIdentifier =
                v?.identificationData?.id?.toIntOrNull()
        }
        // Tracking runs before dispatch and regardless of whether an activity is attached, so the
        // event is logged even when the actions are dropped.
        AnalyticsHelper.trackWidgetClick(v, addedContext, trackingMap)
        // Actions are dispatched only while an activity is attached.
        if (activity != null) {
            handleClickActionEvents(addActions)
        }
    }

    override fun onTypeBaseProductCardV2ProductRemoved(
        v: BaseProductCardDataV2?,
        removeActions: List<ActionItemData>?,
    ) {
        // Mirrors the add path: cart context and tracking attributes are attached only when a
        // remove-from-cart action is present.
        val stepper = removeActions.hasRemoveFromCartAction()
        val trackingMap = if (stepper) {
            CommonsKitConfig.commonsKitCallback.getTrackingMap(
                listOf(ClientCustomAttributes.CART),
            )
        } else {
            null
        }

        val removeContext = if (stepper) "REMOVE_FROM_CART" else null
        // Tag each cart action with the product's id as its source.
        removeActions?.forEach {
            (it.actionData as? SourceIdentifiable)?.sourceIdentifier =
                v?.identificationData?.id?.toIntOrNull()
        }
        AnalyticsHelper.trackWidgetClick(v, removeContext, trackingMap)
        if (activity != null) {
            handleClickActionEvents(removeActions)
        }
    }

    override fun onTypeBaseProductCardV2DisabledProductAdded(v: BaseProductCardDataV2?) {
        val trackingMap = CommonsKitConfig.commonsKitCallback.getTrackingMap(
            listOf(ClientCustomAttributes.CART),
        )
        AnalyticsHelper.trackWidgetClick(v, "DISABLED_ADD_TO_CART", trackingMap)
        // Disabled increment actions are dispatched, or the fallback when they are null.
        handleClickActionEventsOrFallback(
            v?.ctaData?.stepperData?.incrementActions?.disabled,
        )
    }

    override fun onTypeBaseProductCardV2ItemClicked(
        v: BaseProductCardDataV2?,
        clickActions: List<ActionItemData>?,
    ) {
        // Explicit click actions from the caller win over the card's own clickAction; the card's
        // action is not also fired.
        if (clickActions != null) {
            handleClickActionEvents(clickActions)
            return
        }

        when {
            // A deeplink, either deeplink model or a v2 bottom sheet is dispatched as-is; any
            // other action is wrapped with the product id so the product page can open with cart
            // context.
            v?.clickAction?.actionData is DeeplinkActionData ||
                    v?.clickAction?.actionData is CalvizoDeeplinkActionData ||
                    v?.clickAction?.actionType == "open_bottom_sheet_v2" -> {
                handleClickActionEvent(
                    ActionItemData(actionData = v?.clickAction?.actionData)
                )
            }

            else -> {
                handleClickActionEvent(
                    ActionItemData(
                        actionData = PdpCartItemActionData(
                            data = v?.clickAction?.actionData,
                            identifier = v?.identificationData?.id?.toIntOrNull() ?: return,
                        )
                    )
                )
            }
        }
    }

    override fun onTypeBaseProductCardV2PromoOfferTextClicked(v: BaseProductCardDataV2?) {
        AnalyticsHelper.trackAction(v, "PROMO_OFFER_TEXT")
        handleClickActionEvent(v?.promoOffer?.clickAction)
        handleClickActionEvents(v?.promoOffer?.secondaryClickActions)
    }

    override fun onTypeBaseProductCardV2TopRightSelectableIconClicked(
        v: BaseProductCardDataV2?,
    ) {
        AnalyticsHelper.trackAction(v, "TOP_RIGHT_ICON")
        if (v?.topRightSelectableIconData != null) {
            // The action comes from the icon matching the current selection state, so it reflects
            // the state before the tap is applied.
            val icon = if (v.topRightSelectableIconData?.isSelected == true) {
                v.topRightSelectableIconData?.selectedIcon
            } else {
                v.topRightSelectableIconData?.unselectedIcon
            }

            handleClickActionEvent(icon?.clickAction)
            handleSecondaryClickActions(icon)
        }
    }

    override fun onTypeBaseProductCardV2NotifyMeClicked(
        v: BaseProductCardDataV2?,
        notifyMeClickedActions: List<ActionItemData>?,
    ) {
        // Supplied actions are used only with an attached activity; otherwise the card's own
        // notify-me action is chosen by its state, NOTIFIED or not.
        if (activity != null && notifyMeClickedActions != null) {
            handleClickActionEvents(notifyMeClickedActions)
        } else {
            handleClickActionEvent(
                v?.ctaData?.notifyMeData?.let {
                    if (it.state == NotifyMeData.NotifyMeState.NOTIFIED) {
                        it.notifiedUiState?.clickAction
                    } else {
                        it.nonNotifiedUiState?.clickAction
                    }
                },
            )
        }

        // Tracked after dispatch on both branches.
        AnalyticsHelper.trackAction(v, "NOTIFY_ME")
    }

    override fun onTypeBottomCtaClicked(data: ActionItemData?) {
        if (data != null) {
            handleClickActionEvent(data)
        }
    }

    override fun onTypeButtonClicked(button: TextSnippetDataTypeButtonAndIcon?) {
        handleClickActionEvent(button?.rightButtonData?.clickAction)
    }

    override fun onTypeCategoryCardClicked(snippet: ImageTextSnippetDataTypeCategoryCard?) {
        // The snippet's own clickAction is never dispatched here; its presence only gates the
        // request to mark this snippet as the active position, with user likelihood.
        if (snippet?.clickAction != null) {
            handleClickActionEvent(
                ActionItemData(
                    actionType = "update_active_snippet_position",
                    actionData = UpdateActiveSnippetPosition(
                        id = snippet.identificationData,
                        likelihood = LIKELIHOOD_USER,
                    ),
                ),
            )
        }

        handleSecondaryClickActions(snippet)
    }

    override fun onTypeCategoryGridClicked(snippet: ImageTextSnippetDataTypeCategoryGrid?) {
        AnalyticsHelper.trackAction(snippet)
        handleClickActionEvent(snippet?.clickAction)
        handleSecondaryClickActions(snippet)
    }

    override fun onTypeCompoundButtonStateChanged(type: CompoundButtonDataType?) {
        // Only a transition to checked is tracked; unchecking sends no event from here.
        if (type?.isChecked == true) {
            AnalyticsHelper.trackWidgetClick(
                type,
                "SELECTED",
                hashMapOf("is_checked" to true),
            )
        }
    }

    /**
     * Intentionally does nothing.
     */
    override fun onTypeCompoundButtonInitialAction(type: CompoundButtonDataType?) {}

    override fun onTypeCompoundButtonRightButtonClicked(text: CompoundButtonDataTypeImageText?) {
        handleClickActionEvent(text?.rightButton?.clickAction)
        // The legacy event is logged in addition to the tracked action; the click source is the
        // button text and may be null.
        val eventMap = hashMapOf(
            "event_name" to "COMPOUND_GROUP_ITEM_RIGHT_BUTTON_CLICKED",
            "click_source" to text?.rightButton?.text,
        )
        AnalyticsHelper.trackAction(text, "RIGHT_BUTTON")
        SafeAnalytics.logEventLegacy(eventMap)
    }

    override fun onTypeCompoundButtonIconClicked(text: CompoundButtonDataTypeImageText?) {
        handleClickActionEvent(text?.rightIcon?.clickAction)
        handleSecondaryClickActions(text?.rightIcon)
    }

    override fun onTypeCompoundButtonImageClickedWhenDisabled(text: CompoundButtonDataTypeImageText?) {
        handleClickActionEvents(text?.disabledClickActions)
    }

    override fun onTypeCompoundButtonImageClicked(text: CompoundButtonDataTypeImageText?) {
        handleClickActionEvent(text?.imageData?.clickAction)
        AnalyticsHelper.trackAction(text, "IMAGE")
    }

    override fun onTypeCompoundButtonClicked(text: CompoundButtonDataTypeImageText?) {
        handleClickActionEvent(text?.clickAction)
        handleSecondaryClickActions(text)
    }

    /**
     * Order is the plain click action, secondary actions, then the checked-specific action,
     * followed by tracking.
     */
    override fun onTypeCompoundButtonSelected(type: CompoundButtonDataType?) {
        handleClickActionEvent(type?.clickAction)
        handleSecondaryClickActions(type)
        handleClickActionEvent(type?.checkedClickAction)
        AnalyticsHelper.trackWidgetClick(
            type,
            "SELECTED",
            hashMapOf("is_checked" to true),
        )
    }

    override fun onTypeCompoundButtonUnSelected(type: CompoundButtonDataType?) {
        if (type != null) {
            // Unselect is acted on only for check boxes; other button types, such as radio
            // buttons, do nothing when unselected.
            if (type.buttonType == CompoundButtonType.CHECK_BOX) {
                // The shared click action fires on uncheck as well, before the unchecked-specific
                // action.
                handleClickActionEvent(type.clickAction)
                handleClickActionEvent(type.uncheckedClickAction)
                AnalyticsHelper.trackWidgetClick(
                    type,
                    "UNSELECTED",
                    hashMapOf("is_checked" to false),
                )
            }
        }
    }

    override fun onTypeCustomCartItemAdded(item: HorizontalProductItemData?) {
        val trackingMap = CommonsKitConfig.commonsKitCallback.getTrackingMap(
            listOf(ClientCustomAttributes.CART),
        )
        AnalyticsHelper.trackWidgetClick(
            item,
            "ADD_TO_CART",
            trackingMap,
        )
        // Converts the item's add actions into ActionItemData with the same type and data; a null
        // item or null list gives null.
        fun HorizontalProductItemData?.addActionsData(): List<ActionItemData>? {
            return this?.addClickActions?.map { action ->
                ActionItemData(
                    actionType = action.type,
                    actionData = action.data,
                )
            }
        }

        // Tracking is unconditional, while dispatch needs an attached activity.
        if (activity != null) {
            handleClickActionEvents(item.addActionsData())
        }
    }

    override fun onTypeCustomCartItemDisabledClicked(item: HorizontalProductItemData?) {
        val trackingMap = CommonsKitConfig.commonsKitCallback.getTrackingMap(
            listOf(ClientCustomAttributes.CART),
        )
        AnalyticsHelper.trackWidgetClick(item, "DISABLED_ADD_TO_CART", trackingMap)
        // Same handling as the disabled product card: disabled increment actions or the fallback.
        handleClickActionEventsOrFallback(
            item?.stepperData?.incrementActions?.disabled,
        )
    }

    /**
     * Animation callbacks need no handling here.
     */
    override fun onTypeCustomCartAnimationStart() {}

    override fun onTypeCustomCartAnimationEnd() {}
}

/**
 * Likelihood sent with the active snippet position update when a user taps a category card.
 */
private const val LIKELIHOOD_USER = "USER"
