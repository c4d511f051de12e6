/*
 * Converts cart data between stored CartItem rows, CartItemUiData, Product, print requests and
 * payment payloads. On the way into storage, toDbEntity turns the attributes and meta objects into
 * JSON strings with AtomicLibInit.gson. On the way out, toCartItems parses them back with
 * CommonsKitConfig.gson. While reading, it folds unavailable quantities into each quantity at
 * three levels: item, customisation and bundle. Parse failures are logged and produce null rather
 * than throwing.
 */
package com.daldelia.quickdelivery.base.cart

import com.calvizo.calvizoCommonsKit.cart.models.Attributes
import com.calvizo.calvizoCommonsKit.cart.models.CartItemData
import com.calvizo.calvizoCommonsKit.cart.models.CartItemUiData
import com.calvizo.calvizoCommonsKit.cart.models.CartType
import com.calvizo.calvizoCommonsKit.cart.models.ProductBundleData
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.PrintConfig
import com.calvizo.calvizoCommonsKit.utils.extensions.orZero
import com.daldelia.quickdelivery.service.database.cart.CartActionItem
import com.daldelia.quickdelivery.service.database.cart.CartItem
import com.daldelia.quickdelivery.ui.screens.cart.models.PaymentInstrumentDetailsPayload
import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicLibInit

import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.models.PaymentInstrument

import timber.log.Timber

// ADDING UNAVAILABLE DATA INSIDE BUNDLES
fun Map<String, List<ProductBundleData>>.addUnavailableToBundles() =
    mapValues { it.value.map { productBundleData -> // LET'S ADD UNAVAILABLE INSIDE QUANTITY OF A BUNDLE
        val quantity = productBundleData.productQuantity

        // A null productQuantity stays null, and a null unavailable count counts as zero. For
        // example, quantity 2 with unavailable 1 becomes 3, while a null quantity with unavailable
        // 3 stays null.
        productBundleData.copy(
            productQuantity =

                if ( quantity != null)
                    quantity.plus(productBundleData.productUnavailableQuantity.orZero())
                else
                    null
        )
    }}

///////////////////////////////////////////////////////////////////////////////////////////////////
// CartItem to CartItems
///////////////////////////////////////////////////////////////////////////////////////////////////

fun Attributes?.serialize() = this?.let { AtomicLibInit.gson?.toJson(it, object: TypeToken<Attributes>() { }.type) }

/**
 * Null input and malformed JSON both give null, so callers cannot tell the two cases apart.
 */
fun String?.deserializeString(): Attributes? {
    return if (this != null) {
        try {
            // The anonymous TypeToken subclass keeps the generic type at runtime, so Gson knows to
            // build an Attributes object.
            val type = object: TypeToken<Attributes?>() {}.type
            return CommonsKitConfig.gson.fromJson(this, type)
        } catch (exception: Exception) {
            // Failures are logged at debug level only and are not rethrown.
            Timber.tag("CART_ITEM_ATTRIBUTES_STRING_TO_ATTRIBUTES").d(exception)
            null
        }
    } else {
        null
    }
}

/**
 * Turns a JSON object string into a string-keyed map. As with deserializeString, null input or a
 * parse error yields null.
 */
fun String?.toHashMap(): HashMap<String, Any?>? {
    return if (this != null) {
        try {
            val type = object: TypeToken<HashMap<String, Any?>?>() {}.type
            // Because the values are typed Any, Gson's default handling returns JSON numbers as
            // Double and nested objects as maps.
            return CommonsKitConfig.gson.fromJson(this, type)
        } catch (exception: Exception) {
            Timber.tag("CART_ITEM_TO_HASH_MAP")
                .d(exception)
            null
        }
    } else {
        null
    }
}

/**
 * Turns stored rows into screen Items; a null list gives an empty list, not null. If the
 * attributes string fails to parse, that Item's attributes are null.
 */
val List<CartItem>?.toCartItems: List<com.daldelia.quickdelivery.ui.screens.cart.models.Item>
        get() = this?.map {
            // This local holds the unavailable quantity, not the stock value, which is passed
            // separately as inventory.
            val inventory = it.unavailableQuantity
            // For example, stored quantity 2 with unavailableQuantity 1 gives an Item with
            // quantity 3 and unavailableQuantity 1. A null quantity stays null.
            com.daldelia.quickdelivery.ui.screens.cart.models.Item(
                productId = it.productId.toString(),

                // Handling this in a way where qty always returns total qty = qty + unavailable
                quantity = it.quantity?.plus(inventory),

                unavailableQuantity = inventory,

                meta = it.meta,
                productName = it.productName,
                price = it.price,
                mrp = it.mrp,
                unit = it.unit,
                inventory = it.inventory,
                imageUrl = it.imageUrl,
                merchantType = it.merchantType,
                groupId = it.groupId,
                cartType = it.cartType,
                merchantId = it.merchantId,
                attributes = it.attributes.deserializeString()?.let { attributes ->
                    attributes.copy(
                        customisations = attributes.customisations?.map {
                            // Handling this in a way where qty always returns total qty = qty + unavailable
                            it.copy(
                                quantity = it.quantity?.plus(it.unavailableQuantity.orZero()),

                                offerIdToBundleDataMap =
                                it.offerIdToBundleDataMap?.addUnavailableToBundles()
                            )
                        },
                        offerIdToBundleDataMap =
                        attributes.offerIdToBundleDataMap?.addUnavailableToBundles()
                    )
                }
            )
        } ?: listOf()

