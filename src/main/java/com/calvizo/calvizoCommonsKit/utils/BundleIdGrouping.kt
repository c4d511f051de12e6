/*
 * Adapts an iterable of bundle data to Kotlin's Grouping, keyed by each bundle's id, so bundles
 * without an id share one null key.
 */
package com.calvizo.calvizoCommonsKit.utils

import com.calvizo.calvizoCommonsKit.cart.models.ProductBundleData

class BundleIdGrouping(private val source: Iterable<ProductBundleData>) :
    Grouping<ProductBundleData, String?> {

    override fun keyOf(element: ProductBundleData): String? {
        return element.id
    }

    override fun sourceIterator() = source.iterator()

}
