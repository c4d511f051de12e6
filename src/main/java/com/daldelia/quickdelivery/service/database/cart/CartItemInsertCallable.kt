/*
 * Runs a transactional write on a list of cart rows. Mode 0 inserts them and returns the new row
 * ids, and any other mode updates the matching rows by key. The transaction commits only if the
 * adapter call returns normally.
 */
package com.daldelia.quickdelivery.service.database.cart

import java.util.concurrent.Callable

internal class CartItemInsertCallable(
    private val dao: CartDaoImpl,
    private val items: List<CartItem>,
    private val mode: Int
) : Callable<Any> {
  override fun call(): Any {
      // The update branch yields Unit, so a caller must treat the Any result according to the mode
      // it passed.
      return when (mode) {
          0 -> {
              dao.__db.beginTransaction()
              try {
                  val _result = dao.__insertAdapterOfCartItem.insertAndReturnIdsList(items)
                  dao.__db.setTransactionSuccessful()
                  _result
              } finally {
                  dao.__db.endTransaction()
              }
          }
          else -> {
              dao.__db.beginTransaction()
              try {
                  dao.__updateAdapterOfCartItem.handleMultiple(items)
                  dao.__db.setTransactionSuccessful()
              } finally {
                  dao.__db.endTransaction()
              }
          }
      }
  }
}
