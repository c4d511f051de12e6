/*
 * Shared statement deleting the rows whose product_id equals the bound value; == is SQLite's
 * equality operator.
 */
package com.daldelia.quickdelivery.service.database.cart

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteByProductIdStatement(db: RoomDatabase) :
    SharedSQLiteStatement(db) {
    public override fun createQuery(): String = "DELETE FROM cart_table WHERE product_id == ?"
}
