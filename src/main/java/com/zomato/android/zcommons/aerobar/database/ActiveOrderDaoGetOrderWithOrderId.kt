/*
 * Queries the orders for orderId and returns the one at index 0 through getListItemOrNull, as a
 * nullable ActiveOrderTable.
 */
package com.zomato.android.zcommons.aerobar.database

import com.zomato.ui.atomiclib.utils.getListItemOrNull

suspend fun ActiveOrderDao.getOrderWithOrderId(orderId: String): ActiveOrderTable? {
    val result: List<ActiveOrderTable?> = queryOrdersByOrderId( orderId)
    return result.getListItemOrNull(0)
}
