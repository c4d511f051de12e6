/*
 * Writes a batch of cart rows in one transaction on the DAO's database: mode 0 inserts them
 * through the insert adapter, and any other mode deletes them. It runs as a Callable so it can be
 * submitted to an executor. If the adapter throws, endTransaction runs without the success mark
 * and rolls the batch back.
 */
package com.daldelia.quickdelivery.service.database.cart

import java.util.concurrent.Callable

internal class CartItemBatchWriter(
    private val dao: CartDaoImpl,
    private val entities: Array<out CartItem>,
    private val mode: Int
) : Callable<Unit> {
  override fun call() {
      when (mode) {
          0 -> {
              dao.__db.beginTransaction()
              try {
                  dao.__insertAdapterOfCartItem.insert(entities)
                  dao.__db.setTransactionSuccessful()
              } finally {
                  dao.__db.endTransaction()
              }
          }
          else -> {
              dao.__db.beginTransaction()
              try {
                  dao.__deletionAdapterOfCartItem.handleMultiple(entities)
                  dao.__db.setTransactionSuccessful()
              } finally {
                  dao.__db.endTransaction()
              }
          }
      }

  }
}
