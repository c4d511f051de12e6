/*
 * Routes snippet clicks and toggles from the shared interaction provider to the crystal screen.
 * Each override calls the superclass handler first, then forwards the event to the fragment's view
 * model, moves the fragment's list and app bar, or logs an analytics event. View model calls use a
 * safe call, so when the fragment has no view model the event reaches only the superclass.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import com.calvizo.calvizoCommonsKit.base.data.ActiveOrder
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.calvizo.calvizoCommonsKit.base.data.OrderRatingData
import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet.CrystalMapSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippetV2.CrystalMapSnippetV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetDataType2
import com.calvizo.preferences.PreferencesManager
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Keeps the fragment to reach its view model and binding; sources and requestCode go straight to
 * the superclass.
 */
class CrystalSnippetInteractionProvider(
    private val crystalFragment: CrystalFragmentV3,
    sources: CalvizoInteractionSources,
    requestCode: Int
) : CalvizoSnippetInteractionProvider(sources, requestCode) {
    override fun onTipRiderButtonClicked(flattenEnabled: Boolean?) {
        super.onTipRiderButtonClicked(flattenEnabled)
        // The tip button sends no amount, only the flattenEnabled flag.
        crystalFragment.viewModel?.onTipRiderButtonClicked(null, flattenEnabled)
    }

    override fun onRiderTipAmountClicked(amount: ActionItemData?) {
        super.onRiderTipAmountClicked(amount)
        // A chosen tip amount always sends false for flattenEnabled.
        crystalFragment.viewModel?.onTipRiderButtonClicked(amount, false)
    }

    override fun onRateOrderStarClicked(rateOrderSnippetData: OrderRatingData, rating: String) {
        super.onRateOrderStarClicked(rateOrderSnippetData, rating)
        crystalFragment.viewModel?.onOrderRatingBarClicked(rateOrderSnippetData, rating)
    }

    /**
     * Both map toggle overloads run the same steps: set the scrim duration to 4000 ms, scroll the
     * list to the top, then animate the app bar to the new expanded state.
     */
    override fun onMapExpandCollapseToggle(data: CrystalMapSnippetV2Data?, isExpanded: Boolean) {
        super.onMapExpandCollapseToggle(data, isExpanded)
        with(crystalFragment.binding) {
            collapsingToolbar.scrimAnimationDuration = 4000L
            recyclerView.smoothScrollToPosition(0)
            appBar.setExpanded(isExpanded, true)
        }
    }

    override fun onActiveOrderSelected(activeOrder: ActiveOrder) {
        super.onActiveOrderSelected(activeOrder)
        // Only the cart and order ids are passed on, and both are null when orderDetails is null.
        crystalFragment.viewModel?.onActiveOrderSelected(
            cartId = activeOrder.orderDetails?.cartId,
            orderId = activeOrder.orderDetails?.orderId
        )
    }

    override fun onCancelOrderTimerEnd(item: CancelOrderTimerData) {
        super.onCancelOrderTimerEnd(item)
        crystalFragment.viewModel?.removeSnippet(item)
    }

    override fun onHideFooter(cartId: String?) {
        super.onHideFooter(cartId)
        // The cart id is saved as the removed container id, including when it is null.
        crystalFragment.viewModel?.saveRemovedContainerId(containerId = cartId)
    }

    override fun onMapExpandCollapseToggle(data: CrystalMapSnippetData?, isExpanded: Boolean) {
        super.onMapExpandCollapseToggle(data, isExpanded)
        with(crystalFragment.binding) {
            collapsingToolbar.scrimAnimationDuration = 4000L
            recyclerView.smoothScrollToPosition(0)
            appBar.setExpanded(isExpanded, true)
        }
    }

    override fun onCrystalSnippetType2FirstButtonClicked(data: CrystalSnippetDataType2) {
        super.onCrystalSnippetType2FirstButtonClicked(data)

        val snippetName = data.identificationData?.id
        // Only the NOTIFICATION_PERMISSION snippet resets the stored order_count to 0, but the
        // click below is logged for every snippet.
        if (snippetName == "NOTIFICATION_PERMISSION") {
            // Reset the stored order count
            PreferencesManager.getPreferences().putInt(0, "order_count")
        }

        // The first button is logged as ACTION_NO and the second as ACTION_YES, under the same
        // event.
        val map = hashMapOf<String, Any>(
            "event_name" to AnalyticsEvent.NotificationSnippetClicked.event,
            "click_source" to "ACTION_NO"
        )
        SafeAnalytics.logEventLegacy(map)
    }

    override fun onCrystalSnippetType2SecondButtonClicked(data: CrystalSnippetDataType2) {
        super.onCrystalSnippetType2SecondButtonClicked(data)

        val map = hashMapOf<String, Any>(
            "event_name" to AnalyticsEvent.NotificationSnippetClicked.event,
            "click_source" to "ACTION_YES"
        )
        SafeAnalytics.logEventLegacy(map)
    }

    override fun onCrystalSnippetType2MidButtonClicked(data: CrystalSnippetDataType2) {
        super.onCrystalSnippetType2MidButtonClicked(data)

        val clickedSnippetName = data.identificationData?.id
        // The mid button logs only for the POST_CHECKOUT_PAYMENT snippet; other ids log nothing.
        if (clickedSnippetName == "POST_CHECKOUT_PAYMENT") {

            val map = hashMapOf<String, Any>(
                "event_name" to AnalyticsEvent.PayBeforeDeliverySnippetClicked.event
            )

            // Screen properties are merged after event_name, so a property with that key would
            // replace it.
            map.putAll(crystalFragment.getCustomScreenProperties())

            SafeAnalytics.logEventLegacy(map)
        }
    }

}
