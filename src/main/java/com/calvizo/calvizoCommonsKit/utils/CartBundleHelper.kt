/*
 * Reads, reshapes and combines the bundle data stored on cart items. An item's attributes hold
 * either a list of customisations, each with its own offer-id to bundle-list map, or one
 * item-level map; nearly every function takes the customisation path when that list is non-empty
 * and the item-level map otherwise. Lookup functions find one bundle by offer id and bundle id and
 * read its quantities. diffBundleProducts compares an old and a new product selection for one
 * bundle and returns three lists. buildBundleCartItems reads the live cart through
 * filterCartItemsForOffer and expands it into one row per bundle slot, while the map helpers
 * merge, subtract or add bundle entries without changing their inputs.
 */
package com.calvizo.calvizoCommonsKit.utils

import com.calvizo.calvizoCommonsKit.base.globalStore.productBundle.selectors.mergeBundleProducts
import com.calvizo.calvizoCommonsKit.cart.CartManager
import com.calvizo.calvizoCommonsKit.cart.models.Attributes
import com.calvizo.calvizoCommonsKit.cart.models.CartItemData
import com.calvizo.calvizoCommonsKit.cart.models.CartItemUiData
import com.calvizo.calvizoCommonsKit.cart.models.Customisation
import com.calvizo.calvizoCommonsKit.cart.models.CustomisationOption
import com.calvizo.calvizoCommonsKit.cart.models.ProductBundleData
import com.calvizo.calvizoCommonsKit.cart.models.getBundleQuantity
import com.calvizo.calvizoCommonsKit.cart.models.getBundleQuantityWithUnavailable
import com.calvizo.calvizoCommonsKit.utils.extensions.intOrZero
import com.calvizo.calvizoCommonsKit.utils.extensions.toSingletonList
import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * Keeps no state of its own; functions that need the cart read CartManager.cartItems or the
 * default preferences state when they are called, so their results follow whatever those hold at
 * that moment.
 */
object CartBundleHelper {

    /**
     * Finds the first customisation whose map has an entry with bundleId under bundleOfferId and
     * returns that entry. If customisations is null or empty, it looks in the item-level map
     * instead. When customisations exist but none holds the bundle, the result is null and the
     * item-level map is not consulted.
     */
    fun findBundleData(
        cartItem: CartItemUiData,
        bundleOfferId: String,
        bundleId: String
    ): ProductBundleData? = if (!cartItem.attributes?.customisations.isNullOrEmpty()) {
        // The predicate and the lookup after it repeat the same path: the predicate picks the
        // customisation, and the second lookup pulls the matching entry out of it.
        cartItem.attributes?.customisations?.firstOrNull {
            it.offerIdToBundleDataMap?.get(bundleOfferId)?.any { it1 -> it1.id == bundleId } == true


        }?.offerIdToBundleDataMap?.get(bundleOfferId)?.firstOrNull { it.id == bundleId }
    } else {
        cartItem.attributes?.offerIdToBundleDataMap?.get(bundleOfferId)?.firstOrNull { it.id == bundleId }
    }


    /**
     * Returns the bundle's quantity field, not productQuantity. It returns 0 when attributes is
     * null. With customisations, the first one reporting a positive quantity wins.
     */
    fun CartItemUiData.getBundleQuantity(offerId: String, bundleId: String): Int {
        val attributes = this.attributes ?: return 0
        return if (!attributes.customisations.isNullOrEmpty()) {
            // Find the quantity for the specific bundle in customisations
            attributes.customisations.orEmpty().asSequence().map {
                getBundleQuantityFromMap(offerId, bundleId, it.offerIdToBundleDataMap)
            }.firstOrNull { it > 0 } ?: 0
        } else {
            // Find the quantity for the specific bundle
            getBundleQuantityFromMap(offerId, bundleId, attributes.offerIdToBundleDataMap)
        }
    }

    /**
     * Gives 0 when the map is null, the offer id is missing, no entry has bundleId, or the
     * matching entry's quantity is null.
     */
    fun getBundleQuantityFromMap(
        offerId: String,
        bundleId: String,
        map: Map<String, List<ProductBundleData>>?
    ): Int = map?.get(offerId)?.firstOrNull { it.id == bundleId }?.quantity ?: 0

