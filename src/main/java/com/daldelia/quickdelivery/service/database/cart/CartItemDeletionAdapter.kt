/*
 * Deletes a CartItem's row by matching only its productId; every other property of the entity is
 * ignored.
 */
package com.daldelia.quickdelivery.service.database.cart

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

class CartItemDeletionAdapter(db: RoomDatabase) :
    EntityDeletionOrUpdateAdapter<CartItem>(db) {
    /**
     * Room's handle and handleMultiple bind and run this statement once per entity.
     */
    public override fun createQuery(): String = "DELETE FROM `cart_table` WHERE `product_id` = ?"

    public override fun bind(statement: SupportSQLiteStatement, entity: CartItem) {
        statement.bindLong(1, entity.productId.toLong())
    }
}
