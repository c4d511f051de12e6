/*
 * Moves a cart customisation to a newly chosen option set, working on the cart database held by
 * QuickDeliveryLib. An action whose bundle data has an offer id but no bundle id is dispatched to
 * the global store, and nothing else happens. When the action names a default product other than
 * the target, the matching customisation's quantity comes off the default product's row and goes
 * onto the target under the new options. That is either its existing cart row or a new row copied
 * from the action's cart items. Otherwise the target's own customisations are split or relabelled,
 * merged by option set, and only its attributes are written back.
 */
package com.daldelia.quickdelivery.common.helpers

import android.content.Context
import com.calvizo.base.utility.extensions.toJson
import com.calvizo.calvizoCommonsKit.base.globalStore.productBundle.actions.ProductBundleAction
import com.calvizo.calvizoCommonsKit.cart.actions.UpdateCustomisationActionData
import com.calvizo.calvizoCommonsKit.cart.models.Attributes
import com.calvizo.calvizoCommonsKit.cart.models.Customisation
import com.calvizo.calvizoCommonsKit.cart.models.CustomisationOption
import com.calvizo.calvizoCommonsKit.cart.models.ProductBundleData
import com.calvizo.calvizoCommonsKit.utils.CartBundleHelper
import com.calvizo.calvizoCommonsKit.utils.defaultPreferencesManager
import com.calvizo.calvizoCommonsKit.utils.extensions.intOrZero
import com.daldelia.quickdelivery.base.cart.parseAttributes
import com.daldelia.quickdelivery.base.cart.serializeAttributes
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.zomato.ui.atomiclib.data.action.ActionItemData

