/*
 * Shared statement rewriting fourteen columns of the rows matching product_id; its fifteen
 * placeholders are bound purely by position, so callers must follow the SET order exactly.
 */
package com.daldelia.quickdelivery.service.database.cart

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateCartItemStatement(db: RoomDatabase) :
    SharedSQLiteStatement(db) {
    public override fun createQuery(): String = "UPDATE cart_table SET mrp = ?, price = ?, quantity = ?, unavailable_quantity = ?, merchant_id = ?, inventory = ?, product_name = ?, unit = ?, image_url = ?, meta = ?, group_id = ?, merchant_type = ?, cart_type = ?, attributes = ? WHERE product_id = ?"
}
