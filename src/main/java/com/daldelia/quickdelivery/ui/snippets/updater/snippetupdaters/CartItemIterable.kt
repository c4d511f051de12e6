package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.calvizo.calvizoCommonsKit.cart.models.CartItemUiData

// Groups the source items by the cart items themselves.
class CartItemIterable(val items: Iterable<*>) : Grouping<Any?, CartItemUiData> {
    override fun sourceIterator(): Iterator<Any?> = items.iterator()

    /**
     * Casts without a check, so any element that is not a CartItemUiData throws
     * ClassCastException.
     */
    override fun keyOf(element: Any?): CartItemUiData = element as CartItemUiData
}
