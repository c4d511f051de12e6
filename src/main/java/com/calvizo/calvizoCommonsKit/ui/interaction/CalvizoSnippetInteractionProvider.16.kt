package com.calvizo.calvizoCommonsKit.ui.interaction

import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.base.tracking.ClientCustomAttributes
import com.calvizo.calvizoCommonsKit.base.tracking.constants.AnalyticsEvent
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.ui.InteractiveActionUtils
import com.calvizo.calvizoCommonsKit.ui.SharedViewProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.vertical.VerticalContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.couponSnippetType1.CouponSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet.CrystalMapSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippetV2.CrystalMapSnippetV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalVerticalTextImageSnippet.CrystalVerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.expandCollapseType1.ExpandCollapseType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalProductSnippet.HorizontalProductSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.notifyMe.NotifyMeData
import com.calvizo.calvizoCommonsKit.ui.snippets.tabItemSnippetType1.TabItemSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType2.TabSnippetType2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType3.TabSnippetType3Data
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAspirationImageCard.ImageAspirationCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip3D.ProductAtcStripType3DData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartItemProductCard.CartItemProductCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderLite.ImageTextSnippetDataTypeHeaderLite
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4.HeaderType4Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4.SelectableHeaderType4Data
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.daldelia.blinkitanalytics.SafeAnalytics

