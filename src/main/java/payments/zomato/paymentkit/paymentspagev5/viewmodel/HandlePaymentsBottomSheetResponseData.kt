/*
 * Renders a bottom-sheet payment options response. It stores the response and updates the header,
 * items and bottom container, then sets the bottom button state. Unlike handlePageData, it sets no
 * sticky header, fetches no wallets and logs nothing on null.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.init.AtomicLibInit
import payments.zomato.paymentkit.paymentspagev5.data.PaymentOptionsPageResponseWrapper

suspend fun PaymentsOptionsViewModelImpl.handlePaymentsBottomSheetResponseData(
    result: PaymentOptionsPageResponseWrapper?
) {
  val response = result?.response
  if (response != null) {
    currentPageData = response
    resetOverlay()
    val items = getCuratedDataFromResults(response.items)
    headerLD.value = response.navigationHeaderData
    rvItemsLD.value = items
    bottomContainerLD.value = response.bottomContainerData
    // The button state is derived from the items just curated, so it matches what the list shows.
    checkBottomButtonEnabledState(items)
    AtomicLibInit.createTrackingProvider()?.let { trackingProvider ->
      TrackingProvider.TrackingProviderDefaults.trackEvent(trackingProvider, response, "impression")
    }
  } else {
    // A null wrapper or inner response only shows the error state.
    displayErrorState()
  }
}
