/*
 * Runs one refresh of the crystal page. If refreshInterval is given, it first waits that many
 * milliseconds. Then, unless polling is turned off, it asks the repository to refresh using the
 * current ids, the notification permission and the order_state value from the last response.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel

import kotlinx.coroutines.delay

internal suspend fun CrystalViewModel.getDataInternal(
    refreshInterval: Long?,
    notifyAdapter: Boolean,
    isFromCheckout: Boolean?
) {
    refreshInterval?.let { delay(it) }
    // Only an explicit false stops the fetch; an unset value still polls
    val shouldPoll = shouldEnablePollingLD.value != false
    if (shouldPoll) {
        val notificationPermissionState = getNotificationPermissionState.invoke()
        val customData = repository.crystalResponseLiveData.value?.data
            ?.pageMeta?.customData?.get("order_state")?.toString()
        repository.refreshData(
            cartId, orderId, notificationPermissionState, widgetId,
            notifyAdapter, isFromCheckout, crystalPageVersion, customData
        )
        // The id is cleared after use, so it goes into only the next refresh.
        widgetId = null
    }
}
