/*
 * Builds the property maps that analytics events send for a product. productProperties flattens
 * categories, type, badges and pricing into a string-keyed map, using the default analytics string
 * where a category or the type is missing. productClickedParams adds the click event name on top
 * of that map.
 */
package com.daldelia.quickdelivery.base.tracking

import com.calvizo.calvizoCommonsKit.models.product.Product
import com.calvizo.calvizoCommonsKit.utils.extensions.getProductState
import com.daldelia.quickdelivery.base.tracking.AnalyticsDefaultValue.STRING
import com.zomato.commons.helpers.CommonUtils

object ProductTrackingHelper {

    fun productProperties(data: Product, quantity: Int): HashMap<String, Any?> {
        // The three categories and the type start at the default analytics string and are replaced
        // only when a usable value is found.
        var level0Category = STRING.value
        var level1Category = STRING.value
        var leafCategory = STRING.value
        var productType = STRING.value
        // Only the entry at index 0 of the level-0 list is used; an empty list, a missing entry or
        // an entry with a null or empty name keeps the default.
        if (!CommonUtils.isNullOrEmpty(data.level0Category)) {
            val categoryItem = CommonUtils.getOrNull(0, data.level0Category!!)
            level0Category = categoryItem?.takeIf {
                !it.name.isNullOrEmpty()
            }?.name ?: STRING.value
        }
        if (!CommonUtils.isNullOrEmpty(data.level1Category)) {
            val categoryItem = CommonUtils.getOrNull(0, data.level1Category!!)
            level1Category = categoryItem?.takeIf {
                !it.name.isNullOrEmpty()
            }?.name ?: STRING.value
        }

        // The leaf category is a single object rather than a list, so its name is read directly
        // with the same empty-name fallback.
        leafCategory = data.leafCategory?.takeIf {
            !it.name.isNullOrEmpty()
        }?.name ?: STRING.value

        // A null type keeps the default; otherwise its toString form is sent.
        data.type?.let {
            productType = it.toString()
        }

        // Quantity comes from the caller, not the product. Badge labels are joined with bare
        // commas, so "New" and "Sale" become "New,Sale", and a null badge list sends null.
        return hashMapOf(
            "product_id" to data.productId,
            "name" to data.name,
            "brand" to data.brand,
            "price" to data.price,
            "mrp" to data.mrp,
            "quantity" to quantity,
            "inventory_limit" to data.inventory,
            "l0_category" to level0Category,
            "l1_category" to level1Category,
            "l2_category" to leafCategory,
            "currency" to AnalyticsDefaultValue.CURRENCY.value,
            "ptype" to productType,
            "type_id" to data.typeId,
            "state" to data.getProductState().value,
            "badge" to data.productBadges?.map { it.label }?.joinToString(
                prefix = "",
                postfix = "",
                separator = ","
            ),
            "overlay_badges" to data.overlayBadgeData?.map { it.type }
                ?.joinToString(
                    prefix = "", postfix = "", separator = ","
                )
            )
        }

    /**
     * The product_id set here is overwritten by putAll with the same value, so the result is the
     * event name plus every product property.
     */
    fun productClickedParams(data: Product, quantity: Int): HashMap<String, Any?> {
        val hashMap = HashMap<String, Any?>()
        hashMap["event_name"] = AnalyticsEvent.ProductClicked.event
        hashMap["product_id"] = data.productId
        hashMap.putAll(productProperties(data, quantity))
        return hashMap
    }
}
