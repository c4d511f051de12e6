/*
 * Holds every bundle offer keyed by offer id; the store map keeps this state under the TYPE key.
 */
package com.calvizo.calvizoCommonsKit.base.globalStore.productBundle.state

import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap

data class ProductBundleState(
    val offerIdToBundleOfferDataMap: ConcurrentHashMap<String, BundleOfferData> = ConcurrentHashMap()
) : Serializable {
    companion object {
        const val TYPE = "PRODUCT_BUNDLE_STATE"
    }
}
