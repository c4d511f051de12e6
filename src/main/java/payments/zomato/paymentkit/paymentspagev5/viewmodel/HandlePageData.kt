/*
 * Renders a fetched payment options page and stores it as currentPageData. It resets the overlay,
 * curates the items and pushes the header, items, sticky header and back-press action to the UI.
 * It then records an impression and starts the all-wallets fetch. A null response is logged and
 * shows the error state.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.init.AtomicLibInit
import payments.zomato.paymentkit.common.PaymentItemsCurator
import payments.zomato.paymentkit.paymentspagev5.data.PaymentOptionsPageResponseWrapper
import payments.zomato.paymentkit.tracking.PaymentTracker

suspend fun PaymentsOptionsViewModelImpl.handlePageData(
    responseWrapper: PaymentOptionsPageResponseWrapper?
) {
  responseWrapper?.response?.let { pageResponse ->
    currentPageData = pageResponse
    resetOverlay()
    val items =
        PaymentItemsCurator.curateItems(
            items = pageResponse.items,
            autoSelectTapInterceptor = { true },
        )
    headerLD.value = pageResponse.navigationHeaderData
    rvItemsLD.value = items
    setClickActionOnBackpress(pageResponse.clickActionOnBackpress)
    stickyHeaderLD.value = pageResponse.stickyHeader
    // This runs after rvItemsLD and stickyHeaderLD are set, so it sees the new items.
    updateLastExpandedSnippet()
    // The impression is tracked only when AtomicLibInit supplies a tracking provider.
    AtomicLibInit.createTrackingProvider()?.let { trackingProvider ->
      TrackingProvider.TrackingProviderDefaults.trackEvent(trackingProvider, pageResponse, "impression")
    }
    // The wallets fetch starts only after the page has been rendered. Its result reaches
    // handleAllWalletsResponseData.
    fetchAllWallets()
  } ?: run {
    PaymentTracker.logScreenError("PaymentOptionsFragment", "Response is null")
    displayErrorState()
  }
}
