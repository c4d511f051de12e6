package com.zomato.android.zcommons.aerobar.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

/**
 * Access to the ACTIVE_ORDER table: the active orders shown in the aero bar, one row per order.
 */
@Dao
interface ActiveOrderDao {

    @Query("SELECT * FROM ACTIVE_ORDER WHERE OrderId = :orderId")
    suspend fun queryOrdersByOrderId(orderId: String): List<ActiveOrderTable>

    @Insert
    suspend fun insertOrder(order: ActiveOrderTable)

    @Query("UPDATE ACTIVE_ORDER SET Data = :data WHERE id = :id")
    suspend fun updateOrderData(id: Int, data: String?)

    @Query("DELETE FROM ACTIVE_ORDER WHERE Timestamp < :expiryTimestamp")
    suspend fun deleteOrdersBefore(expiryTimestamp: Long)
}