    /**
     * Compares the products that made up a bundle before and after a change, keyed by productId.
     * It returns, in order: items removed or reduced, items added or increased, and items whose
     * total quantity is unchanged but whose customisations differ. Each emitted item carries a
     * rebuilt bundle map for bundleOfferId and bundleId; data supplies the bundle's quantity,
     * image and timestamp for freshly built entries.
     */
    fun diffBundleProducts(
        existingBundleProducts: ArrayList<CartItemUiData>,
        newBundleProducts: ArrayList<CartItemUiData>,
        bundleOfferId: String,
        bundleId: String,
        data: ProductBundleData?
    ) : Triple<List<CartItemUiData>, List<CartItemUiData>, List<CartItemUiData>> {
        // Convert existing bundle products to a map for quick lookup by productId
        val existingProductsMap: Map<Int, CartItemUiData> =
            existingBundleProducts.associateBy { it.productId }

        // Convert new bundle products to a map for quick lookup by productId
        val newProductsMap: Map<Int, CartItemUiData> =
            newBundleProducts.associateBy { it.productId }

        // Result lists to hold the diff changes
        val groupAdded: ArrayList<CartItemUiData> = ArrayList()
        // Collects products whose total quantity matches but whose customisation mix changed;
        // these are filled only in the third pass below.
        val groupAddedOnBundleUpgrade: ArrayList<CartItemUiData> = ArrayList()
        val groupMissing: ArrayList<CartItemUiData> = ArrayList()

        // Identify removed/reduced products (products in existing list but not in the new list or reduced in quantity)
        for ((productId, existingProduct) in existingProductsMap) {
            val newProduct = newProductsMap[productId]
            // get required cart item quantity for this product (linked offers) in the bundle
            val requiredCartItemQuantity =
                existingProduct.attributes?.getTotalOfferLinkedQuantity(bundleOfferId).intOrZero()
            // A product missing from the new list is reported whole and unchanged.
            if (newProduct == null) {
                // Product is completely removed
                groupMissing.add(existingProduct)
            } else if (newProduct.itemTotalQuantity < requiredCartItemQuantity) {
                // Product quantity is reduced
                val quantityReduction =
                    requiredCartItemQuantity - newProduct.itemTotalQuantity
                val updatedAttributes: Attributes?
                if (!existingProduct.attributes?.customisations.isNullOrEmpty()) {
                    // For each old customisation, the new available quantity is the old map's
                    // bundle quantity including unavailable units, minus the quantity of the new
                    // customisation with an equal options set. A new customisation with no match
                    // counts as 0. If the old customisation has no map, newAvailableQty is null,
                    // and the customisation's quantity becomes null.
                    updatedAttributes = existingProduct.attributes?.let { attributes ->
                        attributes.copy(
                            customisations = attributes.customisations?.map { customisation ->
                                val incomingBundleDataQuantity = newProduct.attributes?.customisations?.find {
                                    // Customisations are matched across the two items by equality
                                    // of their options, since they carry no other shared key here.
                                    it.options == customisation.options
                                }?.quantity
                                val newAvailableQty = customisation.offerIdToBundleDataMap?.let {
                                    it.getBundleQuantityWithUnavailable(
                                        bundleOfferId
                                    ) - incomingBundleDataQuantity.intOrZero()
                                }
                                customisation.copy(
                                    quantity = newAvailableQty,
                                    offerIdToBundleDataMap = customisation.offerIdToBundleDataMap?.mapValues {
                                        // Only the entry whose id is bundleId under bundleOfferId
                                        // is rewritten. Its quantity is cleared to null and
                                        // productQuantity takes the new figure; other offers and
                                        // other bundles are left as they were.
                                        if (it.key == bundleOfferId) {
                                            it.value.map { bd ->
                                                if (bd.id == bundleId) bd.copy(
                                                    quantity = null,
                                                    productQuantity = newAvailableQty
                                                ) else bd
                                            }
                                        } else {
                                            it.value
                                        }
                                    }
                                )
                            }
                        )
                    }
                } else {
                    // Without customisations, the rewritten productQuantity is the old
                    // itemTotalQuantity minus the new quantity. For example, 6 − 4 gives 2. If the
                    // old attributes have no map, the result keeps a null map.
                    updatedAttributes = existingProduct.attributes?.let {
                        it.copy(
                            offerIdToBundleDataMap = it.offerIdToBundleDataMap?.mapValues {
                                if (it.key == bundleOfferId) {
                                    val newAvailableQty =
                                        existingProduct.itemTotalQuantity - newProduct.quantity.intOrZero()
                                    it.value.map { bd ->
                                        if (bd.id == bundleId) {
                                            bd.copy(
                                                quantity = null,
                                                productQuantity = newAvailableQty
                                            )
                                        } else {
                                            bd
                                        }
                                    }
                                } else {
                                    it.value
                                }
                            }
                        )
                    }
                }
                // The emitted item's quantity is the reduction, not what remains. For example, a
                // required quantity of 5 against a new total of 3 gives 2.
                groupMissing.add(
                    existingProduct.copy(quantity = quantityReduction, attributes = updatedAttributes)
                )
            }
        }

        // Identify added/increased products (products in the new list but not in the existing list or increased in quantity)
        for ((productId, newProduct) in newProductsMap) {
            val existingProduct = existingProductsMap[productId]
            // For a product not present before, the result replaces any bundle maps it had with a
            // single entry for this bundle. If neither data nor its timestamp is present,
            // addTimestamp falls back to the current time.
            if (existingProduct == null) {
                // New product is added
                val updatedAttributes: Attributes?
                if (!newProduct.attributes?.customisations.isNullOrEmpty()) {
                    // Each customisation gets its own fresh single-entry map, whose
                    // productQuantity is that customisation's quantity.
                    updatedAttributes = newProduct.attributes?.let { attributes ->
                        attributes.copy(
                            customisations = newProduct.attributes?.customisations?.map { customisation ->
                                customisation.copy(
                                    offerIdToBundleDataMap = mapOf(
                                        bundleOfferId to listOf(
                                            ProductBundleData(
                                                id = bundleId,
                                                quantity = data?.quantity,
                                                imageUrl = data?.imageUrl,
                                                addTimestamp = data?.addTimestamp
                                                    ?: System.currentTimeMillis(),
                                                productQuantity = customisation.quantity
                                            )
                                        )
                                    )
                                )
                            }
                        )
                    }
                } else {
                    val offerIdToBundleDataMap = mapOf(
                        bundleOfferId to listOf(
                            ProductBundleData(
                                id = bundleId,
                                quantity = data?.quantity,
                                imageUrl = data?.imageUrl,
                                addTimestamp = data?.addTimestamp
                                    ?: System.currentTimeMillis(),
                                productQuantity = newProduct.quantity
                            )
                        )
                    )
                    // When the new product has no attributes at all, a fresh Attributes holding
                    // only the bundle map is created, so an added item always has bundle data.
                    updatedAttributes = newProduct.attributes?.copy(
                        offerIdToBundleDataMap = offerIdToBundleDataMap
                    ) ?: Attributes(offerIdToBundleDataMap = offerIdToBundleDataMap)
                }
                groupAdded.add(newProduct.copy(attributes = updatedAttributes))
            } else if (newProduct.quantity.intOrZero() > existingProduct.quantity.intOrZero()) {
                // Product quantity is increased
                val quantityIncrease =
                    newProduct.quantity.intOrZero() - existingProduct.quantity.intOrZero()
                // An increase is judged on plain quantity: new 5 against old 3 gives a
                // quantityIncrease of 2, which becomes the emitted item's quantity.
                val updatedAttributes: Attributes?
                if (!newProduct.attributes?.customisations.isNullOrEmpty()) {
                    // Here the available quantity is the new customisation's quantity minus the
                    // old customisation with equal options. For example, 4 − 1 gives 3. It is null
                    // when the new customisation's quantity is null. Every entry in the list under
                    // bundleOfferId gets this productQuantity, with no check on bundleId.
                    updatedAttributes = newProduct.attributes?.let { attributes ->
                        attributes.copy(
                            customisations = newProduct.attributes?.customisations?.map { customisation ->
                                val incomingBundleDataQuantity = existingProduct.attributes?.customisations?.find {
                                    it.options == customisation.options
                                }?.quantity
                                // minus runs only on a non-null quantity, so a customisation
                                // without a quantity leaves availableQty null rather than
                                // negative.
                                val availableQty = customisation.quantity?.minus(
                                    incomingBundleDataQuantity.intOrZero()
                                )
                                customisation.copy(
                                    quantity = availableQty,
                                    offerIdToBundleDataMap = customisation.offerIdToBundleDataMap?.mapValues {
                                        if (it.key == bundleOfferId) {
                                            it.value.map { bd ->
                                                bd.copy(
                                                    productQuantity = availableQty
                                                )
                                            }
                                        } else {
                                            // A customisation that had no map receives a new
                                            // single entry instead. Unlike the other builders,
                                            // this one does not fall back to the current time for
                                            // addTimestamp, so it may stay null.
                                            it.value
                                        }
                                    } ?: mapOf(
                                        bundleOfferId to listOf(
                                            ProductBundleData(
                                                id = bundleId,
                                                quantity = data?.quantity,
                                                imageUrl = data?.imageUrl,
                                                addTimestamp = data?.addTimestamp,
                                                productQuantity = availableQty
                                            )
                                        )
                                    )
                                )
                            }
                        )
                    }
                } else {
                    // Without customisations, only the bundleId entry is rewritten, to the new
                    // quantity minus the old. It stays null when the new quantity is null. If the
                    // attributes carry no map, none is created.
                    updatedAttributes = newProduct.attributes?.let {
                        it.copy(
                            offerIdToBundleDataMap = it.offerIdToBundleDataMap?.mapValues {
                                if (it.key == bundleOfferId) {
                                    val originalBundleDataQtyAtProduct =
                                        newProduct.quantity?.minus(
                                            existingProduct.quantity.intOrZero()
                                        )
                                    it.value.map { bd ->
                                        if (bd.id == bundleId) {
                                            bd.copy(
                                                productQuantity = originalBundleDataQtyAtProduct
                                            )
                                        } else {
                                            bd
                                        }
                                    }
                                } else {
                                    it.value
                                }
                            }
                        )
                    }
                }

                // As in the reduction branch, quantity holds only the delta, while the bundle
                // entry holds the recomputed per-product figure.
                groupAdded.add(
                    newProduct.copy(quantity = quantityIncrease, attributes = updatedAttributes)
                )
            }
        }

        // Identify is there any updated product which does not have updated customisations
        for ((productId, newProduct) in newProductsMap) {
            // Third pass: flags a product as updated when any new customisation has no old
            // customisation with equal options or has a different quantity. return@forEach only
            // ends the current lambda call, so later customisations are still visited, and the
            // flag cannot go back to false.
            val existingProduct = existingProductsMap[productId]
            var isUpdated = false
            newProduct.attributes?.customisations?.forEach {
                val item = existingProduct?.attributes?.customisations?.firstOrNull { attribute ->
                    attribute.options == it.options
                }
                if (item == null || item.quantity != it.quantity) {
                    isUpdated = true
                    return@forEach
                }
            }

            // Reads the live cart for the first entry with the same productId; its quantity and
            // customisations are used below, and both are null when the product is not in the
            // cart.
            val cartItem =
                CartManager.cartItems.value
                    ?.find { (it.cartItemUiData?.productId == productId) }?.cartItemUiData
            // A missing old product passes this test only when the new quantity is also null. The
            // emitted item takes the cart's quantity and rebuilds its customisations from scratch.
            if (existingProduct?.quantity == newProduct.quantity && isUpdated) {
                groupAddedOnBundleUpgrade.add(
                    newProduct.copy(
                        quantity = cartItem?.quantity,
                        attributes = Attributes(customisations = buildList {
                            // map is used here only for its side effect of calling add on the list
                            // being built; each new customisation gets a single-entry map for this
                            // bundle.
                            newProduct.attributes?.customisations?.map { customisation ->
                                add(
                                    customisation.copy(
                                        offerIdToBundleDataMap = mapOf(
                                            bundleOfferId to listOf(
                                                ProductBundleData(
                                                    id = bundleId,
                                                    quantity = data?.quantity,
                                                    imageUrl = data?.imageUrl,
                                                    addTimestamp = data?.addTimestamp
                                                        ?: System.currentTimeMillis(),
                                                    productQuantity = customisation.quantity
                                                )
                                            )
                                        )
                                    )
                                )
                            }
                            // Picks cart customisations whose quantity exceeds what the offer's
                            // map accounts for as bundled. For example, a cart customisation of 5
                            // with a bundle quantity of 3 leaves a surplus of 2 outside the
                            // bundle.
                            val reducedBundleQuantities =
                                cartItem?.attributes?.customisations?.filter {
                                    it.quantity.intOrZero() >
                                            it.offerIdToBundleDataMap?.let { map ->
                                                map.getBundleQuantity(
                                                    bundleOfferId
                                                )
                                            }.intOrZero()
                                }
                            reducedBundleQuantities?.forEach { customisation ->
                                val qty =
                                    customisation.quantity?.minus(
                                        customisation.offerIdToBundleDataMap?.let { map ->
                                            map.getBundleQuantity(
                                                bundleOfferId
                                            )
                                        }.intOrZero()
                                    )
                                // A null difference, from a customisation without quantity, counts
                                // as 0 here.
                                val reducedQty = qty.intOrZero()
                                // check if customisation is already present then add in quantity
                                val item =
                                    this@buildList.find { it.options == customisation.options }
                                if (item != null) {
                                    // item is one of the customisation.copy results added just
                                    // above, so raising its quantity only changes the list being
                                    // built. If its quantity is null, it stays null.
                                    item.quantity = item.quantity?.plus(reducedQty)
                                } else {
                                    // A surplus without a matching new customisation is kept as a
                                    // plain customisation with no bundle map.
                                    add(
                                        customisation.copy(
                                            quantity = reducedQty,
                                            offerIdToBundleDataMap = null
                                        )
                                    )
                                }
                            }
                        })
                    )
                )
            }
        }
        // Callers rely on this order: missing, added, added on upgrade.
        return Triple(groupMissing, groupAdded, groupAddedOnBundleUpgrade)
    }

