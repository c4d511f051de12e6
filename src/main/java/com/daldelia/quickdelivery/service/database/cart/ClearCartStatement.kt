/*
 * Shared statement that removes every cart_table row; deleteAllItems runs it and returns the
 * deleted-row count.
 */
package com.daldelia.quickdelivery.service.database.cart

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class ClearCartStatement(db: RoomDatabase) : SharedSQLiteStatement(db) {
    public override fun createQuery(): String = "DELETE FROM cart_table"
}
