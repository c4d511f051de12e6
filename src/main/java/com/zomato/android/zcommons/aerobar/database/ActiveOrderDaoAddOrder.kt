/*
 * Inserts an order stamped with the current time the first time its orderId is seen. Later calls
 * for the same orderId pass only the new data to updateOrderData for the first matching row; title
 * and imageUrl are not passed on.
 */
package com.zomato.android.zcommons.aerobar.database

suspend fun ActiveOrderDao.addOrder(
    title: String?,
    orderId: String,
    data: String?,
    imageUrl: String?
) {
    val timestamp: Long = System.currentTimeMillis()
    val existingOrders = queryOrdersByOrderId( orderId)
    if (existingOrders.isEmpty()) {
        val newOrder: ActiveOrderTable = ActiveOrderTable(
            title = title, imageUrl = imageUrl,
            orderId = orderId, timestamp = timestamp,
            data = data
        )
        insertOrder( newOrder)
    } else {
        val _uniqueId: Int? = existingOrders[0].uniqueId
        // A first matching row without a uniqueId is left unchanged.
        if (_uniqueId != null) {
            val id: Int = _uniqueId
            updateOrderData( id, data)
        }
    }
}
