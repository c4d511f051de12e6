package com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters

import com.calvizo.calvizoCommonsKit.cart.models.CartItemUiData

// Groups cart items using each item as its own key.
class CartItemSequence(private val items: Iterable<CartItemUiData>) : Grouping<CartItemUiData, CartItemUiData> {
    /**
     * Items are iterated lazily, so grouping reflects the iterable's contents when the iterator is
     * requested.
     */
    override fun sourceIterator(): Iterator<CartItemUiData> = items.iterator()

    override fun keyOf(element: CartItemUiData): CartItemUiData = element
}
