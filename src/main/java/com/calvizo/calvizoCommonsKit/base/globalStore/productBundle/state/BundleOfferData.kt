/*
 * Holds one offer's required product count, chosen products, failure actions for an add, price and
 * an index of the last removed item.
 */
package com.calvizo.calvizoCommonsKit.base.globalStore.productBundle.state

import com.calvizo.calvizoCommonsKit.cart.models.CartItemUiData
import com.calvizo.calvizoCommonsKit.utils.extensions.intOrZero
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class BundleOfferData(
    val requiredProductCount: Int? = null,
    val products: List<CartItemUiData>? = null,
    val addProductFailureActions: List<ActionItemData?>? = null,
    val price : Double? = null,
    val lastItemRemovedIndex: Int? = null
) : Serializable {
    fun canAddProductsToBundle() : Boolean {
        // A null count or list counts as zero, so a missing requiredProductCount blocks every add;
        // with 3 required and 2 products this returns true.
        return requiredProductCount.intOrZero() > products?.size.intOrZero()
    }
}
