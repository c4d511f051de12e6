/*
 * Keeps per-offer product bundle data in a map keyed by offer id and updates it as bundle actions
 * arrive. reduce reads the current ProductBundleState from the app state and looks up the offer's
 * BundleOfferData. It stores a changed copy under the same key and returns that same state object,
 * so the map is changed in place. Add, remove and update actions only act on an offer that already
 * has an entry, and only AddProductBundleOfferData creates entries. A null offer id, item or state
 * leaves everything unchanged.
 */
package com.calvizo.calvizoCommonsKit.base.globalStore.productBundle.modifier

import com.calvizo.calvizoCommonsKit.base.globalStore.productBundle.actions.ProductBundleAction
import com.calvizo.calvizoCommonsKit.base.globalStore.productBundle.selectors.getProductBundleState
import com.calvizo.calvizoCommonsKit.base.globalStore.productBundle.state.BundleOfferData
import com.calvizo.calvizoCommonsKit.base.globalStore.productBundle.state.ProductBundleState
import com.calvizo.calvizoCommonsKit.cart.models.Attributes
import com.calvizo.calvizoCommonsKit.cart.models.CartItemUiData
import com.calvizo.calvizoCommonsKit.cart.models.Customisation
import com.calvizo.calvizoCommonsKit.utils.extensions.intOrZero
import com.calvizo.calvizoCommonsKit.utils.extensions.toSingletonList
import com.calvizo.droidflux.interfaces.Action
import com.calvizo.droidflux.interfaces.StateModifier

class ProductBundleStateModifier : StateModifier() {

    override val name: String
        get() = "PRODUCT_BUNDLE_STATE"

    /**
     * The getter builds a new ProductBundleState on every access, so callers never share one
     * default instance.
     */
    override val defaultState: Any
        get() = ProductBundleState()