// This will mutate the list and add products
fun addProductsTo(list: MutableList<CartItem>, products: List<CartActionItem>) {
    // Entries with no product are skipped, and the rest are appended in input order. Repeated
    // products are not merged, so the list can hold several rows with the same productId.
    products.mapNotNull { it.product }.forEach { list.add(it.toDbEntity()) }
}

/**
 * A null productId gives action identifier 0, and the action data is the same CartItem that
 * toDbEntity builds.
 */
val Product.toActionItem: ActionItemData
    get() = ActionItemData(actionData = this.toDbEntity(), actionIdentifier = productId.orZero())

/**
 * Card token and first six digits are filled only when the default object is a ZCard; otherwise
 * both are null. A payment method id that is not numeric also becomes null.
 */
val PaymentInstrument.toPaymentDetails: PaymentInstrumentDetailsPayload
    get() =
        (defaultObject as? ZCard).let { zCard ->
            PaymentInstrumentDetailsPayload(
                paymentMethodId?.toIntOrNull(),
                paymentMethodType,
                paymentMethodTypeForPromo,
                zCard?.cardToken,
                zCard?.firstSixDigits
            )
        }

///////////////////////////////////////////////////////////////////////////////////////////////////
// CartItemDbEntity from CartItemUiData
///////////////////////////////////////////////////////////////////////////////////////////////////
fun CartItemUiData.toDbEntity(): CartItem {
    // quantity and unavailableQuantity are stored as separate columns; toCartItems adds them
    // together again on read.
    return CartItem(
        productId = productId,
        merchantId = merchantId,
        productName = productName,
        quantity = quantity,
        price = price,
        mrp = mrp,
        unit = unit,
        inventory = inventory,
        imageUrl = imageUrl,
        meta = meta?.run {
            // The meta map is written as a JSON string using HashMapTypeToken. If
            // AtomicLibInit.gson is null, the safe call leaves meta null.
            AtomicLibInit.gson?.toJson(this, HashMapTypeToken().type)
        },
        merchantType = merchantType,
        cartType = cartType,
        groupId = groupId,
        unavailableQuantity = unavailableQuantity,
        attributes = attributes.serialize()
        // We are keeping out badges & offers all combined and globally fetched, no need to keep
    )
}

///////////////////////////////////////////////////////////////////////////////////////////////////
// CartItemDbEntity from Product
///////////////////////////////////////////////////////////////////////////////////////////////////
fun Product.toDbEntity(): CartItem {
    // The null fallbacks are: productId becomes 0, unavailableQuantity becomes 0, and inventory
    // falls back to inventoryLimit. mrp is widened to Double to match the CartItem column.
    return CartItem(
        productId = productId.orZero(),
        merchantId = merchantId,
        productName = name,
        quantity = quantity,
        unavailableQuantity = unavailableQuantity ?: 0,
        price = price,
        mrp = mrp?.toDouble(),
        unit = unit,
        inventory = inventory ?: inventoryLimit,
        imageUrl = imageUrl,
        meta = additionalInfo?.run {
            // additionalInfo is stored as the meta JSON. As above, a missing AtomicLibInit.gson
            // leaves meta null.
            AtomicLibInit.gson?.toJson(this, HashMapTypeToken().type)
        },
        merchantType = merchantType,
        groupId = groupId,
        cartType = cartType,
        attributes = attributes.serialize()
        // We are keeping out badges & offers all combined and globally fetched, no need to keep
    )
}

// This is in case of print request
fun PrintConfig.toCartItemData(): CartItemData = CartItemData(
    cartItemUiData = CartItemUiData(
        mrp = printItem?.mrp,
        price = printItem?.price,
        quantity = printItem?.quantity,
        imageUrl = printItem?.thumbnailUrl,
        unit = printItem?.unit,
        inventory = printItem?.inventory,
        productId = productId.orZero(),
        productName = printItem?.fileName,
        fileIds = printItem?.fileName,
        merchantType = printItem?.merchantType,
        cartType = printItem?.cartType ?: CartType.PRINT,
        unavailableQuantity = printItem?.unavailableQuantity ?: 0,
        merchantId = null,
        groupId = null
        // Other value should be left as null so that it can be handled as print message instead
        // We are keeping out badges & offers all combined and globally fetched, no need to keep
    )
)

///////////////////////////////////////////////////////////////////////////////////////////////////
// CartItemUiData from Product
///////////////////////////////////////////////////////////////////////////////////////////////////
fun Product?.toCartItemUiData() = CartItemUiData(
    productId = this?.productId.orZero(),
    quantity = this?.quantity,
    price = this?.price,
    merchantId = this?.merchantId,
    productName = this?.name,
    unavailableQuantity = this?.unavailableQuantity ?: 0,
    mrp = this?.mrp?.toDouble(),
    unit = this?.unit,
    inventory = this?.inventory ?: this?.inventoryLimit,
    imageUrl = this?.imageUrl,
    meta = this?.additionalInfo,
    groupId = this?.groupId,
    merchantType = this?.merchantType,
    cartType = this?.cartType,
    brand = this?.brand,
    attributes = this?.attributes
)

////////////////////////////////////////////////////////////////////////////////////////////////////
// CartItemUiData list from CartActionItem list
////////////////////////////////////////////////////////////////////////////////////////////////////
fun List<CartActionItem>?.toCartItemUiDataList(): ArrayList<CartItemUiData>? {
    // A null list gives null, unlike toCartItems, which gives an empty list. The result is copied
    // into an ArrayList for callers that need that type.
    return this?.map {
        // An entry whose product is null still yields an item, with productId 0 and
        // unavailableQuantity 0, so the output size always equals the input size.
        it.product.toCartItemUiData()
    }?.let { ArrayList(it) }
}
