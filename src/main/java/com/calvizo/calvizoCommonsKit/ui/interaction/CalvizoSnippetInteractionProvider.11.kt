package com.calvizo.calvizoCommonsKit.ui.interaction

import android.view.View
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.tracking.ClientCustomAttributes
import com.calvizo.calvizoCommonsKit.base.tracking.constants.AnalyticsEvent
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.init.interfaces.SourceIdentifiable
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.BaseProductCardDataV2
import com.calvizo.calvizoCommonsKit.utils.stepper.hasAddToCartAction
import com.calvizo.calvizoCommonsKit.utils.stepper.hasRemoveFromCartAction
import com.daldelia.blinkitanalytics.ImpressionAnalytics
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import java.lang.ref.WeakReference

open class CalvizoSnippetInteractionProvider : BaseCalvizoSnippetInteractionProvider {

    ///////////////////////////////////////
    // Type 7 callbacks
    ///////////////////////////////////////

    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?) {
        // The activity passed to the block is unused; execute only decides whether the decrement
        // actions run.
        execute { activity ->
            handleClickActionEvents(data?.stepperData?.decrementActions)
        }
    }

    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?) {
        execute { activity ->
            handleClickActionEvents(data?.stepperData?.incrementActions)
        }
    }

    ///////////////////////////////////////
    // Type 39 callbacks
    ///////////////////////////////////////

    override fun onType39RightButtonClicked(
        data: ImageTextSnippetDataType39?,
        callback: ApiCallCallback?
    ) {
        // The callback is ignored; only the right button's click action is handled.
        handleClickActionEvent(data?.rightButton?.clickAction)
    }

    override fun onType39ViewImpression(
        view: WeakReference<View?>,
        data: ImageTextSnippetDataType39?
    ) {
    }

    ///////////////////////////////////////
    // Type 40 callbacks
    ///////////////////////////////////////

    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?) {
        handleClickActionEvent(data?.clickAction)
    }

    ///////////////////////////////////////
    // Base Product Card callbacks
    ///////////////////////////////////////

    override fun onTypeBaseProductCardTopRightIconClicked(data: BaseProductCardData?) {
        // The click is tracked before the primary and secondary actions are dispatched.
        AnalyticsHelper.trackWidgetClick(data, "TOP_RIGHT_ICON")
        handleClickActionEvent(data?.topRightIcon?.clickAction)
        handleClickActionEvents(data?.topRightIcon?.secondaryClickActions)
    }

    override fun onTypeBaseProductCardProductAdded(
        data: BaseProductCardData?,
        clickActions: List<ActionItemData>?
    ) {
        // Cart analytics attributes are built only when the actions include an add-to-cart action;
        // otherwise the event name and map stay null and trackProductCardEvent receives nulls.
        val map: HashMap<String, Any?>?
        val eventName: String?
        if (clickActions.hasAddToCartAction()) {
            // Casts the init config to QuickDeliveryLib, so this throws if the kit was initialised
            // with any other config type.
            map =
                (CommonsKitConfig.getInitConfig() as QuickDeliveryLib).calvizoCommonsKitCallback.getCustomAttributes(
                    listOf(
                        ClientCustomAttributes.CART
                    )
                )
                    ?: HashMap<String, Any?>()
            // The favourite state is written into the map returned by getCustomAttributes, so that
            // map must be mutable; a null result is replaced by a fresh HashMap first.
            map["favourite_icon_state"] =
                data?.topRightSelectableIconData?.getFavouriteStateForEvent()

            eventName = "ADD_TO_CART"
        } else {
            eventName = null
            map = null
        }
        // Each action that can carry a source identifier is tagged with the card's id before
        // dispatch; a missing or non-numeric id sets the identifier to null.
        clickActions?.forEach { item ->
            (item.actionData as? SourceIdentifiable)?.let {
                it.setSourceIdentifier(
                    data?.identificationData?.id?.toIntOrNull()
                )
            }
        }
        // Tracking runs even when there is no activity, so the event is still recorded when the
        // actions are skipped below.
        AnalyticsHelper.trackProductCardEvent(data, eventName, map)

        // Actions are dispatched only while an activity is attached; without one the add is
        // tracked but not performed.
        if (getActivity() != null) {
            handleClickActionEvents(clickActions)
        }
    }

    override fun onTypeBaseProductCardProductRemoved(
        data: BaseProductCardData?,
        clickActions: List<ActionItemData>?
    ) {
        // Mirrors the add path: cart attributes are built only when a remove-from-cart action is
        // present, otherwise the event name and map are null.
        val map: HashMap<String, Any?>?
        val eventName: String?
        if (clickActions.hasRemoveFromCartAction()) {
            map =
                (CommonsKitConfig.getInitConfig() as QuickDeliveryLib).calvizoCommonsKitCallback.getCustomAttributes(
                    listOf(
                        ClientCustomAttributes.CART
                    )
                )
                    ?: HashMap<String, Any?>()
            map["favourite_icon_state"] =
                data?.topRightSelectableIconData?.getFavouriteStateForEvent()

            eventName = "REMOVE_FROM_CART"
        } else {
            eventName = null
            map = null
        }
        clickActions?.forEach { item ->
            (item.actionData as? SourceIdentifiable)?.let {
                it.setSourceIdentifier(data?.identificationData?.id?.toIntOrNull())
            }
        }
        AnalyticsHelper.trackProductCardEvent(data, eventName, map)

        // As with adding, removal actions are skipped when no activity is attached, after tracking
        // has already run.
        if (getActivity() != null) {
            handleClickActionEvents(clickActions)
        }
    }

    override fun onTypeBaseProductCardNotifyMeClicked(data: BaseProductCardData?) {
        // Actions from the unavailable-state config take precedence; notifyMeActions are used only
        // when that list is null.
        handleClickActionEvents(
            data?.unavailableStateConfig?.clickActions ?: data?.notifyMeActions
        )
        AnalyticsHelper.trackWidgetClick(data, "NOTIFY_ME")
    }

    override fun onTypeBaseProductCardItemClicked(data: BaseProductCardData?) {
        val clickAction = data?.clickAction
        // Only clicks whose action data is a CalvizoDeeplinkActionData, or whose action type is
        // one of these four, are handled; any other click on the card body does nothing here.
        if (clickAction?.actionData is CalvizoDeeplinkActionData ||
            data?.clickAction?.actionType in
            listOf(
                "open_bottom_sheet_v2",
                "calvizo_deeplink",
                "open_pdp",
                "consume_actions"
            )
        ) {
            // Only the action data is forwarded, the action type is left at its default
            handleClickActionEvent(
                ActionItemData(
                    actionData = data?.clickAction?.actionData
                )
            )
        }
    }

    override fun onTypeBaseProductCardCustomButtonClicked(item: BaseProductCardData) {
        AnalyticsHelper.trackWidgetClick(item, "CUSTOM_CTA")
        handleClickActionEvent(item.bCtaData?.buttonData?.clickAction)
        // Secondary actions run only when the list is non-null, after the primary action.
        item.bCtaData?.buttonData?.secondaryClickActions?.let {
            handleClickActionEvents(it)
        }
    }

    override fun onTypeBaseProductCardV2CustomButtonClicked(item: BaseProductCardDataV2) {
        AnalyticsHelper.trackWidgetClick(item, "CUSTOM_CTA")
        handleClickActionEvent(item.ctaData?.customCtaData?.data?.clickAction)
        item.ctaData?.customCtaData?.data?.secondaryClickActions?.let {
            handleClickActionEvents(it)
        }
    }

    override fun onTypeBaseProductCardMyListClick(data: BaseProductCardData?) {
    }

    override fun onTypeBaseProductCardCarouselPageSelected(data: BaseProductCardData?) {
        val trackingMeta = AnalyticsHelper.getTrackingMeta(data)
        val map = HashMap<String, Any?>()
        map["event_name"] = AnalyticsEvent.ImageShown.event
        // A missing media container reports position 0, the same as the first page.
        map["child_widget_position"] = data?.mediaContainer?.selectedPosition ?: 0
        // Widget meta is merged before the common attributes, so on a key clash the common
        // attribute wins; both overwrite event_name and child_widget_position if they hold those
        // keys.
        trackingMeta?.parentMeta?.widgetMeta?.let { map.putAll(it) }
        trackingMeta?.parentMeta?.commonAttributes?.let { map.putAll(it) }
        ImpressionAnalytics.trackImpression(map)
    }

    override fun onTypeBaseProductCardPromoOfferTextClicked(data: BaseProductCardData?) {
        AnalyticsHelper.trackWidgetClick(data, "PROMO_OFFER_TEXT")
        handleClickActionEvent(data?.promoOfferText?.clickAction)
        handleClickActionEvents(data?.promoOfferText?.secondaryClickActions)
    }

    override fun onTypeBaseProductCardDisabledProductAdded(data: BaseProductCardData?) {

        // The map may be null here; it is passed through as is, with no favourite state added.
        val map = (CommonsKitConfig.getInitConfig() as QuickDeliveryLib).calvizoCommonsKitCallback.getCustomAttributes(
            listOf(
                ClientCustomAttributes.CART
            )
        )
        AnalyticsHelper.trackProductCardEvent(
            data,
            "DISABLED_ADD_TO_CART",
            map
        )
        // Runs the disabled increment actions through executeClickActionEvents rather than
        // handleClickActionEvents, after the disabled add has been tracked.
        executeClickActionEvents(data?.stepperData?.incrementActions?.disabled)
    }

    override fun onTypeBaseProductCardTopRightSelectableIconClicked(data: BaseProductCardData?) {
        // Unlike the cart paths, this requests favourites attributes and builds a new map holding
        // only the favourite state when none is returned.
        var map = (CommonsKitConfig.getInitConfig() as QuickDeliveryLib).calvizoCommonsKitCallback.getCustomAttributes(
            listOf(
                ClientCustomAttributes.FAVOURITES
            )
        )
        if (map != null) {
            // getFavouriteStateForEvent is called with true here, while the cart events call it
            // without arguments.
            map["favourite_icon_state"] =
                data?.topRightSelectableIconData?.getFavouriteStateForEvent(true)
        } else {
            map = hashMapOf(
                "favourite_icon_state" to
                        data?.topRightSelectableIconData?.getFavouriteStateForEvent(true)
            )
        }
        AnalyticsHelper.trackProductCardEvent(data, "PRODUCT_FAVORITE_ICON", map)
        // The click is tracked before the network check, so it is recorded even when the action is
        // not run or there is no activity.
        getActivity()?.let { activity ->
            if (NetworkUtils.isNetworkAvailable(activity)) {
                data?.topRightSelectableIconData?.run {
                    // The action comes from the icon matching the current isSelected state; a null
                    // isSelected counts as unselected.
                    val clickedItem = if (isSelected == true) selectedIcon else unselectedIcon
                    handleClickActionEvent(clickedItem?.clickAction)
                    handleSecondaryClickActions(clickedItem)
                }
            } else {
                // With no network the favourite action is not run and only a toast is shown.
                CalvizoUiHelpers.showResourceToast(
                    R.string.emptycases_no_internet,
                    0,
                    "getString(...)"
                )
            }
        }
    }

    ///////////////////////////////////////
    // Base Product Card V2 Callbacks
    ///////////////////////////////////////

    override fun onTypeBaseProductCardV2CarouselPageSelected(v: BaseProductCardDataV2?) {
        val trackingMeta = AnalyticsHelper.getTrackingMeta(v)
        val map = HashMap<String, Any?>()
        map["event_name"] = AnalyticsEvent.ImageShown.event
        // Same event as the V1 carousel handler, built from V2 data; a missing media container
        // reports position 0.
        map["child_widget_position"] = v?.mediaContainer?.selectedPosition ?: 0
        // Common attributes are merged after widget meta and overwrite it on shared keys.
        trackingMeta?.parentMeta?.widgetMeta?.let { map.putAll(it) }
        trackingMeta?.parentMeta?.commonAttributes?.let { map.putAll(it) }
        ImpressionAnalytics.trackImpression(map)
    }

    override fun onTypeBaseProductCardV2BottomButton(v: BaseProductCardDataV2?) {
        AnalyticsHelper.trackWidgetClick(v, "BOTTOM_BUTTON")
        handleClickActionEvent(v?.categoryCta?.clickAction)
    }

}