    /**
     * Sums productQuantity across every bundle entry of every offer. isProductLevel defaults to
     * true whenever customisations is non-null. Given a set, it counts only the customisation with
     * equal options, or all customisations if none matches. An empty but non-null customisation
     * list gives 0 without looking at the item-level map.
     */
    fun CartItemUiData.getTotalBundleQuantity(
        set: Set<CustomisationOption>? = null,
        isProductLevel: Boolean = attributes?.customisations != null
    ): Int {
        val attributes = this.attributes ?: return 0
        return if (attributes.customisations != null) {
            val customisations = if (set != null && isProductLevel) {
                attributes.customisations?.firstOrNull { it.options == set }?.toSingletonList()
                    ?: attributes.customisations
            } else {
                attributes.customisations
            }
            customisations.orEmpty()
                .mapNotNull { it.offerIdToBundleDataMap }
                .sumProductQuantities()
        } else {
            // Without customisations, only the item-level map is summed, and a null map gives 0.
            listOfNotNull(attributes.offerIdToBundleDataMap).sumProductQuantities()
        }
    }

    /**
     * Extension function to sum up product quantities across a list of bundle data maps.
     */
    private fun List<Map<String, List<ProductBundleData>>>.sumProductQuantities(): Int {
        // Totals are first kept per offer id and then added together, so the result is the sum of
        // all productQuantity values. For example, maps {A:[2,1]} and {A:[3], B:[4]} give A=6 and
        // B=4, for a total of 10.
        val offerIdSums = mutableMapOf<String, Int>()

        forEach { map ->
            map.forEach { (offerId, bundles) ->
                val offerSum = bundles.sumOf { it.productQuantity.intOrZero() }
                offerIdSums[offerId] = offerIdSums.getOrDefault(offerId, 0) + offerSum
            }
        }

        return offerIdSums.values.sum()
    }

