package com.daldelia.quickdelivery.base.cart

import com.calvizo.calvizoCommonsKit.cart.models.Attributes
import com.calvizo.calvizoCommonsKit.cart.models.CartItemUiData
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.daldelia.quickdelivery.service.database.cart.CartItem

// The cart's mapping functions under the names that the product cards, the cart database and the
// customisation helpers call them by, as extensions and as plain functions; each hands over to
// the mapper of CartMappersKt.

/**
 * The cart database entity of a product; null for no product.
 */
fun Product?.productToDbEntity(): CartItem? = this?.toDbEntity()

@JvmName("productToDbEntityOf")
fun productToDbEntity(product: Product?): CartItem? = product?.toDbEntity()

/**
 * The cart database entity of a cart row.
 */
fun CartItemUiData.uiDataToDbEntity(): CartItem = toDbEntity()

@JvmName("uiDataToDbEntityOf")
fun uiDataToDbEntity(cartItemUiData: CartItemUiData): CartItem = cartItemUiData.toDbEntity()

/**
 * The meta map that a cart item stores as JSON; null when there is none or it doesn't parse.
 */
fun String?.parseMetaMap(): HashMap<String, Any?>? = toHashMap()

@JvmName("parseMetaMapOf")
fun parseMetaMap(meta: String?): HashMap<String, Any?>? = meta.toHashMap()

/**
 * The customisation attributes that a cart item stores as JSON.
 */
fun String?.parseAttributes(): Attributes? = deserializeString()

/**
 * The customisation attributes as the JSON that a cart item stores.
 */
fun Attributes?.serializeAttributes(): String? = serialize()
