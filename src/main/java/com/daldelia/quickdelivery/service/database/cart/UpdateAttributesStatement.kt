/*
 * Shared statement overwriting attributes for the rows matching product_id; placeholder 1 is
 * attributes, 2 the product id.
 */
package com.daldelia.quickdelivery.service.database.cart

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateAttributesStatement(db: RoomDatabase) :
    SharedSQLiteStatement(db) {
    public override fun createQuery(): String = "UPDATE cart_table SET attributes = ? WHERE product_id = ?"
}