    /**
     * A null groupId gives an empty list. Otherwise the preferences state is cast to a map, which
     * throws if it is not one, merged into bundle items for variantId, and filtered by groupId. A
     * null merge result passes through as null.
     */
    fun getCartItemsByGroup(
        groupId: Int?,
        variantId: String?
    ): List<CartItemUiData>? = if (groupId != null) {
        (getDefaultPreferencesManager().state as Map<String, Any>).mergeBundleProducts(
            variantId
        )?.filter { it.groupId == groupId }
    } else {
        emptyList()
    }

    /**
     * Expands every cart item holding this bundle into rows of quantity 1, each meaning one bundle
     * slot. Available rows come first, then unavailable ones. It returns null when
     * filterCartItemsForOffer finds nothing.
     */
    fun buildBundleCartItems(bundleOfferId: String, bundleId: String): List<CartItemUiData>? {
        val cartItems = filterCartItemsForOffer(bundleOfferId, bundleId) ?: return null

        val bundledItems = cartItems.mapNotNull { cartItem ->
            val data = cartItem.cartItemUiData ?: return@mapNotNull null
            // This is the bundle's quantity field, used as a divisor below. When it is 0 or
            // missing, it becomes 1, which also prevents division by zero.
            val quantity =
                data.getBundleQuantity(bundleOfferId, bundleId)
                    .takeIf { it > 0 } ?: 1

            val customisations = data.attributes?.customisations

            val transformedList = buildList {
                if (customisations != null) {
                    customisations.forEach { customisation ->

                        val availableBundles = buildList {
                            // Available slots round down. For example, a customisation quantity of
                            // 7 with a per-bundle quantity of 2 gives 3 rows, and the leftover
                            // unit gets no row.
                            val bundleCount = customisation.quantity.intOrZero() / quantity
                            repeat(bundleCount) {
                                add(
                                    data.copy(
                                        quantity = 1,
                                        unavailableQuantity = 0,
                                        attributes = Attributes(
                                            customisations = listOf(
                                                customisation.copy(
                                                    quantity = 1,
                                                    offerIdToBundleDataMap = mapOf(
                                                        bundleOfferId to listOf(
                                                            ProductBundleData(
                                                                id = bundleId,
                                                                productQuantity = 1
                                                            )
                                                        )
                                                    )
                                                )
                                            )
                                        )
                                    )
                                )
                            }

                            // Unavailable slots round up. floorDiv counts the full bundles, and
                            // sign.absoluteValue adds 1 when there is any remainder. For example,
                            // 5 with a quantity of 2 gives 2 + 1 = 3 rows, while 4 gives 2 + 0.
                            val count = customisation.unavailableQuantity.intOrZero()
                            val completeBundles = count.floorDiv(other = quantity)
                            val remainderBundle = count
                                .rem(other = quantity)
                                .sign
                                .absoluteValue

                            repeat(completeBundles + remainderBundle) {
                                add(
                                    data.copy(
                                        quantity = 1,
                                        unavailableQuantity = 1,
                                        attributes = Attributes(
                                            customisations = listOf(
                                                customisation.copy(
                                                    quantity = 1,
                                                    offerIdToBundleDataMap = mapOf(
                                                        bundleOfferId to listOf(
                                                            ProductBundleData(
                                                                id = bundleId,
                                                                productUnavailableQuantity = 1
                                                            )
                                                        )
                                                    )
                                                )
                                            )
                                        )
                                    )
                                )
                            }

                        }

                        // Rows from all customisations are appended in the order of the
                        // customisations.
                        addAll(availableBundles)
                    }
                } else {

                    val availableBundles = buildList {
                        // data.quantity here is the bundle's summed productQuantity that
                        // filterCartItemsForOffer wrote onto the item, not the original cart
                        // quantity.
                        val bundleCount = data.quantity.intOrZero() / quantity

                        repeat(bundleCount) {
                            add(
                                data.copy(
                                    quantity = 1,
                                    unavailableQuantity = 0,
                                    attributes = Attributes(
                                        offerIdToBundleDataMap = mapOf(
                                            bundleOfferId to listOf(
                                                ProductBundleData(
                                                    id = bundleId,
                                                    productQuantity = 1
                                                )
                                            )
                                        )
                                    )
                                )
                            )
                        }

                        // Same round-up rule as the customised branch, applied to the item's own
                        // unavailableQuantity.
                        val count = data.unavailableQuantity
                        val completeBundles = count.floorDiv(other = quantity)
                        val remainderBundle =
                            count.rem(other = quantity).sign.absoluteValue

                        repeat(completeBundles + remainderBundle) {
                            add(
                                data.copy(
                                    quantity = 1,
                                    unavailableQuantity = 1,
                                    attributes = Attributes(
                                        offerIdToBundleDataMap = mapOf(
                                            bundleOfferId to listOf(
                                                ProductBundleData(
                                                    id = bundleId,
                                                    productUnavailableQuantity = 1
                                                )
                                            )
                                        )
                                    )
                                )
                            )
                        }

                    }

                    addAll(availableBundles)

                }
            }

            transformedList
        }.flatten().sortedBy {
            // sortedBy is stable: rows whose entry has productUnavailableQuantity of at least 1
            // sort after the others, and each group keeps its build order.
            val unavailable =
                getUnavailableQuantityForBundle(it, bundleOfferId, bundleId)
            if (unavailable != null && unavailable >= 1) 1 else 0
        }

        return bundledItems
    }

