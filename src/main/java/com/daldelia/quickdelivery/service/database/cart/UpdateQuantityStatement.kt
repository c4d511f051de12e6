/*
 * Shared statement updating quantity, unavailable quantity, meta, updation timestamp and
 * attributes for one product_id, using six positional placeholders with product_id last.
 */
package com.daldelia.quickdelivery.service.database.cart

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateQuantityStatement(db: RoomDatabase) :
    SharedSQLiteStatement(db) {
    public override fun createQuery(): String = "UPDATE cart_table SET quantity = ?, unavailable_quantity = ?,meta = ?, updation_timestamp = ?, attributes = ? WHERE product_id = ?"
}
