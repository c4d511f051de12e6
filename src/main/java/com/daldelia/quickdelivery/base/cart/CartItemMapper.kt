package com.daldelia.quickdelivery.base.cart

import com.calvizo.calvizoCommonsKit.cart.models.CartItemData
import com.calvizo.calvizoCommonsKit.cart.models.CartItemUiData
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.PrintConfig

/**
 * The cart mappers of CartMappersKt under the object form that the page transformers call.
 */
object CartItemMapper {

    /** A print item as a cart item. */
    fun toCartItemData(printConfig: PrintConfig): CartItemData = printConfig.toCartItemData()

    /** A product as the cart item that modify-cart actions carry. */
    fun toCartItemUiData(product: Product?): CartItemUiData = product.toCartItemUiData()

    /** The price and merchant parameters of a product, in cart item form. */
    fun getProductParams(product: Product?): CartItemUiData = product.toCartItemUiData()
}
