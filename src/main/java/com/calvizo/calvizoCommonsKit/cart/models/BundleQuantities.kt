/*
 * Sums product quantities in a map of bundle offer ids to bundle items, either over every bundle
 * or for one id, with one variant also adding unavailable quantities.
 */
package com.calvizo.calvizoCommonsKit.cart.models

import com.calvizo.calvizoCommonsKit.utils.extensions.intOrZero

fun Map<String, List<ProductBundleData>>.getTotalQuantity() : Int{
    var totalQuantity = 0
    this.values.forEach { value ->
        var bundleQuantity = 0
        value.forEach { data -> bundleQuantity += data.productQuantity.intOrZero() }
        totalQuantity += bundleQuantity
    }
    return totalQuantity
}

fun Map<String, List<ProductBundleData>>.getBundleQuantity(bundleOfferId: String): Int{
    // A missing id makes the safe call give null, which then passes through intOrZero like each
    // item quantity.
    return this[bundleOfferId]?.sumOf { it.productQuantity.intOrZero() }.intOrZero()
}

fun Map<String, List<ProductBundleData>>.getBundleQuantityWithUnavailable(bundleOfferId: String): Int{
    return this[bundleOfferId]?.sumOf { it.productQuantity.intOrZero() + it.productUnavailableQuantity.intOrZero() }.intOrZero()
}
