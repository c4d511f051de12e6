/*
 * Lets PollingDataHandler poll an order's payment status through TipsCartVMImpl: fetchData gets
 * the status from the view model, and the other overrides cast that result to
 * GenericOrderStatusResponse to read its status or refresh interval.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.viewModel

import com.calvizo.calvizoCommonsKit.utils.helpers.PollingDataHandler
import com.daldelia.quickdelivery.ui.base.payments.models.GenericOrderStatusResponse

class TipsOrderStatusCallback(private val viewModel: TipsCartVMImpl) : PollingDataHandler {
  override suspend fun fetchData(interval: Long, params: HashMap<String, Any>?, tag: String?): Any? {
    // A missing or non-string id becomes an empty string, so the view model always receives a
    // non-null id.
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
    // Multiplied by 1000, so a refreshInterval of 5 gives 5000.
    return (data as GenericOrderStatusResponse).refreshInterval * 1000
  }

  override fun handleData(data: Any?) {
    viewModel.handleOrderStatus((data as GenericOrderStatusResponse?)?.status)
  }

  override fun getInitialDelay(data: Any): Long = 0

}