    /**
     * Uses the same lookup path as findBundleData but returns the entry's
     * productUnavailableQuantity. It returns null when attributes, the customisation or the entry
     * is missing.
     */
    private fun getUnavailableQuantityForBundle(
        item: CartItemUiData,
        bundleOfferId: String,
        bundleId: String
    ): Int? {
        val attributes = item.attributes ?: return null

        return if (!attributes.customisations.isNullOrEmpty()) {
            attributes.customisations?.firstOrNull { customisation ->
                customisation.offerIdToBundleDataMap
                    ?.get(bundleOfferId)
                    ?.any { it.id == bundleId } == true
            }?.offerIdToBundleDataMap
                ?.get(bundleOfferId)
                ?.firstOrNull { it.id == bundleId }
                ?.productUnavailableQuantity
        } else {
            attributes
                .offerIdToBundleDataMap
                ?.get(bundleOfferId)
                ?.firstOrNull { it.id == bundleId }
                ?.productUnavailableQuantity
        }
    }


    /**
     * Returns copies of the live cart items trimmed to this offer and bundle, with quantity and
     * unavailableQuantity replaced by the bundle's figures. It returns null both when the cart
     * value is null and when nothing matches, so callers never see an empty list.
     */
    fun filterCartItemsForOffer(
        offerId: String,
        bundleId: String?
    ): ArrayList<CartItemData>? {
        val cartItems = CartManager.cartItems.value ?: return null

        val filteredItems = cartItems.mapNotNull { cartItem ->
            val data = cartItem.cartItemUiData ?: return@mapNotNull null
            val attributes = data.attributes ?: return@mapNotNull null
            when {
                // With customisations, productQuantity and productUnavailableQuantity are summed
                // over every customisation's matching entries. The item is kept only when the
                // available sum is positive, so an item holding only unavailable units is dropped
                // here.
                !attributes.customisations.isNullOrEmpty() -> {
                    // Filter customisations based on bundleId and accumulate quantities
                    val bundleData =
                        attributes.customisations.orEmpty().flatMap {
                            it.offerIdToBundleDataMap?.get(offerId).orEmpty() }
                            .filter { it.id == bundleId }
                    val bundleQuantity =
                        bundleData.sumOf { it.productQuantity.intOrZero() }
                    val unavailableQuantity =
                        bundleData.sumOf { it.productUnavailableQuantity.intOrZero() }
                    if (bundleQuantity > 0) {

                        // Each customisation's quantity becomes its own entry's productQuantity,
                        // and its map is cut down to that one entry. Customisations without the
                        // entry are removed. For example, two customisations with productQuantity
                        // 2 and none yield one customisation of 2, and the item quantity becomes
                        // 2.
                        val filteredCustomisations = attributes.customisations?.map { customisation ->
                            val bundleQuantityMap =
                                customisation.offerIdToBundleDataMap?.get(offerId)
                                    ?.firstOrNull { it.id == bundleId }
                            customisation.copy(
                                quantity = bundleQuantityMap?.productQuantity,
                                offerIdToBundleDataMap = bundleQuantityMap?.let { mapOf(offerId to listOf(it)) } // Ensure only one entry remains
                            )
                        }?.filter { !it.offerIdToBundleDataMap.isNullOrEmpty() } // Remove empty customisations

                        cartItem.copy(
                            cartItemUiData = data.copy(
                                quantity = bundleQuantity,
                                unavailableQuantity = unavailableQuantity,
                                attributes = attributes.copy(customisations = filteredCustomisations)
                            )
                        )
                    } else {
                        null
                    }
                }

                else -> {
                    // Check if the bundleId exists in offerIdToBundleDataMap
                    attributes.offerIdToBundleDataMap?.get(offerId)?.firstOrNull { it.id == bundleId }?.let { bundleData ->
                        val productQuantity = bundleData.productQuantity.intOrZero()
                        // Without customisations, the item is kept whenever the entry exists, even
                        // when its productQuantity is 0, unlike the customised branch above.
                        val unavailableQuantity = bundleData.productUnavailableQuantity ?: 0
                        val filteredDataMap = mapOf(offerId to listOf(bundleData)) // Keep only this bundle

                        cartItem.copy(
                            cartItemUiData = data.copy(
                                quantity = productQuantity,
                                unavailableQuantity = unavailableQuantity,
                                attributes = attributes.copy(offerIdToBundleDataMap = filteredDataMap)
                            )
                        )
                    }
                }
            }
        }

        // An empty result is mapped to null, matching the null returned for a missing cart.
        return if (filteredItems.isEmpty()) null else ArrayList(filteredItems)
    }

