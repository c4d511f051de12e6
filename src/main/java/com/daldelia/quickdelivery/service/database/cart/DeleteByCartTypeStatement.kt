/*
 * Shared statement deleting rows whose cart_type equals the bound name; rows with NULL cart_type
 * never match.
 */
package com.daldelia.quickdelivery.service.database.cart

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteByCartTypeStatement(db: RoomDatabase) :
    SharedSQLiteStatement(db) {
    public override fun createQuery(): String = "DELETE FROM cart_table WHERE cart_type = ?"
}