object CustomisationHelper {
    /**
     * Cart rows come from the current value of cartItemsLiveData; a null value finds no row.
     */
    @JvmStatic
    fun updateCustomisation(
        context: Context?,
        action: ActionItemData,
        actionData: UpdateCustomisationActionData
    ) {
        val productId =
            actionData.productId?.toInt() ?: return
        // Only the offer-without-bundle-id case goes to the store; a bundle with both ids is
        // handled below on the cart rows.
        if (actionData.bundleData?.offerId != null && actionData.bundleData?.id == null) {
            defaultPreferencesManager.dispatch(ProductBundleAction.UpdateProductInBundle(actionData))
            return
        }
        if (actionData.defaultProductDetails != null &&
            actionData.defaultProductDetails?.productId != productId
        ) {
            // This is the quantity moved from the default product to the target. It stays 0 when
            // context, the default id or the default product's cart row is missing, and the target
            // is then written with quantity 0.
            var reductionQuantity = 0
            // remove existing default product from customisation
            val defaultProductId =
                actionData.defaultProductDetails?.productId?.toInt()
            if (context != null && defaultProductId != null) {
                val existingCartItem =
                    QuickDeliveryLib.cartDBManager.cartItemsLiveData.value?.find { it ->
                        it.productId == defaultProductId
                    }
                if (existingCartItem != null) {
                    var attributes = existingCartItem.attributes?.parseAttributes()
                    val existingCustomisation = attributes?.customisations?.find {
                        it.options == actionData.existingCustomisationOptions
                    }
                    // With both bundle ids, this is the productQuantity of the bundle entry
                    // carrying the action's bundle id; otherwise it is the customisation's whole
                    // quantity. Either way null becomes 1, e.g. no matching customisation gives 1.
                    reductionQuantity =
                        (if (actionData.bundleData?.offerId != null && actionData.bundleData?.id != null) {
                            existingCustomisation?.offerIdToBundleDataMap?.get(actionData.bundleData?.offerId)?.find { item ->
                                item.id == actionData.bundleData?.id
                            }?.productQuantity
                        } else {
                            existingCustomisation?.quantity
                        }) ?: 1

                    // If the row holds no more than the moved amount, the whole row is decremented
                    // by its own quantity (null counts as 1) and its attributes are not rewritten.
                    // E.g. row 2, customisation 3 gives a decrement of 2.
                    if ((existingCartItem.quantity ?: 0) <= reductionQuantity) {
                        QuickDeliveryLib.cartDBManager.decrementItemByProductId(
                            context, defaultProductId,
                            existingCartItem.quantity ?: 1, action.actionIdentifier
                        )
                    } else if (actionData.bundleData?.offerId != null && actionData.bundleData?.id != null && existingCustomisation?.quantity.intOrZero() > reductionQuantity) {
                        val bundleId = actionData.bundleData?.id
                        val quantityToBeReduced =
                            existingCustomisation?.offerIdToBundleDataMap?.get(actionData.bundleData?.offerId)
                                ?.find { it.id == bundleId }?.productQuantity ?: 0
                        // Only the customisation whose options equal existingCustomisationOptions
                        // is changed; the matching bundle id is filtered out of that offer's list,
                        // and other offers are kept.
                        attributes = attributes?.copy(customisations = attributes.customisations?.map {
                            if (it.options == actionData.existingCustomisationOptions) {
                                val offerId = actionData.bundleData?.offerId
                                it.copy(quantity = it.quantity?.minus(quantityToBeReduced),
                                    offerIdToBundleDataMap = it.offerIdToBundleDataMap?.mapValues { (key, value) ->
                                        if (key == offerId) {
                                            value.filter { it.id != bundleId }
                                        } else {
                                            value
                                        }
                                    }
                                )
                            } else {
                                it
                            }
                        })

                        // Attributes are written before the quantity decrement, in both this
                        // branch and the next.
                        QuickDeliveryLib.cartDBManager.updateProductAttribute(
                            context, defaultProductId, action.actionIdentifier, attributes?.serializeAttributes()
                        )
                        QuickDeliveryLib.cartDBManager.decrementItemByProductId(
                            context, defaultProductId, quantityToBeReduced, action.actionIdentifier
                        )
                    } else {
                        // Remaining case: the whole customisation is dropped. E.g. row 5 with
                        // customisation 3 keeps 2 after the decrement by 3.
                        var customisationList =
                            attributes?.customisations?.filter { it.options != actionData.existingCustomisationOptions }
                                ?: emptyList()
                        attributes = attributes?.copy(customisations = customisationList)
                        QuickDeliveryLib.cartDBManager.updateProductAttribute(
                            context,
                            defaultProductId,
                            action.actionIdentifier,
                            attributes?.serializeAttributes()
                        )
                        QuickDeliveryLib.cartDBManager.decrementItemByProductId(
                            context,
                            defaultProductId,
                            reductionQuantity,
                            action.actionIdentifier
                        )
                    }
                }
            }
            // Only an action with both an offer id and a bundle id moves the quantity as a bundle
            // entry under that offer. Otherwise this is null and the target customisation gets no
            // bundle map from it.
            val offerIdToQuantityMap =
                actionData.bundleData?.offerId?.let { offerId ->
                    actionData.bundleData?.id?.let { bundleId ->
                        mapOf(offerId to listOf(ProductBundleData(id = bundleId, productQuantity = reductionQuantity)))
                    }
                }
            val existingCartItem =
                QuickDeliveryLib.cartDBManager.cartItemsLiveData.value?.find { it.productId == productId }
            val updatedAttributes = existingCartItem?.let {
                val attributes = it.attributes?.parseAttributes()
                val customisations = attributes?.customisations ?: emptyList()
                // Same size plus containsAll makes the match independent of option order. E.g.
                // {A,B} matches new options {B,A}, but {A,B,C} does not match {A,B}.
                val existingCustomisation = customisations.find { customisation ->
                    customisation.options?.size == actionData.newCustomisationOptions?.size
                            && customisation.options?.containsAll(actionData.newCustomisationOptions ?: emptySet()) == true
                }
                val updatedCustomisations = if (existingCustomisation != null) {
                    customisations.map { customisation ->
                        if (customisation == existingCustomisation) {
                            // Adds the moved amount and sums the bundle quantities per offer and
                            // bundle id through mergeBundleMapsSummed.
                            customisation.copy(quantity = (customisation.quantity ?: 0) + reductionQuantity,
                                offerIdToBundleDataMap = CartBundleHelper.mergeBundleMapsSummed(customisation.offerIdToBundleDataMap, offerIdToQuantityMap))
                        } else {
                            customisation
                        }
                    }
                } else {
                    customisations + Customisation(
                        options = actionData.newCustomisationOptions,
                        quantity = reductionQuantity, offerIdToBundleDataMap = offerIdToQuantityMap)
                }
                (attributes?.copy(customisations = updatedCustomisations) ?: Attributes(
                    customisations = listOf(
                        Customisation(
                            options = actionData.newCustomisationOptions,
                            quantity = reductionQuantity,
                            offerIdToBundleDataMap = offerIdToQuantityMap
                        )
                    )
                ))
            }
            if (existingCartItem != null && updatedAttributes != null) {
                QuickDeliveryLib.cartDBManager.updateProductAttribute(
                    context, productId, action.actionIdentifier, updatedAttributes.serializeAttributes()
                )
                // The row object from the LiveData value is changed in place so
                // incrementProductQuantity receives the moved amount as quantity and the new
                // attributes as JSON.
                existingCartItem.quantity = reductionQuantity
                existingCartItem.attributes = updatedAttributes.toJson()
                QuickDeliveryLib.cartDBManager.incrementProductQuantity(context, existingCartItem, action.actionIdentifier)
                return
            }
            // The target is not in the cart: its template comes from actionData.cartItems, with
            // every customisation replaced by the single moved one. If no template matches,
            // nothing is added.
            actionData.cartItems?.find { it.productId == productId }?.let {
                val newAttributes = it.attributes?.copy(
                    customisations = listOf(
                        Customisation(
                            options = actionData.newCustomisationOptions,
                            quantity = reductionQuantity,
                            offerIdToBundleDataMap = offerIdToQuantityMap
                        )
                    )
                ) ?: Attributes(
                    customisations = listOf(
                        Customisation(
                            options = actionData.newCustomisationOptions,
                            quantity = reductionQuantity,
                            offerIdToBundleDataMap = offerIdToQuantityMap
                        )
                    )
                )
                val newCartItem = it.copy(
                    quantity = reductionQuantity,
                    attributes = newAttributes
                )
                QuickDeliveryLib.cartDBManager.addItemsToCart(listOf(newCartItem))
            }
            // The same-product branch below must not run after a move between products.
            return
        }
        // same product: move the existing customisation over to the new options
        val existingCartItem =
            QuickDeliveryLib.cartDBManager.cartItemsLiveData.value?.find { it.productId == productId }
        // Null when the product has no cart row; null attributes are then passed to
        // updateProductAttribute.
        var revisedAttributes = existingCartItem?.attributes?.parseAttributes()
        // Keyed by option set, so entries whose options become equal after the split are merged.
        // The map keeps first-insertion order, which sets the saved order of customisations.
        val groupedCustomisations = mutableMapOf<Set<CustomisationOption>?, Customisation>()
        revisedAttributes?.customisations?.flatMap { customisation ->
            if (actionData.existingCustomisationOptions == customisation.options) {
                val offerId = actionData.bundleData?.offerId
                val bundleId = actionData.bundleData?.id
                // Bundle case: only the chosen bundle entry moves to the new options, not the
                // whole customisation.
                if (offerId != null && bundleId != null) {
                    val bundleData = customisation.offerIdToBundleDataMap?.get(offerId)?.find {
                        it.id == bundleId
                    }
                    // No entry with that bundle id leaves the customisation as it is.
                    if (bundleData != null) {
                        val updatedOfferIdToBundleDataMap =
                            customisation.offerIdToBundleDataMap?.mapValues { (key, value) ->
                                if (key == offerId) {
                                    value.filter { it.id != bundleId }
                                } else {
                                    value
                                }
                            }
                        // The old customisation loses the bundle's quantity and entry, and is
                        // dropped when nothing is left. E.g. quantity 2 with bundle quantity 2
                        // leaves only the new customisation, holding 2 and that one bundle entry.
                        return@flatMap listOfNotNull(
                            customisation.copy(
                                quantity = customisation.quantity?.minus(
                                    bundleData.productQuantity.intOrZero()
                                ),
                                offerIdToBundleDataMap = updatedOfferIdToBundleDataMap
                            ).takeIf {
                                it.quantity.intOrZero() > 0
                            },
                            Customisation(
                                options = actionData.newCustomisationOptions,
                                quantity = bundleData.productQuantity,
                                offerIdToBundleDataMap = mapOf(
                                    offerId to listOf(
                                        bundleData
                                    )
                                )
                            )
                        )
                    }
                    return@flatMap listOf(customisation)
                }
                // nonBundleQuantity is the customisation's recorded quantity, and bundleQuantity
                // is the part of it the cart UI data counts as bundled for these options.
                val nonBundleQuantity = customisation.quantity.intOrZero()
                val bundleQuantity =
                    (existingCartItem?.toCartItemData()?.cartItemUiData?.let {
                        with(CartBundleHelper) {
                            it.getTotalBundleQuantity(customisation.options)
                        }
                    }.intOrZero())
                // E.g. quantity 5 with bundleQuantity 2 gives 3 to move, while 2 stay on the old
                // options.
                val reducedQuantity = nonBundleQuantity - bundleQuantity

                // Bundled units stay on the old options and only the rest moves; the new
                // customisation carries no bundle map.
                if (bundleQuantity > 0 && reducedQuantity > 0) {
                    listOf(
                        customisation.copy(quantity = bundleQuantity),
                        Customisation(
                            options = actionData.newCustomisationOptions,
                            quantity = reducedQuantity
                        )
                    )
                } else if (bundleQuantity == 0 && reducedQuantity > 0) {
                    // Nothing is bundled, so the customisation is relabelled with its quantity and
                    // bundle map unchanged.
                    listOf(customisation.copy(options = actionData.newCustomisationOptions))
                } else {
                    // Nothing left to move (reducedQuantity 0 or below), so it stays unchanged.
                    listOf(customisation)
                }
            } else {
                listOf(customisation)
            }
        }?.forEach { customisation ->
            val groupedCustomisation = groupedCustomisations[customisation.options]
            // A second customisation with the same options adds its quantity; a null grouped
            // quantity stays null. Bundle maps are merged with mergeBundleMaps and false as the
            // third argument.
            val finalCustomisation = if (groupedCustomisation != null) {
                groupedCustomisation.copy(
                    quantity = groupedCustomisation.quantity?.let { it1 ->
                        customisation.quantity.intOrZero() + it1
                    },
                    offerIdToBundleDataMap = CartBundleHelper.mergeBundleMaps(groupedCustomisation.offerIdToBundleDataMap, customisation.offerIdToBundleDataMap, false)
                )
            } else {
                customisation
            }
            groupedCustomisations[customisation.options] = finalCustomisation
        }
        // Replaces the customisations with the merged entries.
        revisedAttributes = revisedAttributes?.copy(
            customisations = groupedCustomisations.values.toList()
        )

        // Only attributes are saved here; the row's total quantity is unchanged, because units
        // only move between option sets.
        QuickDeliveryLib.cartDBManager.updateProductAttribute(
            context, productId, action.actionIdentifier, revisedAttributes?.serializeAttributes()
        )
    }
}