    /**
     * [mergeBundleMaps] with bundle quantities summed as well as product quantities.
     */
    fun mergeBundleMapsSummed(
        existingMap: Map<String, List<ProductBundleData>>?,
        incomingMap: Map<String, List<ProductBundleData>>?
    ): Map<String, List<ProductBundleData>>? = mergeBundleMaps(existingMap, incomingMap, setProductQuantity = true)

    /**
     * Merges incomingMap into existingMap, combining values for the same bundle id.
     * The behavior for combining bundle quantities is controlled by the `setProductQuantity` flag:
     * if true, quantities are summed together; otherwise, the first available quantity is used.
     * Product quantities are always summed.
     *
     * @param existingMap Existing mapping of offer ids to product bundle data.
     * @param incomingMap The new mapping to merge.
     * @param setProductQuantity Flag determining how quantities are combined.
     * @return A merged mapping of offer ids to product bundle data.
     */
    fun mergeBundleMaps(
        existingMap: Map<String, List<ProductBundleData>>?,
        incomingMap: Map<String, List<ProductBundleData>>?,
        setProductQuantity: Boolean = true
    ): Map<String, List<ProductBundleData>>? {
        // A null side returns the other map itself, not a copy. Two nulls give null.
        if (incomingMap == null) return existingMap
        if (existingMap == null) return incomingMap

        // Offers present only in existingMap stay as they are; offers in incomingMap are then
        // merged or added.
        val mutableMap = existingMap.toMutableMap()

        // The key named newBundleId is the map's offer-id key; bundle ids are matched inside its
        // list.
        incomingMap.forEach { (newBundleId, newBundleList) ->
            val existingBundleList = mutableMap[newBundleId]
            // Old and new entries are concatenated and grouped by bundle id, so old entries come
            // first in each group and groups keep their first-appearance order.
            val mergedBundleList = if (existingBundleList != null) {
                (existingBundleList + newBundleList)
                    .groupBy { it.id }
                    .map { (id, bundles) ->
                        val firstBundle = bundles.first()
                        // When summing, null quantities count as 0, so the result is never null;
                        // existing 1 and incoming 2 give 3. Otherwise, the first non-null quantity
                        // wins, with the existing entry checked first.
                        val quantity = if (setProductQuantity) {
                            bundles.sumOf { it.quantity.intOrZero() }
                        } else {
                            bundles.firstOrNull { it.quantity != null }?.quantity
                        }
                        // productQuantity is always summed. productUnavailableQuantity stays null
                        // only when every entry has it null. imageUrl and addTimestamp come from
                        // the first, older entry.
                        val productQuantity = bundles.sumOf { it.productQuantity.intOrZero() }
                        ProductBundleData(
                            id = id,
                            quantity = quantity,
                            imageUrl = firstBundle.imageUrl,
                            addTimestamp = firstBundle.addTimestamp,
                            productQuantity = productQuantity,
                            productUnavailableQuantity = bundles
                                .mapNotNull { it.productUnavailableQuantity }
                                .takeIf { it.isNotEmpty() }
                                ?.sum()
                        )
                    }
            } else {
                // An offer absent from existingMap takes the incoming list unchanged.
                newBundleList
            }
            mutableMap[newBundleId] = mergedBundleList
        }

        return mutableMap
    }


