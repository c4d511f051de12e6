/*
 * Shared statement deleting every row whose cart_type differs from the bound name, including rows
 * where cart_type is NULL.
 */
package com.daldelia.quickdelivery.service.database.cart

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteExceptCartTypeStatement(db: RoomDatabase) :
    SharedSQLiteStatement(db) {
    public override fun createQuery(): String = "DELETE FROM cart_table WHERE (cart_type != ? OR cart_type IS NULL)"
}
