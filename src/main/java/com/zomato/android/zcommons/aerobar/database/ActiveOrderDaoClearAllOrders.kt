/*
 * Passes the current time to deleteOrdersBefore as the expiry cutoff.
 */
package com.zomato.android.zcommons.aerobar.database

suspend fun ActiveOrderDao.clearAllOrders() {
    val expiryTimestamp: Long = System.currentTimeMillis()
    deleteOrdersBefore(expiryTimestamp)
}