    /**
     * Subtracts the values of the second map from the first map.
     */
    fun subtractBundleMaps(
        firstMap: Map<String, List<ProductBundleData>>?,
        secondMap: Map<String, List<ProductBundleData>>?
    ): Map<String, List<ProductBundleData>>? {
        // A null second map returns the first unchanged. A null first map returns null even when
        // the second has entries.
        if (secondMap == null) return firstMap
        if (firstMap == null) return null

        val result = mutableMapOf<String, List<ProductBundleData>>()

        firstMap.forEach { (offerId, bundleDataList) ->
            val secondBundleDataList = secondMap[offerId]
            val finalBundleDataList = if (secondBundleDataList == null) {
                bundleDataList
            } else {
                // The second map's quantity and productQuantity are totalled per bundle id, so
                // repeated entries are subtracted together. For example, entries of 1/2 and 1/3
                // subtract 2 and 5.
                val subtractedTotals =
                    secondBundleDataList.groupBy({ it.id }) {
                        (it.quantity.intOrZero() to it.productQuantity.intOrZero())
                    }.mapValues { (_, quantities) ->
                        quantities.fold(0 to 0) { acc, pair ->
                            acc.first + pair.first to acc.second + pair.second
                        }
                    }

                // Entries whose productQuantity ends at 0 or below are dropped, even ones with
                // nothing subtracted that already held 0 or null. quantity may go negative, and a
                // null quantity becomes a number. If every entry drops, ifEmpty turns the list
                // into null and the offer is removed.
                bundleDataList.mapNotNull { bundleData ->
                    val (subtractedQuantity, subtractedProductQuantity) = subtractedTotals[bundleData.id]
                        ?: (0 to 0)

                    val newProductQuantity =
                        bundleData.productQuantity.intOrZero() - subtractedProductQuantity
                    val newQuantity =
                        bundleData.quantity.intOrZero() - subtractedQuantity

                    // Keep item only if productQuantity remains > 0
                    if (newProductQuantity > 0) {
                        bundleData.copy(
                            quantity = newQuantity,
                            productQuantity = newProductQuantity
                        )
                    } else {
                        null
                    }
                }.ifEmpty { null }
            }

            if (finalBundleDataList != null) {
                result[offerId] = finalBundleDataList
            }
        }

        // An empty result becomes null, so a fully subtracted map reads the same as a missing one.
        return result.takeIf { it.isNotEmpty() }
    }