    override fun reduce(appState: Map<String, Any>, action: Action): Any? {

        // When this is null, every branch below skips its work and reduce returns null.
        val productBundleState = appState.getProductBundleState()

        when (action) {


            is ProductBundleAction.AddProductToBundle -> {
                // The offer id, the cart item and an existing entry for the offer must all be
                // present, and the bundle must accept more products; otherwise the action does
                // nothing.
                action.offerId?.let { offerId ->

                    action.cartItem?.let { cartItem ->

                        productBundleState?.offerIdToBundleOfferDataMap?.get(offerId)?.let { bundleData ->

                            if (bundleData.canAddProductsToBundle()) {

                                // The stored entry becomes a copy whose list is the old products
                                // with the new item appended last; a null list counts as empty.
                                productBundleState.offerIdToBundleOfferDataMap?.set(
                                    key = offerId,
                                    value = bundleData.copy(
                                        products = buildList<CartItemUiData> {
                                            addAll(bundleData.products ?: listOf())
                                            // A copy is stored, so reassigning a property of the
                                            // caller's item later does not reach the bundle;
                                            // nested objects are still shared.
                                            add(cartItem.copy())
                                        }
                                    )
                                )
                            }
                        }
                    }
                }

            }

            is ProductBundleAction.RemoveProductFromBundle -> {

                // Removes up to the item's quantity of matching products, one per loop pass, and
                // records the index of the last removal.
                action.offerId?.let { offerId ->

                    action.cartItem?.let { cartItem ->

                        productBundleState?.offerIdToBundleOfferDataMap?.get(offerId)?.let { bundleData ->

                            bundleData.products?.let { initialProducts ->

                                var products = initialProducts

                                // An empty list has nothing to match, so the entry is left as it
                                // is.
                                if (products.isNotEmpty()) {

                                    // A positive quantity wins; a null, zero or negative quantity
                                    // falls back to unavailableQuantity, e.g. quantity 0 and
                                    // unavailableQuantity 2 removes up to two products.
                                    val quantity = cartItem.quantity?.takeIf { it > 0 } ?: cartItem.unavailableQuantity

                                    // The position is found again on each pass against the
                                    // shortened list. For example, with [A, B, A], position 0 and
                                    // quantity 2, the first pass removes index 0, leaving [B, A].
                                    // Index 0 then holds B, so the second pass takes the last A at
                                    // index 1, leaving [B].
                                    for (i in 0 until quantity) {

                                        // Prefer the given position if it still points to this product, then the last
                                        // product with matching customisations, then the last one with the same id.
                                        val position = action.position?.takeIf { cartItems ->
                                            cartItems > -1 &&
                                                    products.getOrNull(cartItems)?.productId == cartItem.productId
                                        } ?: products.indexOfLast { product ->
                                            product.productId == cartItem.productId &&
                                                    product.attributes.customisationsMatch(cartItem.attributes)
                                        }.takeIf { it > -1 }
                                        ?: products.indexOfLast { product ->
                                            product.productId == cartItem.productId
                                        }

                                        // A result of -1 means no product with this id is left, so
                                        // the remaining passes change nothing.
                                        if (position >= 0) {

                                            products.toMutableList().let { updatedProducts ->

                                                updatedProducts.removeAt(position)
                                                // The next pass must search the list with this
                                                // product already removed.
                                                products = updatedProducts

                                                // The map entry is written on every pass, so the
                                                // stored lastItemRemovedIndex is the index from the
                                                // final removal.
                                                bundleData.copy(
                                                    products = updatedProducts,
                                                    lastItemRemovedIndex = position
                                                ).let { updatedBundleData ->

                                                    productBundleState.offerIdToBundleOfferDataMap?.set(
                                                        key = offerId,
                                                        value = updatedBundleData
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }


            is ProductBundleAction.AddProductBundleOfferData -> {

                // Merges into an existing entry field by field, keeping the existing value
                // wherever the incoming one is null. For example, an incoming null
                // requiredProductCount keeps the stored 3. A non-null products list replaces the
                // whole list instead of adding to it. Fields not named in the copy keep their
                // existing values. With no existing entry, the incoming data is stored as given.
                action.offerId?.let { offerId ->

                    action.bundleOfferData?.let { bundleOfferData ->

                        productBundleState?.offerIdToBundleOfferDataMap?.set(
                            key = offerId,
                            value = productBundleState.offerIdToBundleOfferDataMap?.get(offerId)?.let { existingOfferData ->

                                existingOfferData.copy(
                                    requiredProductCount = bundleOfferData.requiredProductCount ?: existingOfferData.requiredProductCount,
                                    products = bundleOfferData.products ?: existingOfferData.products,
                                    addProductFailureActions = bundleOfferData.addProductFailureActions ?: existingOfferData.addProductFailureActions,
                                    price = bundleOfferData.price ?: existingOfferData.price,
                                )

                            } ?: bundleOfferData
                        )
                    }
                }
            }


            is ProductBundleAction.RemoveProductBundleOfferData -> {

                // Drops the whole entry for the offer; an unknown offer id changes nothing.
                action.offerId?.let { offerId ->

                    productBundleState?.offerIdToBundleOfferDataMap?.remove(offerId)
                }
            }


            is ProductBundleAction.UpdateProductInBundle -> {

                // The product id is converted to Int so it can be compared with the productId of
                // bundle products.
                action.actionData.let { actionData ->

                    actionData.productId?.toInt()?.let { productId ->

                        actionData.bundleData?.offerId?.let { offerId ->

                            productBundleState?.offerIdToBundleOfferDataMap?.get(offerId)?.let { bundleData ->

                                val defaultProductDetails = actionData.defaultProductDetails
                                val existingCustomisationOptions = actionData.existingCustomisationOptions
                                val newCustomisationOptions = actionData.newCustomisationOptions
                                val products = bundleData.products

                                // When a default product is given and differs from the target
                                // product, the default's items are swapped for the target product.
                                // Otherwise the target's customisation options are edited in
                                // place.
                                productBundleState.offerIdToBundleOfferDataMap?.set(
                                    key = offerId,
                                    value = if (defaultProductDetails != null && defaultProductDetails.productId != productId) {

                                        // Counts the default product's items that have at least
                                        // one customisation whose options equal the existing
                                        // options, with 0 when the list is null.
                                        defaultProductDetails.productId.let { defaultProductId ->

                                            val numberOfProductsWithSameCustomisation = products?.count { product ->

                                                product.productId == defaultProductId && product.attributes?.customisations?.any {
                                                    it?.options == existingCustomisationOptions
                                                } == true

                                            }.intOrZero()

                                            // Removes those items and appends the same number of
                                            // copies of the target product's cart item, taken from
                                            // actionData.cartItems. Each copy carries only a
                                            // single Customisation with the new options. For
                                            // example, two matching defaults become two target
                                            // items. If no cart item has the target id, the
                                            // defaults are removed and nothing is added.
                                            bundleData.copy(
                                                products = products?.filterNot { product ->

                                                    product.productId == defaultProductId && product.attributes?.customisations?.any {
                                                        it?.options == existingCustomisationOptions
                                                    } == true

                                                }?.plus(
                                                    actionData.cartItems?.find {
                                                        it.productId == productId
                                                    }?.let { cartItem ->
                                                        List(numberOfProductsWithSameCustomisation) {
                                                            cartItem.copy(
                                                                attributes = cartItem.attributes?.copy(
                                                                    customisations = Customisation(
                                                                        newCustomisationOptions,
                                                                        1
                                                                    ).toSingletonList()
                                                                )
                                                            )
                                                        }
                                                    }.orEmpty()
                                                )
                                            )

                                        }

                                    } else {

                                        // apply changes each matching product object itself, so
                                        // the new list holds the same instances as the old one.
                                        bundleData.copy(
                                            products = products?.map { product ->

                                                product.apply {
                                                    if (product.productId == productId) {
                                                        attributes = product.attributes?.copy(
                                                            customisations = product.attributes?.customisations?.map { customisation ->

                                                                if (customisation?.options == existingCustomisationOptions) {
                                                                    customisation.copy(options = newCustomisationOptions)
                                                                } else {
                                                                    customisation
                                                                }
                                                            }
                                                        )
                                                    }
                                                }
                                            }
                                        )
                                    }
                                )
                            }
                        }
                    }
                }

            }
        }

        // Returns the same state instance that was read, now holding any changes, or null when
        // there was no state.
        return productBundleState
    }
}

/**
 * Compares two items by the set of their customisation options, so order and repeats do not
 * matter; for example [X, Y] matches [Y, X].
 */
private fun Attributes?.customisationsMatch(other: Attributes?) : Boolean {

    val first = this?.customisations?.map { it.options }?.toSet()
    val second = other?.customisations?.map { it.options }?.toSet()

    // Two missing customisation lists count as a match.
    if(first == null && second == null) return true

    // Only one side being null is a mismatch, even against an empty list, because an empty list
    // gives an empty set rather than null.
    if(first == null || second == null) return false

    return first == second
}
