/*
 * Lets PollingDataHandler poll an order's payment status through CrystalViewModel: fetchData gets
 * the status from the view model, and the other overrides cast that result to
 * GenericOrderStatusResponse before handing its status back or reading its interval.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel

import com.calvizo.calvizoCommonsKit.utils.helpers.PollingDataHandler
import com.daldelia.quickdelivery.ui.base.payments.models.GenericOrderStatusResponse

class CrystalOrderStatusCallback(private val viewModel: CrystalViewModel) : PollingDataHandler {
  override suspend fun fetchData(interval: Long, params: HashMap<String, Any>?, tag: String?): Any? {
    // An id that is absent or not a String falls back to an empty string.
    val orderId = params?.get("payments_order_id") as? String ?: ""
    return viewModel.getOrderStatus(interval, orderId)
  }

  override fun getErrorMessage(data: Any?): String? {
    return null
  }

  override fun isTerminalState(data: Any): Boolean {
    return viewModel.isTerminalStateReached((data as GenericOrderStatusResponse).status)
  }

  override fun getRefreshInterval(data: Any): Long {
    // The response value is scaled by 1000, so 3 becomes 3000.
    return (data as GenericOrderStatusResponse).refreshInterval * 1000
  }

  override fun handleData(data: Any?) {
    viewModel.handleOrderStatus((data as GenericOrderStatusResponse?)?.status)
  }

  override fun getInitialDelay(data: Any): Long = 0

}
