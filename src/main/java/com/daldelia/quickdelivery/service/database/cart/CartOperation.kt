/*
 * Lists five kinds of cart change, including reaching a maximum or minimum.
 */
package com.daldelia.quickdelivery.service.database.cart

enum class CartOperation {
    ITEM_ADDED,
    ITEM_REMOVED,
    ITEM_UPDATED,
    ITEM_MAX_REACHED,
    ITEM_MIN_REACHED
}