// Handles click, tracking and analytics interactions for calvizo snippets.
// This part holds the handlers for notify-me, footer, header, expand, map and
// tab selection events.
//
// Members used here, declared elsewhere in the class:
//   fun buildTrackingMap(list: List<*>?, integer: Int?): HashMap<String, Any>
//   val activity: FragmentActivity?
//   fun handleClickActionEventsOrFallback(list: List<ActionItemData>?)
//   fun handleSerializableClickActions(serializable: Serializable?)
//   fun handleSecondaryClickActions(provider: com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider?)
//   fun handleClickActionEvent(data: ActionItemData?)
//   fun handleClickActionEvents(list: List<ActionItemData>?)
open class CalvizoSnippetInteractionProvider @JvmOverloads constructor(
    sources: CalvizoInteractionSources,
    var logoBgColor: Int? = null,
) : BaseCalvizoSnippetInteractionProvider {

    override fun onTypeBaseProductCardNotifyMeClicked(
        data: CartItemProductCardData?,
        clickActions: List<ActionItemData>?
    ) {
        val activity = activity
        // actions is non-null only when both an activity and clickActions exist; if either is
        // missing, the notify-me state's own click action is run instead.
        val actions = activity?.let { clickActions }

        when {
            actions != null -> handleClickActionEvents(clickActions)
            else -> {
                val notifyMe = data?.notifyMe
                val sourceData =
                    when (notifyMe?.state) {
                        NotifyMeData.NotifyMeState.NOTIFIED ->
                            notifyMe?.notifiedUiState?.clickAction

                        else ->
                            notifyMe?.nonNotifiedUiState?.clickAction
                    }
                handleClickActionEvent(sourceData)
            }
        }

        // Tracking runs after the action on every path, including when no action was found.
        AnalyticsHelper.trackWidgetClick(
            data,
            "NOTIFY_ME",
        )
    }

    override fun onTypeProductAtcStripProductAdded(
        data: ProductAtcStripType3DData?,
        addToCartActions: List<ActionItemData>?
    ) {
        val customAttributes =
            buildTrackingMap(
                listOf(ClientCustomAttributes.CART),
                data?.storageKey
            )

        AnalyticsHelper
            .trackWidgetClick(
                data,
                "ADD_TO_CART",
                customAttributes
            )

        // Cart actions run only while an activity is attached, but the add-to-cart event above is
        // logged either way.
        activity
            ?.let {
                handleClickActionEvents(addToCartActions)
            }
    }

    override fun onTypeProductAtcStripProductRemoved(
        data: ProductAtcStripType3DData?,
        removeFromCartActions: List<ActionItemData>?
    ) {
        val customAttributes =
            buildTrackingMap(
                listOf(ClientCustomAttributes.CART),
                data?.storageKey
            )

        AnalyticsHelper
            .trackWidgetClick(
                data,
                "REMOVE_FROM_CART",
                customAttributes
            )

        // Same rule as adding: the remove event is always logged, the actions only with an
        // activity.
        activity
            ?.let {
                handleClickActionEvents(removeFromCartActions)
            }
    }

    override fun onTypeProductAtcStripDisabledProductAdded(data:
                                                           ProductAtcStripType3DData?) {
        // The disabled path builds its map with no storage key, unlike the enabled add and remove
        // handlers.
        val customAttributes =
            CommonsKitConfig.getCalvizoCommonsKitCallback()
                .getTrackingMap(
                    listOf(ClientCustomAttributes.CART)
                )

        AnalyticsHelper
            .trackWidgetClick(
                data,
                "DISABLED_ADD_TO_CART",
                customAttributes
            )


        val disabledActions =
            data?.ctaData?.stepperData?.incrementActions?.disabled
        // Runs the stepper's disabled increment actions, or the fallback when they are absent.
        handleClickActionEventsOrFallback(disabledActions)
    }

    override fun onTypeProductAtcStripCustomButtonClicked(data: ProductAtcStripType3DData?) {
        AnalyticsHelper.trackWidgetClick(
            data,
            "CUSTOM_CTA"
        )
        handleSerializableClickActions(
            data?.ctaData?.customCtaData?.data
        )
    }

    override fun onTypeProductAtcStripNotifyMeClicked(
        data: ProductAtcStripType3DData?,
        clickActions: List<ActionItemData>?
    ) {
        AnalyticsHelper
            .trackWidgetClick(
                data,
                "NOTIFY_ME"
            )
        handleClickActionEvents(clickActions)
    }

    /**
     * The click source is fixed to "Download Summary" whatever button sent the action.
     */
    override fun onBottomButtonClicked(clicakActionItemData: ActionItemData) {
        val eventMap =
            hashMapOf<String, Any?>(
                "event_name" to
                        AnalyticsEvent.OrderStatusClicked.getEvent(),
                "click_source" to "Download Summary"
            )

        SafeAnalytics.logEventLegacy(eventMap)
        handleClickActionEvent(clicakActionItemData)
    }

    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        // The primary action runs before the secondary actions of the same bottom button.
        handleClickActionEvent(data.bottomButton?.clickAction)

        handleSecondaryClickActions(data.bottomButton)
    }

    override fun onLeftImageClicked(crystalV6Data: CrystalSnippetDataType6?) {
        handleClickActionEvent(crystalV6Data?.leftImage?.clickAction)

        // Only the "POST_DELIVERY_STATUS" id logs an extra event; every other id, or a null one,
        // logs nothing beyond the click action.
        when (crystalV6Data?.identificationData?.id) {
            "POST_DELIVERY_STATUS" -> {
                val eventMap =
                    hashMapOf<String, Any>(
                        "event_name"
                                to AnalyticsEvent.LeaveAtDoorClicked.getEvent()
                    )
                SafeAnalytics.logEventLegacy(eventMap)
            }
        }
    }

    override fun onRightIconClicked(data: HeaderType4Data?) {
        handleSerializableClickActions(data?.rightIcon)

        AnalyticsHelper.trackWidgetClick(
            data,
            "RIGHT_ICON"
        )
    }

    override fun onRightButtonClicked(data: HeaderType4Data?) {
        handleSerializableClickActions(
            data?.rightButton ?: data?.rightMarkdownButton
        )
        AnalyticsHelper.trackWidgetClick(
            data,
            "RIGHT_BUTTON"
        )
    }

    override fun onExpandButtonClicked(data: ExpandCollapseType1Data?) {
        handleSerializableClickActions(
            data?.expandedState?.button
        )
        AnalyticsHelper.trackWidgetClick(
            data,
            "EXPAND_BUTTON"
        )
    }

    override fun onSnippetClicked(
        data: SelectableHeaderType4Data?,
        parent: HeaderType4Data?
    ) {
        // Both the selected item and its parent header contribute actions, the item first.
        handleSerializableClickActions(data)
        handleSerializableClickActions(parent)
        AnalyticsHelper.trackWidgetClick(
            parent,
            additionalParams =
                hashMapOf<String, Any>()
                    .apply {
                        // "enabled" is set only when isSelected is non-null, so a null selection
                        // sends an empty map.
                        data?.isSelected
                            ?.let { this["enabled"] = it }
                    }
        )
    }

    override fun onSnippetClicked(data: CouponSnippetType1Data?) {
        handleClickActionEvent(
            data?.clickAction
        )

        handleSecondaryClickActions(
            data
        )
    }

    override fun onFooterButtonClicked(
        data: CrystalMapSnippetV2Data?
    ) {
        handleClickActionEvent(
            data?.footer?.button?.clickAction
        )

        handleSecondaryClickActions(
            data?.footer?.button
        )
    }

    override fun onMapExpandCollapseToggle(
        data: CrystalMapSnippetData?,
        isExpand: Boolean
    ) {
        handleClickActionEvent(
            when (isExpand) {
                // The icon for the new state supplies both the primary and the secondary actions
                // below.
                true -> data?.mapData?.expandIcon
                else -> data?.mapData?.collapseIcon
            }?.clickAction
        )

        handleSecondaryClickActions(
            when (isExpand) {
                true -> data?.mapData?.expandIcon
                else -> data?.mapData?.collapseIcon
            }
        )

        val mapEventHashMap =
            hashMapOf<String, Any?>(
                "event_name" to
                        AnalyticsEvent
                            .MapWidgetClicked.getEvent(),
                "map_state" to
                        if (!isExpand) "EXPANDED" else "COLLAPSED"
            )

        SafeAnalytics.logEventLegacy(
            mapEventHashMap
        )
    }

    override fun onButtonClicked(data: CrystalMapSnippetV2Data?) {
        handleClickActionEvent(
            data?.button?.clickAction
        )

        handleSecondaryClickActions(
            data?.button
        )
    }

    override fun onItemClicked(
        data: RailItemsData?,
    ) {
        handleClickActionEvent(
            data?.clickAction,
        )
    }

    override fun onSnippetClicked(data: VerticalContainerData?) {
        handleClickActionEvent(data?.clickAction)

        handleSecondaryClickActions(data)

        AnalyticsHelper.trackWidgetClick(data)
    }

    override fun onButtonClicked(
        data: CrystalVerticalTextImageSnippetData?,
        sharedElementProvider: SharedViewProvider?
    ) {
        val actionItemData = data?.button?.clickAction
        // The shared-element transition is set up on the action before it is handled, so the
        // handler can use it.
        if (actionItemData != null) {
            InteractiveActionUtils.applySharedElementTransition(actionItemData, data, activity, sharedElementProvider)
        }
        handleClickActionEvent(actionItemData)

        val secondaryActions = data?.button?.secondaryClickActions
        // Secondary actions are passed through applyTransitions and only the result is handled;
        // with no secondary actions this is null.
        val transitions = (secondaryActions?.let { InteractiveActionUtils.applyTransitions(it, data, activity, sharedElementProvider) })
        handleClickActionEvents(transitions)

        AnalyticsHelper.trackWidgetClick(data, "BUTTON")
    }

    override fun onSnippetClicked(
        data: CrystalVerticalTextImageSnippetData?,
        sharedElementProvider: SharedViewProvider?
    ) {
        val actionItemData = data?.clickAction
        if (actionItemData != null) {
            InteractiveActionUtils.applySharedElementTransition(actionItemData, data, activity, sharedElementProvider)
        }
        handleClickActionEvent(actionItemData)

        val secondaryActions = data?.secondaryClickActions

        val transitions = (secondaryActions?.let { InteractiveActionUtils.applyTransitions(it, data, activity, sharedElementProvider) })
        handleClickActionEvents(transitions)
    }

    override fun onBottomButtonClicked(data: HorizontalProductSnippetData?) {
        // The snippet's own click action is the fallback when the bottom button has none.
        handleClickActionEvent(data?.bottomButton?.clickAction
            ?: data?.clickAction)
        AnalyticsHelper.trackWidgetClick(data)
    }

    override fun onTabSelected(
        position: Int,
        sectionId: Int?,
        data: TabSnippetType2Data,
        interactionType: String
    ) {
        // Only "CLICK" interactions are tracked; other interaction types still do not log here.
        if (interactionType == "CLICK") {
            AnalyticsHelper.trackWidgetClick(
                CommonUtils.getSafely(position, data.itemList)
            )
        }
    }

    override fun onTabSelected(
        position: Int,
        sectionId: Int?,
        data: TabSnippetType3Data,
        interactionType: String
    ) {
        if (interactionType == "CLICK") {
            AnalyticsHelper.trackWidgetClick(
                CommonUtils.getSafely(position, data.itemList)
            )
        }
        // Actions run for any interaction type, but only when the item at the position is a
        // TabItemSnippetType1Data.
        val tabItem = data.itemList?.let { CommonUtils.getSafely(position, it) } as? TabItemSnippetType1Data
        if (tabItem != null) {
            handleClickActionEvent(tabItem.clickAction)

            handleSecondaryClickActions(tabItem)
        }
    }

    override fun onHeaderClicked(data: ImageTextSnippetDataTypeHeaderLite?) {
        AnalyticsHelper.trackWidgetClick(
            data,
            "HEADER"
        )

        handleClickActionEvent(data?.clickAction)

        handleSecondaryClickActions(data)
    }

    override fun onRightButtonClicked(data: ImageTextSnippetDataTypeHeaderLite?) {
        AnalyticsHelper.trackWidgetClick(
            data,
            "SEE_MORE"
        )

        handleClickActionEvent(
            data?.rightButtonData?.clickAction
        )

        handleSecondaryClickActions(
            data?.rightButtonData
        )
    }

    override fun onImageInfoTopRightIconClicked(
        cardData: ImageAspirationCardData?
    ) {

        AnalyticsHelper
            .trackWidgetClick(
                cardData,
                if (cardData?.topRightSelectableIconData?.isSelected == true)
                    "BOOKMARK_ICON"
                else
                    "UNMARK_ICON",
                null
            )

        // Tracking above always runs; the actions below need an activity and a network.
        val activity = activity ?: return
        // With no network a toast is shown and no action runs, so the bookmark state is left to
        // the actions alone.
        if (!NetworkUtils.isNetworkAvailable(
                activity
            )
        ) {
            CalvizoUiHelpers.showResourceToast(
                R.string.emptycases_no_internet,
                0,
                "getString(...)"
            )

            return
        }

        // Without selectable icon data there is nothing to act on after tracking.
        val selectableIconData = cardData?.topRightSelectableIconData ?: return

        handleClickActionEvent(
            when (
                selectableIconData.isSelected == true
            ) {
                true ->
                    selectableIconData
                        .selectedIcon

                else ->
                    selectableIconData
                        .unselectedIcon
            }?.clickAction
        )

        handleSecondaryClickActions(
            when (
                selectableIconData.isSelected == true
            ) {
                true ->
                    selectableIconData
                        .selectedIcon

                else ->
                    selectableIconData
                        .unselectedIcon
            }
        )
    }

    companion object {
        /**
         * Shared by every instance; replacing it affects all providers at once.
         */
        var calvizoInteractionSources = CalvizoInteractionSources()
    }
}
