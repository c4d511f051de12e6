/*
 * Passes the items from a get-all-wallets response to updateItemsFromGetAllWalletsResponse via
 * postValue.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import payments.zomato.paymentkit.paymentspagev5.data.GetAllWalletsResponseWrapper

fun PaymentsOptionsViewModelImpl.handleAllWalletsResponseData(
    response: GetAllWalletsResponseWrapper?
) {
  // If the wrapper or its inner response is null, nothing is posted.
  response?.response?.let { getAllWalletsResponse ->
    updateItemsFromGetAllWalletsResponse.postValue(getAllWalletsResponse.items)
  }
}