    /**
     * Adds one unit of a bundle to an item, stamped with the current time. Its productQuantity is
     * the item's quantity, or each customisation's quantity. Because the merge sums, adding the
     * same bundle again raises the entry: quantity 1 and productQuantity 2, added again on an item
     * of 2, give quantity 2 and productQuantity 4.
     */
    fun addBundleToCartItem(
        offerId: String,
        bundleId: String,
        imageUrl: String?,
        cartItem: CartItemUiData
    ): CartItemUiData {
        val cartBundleData = ProductBundleData(
            id = bundleId,
            quantity = 1,
            imageUrl = imageUrl,
            addTimestamp = System.currentTimeMillis(),
            productQuantity = cartItem.quantity
        )

        // Null or empty customisations both take the item-level path. An item without attributes
        // gets a fresh Attributes holding only the new map.
        return if (cartItem.attributes?.customisations.isNullOrEmpty()) {
            val offerIdToBundleDataMap =
                mapOf(
                    offerId to listOf(cartBundleData)
                )
            cartItem.copy(
                attributes = cartItem.attributes?.copy(
                    offerIdToBundleDataMap =
                        cartItem.attributes?.offerIdToBundleDataMap?.let {
                            CartBundleHelper.mergeBundleMaps(
                                existingMap = it,
                                incomingMap = offerIdToBundleDataMap,
                                setProductQuantity = true
                            )
                        } ?: offerIdToBundleDataMap
                )
                    ?: Attributes(offerIdToBundleDataMap = offerIdToBundleDataMap)
            )
        } else {
            // Each customisation merges its own copy of the entry into its existing map, using
            // mergeBundleMaps' default of summing quantities. Customisations without a map simply
            // receive the new one.
            cartItem.copy(
                attributes = cartItem.attributes?.copy(
                    customisations = cartItem.attributes?.customisations?.map {
                            val updatedListData = listOf(cartBundleData.copy(
                                productQuantity = it.quantity
                            ))
                            val offerBundleDataMap = mapOf(offerId to updatedListData)
                            it.copy(offerIdToBundleDataMap = CartBundleHelper.mergeBundleMaps(
                                existingMap = it.offerIdToBundleDataMap,
                                incomingMap = offerBundleDataMap
                            ))

                    }
                )
            )
        }
    }
}
